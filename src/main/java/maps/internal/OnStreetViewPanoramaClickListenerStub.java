/*
 * Unpacks transaction code 1 into a StreetViewPanoramaOrientation and passes it to the abstract
 * onStreetViewPanoramaClick that subclasses supply.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;

public abstract class OnStreetViewPanoramaClickListenerStub extends zzb implements OnStreetViewPanoramaClickListener {
    public OnStreetViewPanoramaClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaClickListener");
    }

    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Other codes return false before the parcel is read.
        if (code != 1) {
            return false;
        }
        StreetViewPanoramaOrientation orientation = (StreetViewPanoramaOrientation) zzc.zza(data, StreetViewPanoramaOrientation.CREATOR);
        zzc.zzd(data);
        onStreetViewPanoramaClick(orientation);
        // Written only after onStreetViewPanoramaClick returns without throwing.
        reply.writeNoException();
        return true;
    }
}
