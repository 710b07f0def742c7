/*
 * Declares the no-argument remote callback that setOnMapLoadedCallback registers.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface OnMapLoadedCallback extends IInterface {
    void onMapLoaded() throws RemoteException;
}
