/*
 * Unpacks transaction code 1 into a CameraPosition and hands it to the abstract onCameraChange
 * that subclasses supply.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;

import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;

public abstract class OnCameraChangeListenerStub extends zzb implements OnCameraChangeListener {
    public OnCameraChangeListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraChangeListener");
    }

    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Any other code returns false without reading data or writing to reply.
        if (code != 1) {
            return false;
        }
        CameraPosition position = (CameraPosition) zzc.zza(data, CameraPosition.CREATOR);
        zzc.zzd(data);
        onCameraChange(position);
        // Reached only when onCameraChange returns without throwing.
        reply.writeNoException();
        return true;
    }
}
