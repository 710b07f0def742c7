/*
 * Maps transaction code 1 to the abstract onMapLoaded, with no arguments read from the parcel.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzb;

public abstract class OnMapLoadedCallbackStub extends zzb implements OnMapLoadedCallback {
    public OnMapLoadedCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnMapLoadedCallback");
    }

    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Other codes return false and the reply is left unwritten.
        if (code != 1) {
            return false;
        }
        onMapLoaded();
        // Not reached if onMapLoaded throws.
        reply.writeNoException();
        return true;
    }
}
