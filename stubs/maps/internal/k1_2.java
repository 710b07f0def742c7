// Forwarder for maps.internal.k1_2, the renamed play-services-maps snapshot ready callback (com.google.android.gms.maps.internal.zzbw).
package maps.internal;

public interface k1_2 extends com.google.android.gms.maps.internal.zzbw {
}
