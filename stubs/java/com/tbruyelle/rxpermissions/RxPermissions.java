/*
 * Builds the answers for requestEach when it is subscribed and puts each permission not yet
 * granted to the user. Unlike the library, it has no shortcut before Android 6 that reports every
 * permission granted, and it has no check for permissions revoked by policy.
 */
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func0;
import rx.subjects.PublishSubject;

/**
 * Stand-in for RxPermissions 0.9 (com.tbruyelle.rxpermissions, RxJava 1; not served by any
 * registry), a small replacement for building and running here: asks Android for runtime
 * permissions through a headless fragment of the Activity and emits one Permission per asked
 * permission; ones already granted are emitted at once without asking.
 */
public class RxPermissions {

    private static final String TAG = "RxPermissions";
    private static final int REQUEST_CODE = 42;

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for permissions when subscribed; emits each one's answer as it comes.
     */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(new Func0<Observable<Permission>>() {
            @Override
            public Observable<Permission> call() {
                List<Observable<Permission>> results = new ArrayList<>();
                List<String> toAsk = new ArrayList<>();
                ResultFragment fragment = null;
                for (String permission : permissions) {
                    if (isGranted(permission)) {
                        results.add(Observable.just(new Permission(permission, true, false)));
                        continue;
                    }
                    if (fragment == null) {
                        fragment = fragment();
                    }
                    PublishSubject<Permission> subject = fragment.subjects.get(permission);
                    if (subject == null) {
                        subject = PublishSubject.create();
                        fragment.subjects.put(permission, subject);
                        toAsk.add(permission);
                    }
                    results.add(subject);
                }
                if (!toAsk.isEmpty()) {
                    fragment.requestPermissions(toAsk.toArray(new String[0]), REQUEST_CODE);
                }
                return Observable.concat(Observable.from(results));
            }
        });
    }

    private ResultFragment fragment() {
        FragmentManager fm = activity.getFragmentManager();
        ResultFragment fragment = (ResultFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new ResultFragment();
            fm.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /**
     * Headless fragment that receives the permission answers.
     */
    public static class ResultFragment extends Fragment {

        final Map<String, PublishSubject<Permission>> subjects = new HashMap<>();

        public ResultFragment() {
            setRetainInstance(true);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                PublishSubject<Permission> subject = subjects.remove(permissions[i]);
                if (subject == null) {
                    continue;
                }
                boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                subject.onNext(new Permission(permissions[i], granted, shouldShowRequestPermissionRationale(permissions[i])));
                subject.onCompleted();
            }
        }
    }
}
