/*
 * Binds a cart menu item to an activity and exposes a lifecycle observer for it.
 */
package com.dornero.flashsales.core;

import android.app.Activity;
import android.view.MenuItem;

import androidx.lifecycle.LifecycleObserver;

public interface CartObserver {
	void bindMenuItem(Activity activity, MenuItem mi);

	LifecycleObserver lifecycleObserver();
}
