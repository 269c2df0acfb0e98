/*
 * Creates a dialog fragment whose dialog is chosen by screen size: a plain styled dialog on large
 * screens and a bottom sheet elsewhere.
 */
package com.garrinia.ui.common.bottomsheet;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.garrinia.core.utils.ResourceUtils;
import com.garrinia.ui.common.R;

public abstract class DialogBottomSheetFragment extends AppCompatDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);

        // Both branches make the dialog non-cancelable, so the back key and outside touches do
        // nothing and the fragment must dismiss it from code.
        if (isLargeScreenLayout()) {
            AppCompatDialog dialog = new AppCompatDialog(requireContext(), R.style.DialogFragment);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        } else {
            BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), R.style.BottomSheet);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }

    public final boolean isLargeScreenLayout() {
        // requireContext throws if the fragment is not attached, so this must not be called before
        // attach.
        return ResourceUtils.isLargeScreen(requireContext());
    }
}
