/*
 * Declares the remote map-view interface: lifecycle forwarding, the view as a wrapped object from
 * getView, and the map through getMap or getMapAsync. It has no onCreateView or onDestroyView,
 * unlike IMapFragmentDelegate.
 */
package maps.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface IMapViewDelegate extends IInterface {
    /**
     * getView returns a non-null IObjectWrapper. Like getMap, it is declared never null.
     */
    @NonNull
    IObjectWrapper getView() throws RemoteException;

    void onCreate(@NonNull Bundle savedInstanceState) throws RemoteException;

    void onResume() throws RemoteException;

    void onPause() throws RemoteException;

    void onDestroy() throws RemoteException;

    void onLowMemory() throws RemoteException;

    void onSaveInstanceState(@NonNull Bundle savedInstanceState) throws RemoteException;

    @NonNull
    IGoogleMapDelegate getMap() throws RemoteException;

    /**
     * OnMapReadyCallbackStub passes null to onMapReady when the parcel carries no binder.
     */
    void getMapAsync(OnMapReadyCallback callback) throws RemoteException;

    void onStart() throws RemoteException;

    void onStop() throws RemoteException;

    void onFragmentVisible() throws RemoteException;

    void onRestoreInstanceState(@NonNull Bundle savedInstanceState) throws RemoteException;
}
