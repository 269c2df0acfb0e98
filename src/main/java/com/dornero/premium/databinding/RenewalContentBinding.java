/*
 * Binds the renewal content layout, whose ConstraintLayout root holds two KawaUiButton views and a
 * KawaUiTextView kept as renewalText. inflate creates the layout and defers to bind. bind finds
 * each child by ID in a fixed order and builds the binding, or throws a NullPointerException
 * naming the first missing ID.
 */
package com.dornero.premium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.button.KawaUiButton;
import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.dornero.premium.R;

public final class RenewalContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KawaUiButton becamePremium;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final KawaUiButton moreInformation;

  @NonNull
  public final KawaUiTextView renewalText;

  /**
   * Parameter order is root, the two buttons, contentLayout, then renewalText.
   * SubscriptionContentBinding puts its text view before contentLayout, so callers of either
   * constructor must check the order.
   */
  public RenewalContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull KawaUiButton becamePremium, @NonNull KawaUiButton moreInformation,
      @NonNull ConstraintLayout contentLayout, @NonNull KawaUiTextView renewalText) {
    this.rootView = rootView;
    this.becamePremium = becamePremium;
    this.contentLayout = contentLayout;
    this.moreInformation = moreInformation;
    this.renewalText = renewalText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenewalContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately after inflating unattached; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_renewal_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenewalContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.became_premium;
      KawaUiButton becamePremium = ViewBindings.findChildViewById(rootView, id);
      if (becamePremium == null) {
        break missingId;
      }

      id = R.id.more_information;
      KawaUiButton moreInformation = ViewBindings.findChildViewById(rootView, id);
      if (moreInformation == null) {
        break missingId;
      }

      // contentLayout is the root view itself, not a child, so it needs no lookup or null check;
      // rootView and contentLayout end up as the same object.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.renewal_text;
      KawaUiTextView renewalText = ViewBindings.findChildViewById(rootView, id);
      if (renewalText == null) {
        break missingId;
      }

      return new RenewalContentBinding((ConstraintLayout) rootView, becamePremium, moreInformation,
          contentLayout, renewalText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
