/*
 * Binds the empty-state bottom sheet layout, whose MaterialCardView root also serves as
 * contentCard. bind() looks up the background image, the inner ConstraintLayout and the CardView
 * in a fixed order. It then builds the binding, or throws naming the first missing view. inflate()
 * builds the layout detached and hands it to bind().
 */
package com.dornero.kawaui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dornero.kawaui.R;

public final class ViewEmptyStateBottomSheetBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ConstraintLayout emptyRootContent;

  @NonNull
  public final CardView emptyStateCardView;

  @NonNull
  public final MaterialCardView contentCard;

  public ViewEmptyStateBottomSheetBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView background, @NonNull ConstraintLayout emptyRootContent,
      @NonNull CardView emptyStateCardView, @NonNull MaterialCardView contentCard) {
    this.rootView = rootView;
    this.background = background;
    this.emptyRootContent = emptyRootContent;
    this.emptyStateCardView = emptyStateCardView;
    this.contentCard = contentCard;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyStateBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps parent layout params without attaching. attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.view_empty_state_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyStateBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is background, then emptyRootContent, then emptyStateCardView. If only the
      // last two are missing, the exception names emptyRootContent.
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.emptyRootContent;
      ConstraintLayout emptyRootContent = ViewBindings.findChildViewById(rootView, id);
      if (emptyRootContent == null) {
        break missingId;
      }

      id = R.id.emptyStateCardView;
      CardView emptyStateCardView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateCardView == null) {
        break missingId;
      }

      // The root is reused as contentCard, so rootView and contentCard are the same object. The
      // cast throws ClassCastException for a root of any other type.
      MaterialCardView contentCard = (MaterialCardView) rootView;

      return new ViewEmptyStateBottomSheetBinding((MaterialCardView) rootView, background,
          emptyRootContent, emptyStateCardView, contentCard);
    }
    // Reached only by a break. id then still holds the ID that findChildViewById could not
    // resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
