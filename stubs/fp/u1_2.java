// Forwarder for fp.u1_2, the renamed play-services-maps ground overlay delegate (com.google.android.gms.internal.maps.zzv).
package fp;

public interface u1_2 extends com.google.android.gms.internal.maps.zzv {
}
