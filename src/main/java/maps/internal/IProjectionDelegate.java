package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;

import bp.c_2;

/**
 * Screen positions pass as c_2 in both directions; LatLng is the map side.
 */
public interface IProjectionDelegate extends IInterface {
    @NonNull
    c_2 toScreenLocation(@NonNull LatLng latLng) throws RemoteException;

    @NonNull
    LatLng fromScreenLocation(@NonNull c_2 point) throws RemoteException;

    @NonNull
    VisibleRegion getVisibleRegion() throws RemoteException;

    /**
     * Like toScreenLocation, but with an explicit zoom argument.
     */
    @NonNull
    c_2 toScreenLocationPoint(@NonNull LatLng latLng, float zoom) throws RemoteException;
}
