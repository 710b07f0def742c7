package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;

import fp.b0_2;
import fp.b1_2;

public abstract class OnCameraChangeListenerStub extends b0_2 implements OnCameraChangeListener {
    public OnCameraChangeListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraChangeListener");
    }

    @Override
    public final boolean O(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Any transaction code other than 1 returns false without reading data.
        if (code != 1) {
            return false;
        }
        // Uses the CameraPosition CREATOR, so the sender must write a CameraPosition here.
        CameraPosition position = (CameraPosition) b1_2.a(data, CameraPosition.CREATOR);
        b1_2.d(data);
        onCameraChange(position);
        reply.writeNoException();
        return true;
    }
}
