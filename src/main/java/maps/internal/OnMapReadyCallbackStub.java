/*
 * Turns transaction code 1 into a call to the abstract onMapReady. It first turns the binder read
 * from the parcel into an IGoogleMapDelegate: the local object when there is one, a v1_2 around
 * the binder otherwise, or null when there is no binder.
 */
package maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;
import maps.internal.v1_2;

public abstract class OnMapReadyCallbackStub extends zzb implements OnMapReadyCallback {
    public OnMapReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
    }

    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        IInterface queryLocalInterface;
        IBinder readStrongBinder = data.readStrongBinder();
        IGoogleMapDelegate iGoogleMapDelegateStub;
        // A null binder gives a null map, so onMapReady implementations must accept null.
        if (readStrongBinder == null) {
            iGoogleMapDelegateStub = null;
        } else {
            queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            // queryLocalInterface returns the object itself only for a binder in this process;
            // such an IGoogleMapDelegate is used without wrapping.
            if (queryLocalInterface instanceof IGoogleMapDelegate) {
                iGoogleMapDelegateStub = (IGoogleMapDelegate) queryLocalInterface;
            } else {
                // v1_2 is assigned as an IGoogleMapDelegate, so it implements that interface
                // around the binder.
                iGoogleMapDelegateStub = new v1_2(readStrongBinder);
            }
        }
        zzc.zzd(data);
        onMapReady(iGoogleMapDelegateStub);
        reply.writeNoException();
        return true;
    }
}
