// Forwarder for maps.internal.k2_2, the renamed play-services-maps camera move started listener (com.google.android.gms.maps.internal.zzv).
package maps.internal;

public interface k2_2 extends com.google.android.gms.maps.internal.zzv {
}
