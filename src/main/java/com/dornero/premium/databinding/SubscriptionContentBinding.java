/*
 * Binds the subscription content layout: a ConstraintLayout root with two KawaUiButton children
 * and a KawaUiTextView held as noPremiumText. bind resolves the children in the order
 * became_premium, more_information, no_premium_text. If one is missing, it throws a
 * NullPointerException carrying the resource name of that ID. inflate inflates the layout and
 * passes its root to bind.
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

public final class SubscriptionContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KawaUiButton becamePremium;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final KawaUiButton moreInformation;

  @NonNull
  public final KawaUiTextView noPremiumText;

  /**
   * Takes noPremiumText before contentLayout, the reverse of the order in RenewalContentBinding's
   * constructor.
   */
  public SubscriptionContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull KawaUiButton becamePremium, @NonNull KawaUiButton moreInformation,
      @NonNull KawaUiTextView noPremiumText, @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.becamePremium = becamePremium;
    this.contentLayout = contentLayout;
    this.moreInformation = moreInformation;
    this.noPremiumText = noPremiumText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the parent contributes only layout parameters. A true
    // flag with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.view_subscription_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionContentBinding bind(@NonNull View rootView) {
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

      id = R.id.no_premium_text;
      KawaUiTextView noPremiumText = ViewBindings.findChildViewById(rootView, id);
      if (noPremiumText == null) {
        break missingId;
      }

      // The root doubles as contentLayout, so it is resolved after the three lookups without any
      // check. A root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      return new SubscriptionContentBinding((ConstraintLayout) rootView, becamePremium,
          moreInformation, noPremiumText, contentLayout);
    }
    // Reached only through a break, where id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
