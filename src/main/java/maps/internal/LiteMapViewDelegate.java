package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import maps.internal.w_2;

/**
 * Both calls cross a binder and can throw RemoteException.
 */
public interface LiteMapViewDelegate extends IInterface {
    void setStreetViewPanoramaCallback(w_2 callback) throws RemoteException;

    void deactivate() throws RemoteException;
}
