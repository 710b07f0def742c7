/*
 * Declares the no-argument remote callback that setOnCameraMoveCanceledListener registers.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface OnCameraMoveCanceledListener extends IInterface {
    void onCameraMoveCanceled() throws RemoteException;
}
