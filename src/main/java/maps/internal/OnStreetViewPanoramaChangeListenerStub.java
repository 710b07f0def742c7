package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.StreetViewPanoramaLocation;

import fp.b0_2;
import fp.b1_2;

/**
 * The descriptor passed to super must equal the sender's interface name.
 */
public abstract class OnStreetViewPanoramaChangeListenerStub extends b0_2 implements OnStreetViewPanoramaChangeListener {
    public OnStreetViewPanoramaChangeListenerStub() {
        super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaChangeListener");
    }

    @Override
    public final boolean O(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Only transaction code 1 is dispatched; any other code returns false.
        if (code != 1) {
            return false;
        }
        // Read with the StreetViewPanoramaLocation CREATOR, so the sender must have written that
        // type.
        StreetViewPanoramaLocation location = (StreetViewPanoramaLocation) b1_2.a(data, StreetViewPanoramaLocation.CREATOR);
        b1_2.d(data);
        onStreetViewPanoramaChange(location);
        reply.writeNoException();
        return true;
    }
}
