/*
 * Pager adapter that keeps the per-position fragment saved states in a retained fragment instead
 * of writing them into the state Bundle. Through the base class, saveState hands the states to
 * saveSavedStates, and restoreState reads them back with restoreSavedStates before it rebuilds the
 * fragment map.
 */
package com.garrinia.ui.common;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.garrinia.core.base.RetainedFragment;

/**
 * The type Retained state pager adapter.
 */
public abstract class RetainedStatePagerAdapter extends BaseFragmentPagerAdapter {

	/**
	 * The Retained fragment.
	 */
	public RetainedFragment<BaseFragmentPagerAdapter.SavedStates> retainedFragment;

	/**
	 * Instantiates a new Retained state pager adapter.
	 *
	 * @param fragmentManager the fragment manager
	 */
	public RetainedStatePagerAdapter(@NonNull FragmentManager fragmentManager) {
		super(fragmentManager);
		// The tag comes from the runtime class, so each concrete adapter class gets its own
		// holder, and instances of the same class in one manager share it.
		String retainedFragmentTag = getClass().getName() + "_state";
		retainedFragment = (RetainedFragment) fragmentManager.findFragmentByTag(retainedFragmentTag);
		if (retainedFragment == null) {
			this.retainedFragment = RetainedFragment.newRetainedFragment();
			// Committing now makes the holder findable at once, so a later adapter built on this
			// manager finds it instead of adding a second one.
			fragmentManager.beginTransaction().add(retainedFragment, retainedFragmentTag).commitNowAllowingStateLoss();
		}
	}

	@Override
	public void saveSavedStates(@Nullable Bundle outState, @NonNull SavedStates savedStates) {
		// The outState bundle is ignored. The same SparseArray object is stored, not a copy.
		retainedFragment.setValue(savedStates);
	}

	@Override
	public void restoreSavedStates(@Nullable Bundle inState) {
		savedStates = retainedFragment.getValue();
		// When nothing was stored, an empty set is used so that savedStates keeps its non-null
		// contract.
		if (savedStates == null) {
			savedStates = new SavedStates();
		}
	}
}
