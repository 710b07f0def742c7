// Forwarder for maps.internal.m0_2, the renamed play-services-maps my-location button click listener (com.google.android.gms.maps.internal.zzaz).
package maps.internal;

public interface m0_2 extends com.google.android.gms.maps.internal.zzaz {
}
