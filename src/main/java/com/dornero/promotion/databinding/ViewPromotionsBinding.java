/*
 * Holds typed references to the views of the view_promotions layout: a ConstraintLayout root, an
 * edit button, a first-line Barrier, a promotion icon, a promotion or promocode label, a
 * RecyclerView list and a separator View. inflate() builds the layout and hands its root to
 * bind(). bind() resolves every child by id, and all six are required.
 */
package com.dornero.promotion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.button.KawaUiButton;
import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.dornero.promotion.R;

public final class ViewPromotionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KawaUiButton edit;

  /**
   * The Barrier is a ConstraintLayout helper rather than a visible view, yet bind() still treats
   * it as required like the others.
   */
  @NonNull
  public final Barrier firstLineBarrier;

  @NonNull
  public final ImageView promotionIcon;

  @NonNull
  public final KawaUiTextView promotionOrPromocodeLabel;

  @NonNull
  public final RecyclerView promotionsList;

  @NonNull
  public final View separator;

  public ViewPromotionsBinding(@NonNull ConstraintLayout rootView, @NonNull KawaUiButton edit,
      @NonNull Barrier firstLineBarrier, @NonNull ImageView promotionIcon,
      @NonNull KawaUiTextView promotionOrPromocodeLabel, @NonNull RecyclerView promotionsList,
      @NonNull View separator) {
    this.rootView = rootView;
    this.edit = edit;
    this.firstLineBarrier = firstLineBarrier;
    this.promotionIcon = promotionIcon;
    this.promotionOrPromocodeLabel = promotionOrPromocodeLabel;
    this.promotionsList = promotionsList;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPromotionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself, with parent used only for layout
    // params. The root is added to parent afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_promotions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPromotionsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: edit, barrier, icon, label, list, separator. Only the first
    // missing view is reported. If both promotion_icon and separator are absent, the error names
    // promotion_icon, because the block exits there before separator is checked.
    missingId: {
      id = R.id.edit;
      KawaUiButton edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.first_line_barrier;
      Barrier firstLineBarrier = ViewBindings.findChildViewById(rootView, id);
      if (firstLineBarrier == null) {
        break missingId;
      }

      id = R.id.promotion_icon;
      ImageView promotionIcon = ViewBindings.findChildViewById(rootView, id);
      if (promotionIcon == null) {
        break missingId;
      }

      id = R.id.promotion_or_promocode_label;
      KawaUiTextView promotionOrPromocodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (promotionOrPromocodeLabel == null) {
        break missingId;
      }

      id = R.id.promotions_list;
      RecyclerView promotionsList = ViewBindings.findChildViewById(rootView, id);
      if (promotionsList == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view tree with a different root type
      // throws ClassCastException even when all children are found.
      return new ViewPromotionsBinding((ConstraintLayout) rootView, edit, firstLineBarrier,
          promotionIcon, promotionOrPromocodeLabel, promotionsList, separator);
    }
    // id still holds the id of the lookup that failed, so the message carries that view's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
