/*
 * Maps transaction code 1 to the abstract onCameraIdle and reads no arguments from the parcel.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzb;

public abstract class OnCameraIdleListenerStub extends zzb implements OnCameraIdleListener {
    public OnCameraIdleListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraIdleListener");
    }

    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Other codes are declined by returning false.
        if (code != 1) {
            return false;
        }
        onCameraIdle();
        // Skipped if onCameraIdle throws.
        reply.writeNoException();
        return true;
    }
}
