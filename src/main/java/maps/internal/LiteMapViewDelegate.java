/*
 * Declares the type that IGoogleMapDelegate.setLocationSource accepts: a zzaj callback setter and
 * a deactivate call.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.internal.zzaj;

public interface LiteMapViewDelegate extends IInterface {
    void setStreetViewPanoramaCallback(zzaj callback) throws RemoteException;

    void deactivate() throws RemoteException;
}
