// Forwarder for fp.i_2, the renamed play-services-maps marker delegate (com.google.android.gms.internal.maps.zzah).
package fp;

public interface i_2 extends com.google.android.gms.internal.maps.zzah {
}
