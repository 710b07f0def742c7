/*
 * Declares the remote map-fragment interface: it forwards fragment lifecycle events, creates the
 * view through onCreateView, and gives access to the map either directly through getMap or through
 * getMapAsync with OnMapReadyCallback. Beyond the lifecycle calls of IMapViewDelegate it adds
 * onCreateWithOptions, onCreateView, onDestroyView and isReady.
 */
package maps.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.GoogleMapOptions;

import javax.annotation.Nullable;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface IMapFragmentDelegate extends IInterface {
    void getMapAsync(OnMapReadyCallback callback) throws RemoteException;

    @NonNull
    IGoogleMapDelegate getMap() throws RemoteException;

    void onCreate(@NonNull Bundle savedInstanceState) throws RemoteException;

    /**
     * Unlike onCreate, also takes a wrapped object and a GoogleMapOptions that may be null.
     */
    void onCreateWithOptions(@NonNull IObjectWrapper wrapper, @Nullable GoogleMapOptions options, @NonNull Bundle savedInstanceState) throws RemoteException;

    /**
     * Returns a non-null IObjectWrapper. All three arguments are NonNull, including the Bundle when nothing
     * was saved.
     */
    @NonNull
    IObjectWrapper onCreateView(@NonNull IObjectWrapper inflater, @NonNull IObjectWrapper root, @NonNull Bundle savedInstanceState) throws RemoteException;

    void onStart() throws RemoteException;

    void onResume() throws RemoteException;

    void onPause() throws RemoteException;

    void onStop() throws RemoteException;

    /**
     * Kept separate from onDestroy, just as onCreateView is separate from onCreate.
     */
    void onDestroyView() throws RemoteException;

    void onDestroy() throws RemoteException;

    void onLowMemory() throws RemoteException;

    void onSaveInstanceState(@NonNull Bundle outState) throws RemoteException;

    boolean isReady() throws RemoteException;

    void onFragmentVisible() throws RemoteException;

    void onRestoreInstanceState(@NonNull Bundle savedInstanceState) throws RemoteException;
}
