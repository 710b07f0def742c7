/*
 * Declares the remote callback given a LatLng, registered through setOnMapClickListener.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public interface OnMapClickListener extends IInterface {
    void onMapClick(LatLng ll) throws RemoteException;
}
