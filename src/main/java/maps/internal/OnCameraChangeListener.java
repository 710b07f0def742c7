/*
 * Declares the remote callback given a CameraPosition, which setOnCameraChangeListener registers
 * and OnCameraChangeListenerStub implements.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;

public interface OnCameraChangeListener extends IInterface {
    void onCameraChange(CameraPosition position) throws RemoteException;
}
