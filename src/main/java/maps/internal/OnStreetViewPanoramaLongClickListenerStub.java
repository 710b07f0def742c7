/*
 * Unpacks transaction code 1 into a StreetViewPanoramaOrientation and passes it to the abstract
 * onStreetViewPanoramaLongClick that subclasses supply.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;

public abstract class OnStreetViewPanoramaLongClickListenerStub extends zzb implements OnStreetViewPanoramaLongClickListener {
    public OnStreetViewPanoramaLongClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaLongClickListener");
    }

    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Any other code returns false, leaving data unread.
        if (code != 1) {
            return false;
        }
        StreetViewPanoramaOrientation orientation = (StreetViewPanoramaOrientation) zzc.zza(data, StreetViewPanoramaOrientation.CREATOR);
        zzc.zzd(data);
        onStreetViewPanoramaLongClick(orientation);
        // Written only after onStreetViewPanoramaLongClick returns without throwing.
        reply.writeNoException();
        return true;
    }
}
