// Forwarder for fp.q_2, the renamed play-services-maps polyline delegate (com.google.android.gms.internal.maps.zzap).
package fp;

public interface q_2 extends com.google.android.gms.internal.maps.zzap {
}
