// Forwarder for maps.internal.k0_2, the renamed play-services-maps marker drag listener (com.google.android.gms.maps.internal.zzax).
package maps.internal;

public interface k0_2 extends com.google.android.gms.maps.internal.zzax {
}
