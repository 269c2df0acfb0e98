package com.garrinia.ui.common;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.Set;

/**
 * The type Base fragment pager adapter.
 */
public abstract class BaseFragmentPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

	/**
	 * The Fragment manager.
	 */
	public final FragmentManager fragmentManager;
	/**
	 * The Fragments.
	 */
	public final SparseArray<Fragment> fragments = new SparseArray<>();
	/**
	 * The Cur transaction.
	 */
	public FragmentTransaction curTransaction = null;
	/**
	 * The Saved states.
	 */
	@NonNull
	public SavedStates savedStates = new SavedStates();
	/**
	 * The Current primary item.
	 */
	public Fragment currentPrimaryItem = null;

	/**
	 * Instantiates a new Base fragment pager adapter.
	 *
	 * @param fragmentManager the fragment manager
	 */
	public BaseFragmentPagerAdapter(@NonNull FragmentManager fragmentManager) {
		this.fragmentManager = fragmentManager;
	}

	/**
	 * Creates a new Fragment to be displayed at {@code position}.
	 *
	 * @param position The position to create.
	 * @return A new Fragment instance.
	 */
	@NonNull
	public abstract Fragment createFragment(int position);

	/**
	 * Save saved states.
	 *
	 * @param outState    the out state
	 * @param savedStates the saved states
	 */
	public abstract void saveSavedStates(@Nullable Bundle outState, @NonNull SavedStates savedStates);

	/**
	 * Restore saved states.
	 *
	 * @param inState the in state
	 */
	public abstract void restoreSavedStates(@Nullable Bundle inState);

	@SuppressLint("CommitTransaction")
	@Override
	@SuppressWarnings("deprecation")
	public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
		Fragment fragment = (Fragment) object;

		if (curTransaction == null) {
			curTransaction = fragmentManager.beginTransaction();
		}
		// A fragment's state is saved only if it is still added; otherwise null is stored so a
		// stale state is not reapplied to that position.
		savedStates.put(position, fragment.isAdded() ? fragmentManager.saveFragmentInstanceState(fragment) : null);
		fragments.remove(position);

		// Removal is queued on the shared transaction and runs only when the pager finishes its
		// update.
		curTransaction.remove(fragment);
	}

	@Override
	@SuppressWarnings("deprecation")
	public void finishUpdate(@NonNull ViewGroup container) {
		// Commits all add and remove steps queued during one pager update as a single transaction.
		if (curTransaction != null) {
			curTransaction.commitNowAllowingStateLoss();
			curTransaction = null;
		}
	}

	@SuppressLint("CommitTransaction")
	@Override
	@NonNull
	@SuppressWarnings("deprecation")
	public Object instantiateItem(@NonNull ViewGroup container, int position) {
		// If we already have this item instantiated, there is nothing
		// to do.  This can happen when we are restoring the entire pager
		// from its saved state, where the fragment manager has already
		// taken care of restoring the fragments we previously had instantiated.
		Fragment fragment = fragments.get(position);
		if (fragment != null) {
			return fragment;
		}

		if (curTransaction == null) {
			curTransaction = fragmentManager.beginTransaction();
		}
		// A restored state must be set before the fragment is added, since it is applied only on
		// creation.
		fragment = createFragment(position);
		Fragment.SavedState fragmentState = savedStates.get(position);
		if (fragmentState != null) {
			fragment.setInitialSavedState(fragmentState);
		}
		// New pages start hidden; only the primary item is later made visible.
		fragment.setMenuVisibility(false);
		fragment.setUserVisibleHint(false);
		fragments.put(position, fragment);
		curTransaction.add(container.getId(), fragment);

		return fragment;
	}

	@Override
	@SuppressWarnings("deprecation")
	public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
		return ((Fragment) object).getView() == view;
	}

	@Override
	public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
		if (state != null) {
			Bundle bundle = (Bundle) state;
			bundle.setClassLoader(loader);
			// Saved states are restored before fragments so instantiateItem finds both ready.
			restoreSavedStates(bundle);
			restoreFragments(bundle);
		}
	}

	public void restoreFragments(Bundle bundle) {
		// Rebuild the active fragments from the "f" + position keys
		Set<String> keys = bundle.keySet();
		fragments.clear();
		for (String key : keys) {
			// Keys match those written by saveFragments, "f" plus the position, e.g. "f3" is
			// position 3.
			if (key.startsWith("f")) {
				Fragment fragment = fragmentManager.getFragment(bundle, key);
				if (fragment != null) {
					int position = Integer.parseInt(key.substring(1));
					fragment.setMenuVisibility(false);
					fragments.put(position, fragment);
				}
			}
		}
	}

	@Override
	@Nullable
	public Parcelable saveState() {
		Bundle state = new Bundle();
		saveSavedStates(state, savedStates);
		saveFragments(state);
		return state;
	}

	public void saveFragments(Bundle state) {
		Bundle bundle = state;
		// Save currently active fragments
		for (int i = 0; i < fragments.size(); i++) {
			Fragment f = fragments.valueAt(i);
			if ((f != null) && f.isAdded()) {
				// Guards a null state, though saveState always passes a fresh bundle.
				if (bundle == null) {
					bundle = new Bundle();
				}
				String key = "f" + fragments.keyAt(i);
				fragmentManager.putFragment(bundle, key, f);
			}
		}
	}

	@Override
	@SuppressWarnings("ReferenceEquality")
	public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
		Fragment fragment = (Fragment) object;
		// Visibility flags change only when the primary page changes, keeping exactly one fragment
		// visible.
		if (fragment != currentPrimaryItem) {
			if (currentPrimaryItem != null) {
				currentPrimaryItem.setMenuVisibility(false);
				currentPrimaryItem.setUserVisibleHint(false);
			}
			if (fragment != null) {
				fragment.setMenuVisibility(true);
				fragment.setUserVisibleHint(true);
			}
			currentPrimaryItem = fragment;
		}
	}

	/**
	 * The type Saved states.
	 */
	public static final class SavedStates extends SparseArray<Fragment.SavedState> {
	}
}
