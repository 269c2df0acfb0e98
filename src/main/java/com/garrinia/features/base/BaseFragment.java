/*
 * Base fragment that gives each attached fragment a deferring child fragment manager, paused on
 * pause and state save and resumed on resume, and cancels its tagged requests when its view is
 * destroyed. It tracks a screen view at most once per visible period: tracking fires on resume or
 * when the visibility hint turns true while added, and the flag resets on pause or when the
 * fragment is hidden. Helpers reach the hosting BaseActivity, toolbar setup, the in-app SDK and
 * views by id.
 */
package com.garrinia.features.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.CallSuper;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ad4screen.sdk.A4S;
import com.garrinia.core.fragmentmanager.DeferringFragmentManager;
import com.garrinia.core.fragmentmanager.DelegatingFragmentManager;
import com.garrinia.core.request.RequestsManager;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.vpcore.tracking.accengage.AccengageTracker;
import com.garrinia.ws.volley.Requestable;

/**
 * @see {@link Fragment}
 */
public abstract class BaseFragment extends Fragment implements Requestable {

    public DelegatingFragmentManager fragmentManager;

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created on attach, so fragmentManager is null before onAttach; onDestroy and onDetach
        // both clear it.
        fragmentManager = new DeferringFragmentManager(getChildFragmentManager());
    }

    @CallSuper
    @Override
    public void onDestroy() {
        fragmentManager.pauseAndClear();
        super.onDestroy();
    }

    @CallSuper
    @Override
    public void onDetach() {
        fragmentManager.pauseAndClear();
        super.onDetach();
    }

    /**
     * screenTracked lasts one visible period, while visibilityTracked is never reset and so is set
     * once per fragment instance.
     */
    public boolean screenTracked = false;
    public boolean visibilityTracked = false;

    public boolean userVisible = false;

    /**
     * Enables or not tracking
     * @return true if tracking is enabled
     */
    public boolean isTrackingEnabled(){ return true;}

    /**
     * Returns the name designating this screen.
     * @return the screen name
     */
    @SuppressWarnings("NullableProblems")
    public abstract @NonNull String getScreenName();

    public @Nullable String getTrackingScreenName(){
        return null;
    }

    @Override
    @CallSuper
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captures any hint set before creation so onResume knows whether to track.
        userVisible = getUserVisibleHint();
    }

    @Override
    public void onResume() {
        super.onResume();
        fragmentManager.resumeQueue();

        // Fragments not visible to the user are not tracked on resume; setUserVisibleHint tracks
        // them once they become visible.
        if(userVisible) {
            trackScreenIfNeeded();
            trackScreenVisibilityIfNeeded();
        }
    }

    private void trackScreenIfNeeded() {
        if (!screenTracked) {
            AccengageTracker.trackView(getContext(), getTrackingScreenName());
            screenTracked = true;
        }
    }

    @CallSuper
    @Override
    public void onPause() {
        fragmentManager.pauseQueue();
        super.onPause();
        // Reset after pausing so the next resume, or a visibility change to true, reports the
        // screen again.
        screenTracked = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        fragmentManager.pauseQueue();
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        // Requests are cancelled only while a context is still available.
        if (getContext() != null)
            RequestsManager.getInstance(getContext()).cancelAllByTag(getRequestTag());

        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;

        // Before the fragment is added the hint is only remembered; onCreate and onResume act on
        // it later.
        if(!isAdded()){
            return;
        }

        if (isVisibleToUser) {
            trackScreenVisibilityIfNeeded();
            trackScreenIfNeeded();
        } else {
            // Hiding resets the flag so showing the fragment again tracks a new view.
            screenTracked = false;
        }
    }

    private void trackScreenVisibilityIfNeeded() {
        if (!visibilityTracked && isTrackingEnabled()) {
            visibilityTracked = true;
        }
    }

    public @Nullable BaseActivity getBaseActivity() {
        // Returns null when detached or when the host is not a BaseActivity, so callers must
        // check.
        if(!isAdded()) return null;

        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            return (BaseActivity) activity;
        }

        return null;
    }

    public @NonNull String getRequestTag() {
        return toString();
    }

    public String getLocalizedString(int resourceId) {
        return ResourceStrings.getStringById(resourceId, getActivity());
    }

    public void setupToolbar(Toolbar toolbar) {
        if (!isAdded()) return;

        FragmentActivity activity = getActivity();
        if (activity instanceof ToolbarBaseActivity) {
            ((ToolbarBaseActivity) activity).setupToolbar(toolbar);
        }
    }

    @Override
    public Context getRequestContext() {
        return getActivity();
    }

    public boolean consumesBackPress() {
        return false;
    }

    // Fragments section

    @NonNull
    public DelegatingFragmentManager getFragmentManagerWrapper() {
        return fragmentManager;
    }

    public <T extends View> T findView(@IdRes int viewId, Class<T> viewClass) {
        View root = getView();
        if(root == null){
            throw new IllegalStateException("Cannot find a view in a non existing root view");
        }

        View view = root.findViewById(viewId);
        // A ViewStub at the id is inflated in place and the inflated view is checked instead; an
        // absent id gives null, which fails isInstance and throws ClassCastException.
        if (view instanceof ViewStub) {
            view = ((ViewStub) view).inflate();
        }

        if (viewClass.isInstance(view)) {
            return viewClass.cast(view);
        } else {
            throw new ClassCastException("The requested view is not an instance of ViewStub nor " + viewClass.getName());
        }
    }

    public A4S getInAppManager() {
        Activity activity = getActivity();
        if (activity != null) {
            // Null when detached; otherwise the SDK instance for the application context.
            return A4S.get(activity.getApplicationContext());
        } else {
            return null;
        }
    }

}
