package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import fp.b0_2;
import fp.b1_2;

public abstract class OnMapLongClickListenerStub extends b0_2 implements OnMapLongClickListener {
    public OnMapLongClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMapLongClickListener");
    }

    @Override
    public final boolean O(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Only code 1 is recognised; other codes return false.
        if (code != 1) {
            return false;
        }
        // The sender must write a LatLng, because it is decoded with LatLng.CREATOR.
        LatLng latLng = (LatLng) b1_2.a(data, LatLng.CREATOR);
        b1_2.d(data);
        onMapLongClick(latLng);
        reply.writeNoException();
        return true;
    }
}
