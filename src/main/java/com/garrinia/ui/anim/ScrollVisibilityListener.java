/*
 * Shows or hides some external UI in response to RecyclerView scrolling, through the abstract
 * show() and hide() hooks. onScrolled builds up a signed scroll distance, and the state changes
 * once that distance passes 20 pixels in one direction. Both scroll callbacks flip the shared
 * shown flag and reset scrollDistance whenever they call a hook.
 */
package com.garrinia.ui.anim;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The type Scroll visibility listener.
 */
public abstract class ScrollVisibilityListener extends RecyclerView.OnScrollListener {

	/**
	 * The Shown.
	 */
	public boolean shown = true;
	/**
	 * The Scroll distance.
	 */
	public int scrollDistance = 0;

	/**
	 * Sets shown.
	 *
	 * @param shown the shown
	 */
	public void setShown(boolean shown) {
		// Updates only the flag: neither hook runs and scrollDistance keeps its value.
		this.shown = shown;
	}

	/**
	 * Show.
	 */
	public abstract void show();

	/**
	 * Hide.
	 */
	public abstract void hide();

	/**
	 * Is auto hide enabled boolean.
	 *
	 * @return the boolean
	 */
	public boolean isAutoHideEnabled() {
		// With the default false, onScrollStateChanged never acts; a subclass has to override this
		// to get the show-on-idle behaviour.
		return false;
	}

	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		// Runs only when scrolling comes to rest while the UI is hidden.
		if (isAutoHideEnabled() && newState == RecyclerView.SCROLL_STATE_IDLE && !shown) {
			RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
			int lastVisibleItem = 0;
			// Any other layout manager leaves lastVisibleItem at 0, so the UI is shown unless the
			// list has exactly one item.
			if (layoutManager instanceof LinearLayoutManager) {
				lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
			}
			// If the list is scrolled to its last item, the UI stays hidden. An empty list gives
			// -1 on both sides, so nothing happens.
			if (lastVisibleItem != layoutManager.getItemCount() - 1) {
				show();
				scrollDistance = 0;
				shown = true;
			}
		}
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);

		int firstVisibleItem = 0;
		RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
		if (layoutManager instanceof LinearLayoutManager) {
			firstVisibleItem = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
		}
		// Scrolling up while the first item is visible always restores the UI, whatever distance
		// has built up.
		if ((firstVisibleItem == 0) && (dy < 0)) {
			if (!shown) {
				show();
				shown = true;
			}
		} else {
			// These checks use the distance from earlier calls. With dy of 15 and then 10, the
			// total reaches 25 only after the second call, so hide() runs on the third call.
			if (shown && scrollDistance > 20) {
				hide();
				shown = false;
				scrollDistance = 0;
			} else if (!shown && scrollDistance < -20) {
				show();
				shown = true;
				scrollDistance = 0;
			}
		}

		// Only movement that would change the state is counted. Scrolling down while shown or up
		// while hidden adds to the total, and scrolling the other way is ignored.
		if ((shown && dy > 0) || (!shown && dy < 0)) {
			scrollDistance += dy;
		}
	}

}
