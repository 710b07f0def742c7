// Forwarder for fp.k1_2, the renamed play-services-maps circle delegate (com.google.android.gms.internal.maps.zzl).
package fp;

public interface k1_2 extends com.google.android.gms.internal.maps.zzl {
}
