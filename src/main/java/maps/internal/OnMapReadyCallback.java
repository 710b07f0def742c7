/*
 * Declares the remote callback that the getMapAsync methods take; it receives an
 * IGoogleMapDelegate.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface OnMapReadyCallback extends IInterface {
    void onMapReady(IGoogleMapDelegate googleMap) throws RemoteException;
}
