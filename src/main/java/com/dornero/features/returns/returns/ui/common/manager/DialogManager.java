/*
 * Contract for showing a BaseDialogFragment with a Bundle of arguments and for registering one
 * click listener and one cancel listener.
 */
package com.dornero.features.returns.returns.ui.common.manager;

import android.content.DialogInterface;
import android.os.Bundle;

import com.garrinia.features.base.BaseDialogFragment;

public interface DialogManager {

    void show(BaseDialogFragment dialog, Bundle args);

    void setDialogListeners(DialogInterface.OnClickListener positiveListener, DialogInterface.OnCancelListener negativeListener);
}
