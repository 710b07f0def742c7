// Forwarder for fp.b1_2, the renamed play-services-maps parcel helper com.google.android.gms.internal.maps.zzc:
// a reads a nullable Parcelable, d checks that no data is left (zza and zzd there).
package fp;

import android.os.Parcel;
import android.os.Parcelable;

public final class b1_2 {
    private b1_2() {
    }

    public static Parcelable a(Parcel data, Parcelable.Creator<?> creator) {
        return com.google.android.gms.internal.maps.zzc.zza(data, creator);
    }

    public static void d(Parcel data) {
        com.google.android.gms.internal.maps.zzc.zzd(data);
    }
}
