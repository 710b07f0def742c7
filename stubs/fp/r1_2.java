// Forwarder for fp.r1_2, the renamed play-services-maps feature layer delegate (com.google.android.gms.internal.maps.zzs).
package fp;

public interface r1_2 extends com.google.android.gms.internal.maps.zzs {
}
