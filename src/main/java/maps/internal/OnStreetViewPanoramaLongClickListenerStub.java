package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

import fp.b0_2;
import fp.b1_2;

public abstract class OnStreetViewPanoramaLongClickListenerStub extends b0_2 implements OnStreetViewPanoramaLongClickListener {
    public OnStreetViewPanoramaLongClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaLongClickListener");
    }

    @Override
    public final boolean O(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Only code 1 is dispatched; any other code returns false untouched.
        if (code != 1) {
            return false;
        }
        // Needs a StreetViewPanoramaOrientation from the sender, because its CREATOR decodes the
        // value.
        StreetViewPanoramaOrientation orientation = (StreetViewPanoramaOrientation) b1_2.a(data, StreetViewPanoramaOrientation.CREATOR);
        b1_2.d(data);
        onStreetViewPanoramaLongClick(orientation);
        reply.writeNoException();
        return true;
    }
}
