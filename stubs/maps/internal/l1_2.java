// Stand-in for maps.internal.l1_2, the renamed proxy of a remote IStreetViewPanoramaDelegate (play-services-maps
// zzbx): holds the remote binder on the library's proxy base com.google.android.gms.internal.maps.zza.
package maps.internal;

import android.os.IBinder;

public final class l1_2 extends com.google.android.gms.internal.maps.zza implements g_2 {
    public l1_2(IBinder remote) {
        super(remote, "com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
    }
}
