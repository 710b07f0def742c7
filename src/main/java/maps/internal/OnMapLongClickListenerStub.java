/*
 * Unpacks transaction code 1 into a LatLng and passes it to the abstract onMapLongClick that
 * subclasses supply.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;

public abstract class OnMapLongClickListenerStub extends zzb implements OnMapLongClickListener {
    public OnMapLongClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMapLongClickListener");
    }

    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Unknown codes return false before anything is read.
        if (code != 1) {
            return false;
        }
        LatLng latLng = (LatLng) zzc.zza(data, LatLng.CREATOR);
        // zzc.zzd runs on data after the LatLng is read and before the listener is called.
        zzc.zzd(data);
        onMapLongClick(latLng);
        reply.writeNoException();
        return true;
    }
}
