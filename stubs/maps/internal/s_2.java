// Forwarder for maps.internal.s_2, the renamed play-services-maps info window close listener (com.google.android.gms.maps.internal.zzaf).
package maps.internal;

public interface s_2 extends com.google.android.gms.maps.internal.zzaf {
}
