// Forwarder for fp.f_2, the renamed play-services-maps indoor building delegate (com.google.android.gms.internal.maps.zzy).
package fp;

public interface f_2 extends com.google.android.gms.internal.maps.zzy {
}
