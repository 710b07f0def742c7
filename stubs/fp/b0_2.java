// Forwarder for fp.b0_2, the renamed play-services-maps binder base com.google.android.gms.internal.maps.zzb:
// its transaction hook zza is called O here.
package fp;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class b0_2 extends com.google.android.gms.internal.maps.zzb {
    protected b0_2(String descriptor) {
        super(descriptor);
    }

    @Override
    protected final boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return O(code, data, reply, flags);
    }

    /** Handles one transaction; false for a code it doesn't know. */
    public abstract boolean O(int code, Parcel data, Parcel reply, int flags) throws RemoteException;
}
