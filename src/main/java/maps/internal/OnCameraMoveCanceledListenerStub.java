package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import fp.b0_2;

public abstract class OnCameraMoveCanceledListenerStub extends b0_2 implements OnCameraMoveCanceledListener {
    public OnCameraMoveCanceledListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveCanceledListener");
    }

    @Override
    public final boolean O(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Transaction codes other than 1 return false without a callback.
        if (code != 1) {
            return false;
        }
        onCameraMoveCanceled();
        // Written only after onCameraMoveCanceled returns without throwing.
        reply.writeNoException();
        return true;
    }
}
