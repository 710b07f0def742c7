// Forwarder for maps.internal.q_2, the renamed play-services-maps info window click listener (com.google.android.gms.maps.internal.zzad).
package maps.internal;

public interface q_2 extends com.google.android.gms.maps.internal.zzad {
}
