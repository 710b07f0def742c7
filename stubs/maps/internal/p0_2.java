// Forwarder for maps.internal.p0_2, the renamed play-services-maps my-location change listener (com.google.android.gms.maps.internal.zzbb).
package maps.internal;

public interface p0_2 extends com.google.android.gms.maps.internal.zzbb {
}
