/*
 * Declares the remote callback given a StreetViewPanoramaOrientation;
 * OnStreetViewPanoramaLongClickListenerStub implements it.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

public interface OnStreetViewPanoramaLongClickListener extends IInterface {
    void onStreetViewPanoramaLongClick(StreetViewPanoramaOrientation orientation) throws RemoteException;
}
