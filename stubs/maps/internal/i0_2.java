// Forwarder for maps.internal.i0_2, the renamed play-services-maps marker click listener (com.google.android.gms.maps.internal.zzav).
package maps.internal;

public interface i0_2 extends com.google.android.gms.maps.internal.zzav {
}
