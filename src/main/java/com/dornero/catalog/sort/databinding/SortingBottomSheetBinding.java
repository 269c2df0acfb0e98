/*
 * Binds the bottom_sheet_sorting layout to typed fields: a ConstraintLayout root plus the sorting
 * list, notification, progress bar, title and toolbar shadow. inflate inflates without attaching,
 * adds the root to the parent when asked, then delegates to bind. bind looks up the five children
 * in a fixed order and builds the binding only if every one is found. Otherwise it throws a
 * NullPointerException naming the first id that was missing.
 */
package com.dornero.catalog.sort.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.catalog.sort.R;
import com.dornero.kawaui.atom.notification.KawaUiNotification;
import com.dornero.kawaui.atom.progressbar.KawaUiCircularProgressBar;
import com.dornero.kawaui.atom.textview.KawaUiTextView;

public final class SortingBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView sortingList;

  @NonNull
  public final KawaUiNotification sortingNotification;

  @NonNull
  public final KawaUiCircularProgressBar sortingProgressBar;

  @NonNull
  public final KawaUiTextView sortingTitle;

  /**
   * Typed as a plain View, so any view class with the toolbar_shadow id satisfies the lookup.
   */
  @NonNull
  public final View toolbarShadow;

  public SortingBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView sortingList, @NonNull KawaUiNotification sortingNotification,
      @NonNull KawaUiCircularProgressBar sortingProgressBar,
      @NonNull KawaUiTextView sortingTitle, @NonNull View toolbarShadow) {
    this.rootView = rootView;
    this.sortingList = sortingList;
    this.sortingNotification = sortingNotification;
    this.sortingProgressBar = sortingProgressBar;
    this.sortingTitle = sortingTitle;
    this.toolbarShadow = toolbarShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortingBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_sorting, parent, false);
    // The root is added by hand so that bind gets the inflated root, not the parent. The parent
    // must be non-null whenever attachToParent is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortingBottomSheetBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the error path after it can read the last id that was
    // tried.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if both the progress bar
    // and the title are absent, the lookup stops at sorting_progress_bar and never tries the
    // title, so the error names sorting_progress_bar.
    missingId: {
      id = R.id.sorting_list;
      RecyclerView sortingList = ViewBindings.findChildViewById(rootView, id);
      if (sortingList == null) {
        break missingId;
      }

      id = R.id.sorting_notification;
      KawaUiNotification sortingNotification = ViewBindings.findChildViewById(rootView, id);
      if (sortingNotification == null) {
        break missingId;
      }

      id = R.id.sorting_progress_bar;
      KawaUiCircularProgressBar sortingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (sortingProgressBar == null) {
        break missingId;
      }

      id = R.id.sorting_title;
      KawaUiTextView sortingTitle = ViewBindings.findChildViewById(rootView, id);
      if (sortingTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_shadow;
      View toolbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShadow == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast requires the layout root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new SortingBottomSheetBinding((ConstraintLayout) rootView, sortingList,
          sortingNotification, sortingProgressBar, sortingTitle, toolbarShadow);
    }
    // getResourceName turns the failing numeric id into its resource name for the message. It
    // throws Resources.NotFoundException instead if the id is not known to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
