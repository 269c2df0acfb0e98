/*
 * Binds the dropdown bottom sheet layout: a ConstraintLayout root holding a DropdownRecyclerView
 * and a title text view. The inflate overloads create the layout and hand it to bind(). bind()
 * then either returns a complete binding or throws, naming the first view it could not find.
 */
package com.dornero.kawaui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.R;
import com.dornero.kawaui.atom.dropdown.DropdownRecyclerView;
import com.dornero.kawaui.atom.textview.KawaUiTextView;

public final class DropdownBottomSheetLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DropdownRecyclerView recyclerView;

  @NonNull
  public final KawaUiTextView title;

  public DropdownBottomSheetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull DropdownRecyclerView recyclerView, @NonNull KawaUiTextView title) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates without a parent. The root gets no parent layout params
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. With attachToParent true, addView attaches it afterwards and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dropdown_bottom_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownBottomSheetLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in order, recycler_view then title. If both are missing, the exception names
      // recycler_view.
      id = R.id.recycler_view;
      DropdownRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      KawaUiTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for any root that is not a ConstraintLayout.
      return new DropdownBottomSheetLayoutBinding((ConstraintLayout) rootView, recyclerView,
          title);
    }
    // Reached only by a break, with id still naming the missing view. bind() never returns null;
    // it returns a full binding or throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
