/*
 * Maps transaction code 1 to the abstract onCameraMoveCanceled; the call carries no arguments to
 * read.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzb;

public abstract class OnCameraMoveCanceledListenerStub extends zzb implements OnCameraMoveCanceledListener {
    public OnCameraMoveCanceledListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveCanceledListener");
    }

    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // For any other code, returns false and leaves reply unwritten.
        if (code != 1) {
            return false;
        }
        onCameraMoveCanceled();
        // Written only after the callback returns normally.
        reply.writeNoException();
        return true;
    }
}
