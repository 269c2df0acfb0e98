/*
 * Binds the pick-up-point screen layout to typed view references. inflate creates
 * R.layout.activity_pick_up_point and hands the root to bind, which looks up each child by id and
 * returns a single holder. Four fields are nullable and are stored without any check. Absence of
 * any other view aborts binding with an exception naming the missing id. The search_view child is
 * bound through SearchViewBinding, so its own children are checked as well.
 */
package com.dornero.pickuppoint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dornero.kawaui.atom.progressbar.KawaUiCircularProgressBar;
import com.dornero.orderpipe.toolbar.NoSolidToolbar;
import com.dornero.pickuppoint.R;
import com.garrinia.ui.widget.SlidingUpPanelLayout;

public final class ActivityPickUpPointBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * A nullable field stays null whenever the inflated layout lacks that view, so callers must test
   * it before use.
   */
  @Nullable
  public final LinearLayout anchorView;

  @Nullable
  public final MaterialCardView listCardContainer;

  @Nullable
  public final Guideline middleGuideline;

  @NonNull
  public final KawaUiCircularProgressBar progressBar;

  @NonNull
  public final FragmentContainerView pupListFragmentContainer;

  @NonNull
  public final FragmentContainerView pupMapFragmentContainer;

  @NonNull
  public final NoSolidToolbar pupToolbar;

  @NonNull
  public final SearchViewBinding searchView;

  @Nullable
  public final SlidingUpPanelLayout slidingLayout;

  public ActivityPickUpPointBinding(@NonNull FrameLayout rootView,
      @Nullable LinearLayout anchorView, @Nullable MaterialCardView listCardContainer,
      @Nullable Guideline middleGuideline, @NonNull KawaUiCircularProgressBar progressBar,
      @NonNull FragmentContainerView pupListFragmentContainer,
      @NonNull FragmentContainerView pupMapFragmentContainer, @NonNull NoSolidToolbar pupToolbar,
      @NonNull SearchViewBinding searchView, @Nullable SlidingUpPanelLayout slidingLayout) {
    this.rootView = rootView;
    this.anchorView = anchorView;
    this.listCardContainer = listCardContainer;
    this.middleGuideline = middleGuideline;
    this.progressBar = progressBar;
    this.pupListFragmentContainer = pupListFragmentContainer;
    this.pupMapFragmentContainer = pupMapFragmentContainer;
    this.pupToolbar = pupToolbar;
    this.searchView = searchView;
    this.slidingLayout = slidingLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickUpPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickUpPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attachment is done by hand afterwards. When
    // attachToParent is true the parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_pick_up_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickUpPointBinding bind(@NonNull View rootView) {
    // id always records the last lookup, so when a required view is missing the code after the
    // labelled block can name exactly that id in its error.
    int id;
    missingId: {
      // These views are optional and may be absent from the layout
      id = R.id.anchor_view;
      LinearLayout anchorView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.list_card_container;
      MaterialCardView listCardContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.middle_guideline;
      Guideline middleGuideline = ViewBindings.findChildViewById(rootView, id);

      id = R.id.progress_bar;
      KawaUiCircularProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      // From here on, each absent required view breaks out of the block. For example, if the
      // toolbar is missing, id still holds R.id.pup_toolbar and the exception message carries its
      // resource name.
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.pup_list_fragment_container;
      FragmentContainerView pupListFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (pupListFragmentContainer == null) {
        break missingId;
      }

      id = R.id.pup_map_fragment_container;
      FragmentContainerView pupMapFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (pupMapFragmentContainer == null) {
        break missingId;
      }

      id = R.id.pup_toolbar;
      NoSolidToolbar pupToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pupToolbar == null) {
        break missingId;
      }

      id = R.id.search_view;
      View searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      // The search view is found as a plain View and then wrapped in its own binding. That binding
      // throws if notification or search_input_text is missing beneath it.
      SearchViewBinding binding_searchView = SearchViewBinding.bind(searchView);

      id = R.id.sliding_layout;
      // Looked up after the required checks and not tested, so a missing sliding layout gives a
      // binding with a null field rather than an error.
      SlidingUpPanelLayout slidingLayout = ViewBindings.findChildViewById(rootView, id);

      // The root is cast to FrameLayout, so binding a root of any other class throws
      // ClassCastException.
      return new ActivityPickUpPointBinding((FrameLayout) rootView, anchorView, listCardContainer,
          middleGuideline, progressBar, pupListFragmentContainer, pupMapFragmentContainer,
          pupToolbar, binding_searchView, slidingLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
