/*
 * Binds the promotion list region, a ConstraintLayout root holding a label, a RecyclerView and a
 * plain view named opacity. ActivityPromotionBinding.bind hands it the included view it has found.
 * This bind checks opacity, promotion_label and recycler_view in that order and throws a
 * NullPointerException naming the first one missing.
 */
package com.dornero.promotions.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.dornero.promotions.R;

public final class PromotionViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken by casting the root rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View opacity;

  @NonNull
  public final KawaUiTextView promotionLabel;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * opacity is typed as a plain View, so any view would compile in its slot, including the root
   * itself. Keep the argument order that bind uses, which differs from the field order.
   */
  public PromotionViewBinding(@NonNull ConstraintLayout rootView, @NonNull View opacity,
      @NonNull ConstraintLayout container, @NonNull KawaUiTextView promotionLabel,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.opacity = opacity;
    this.container = container;
    this.promotionLabel = promotionLabel;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.opacity;
      View opacity = ViewBindings.findChildViewById(rootView, id);
      if (opacity == null) {
        break missingId;
      }

      // The cast happens after opacity is found but before the other two lookups. A wrong root
      // type therefore throws ClassCastException even if promotion_label is also absent.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.promotion_label;
      KawaUiTextView promotionLabel = ViewBindings.findChildViewById(rootView, id);
      if (promotionLabel == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new PromotionViewBinding((ConstraintLayout) rootView, opacity, container,
          promotionLabel, recyclerView);
    }
    // Reached only through a break; id then holds the first of the three ids whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
