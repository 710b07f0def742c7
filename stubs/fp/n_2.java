// Forwarder for fp.n_2, the renamed play-services-maps polygon delegate (com.google.android.gms.internal.maps.zzam).
package fp;

public interface n_2 extends com.google.android.gms.internal.maps.zzam {
}
