/*
 * Declares the no-argument remote callback that setOnCameraIdleListener registers.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface OnCameraIdleListener extends IInterface {
    void onCameraIdle() throws RemoteException;
}
