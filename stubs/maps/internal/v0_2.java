// Forwarder for maps.internal.v0_2, the renamed play-services-maps polygon click listener (com.google.android.gms.maps.internal.zzbh).
package maps.internal;

public interface v0_2 extends com.google.android.gms.maps.internal.zzbh {
}
