// Forwarder for maps.internal.x0_2, the renamed play-services-maps polyline click listener (com.google.android.gms.maps.internal.zzbj).
package maps.internal;

public interface x0_2 extends com.google.android.gms.maps.internal.zzbj {
}
