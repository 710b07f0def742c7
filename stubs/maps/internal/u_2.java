// Forwarder for maps.internal.u_2, the renamed play-services-maps info window long click listener (com.google.android.gms.maps.internal.zzah).
package maps.internal;

public interface u_2 extends com.google.android.gms.maps.internal.zzah {
}
