/*
 * Gives typed access to the six required children of the fragment_sub_filters layout, whose root
 * must be a ConstraintLayout. inflate creates the view tree and forwards its root to bind. bind
 * looks up each child by id in a fixed order and either constructs the binding or throws naming
 * the first id not found. The fields are final and non-null once built, and getRoot returns the
 * same root view.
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
import com.dornero.sales.catalog.filter.R;

public final class SubFilterFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KawaUiStickyButtonTwoActions subFilterActionButtons;

  @NonNull
  public final KawaUiNotification subFilterNotification;

  @NonNull
  public final KawaUiCircularProgressBar progressBar;

  @NonNull
  public final RecyclerView subFiltersList;

  @NonNull
  public final View toolbarShadow;

  @NonNull
  public final Toolbar toolbarSubFilter;

  public SubFilterFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull KawaUiStickyButtonTwoActions subFilterActionButtons,
      @NonNull KawaUiNotification subFilterNotification,
      @NonNull KawaUiCircularProgressBar progressBar, @NonNull RecyclerView subFiltersList,
      @NonNull View toolbarShadow, @NonNull Toolbar toolbarSubFilter) {
    this.rootView = rootView;
    this.subFilterActionButtons = subFilterActionButtons;
    this.subFilterNotification = subFilterNotification;
    this.progressBar = progressBar;
    this.subFiltersList = subFiltersList;
    this.toolbarShadow = toolbarShadow;
    this.toolbarSubFilter = toolbarSubFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while inflation stays detached. The root is then attached
    // by hand if requested, so the returned binding always wraps the inflated view; attaching with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_sub_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubFilterFragmentBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    // id is reassigned before each search, so after a break it names the failing lookup. If
    // sub_filters_list and toolbar_sub_filter are both absent, only sub_filters_list is reported
    // because the search stops there.
    missingId: {
      id = R.id.sub_filter_action_buttons;
      // A null result means no view under rootView has this id; a view with the id but a different
      // class throws ClassCastException on assignment instead of reaching the message.
      KawaUiStickyButtonTwoActions subFilterActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (subFilterActionButtons == null) {
        break missingId;
      }

      id = R.id.sub_filter_notification;
      KawaUiNotification subFilterNotification = ViewBindings.findChildViewById(rootView, id);
      if (subFilterNotification == null) {
        break missingId;
      }

      id = R.id.sub_filter_progress_bar;
      KawaUiCircularProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sub_filters_list;
      RecyclerView subFiltersList = ViewBindings.findChildViewById(rootView, id);
      if (subFiltersList == null) {
        break missingId;
      }

      // The filter binding uses the same toolbar_shadow id, but the lookup is limited to this
      // rootView, so each layout binds its own shadow view.
      id = R.id.toolbar_shadow;
      View toolbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShadow == null) {
        break missingId;
      }

      id = R.id.toolbar_sub_filter;
      Toolbar toolbarSubFilter = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubFilter == null) {
        break missingId;
      }

      // The inflated root itself must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new SubFilterFragmentBinding((ConstraintLayout) rootView, subFilterActionButtons,
          subFilterNotification, progressBar, subFiltersList, toolbarShadow, toolbarSubFilter);
    }
    // getResourceName converts the failing int id to its package:id/entry name, which reads better
    // in a crash log than the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
