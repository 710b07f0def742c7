// Forwarder for maps.internal.t0_2, the renamed play-services-maps POI click listener (com.google.android.gms.maps.internal.zzbf).
package maps.internal;

public interface t0_2 extends com.google.android.gms.maps.internal.zzbf {
}
