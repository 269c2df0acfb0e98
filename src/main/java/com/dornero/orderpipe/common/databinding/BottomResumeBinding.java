/*
 * Wraps the views of the bottom resume layout so callers reach them through typed final fields.
 * inflate adds the layout's views into a parent that must not be null and hands that parent to
 * bind. bind finds each of the six child views by id and builds the binding, or throws a
 * NullPointerException naming the first view it could not find.
 */
package com.dornero.orderpipe.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.button.KawaUiButton;
import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.dornero.kawaui.atom.textview.price.KawaUiPrice;
import com.dornero.orderpipe.common.R;

import java.util.Objects;

public final class BottomResumeBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final KawaUiTextView billNote;

  @NonNull
  public final KawaUiButton continueAction;

  @NonNull
  public final LinearLayout priceLine;

  @NonNull
  public final KawaUiTextView total;

  @NonNull
  public final KawaUiPrice totalPrice;

  @NonNull
  public final KawaUiTextView totalSaving;

  public BottomResumeBinding(@NonNull View rootView, @NonNull KawaUiTextView billNote,
      @NonNull KawaUiButton continueAction, @NonNull LinearLayout priceLine,
      @NonNull KawaUiTextView total, @NonNull KawaUiPrice totalPrice,
      @NonNull KawaUiTextView totalSaving) {
    this.rootView = rootView;
    this.billNote = billNote;
    this.continueAction = continueAction;
    this.priceLine = priceLine;
    this.total = total;
    this.totalPrice = totalPrice;
    this.totalSaving = totalSaving;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is "parent", before
    // anything is inflated, because the views go straight into the parent and bind uses it as the
    // search root.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, so the children found next
    // sit inside the caller's view group.
    inflater.inflate(R.layout.view_bottom_resume, parent);
    // Binding against parent means getRoot later returns the same view group the caller passed in.
    return bind(parent);
  }

  @NonNull
  public static BottomResumeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bill_note;
      KawaUiTextView billNote = ViewBindings.findChildViewById(rootView, id);
      if (billNote == null) {
        break missingId;
      }

      id = R.id.continue_action;
      KawaUiButton continueAction = ViewBindings.findChildViewById(rootView, id);
      if (continueAction == null) {
        break missingId;
      }

      id = R.id.price_line;
      LinearLayout priceLine = ViewBindings.findChildViewById(rootView, id);
      if (priceLine == null) {
        break missingId;
      }

      id = R.id.total;
      KawaUiTextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.total_price;
      KawaUiPrice totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.total_saving;
      KawaUiTextView totalSaving = ViewBindings.findChildViewById(rootView, id);
      if (totalSaving == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view, so every field of the new binding is
      // non-null.
      return new BottomResumeBinding(rootView, billNote, continueAction, priceLine, total,
          totalPrice, totalSaving);
    }
    // id still holds the id of the lookup that failed; for example, a missing total_price gives
    // the resource name for R.id.total_price, because every earlier lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
