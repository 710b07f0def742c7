/*
 * Handles transaction code 1 for the h1_2 interface. The binder read from the parcel becomes a
 * g_2: the local object, an l1_2 around the binder, or null. That value is then passed to M4.
 */
package maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;
import maps.internal.g_2;
import maps.internal.h1_2;
import maps.internal.l1_2;

public abstract class StreetViewPanoramaReadyCallbackStub extends zzb implements h1_2 {
    public StreetViewPanoramaReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaReadyCallback");
    }

    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        IInterface queryLocalInterface;
        IBinder readStrongBinder = data.readStrongBinder();
        g_2 streetViewPanoramaDelegateStub;
        // A null binder reaches M4 as null.
        if (readStrongBinder == null) {
            streetViewPanoramaDelegateStub = null;
        } else {
            queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
            // queryLocalInterface returns the object itself only for a binder in this process; a
            // g_2 found there is used without wrapping.
            if (queryLocalInterface instanceof g_2) {
                streetViewPanoramaDelegateStub = (g_2) queryLocalInterface;
            } else {
                // l1_2 is assigned as a g_2, so it implements that type around the binder.
                streetViewPanoramaDelegateStub = new l1_2(readStrongBinder);
            }
        }
        zzc.zzd(data);
        M4(streetViewPanoramaDelegateStub);
        reply.writeNoException();
        return true;
    }
}
