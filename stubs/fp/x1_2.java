// Forwarder for fp.x1_2, the renamed play-services-maps map capabilities delegate (com.google.android.gms.internal.maps.zzae).
package fp;

public interface x1_2 extends com.google.android.gms.internal.maps.zzae {
}
