/*
 * Base activity that ties shared concerns to the Android lifecycle. It locks orientation on
 * creation and routes fragment transactions through a deferring manager whose queue is resumed in
 * onResume and paused in onPause, onStop and onSaveInstanceState. On destroy it releases Rx
 * subscriptions and tagged network requests. Back presses are first offered to attached
 * BaseFragments, topmost first. It also tracks a view on each resume, schedules reminder
 * notifications, and turns the location permission callback into a single granted or denied result
 * for subclasses.
 */
package com.garrinia.features.base;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ad4screen.sdk.A4S;
import com.dornero.vpcore.activity.CoreActivity;
import com.garrinia.R;
import com.garrinia.core.fragmentmanager.DeferringFragmentManager;
import com.garrinia.core.fragmentmanager.DelegatingFragmentManager;
import com.garrinia.core.request.RequestsManager;
import com.garrinia.core.utils.AndroidVersion;
import com.garrinia.core.utils.ResourceUtils;
import com.garrinia.features.notifications.NotificationHelper;
import com.garrinia.features.shared.WaitDialog;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.vpcore.tracking.accengage.AccengageTracker;
import com.garrinia.ws.volley.Requestable;

import io.reactivex.disposables.Disposable;

import java.util.List;

import timber.log.Timber;

public abstract class BaseActivity extends CoreActivity implements Requestable {

    // default night mode read when the activity is constructed
    public int defaultNightMode = androidx.appcompat.app.AppCompatDelegate.getDefaultNightMode();

    /**
     * Holds the Rx subscriptions owned by this activity; cancelRequests clears it and leaves it
     * usable, while onDestroy disposes it, after which anything added is disposed at once.
     */
    public final @NonNull io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        lockOrientation();
    }

    // Fragments section

    public final @NonNull DelegatingFragmentManager fragmentManager = new DeferringFragmentManager(getSupportFragmentManager());

    /**
     * Returns the deferring wrapper built over the support fragment manager when the activity is
     * constructed; the lifecycle methods below pause and resume its queue.
     */
    public DelegatingFragmentManager getFragmentManagerWrapper() {
        return fragmentManager;
    }

    @Override
    public void onBackPressed() {
        // Walks fragments from last to first so the most recently added one gets the first chance;
        // the first attached BaseFragment that consumes the press stops the search.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        boolean consumed = false;
        if(fragments != null) {
            for (int i = fragments.size() - 1; i >= 0; i--) {
                if (fragments.get(i) instanceof BaseFragment) {
                    BaseFragment fragment = (BaseFragment) fragments.get(i);
                    if (fragment.isAdded() && fragment.consumesBackPress()) {
                        consumed = true;
                        break;
                    }
                }
            }
        }

        if(!consumed) {
            // handle the back press, ignoring an IllegalStateException
            try {
                super.onBackPressed();
            } catch (IllegalStateException ignored) {
            }
        }
    }

    public void clearFragmentBackStack() {
        DelegatingFragmentManager manager = getFragmentManagerWrapper();

        // The count is read once before popping, so each iteration pops one entry; with 3 entries,
        // three pops are queued and then run together by executePendingTransactions.
        int backStackCount = manager.getBackStackEntryCount();
        for (int i = 0; i < backStackCount; i++) {
            // Pop everything
            manager.popBackStack();
        }

        manager.executePendingTransactions();
    }

    public int getFragmentBackStackCount(){
        return fragmentManager.getBackStackEntryCount();
    }

    // Activity life cycle

    @SuppressWarnings("SameReturnValue")
    public @Nullable String getTrackingScreenName(){
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        fragmentManager.resumeQueue();
        onResumeExtra();

        // The screen is reported on every resume; the name here is null unless a subclass
        // overrides getTrackingScreenName.
        AccengageTracker.trackView(this, getTrackingScreenName());

        NotificationHelper.scheduleFirstReminder(this);
        NotificationHelper.scheduleTwentyDayReminder(this);
    }

    public void onResumeExtra() {
        // Nothing implemented here, overriders of this class can implement anything here if wanted
    }

    @Override
    public void onPause() {
        // Pausing here, in onStop and before the state is saved keeps the queue paused whenever
        // the activity leaves the foreground; onResume resumes it.
        fragmentManager.pauseQueue();
        super.onPause();
    }

    @Override
    public void onStop() {
        fragmentManager.pauseQueue();
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        fragmentManager.pauseQueue();
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        // Teardown hides the shared wait dialog, cancels requests tagged with getRequestTag,
        // empties the fragment queue and disposes subscriptions before the superclass call.
        WaitDialog.hide();
        RequestsManager.getInstance(this).cancelAllByTag(getRequestTag());
        fragmentManager.pauseAndClear();

        // Disposes all the disposables
        disposables.dispose();

        super.onDestroy();
    }

    public void addDisposable(Disposable disposable){
        disposables.add(disposable);
    }

    public String getLocalizedString(int resourceId) {
        return ResourceStrings.getStringById(resourceId, this);
    }

    @Override
    public void startActivity(Intent intent) {
        try {
            // A missing handler for the intent is logged instead of crashing; callers get no
            // signal that nothing started.
            super.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Timber.e(e);
        }
    }

    // Location permission

    public static final int REQUEST_LOCATION_PERMISSION = 100;

    @TargetApi(Build.VERSION_CODES.M)
    public void requestLocationPermission() {
        // Below Marshmallow the call returns without ever calling onPermissionResult.
        if (!AndroidVersion.isAtLeastMarshmallow()) return;

        requestPermissions(new String[]{ACCESS_FINE_LOCATION}, REQUEST_LOCATION_PERMISSION);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_LOCATION_PERMISSION) {
            // Only the first grant result is read; an empty array, as when the request is
            // interrupted, is reported as denied.
            if (grantResults.length >= 1 && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                onPermissionResult(PackageManager.PERMISSION_GRANTED);
            } else {
                onPermissionResult(PackageManager.PERMISSION_DENIED);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void onPermissionResult(int result) {
        // No implementation here, it is to be implemented by extending classes
    }

    /**
     * Method to lock orientation according to the screensize of the device
     */
    @SuppressLint("SourceLockedOrientationActivity")
    public void lockOrientation() {
        boolean isOrientationLockable;

        try {
            // Reads this activity's manifest entry to find its theme; if the lookup fails,
            // orientation is left as it is.
            ActivityInfo activityInfo = this.getPackageManager().getActivityInfo(this.getComponentName(), PackageManager.GET_META_DATA);
            isOrientationLockable = isNotTransparentTheme(activityInfo);
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }

        if (isOrientationLockable) {
            try {
                // Phones are locked to portrait and large screens get UNSPECIFIED; activities
                // using the transparent dialog-when-large theme are skipped entirely.
                if (!ResourceUtils.isLargeScreen(this)) {//big screen like for tablet we do not have to lock orientation
                    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                }
            } catch (IllegalStateException e) {
                Timber.e(e);
            }
        }
    }

    public final boolean isNotTransparentTheme(@NonNull ActivityInfo activityInfo) {
        // Compares the manifest theme id with one specific style, so any other theme, including 0
        // when none is declared, counts as lockable.
        return activityInfo.theme != R.style.AppTheme_DialogWhenLarge_Transparent;
    }

    @Override
    public Context getRequestContext() {
        return this;
    }

    @Override
    public String getRequestTag() {
        // The tag is the object's toString, which by default holds the class name and identity
        // hash, so requests are grouped per activity instance.
        return toString();
    }

    public void cancelRequests() {
        // Unlike dispose, clear leaves the composite usable, so new subscriptions can be added
        // after cancelling.
        disposables.clear();
        RequestsManager.getInstance(this).cancelAllByTag(getRequestTag());
    }

    // Tracking & InApp

    public void lockInAppDisplay(){
        getInAppManager().setInAppDisplayLocked(true);
    }

    public A4S getInAppManager() {
        return A4S.get(getApplicationContext());
    }

}
