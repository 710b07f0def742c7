// Forwarder for maps.internal.x1_2, the renamed play-services-maps info window adapter (com.google.android.gms.maps.internal.zzi).
package maps.internal;

public interface x1_2 extends com.google.android.gms.maps.internal.zzi {
}
