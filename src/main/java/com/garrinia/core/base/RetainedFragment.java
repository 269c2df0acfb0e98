package com.garrinia.core.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Retained Fragment
 * A Fragment that you will use to hold a reference to the object you want to retain.
 *
 * Use this code :
 * 1/ Create the fragment
 * <code>
 * RetainedFragment<Object> mRetainedFragment = addRetainedFragment(fragmentManager, tag);
 * </code>
 * 2/ Set your value with
 * <code>
 * mRetainedFragment.setValue(your_object);
 * </code>
 * 3/ In other cases, it's a get
 * <code>
 * Object value = <your_object>mRetainedFragment.getValue()
 * </code>
 */

public class RetainedFragment<T> extends Fragment {

	public T value;

	/**
	 * The fragment is added without a view under the given tag and the commit is submitted at
	 * once, so it can later be found with that same tag.
	 */
	public static <T> RetainedFragment<T> addRetainedFragment(FragmentManager fragmentManager, String tag) {
		RetainedFragment<T> mRetainedFragment = RetainedFragment.newRetainedFragment();

		fragmentManager.beginTransaction()
				.add(mRetainedFragment, tag)
				.commitNowAllowingStateLoss();
		return mRetainedFragment;
	}

	public static <T> RetainedFragment<T> newRetainedFragment() {
		return new RetainedFragment<T>();
	}

	/**
	 * The cast is unchecked: a fragment stored under this tag with another value type fails only
	 * when its value is used. Returns null when no fragment has the tag.
	 */
	@SuppressWarnings("unused")
	public static <T> RetainedFragment<T> findRetainedFragment(FragmentManager fragmentManager, String tag) {
		// Check to see if we have retained the worker fragment.
		return (RetainedFragment<T>) fragmentManager.findFragmentByTag(tag);
	}

	/**
	 * Set the value to hold
	 *
	 * @param value value to set
	 */
	@SuppressWarnings("WeakerAccess")
	public void setValue(T value) {
		this.value = value;
	}

	/**
	 * Retaining the instance keeps the held value across configuration changes such as rotation.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// retain this fragment
		setRetainInstance(true);
	}

	@SuppressWarnings("WeakerAccess")
	public T getValue() {
		return value;
	}
}
