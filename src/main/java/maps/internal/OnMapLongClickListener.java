/*
 * Declares the remote callback given a LatLng, which setOnMapLongClickListener registers and
 * OnMapLongClickListenerStub implements.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public interface OnMapLongClickListener extends IInterface {
    void onMapLongClick(LatLng ll) throws RemoteException;
}
