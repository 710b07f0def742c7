/*
 * Unpacks transaction code 1 into a StreetViewPanoramaLocation and passes it to the abstract
 * onStreetViewPanoramaChange.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.StreetViewPanoramaLocation;

import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;

public abstract class OnStreetViewPanoramaChangeListenerStub extends zzb implements OnStreetViewPanoramaChangeListener {
    public OnStreetViewPanoramaChangeListenerStub() {
        super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaChangeListener");
    }

    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Other codes return false with nothing read.
        if (code != 1) {
            return false;
        }
        StreetViewPanoramaLocation location = (StreetViewPanoramaLocation) zzc.zza(data, StreetViewPanoramaLocation.CREATOR);
        zzc.zzd(data);
        onStreetViewPanoramaChange(location);
        // Reached only when the callback returns normally, so a throwing callback leaves reply
        // unwritten.
        reply.writeNoException();
        return true;
    }
}
