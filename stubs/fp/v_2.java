// Forwarder for fp.v_2, the renamed play-services-maps tile overlay delegate (com.google.android.gms.internal.maps.zzau).
package fp;

public interface v_2 extends com.google.android.gms.internal.maps.zzau {
}
