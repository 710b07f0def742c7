package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

import fp.b0_2;
import fp.b1_2;

public abstract class OnStreetViewPanoramaClickListenerStub extends b0_2 implements OnStreetViewPanoramaClickListener {
    public OnStreetViewPanoramaClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaClickListener");
    }

    @Override
    public final boolean O(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes other than 1 are rejected with false before the parcel is read.
        if (code != 1) {
            return false;
        }
        // Decoded with the StreetViewPanoramaOrientation CREATOR, so the sender must write exactly
        // that type.
        StreetViewPanoramaOrientation orientation = (StreetViewPanoramaOrientation) b1_2.a(data, StreetViewPanoramaOrientation.CREATOR);
        b1_2.d(data);
        onStreetViewPanoramaClick(orientation);
        reply.writeNoException();
        return true;
    }
}
