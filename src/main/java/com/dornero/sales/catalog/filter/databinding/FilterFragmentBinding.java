/*
 * Gives typed access to the seven required children of the fragment_filters layout, whose root
 * must be a ConstraintLayout. inflate builds the view tree and hands its root to bind. bind
 * fetches each child by id in a fixed order and either constructs the binding or throws naming the
 * first missing id. Once built, every field is final and non-null, so callers read views straight
 * from the fields or take the root from getRoot.
 */
package com.dornero.sales.catalog.filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.notification.KawaUiNotification;
import com.dornero.kawaui.atom.progressbar.KawaUiCircularProgressBar;
import com.dornero.kawaui.atom.sticky_button.KawaUiStickyButtonTwoActions;
import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.dornero.sales.catalog.filter.R;

public final class FilterFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KawaUiStickyButtonTwoActions actionButtons;

  @NonNull
  public final KawaUiNotification notification;

  @NonNull
  public final KawaUiCircularProgressBar progressBar;

  @NonNull
  public final RecyclerView filtersList;

  @NonNull
  public final KawaUiTextView filtersTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View toolbarShadow;

  public FilterFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull KawaUiStickyButtonTwoActions actionButtons,
      @NonNull KawaUiNotification notification, @NonNull KawaUiCircularProgressBar progressBar,
      @NonNull RecyclerView filtersList, @NonNull KawaUiTextView filtersTitle,
      @NonNull Toolbar toolbar, @NonNull View toolbarShadow) {
    this.rootView = rootView;
    this.actionButtons = actionButtons;
    this.notification = notification;
    this.progressBar = progressBar;
    this.filtersList = filtersList;
    this.filtersTitle = filtersTitle;
    this.toolbar = toolbar;
    this.toolbarShadow = toolbarShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching. The root is added by hand so the binding still wraps the inflated view; a true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterFragmentBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    // Each step sets id before searching, so after a break id holds the lookup that failed. For
    // example, if toolbar_filter and toolbar_shadow are both absent, the search stops at
    // toolbar_filter and only that name reaches the message.
    missingId: {
      id = R.id.filter_action_buttons;
      // A null result means no view under rootView has the id; a view with the id but of another
      // class throws ClassCastException at this assignment, not the missing-view error.
      KawaUiStickyButtonTwoActions actionButtons = ViewBindings.findChildViewById(rootView, id);
      if (actionButtons == null) {
        break missingId;
      }

      id = R.id.filter_notification;
      KawaUiNotification notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.filter_progress_bar;
      KawaUiCircularProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.filters_list;
      RecyclerView filtersList = ViewBindings.findChildViewById(rootView, id);
      if (filtersList == null) {
        break missingId;
      }

      id = R.id.filtersTitle;
      KawaUiTextView filtersTitle = ViewBindings.findChildViewById(rootView, id);
      if (filtersTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_filter;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The sub-filter binding looks up the same toolbar_shadow id, but the search stays under
      // this rootView, so it never picks up the other layout's view.
      id = R.id.toolbar_shadow;
      View toolbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShadow == null) {
        break missingId;
      }

      // The cast requires the inflated root itself to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new FilterFragmentBinding((ConstraintLayout) rootView, actionButtons, notification,
          progressBar, filtersList, filtersTitle, toolbar, toolbarShadow);
    }
    // getResourceName gives the package:id/entry form, which is clearer in a crash log than the
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
