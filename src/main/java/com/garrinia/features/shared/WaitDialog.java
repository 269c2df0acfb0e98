package com.garrinia.features.shared;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.garrinia.R;
import com.garrinia.core.request.RequestsManager;

/**
 * Process-wide wait dialog: at most one instance is tracked in current, and it only appears if
 * still pending 250 ms after showDelayed. The dialog itself is {@link ProgressDialog}: the static hide()
 * cannot sit on a Dialog, whose hide() is an instance method.
 */
public class WaitDialog {

    public static ProgressDialog current;
    public static final Handler handler = new Handler();
    /**
     * Shows whatever dialog is current when the delay ends, so a hide() in between leaves nothing
     * to show; exceptions from showing are swallowed.
     */
    public static final Runnable showRunnable = new Runnable() {
        @Override
        public void run() {
            if (WaitDialog.getCurrent() != null) {
                try {
                    WaitDialog.getCurrent().show();
                } catch (Exception ignore) {
                }
            }
        }
    };

    public static ProgressDialog getCurrent() {
        return current;
    }

    public static void hide() {
        try {
            // Cancel the pending show first, so a dialog hidden before 250 ms never appears.
            handler.removeCallbacks(showRunnable);

            // wait dialog is no more useful
            if (current != null && current.isShowing()) {
                current.dismiss();
            }
        } catch (Exception ignore) {
        } finally {
            // Cleared even when dismiss throws, so the next showDelayed can create a fresh dialog.
            current = null;
        }
    }

    /**
     * Does nothing for a null context, for a second call while one is pending or shown, and for a
     * finishing activity; a non-Activity context fails the cast and is silently ignored.
     */
    public static void showDelayed(Context context) {
        if (context == null)
            return;

        if (current == null) {
            try {
                if (!((Activity) context).isFinishing()) {
                    final ProgressDialog waitDialog = new ProgressDialog(context);
                    current = waitDialog;
                    waitDialog.setCancelable(true);
                    // The runnable is posted once per created dialog, and hide() or dismiss()
                    // removes it.
                    handler.postDelayed(showRunnable, 250);
                }
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * Like showDelayed, but the dialog appears at once.
     */
    public static void show(Context context) {
        showDelayed(context);
        handler.removeCallbacks(showRunnable);
        showRunnable.run();
    }

    public static class ProgressDialog extends Dialog {

        public ProgressDialog(Context context) {
            super(context, R.style.WaitDialog);
            setCanceledOnTouchOutside(false);
        }

        @Override
        public void dismiss() {
            // Clears the shared state on every dismissal path, including back press and cancel, so
            // current never points at a closed dialog.
            handler.removeCallbacks(showRunnable);
            current = null;
            super.dismiss();
        }

        @Override
        public void onBackPressed() {
            // Handling user cancel action
            RequestsManager.getInstance(getContext()).cancelAll();
            super.onBackPressed();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.view_dornero_progress_bar);
        }
    }
}
