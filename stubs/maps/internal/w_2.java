// Forwarder for maps.internal.w_2, the renamed play-services-maps location source's location-change listener (com.google.android.gms.maps.internal.zzaj).
package maps.internal;

public interface w_2 extends com.google.android.gms.maps.internal.zzaj {
}
