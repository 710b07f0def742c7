// Forwarder for maps.internal.m2_2, the renamed play-services-maps circle click listener (com.google.android.gms.maps.internal.zzx).
package maps.internal;

public interface m2_2 extends com.google.android.gms.maps.internal.zzx {
}
