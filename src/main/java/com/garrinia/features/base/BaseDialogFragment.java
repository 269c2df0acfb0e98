/*
 * Base dialog fragment that builds a dialog with translucent window animations and keeps a
 * deferring child fragment manager, created on attach and paused or resumed with the fragment.
 * Dismissal is reported with the dismiss tag to the host activity when the host implements the
 * callback interface. On detach it drops the callback, clears the queue and cancels requests
 * tagged with its toString.
 */
package com.garrinia.features.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.garrinia.R;
import com.garrinia.core.fragmentmanager.DeferringFragmentManager;
import com.garrinia.core.fragmentmanager.DelegatingFragmentManager;
import com.garrinia.core.request.RequestsManager;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.ws.volley.Requestable;

/**
 * @see DialogFragment
 */
public abstract class BaseDialogFragment extends DialogFragment implements Requestable {

    public BaseDialogFragmentCallback callback;
    public DelegatingFragmentManager fragmentManager;

    @NonNull
    @Override
    @CallSuper
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return createDialog(getActivity());
    }

    /**
     * Subclasses may override this to build their own dialog; onCreateDialog only forwards the
     * host activity.
     */
    public Dialog createDialog(Context context) {
        Dialog dialog = new Dialog(context, R.style.DialogFragment);
        dialog.getWindow().setWindowAnimations(android.R.style.Animation_Translucent);
        return dialog;
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // A new wrapper is built on each attach, so a fragment attached again after onDetach gets
        // a fresh queue.
        fragmentManager = new DeferringFragmentManager(getChildFragmentManager());

        try {
            // Hosts that do not implement the callback leave it null, and dismissals are then not
            // reported.
            callback = (BaseDialogFragmentCallback) context;
        } catch (ClassCastException ignored) {

        }
    }

    @Override
    @CallSuper
    public void onDetach() {
        callback = null;
        // The queue is cleared here and again in onDestroy, whichever comes first; requests are
        // cancelled only while getActivity still returns the host.
        fragmentManager.pauseAndClear();

        if(getActivity() != null) {
            RequestsManager.getInstance(getActivity()).cancelAllByTag(getRequestTag());
        }
        super.onDetach();
    }

    @Override
    @CallSuper
    public void onDestroy() {
        fragmentManager.pauseAndClear();
        super.onDestroy();
    }

    @Override
    @CallSuper
    public void onResume() {
        super.onResume();
        // The queue is resumed before onResumeHook so the hook runs with it active.
        fragmentManager.resumeQueue();

        onResumeHook();
    }

    public void onResumeHook(){

    }

    @Override
    @CallSuper
    public void onPause() {
        fragmentManager.pauseQueue();
        super.onPause();
    }

    @Override
    public Context getRequestContext() {
        return getActivity();
    }

    @Override
    public String getRequestTag() {
        return toString();
    }

    @CallSuper
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // callback is null after onDetach or for a host without the interface, so such a dismissal
        // goes unreported.
        if(callback != null){
            callback.onDialogDismissed(getDismissTag());
        }
    }

    /**
     * Returns the corresponding dismiss tag
     * @return tag for the dialog
     */
    @NonNull
    public abstract String getDismissTag();

    /**
     * Methods that allows to manage the dismissal of this dialog
     */
    public interface BaseDialogFragmentCallback {
        /**
         * Called when this dialog is dismissed
         * @param dismissTag the dismiss tag of the dismissed dialog
         */
        void onDialogDismissed(@Nullable String dismissTag);
    }

    public String getLocalizedString(int resourceId) {
        return ResourceStrings.getStringById(resourceId, getActivity());
    }

    // Fragments section

    public DelegatingFragmentManager getFragmentManagerWrapper() {
        return fragmentManager;
    }

}
