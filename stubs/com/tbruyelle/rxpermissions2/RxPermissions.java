// Stand-in for RxPermissions 2: asks the platform through a headless fragment and emits the results.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.ReplaySubject;

public class RxPermissions {
    static final String TAG = "RxPermissions";
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = fragment.requireActivity();
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** One true when every permission is granted, else one false. */
    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions).toList().toObservable().map(list -> {
            for (Permission p : list) if (!p.granted) return false;
            return true;
        });
    }

    /** One Permission per requested name, in request order. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(() -> ask(permissions));
    }

    private Observable<Permission> ask(final String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) if (!isGranted(p)) missing.add(p);
        if (missing.isEmpty()) {
            List<Permission> granted = new ArrayList<>();
            for (String p : permissions) granted.add(new Permission(p, true, false));
            return Observable.fromIterable(granted);
        }
        // A plain Activity only has the request fired. The state from before the user answers is
        // emitted at once, so a permission still being asked reads as not granted, whereas the
        // library waits for the answer.
        if (!(activity instanceof FragmentActivity)) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 42);
            return Observable.fromIterable(current(permissions));
        }
        final PermissionsFragment fragment = fragment((FragmentActivity) activity);
        final ReplaySubject<Map<String, Boolean>> answer = ReplaySubject.create();
        fragment.pending.add(answer);
        fragment.requestPermissions(missing.toArray(new String[0]), PermissionsFragment.REQUEST_CODE);
        return answer.take(1).flatMap(results -> {
            List<Permission> out = new ArrayList<>();
            for (String p : permissions) {
                Boolean g = results.get(p);
                boolean granted = g != null ? g : isGranted(p);
                out.add(new Permission(p, granted, !granted && ActivityCompat.shouldShowRequestPermissionRationale(activity, p)));
            }
            return Observable.fromIterable(out);
        });
    }

    private List<Permission> current(String... permissions) {
        List<Permission> out = new ArrayList<>();
        for (String p : permissions) out.add(new Permission(p, isGranted(p), false));
        return out;
    }

    private static PermissionsFragment fragment(FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment existing = fm.findFragmentByTag(TAG);
        if (existing instanceof PermissionsFragment) return (PermissionsFragment) existing;
        PermissionsFragment fragment = new PermissionsFragment();
        fm.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        return fragment;
    }

    /** Headless fragment that receives the platform's answer. */
    public static class PermissionsFragment extends Fragment {
        static final int REQUEST_CODE = 42;
        final List<ReplaySubject<Map<String, Boolean>>> pending = new ArrayList<>();

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) return;
            Map<String, Boolean> results = new HashMap<>();
            for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                results.put(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
            }
            // Every pending request gets this one answer, even one that asked for other names;
            // names missing from it fall back to isGranted in ask. RxPermissions instead keeps one
            // subject per permission.
            List<ReplaySubject<Map<String, Boolean>>> subjects = new ArrayList<>(pending);
            pending.clear();
            for (ReplaySubject<Map<String, Boolean>> s : subjects) s.onNext(results);
        }
    }
}
