// Stand-in for maps.internal.h1_2, the renamed IOnStreetViewPanoramaReadyCallback of play-services-maps
// (com.google.android.gms.maps.internal.zzbt, whose zzb is M4 here and takes the panorama delegate g_2).
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface h1_2 extends IInterface {
    void M4(g_2 panorama) throws RemoteException;
}
