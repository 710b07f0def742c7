/*
 * Declares the remote callback given a StreetViewPanoramaLocation;
 * OnStreetViewPanoramaChangeListenerStub implements it.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.StreetViewPanoramaLocation;

public interface OnStreetViewPanoramaChangeListener extends IInterface {
    void onStreetViewPanoramaChange(StreetViewPanoramaLocation location) throws RemoteException;
}
