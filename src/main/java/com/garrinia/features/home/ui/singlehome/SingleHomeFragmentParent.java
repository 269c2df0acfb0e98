/*
 * Methods a parent supplies: it takes a selected operation's id and provides a RecycledViewPool
 * and a MainHomeComponent.
 */
package com.garrinia.features.home.ui.singlehome;

import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.features.home.ui.mainhome.MainHomeComponent;

public interface SingleHomeFragmentParent {

	void onOperationSelected(long operationId);
	RecyclerView.RecycledViewPool getRecycledViewPool();
	MainHomeComponent getMainHomeComponent();
}
