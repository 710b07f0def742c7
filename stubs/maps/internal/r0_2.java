// Forwarder for maps.internal.r0_2, the renamed play-services-maps my-location click listener (com.google.android.gms.maps.internal.zzbd).
package maps.internal;

public interface r0_2 extends com.google.android.gms.maps.internal.zzbd {
}
