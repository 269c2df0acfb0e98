/*
 * Gives typed access to the views of the activity_welcome_voucher layout: four guidelines, two
 * description text views, a floating action button and a Lottie animation view, all required.
 * inflate creates the tree and hands its root to bind. bind resolves the children in a fixed order
 * and either builds the binding or throws naming the first id it could not find. The field names
 * voucherButton and voucherImage differ from their layout ids, welcomeVoucher_button and
 * welcomeVoucher_image, so searching the layout for a field name will not find them.
 */
package com.dornero.features.userengagement.welcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dornero.features.userengagement.welcome.R;
import com.dornero.kawaui.atom.textview.KawaUiTextView;

public final class ActivityWelcomeVoucherBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuide;

  @NonNull
  public final KawaUiTextView descriptionLegal;

  @NonNull
  public final KawaUiTextView descriptionText;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final Guideline topGuide;

  @NonNull
  public final FloatingActionButton voucherButton;

  @NonNull
  public final LottieAnimationView voucherImage;

  public ActivityWelcomeVoucherBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuide, @NonNull KawaUiTextView descriptionLegal,
      @NonNull KawaUiTextView descriptionText, @NonNull Guideline endGuide,
      @NonNull Guideline startGuide, @NonNull Guideline topGuide,
      @NonNull FloatingActionButton voucherButton, @NonNull LottieAnimationView voucherImage) {
    this.rootView = rootView;
    this.bottomGuide = bottomGuide;
    this.descriptionLegal = descriptionLegal;
    this.descriptionText = descriptionText;
    this.endGuide = endGuide;
    this.startGuide = startGuide;
    this.topGuide = topGuide;
    this.voucherButton = voucherButton;
    this.voucherImage = voucherImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent only supplies layout params, and the addView below
    // attaches the root when asked.
    View root = inflater.inflate(R.layout.activity_welcome_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeVoucherBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it still identifies the view that was
    // null. For example, if both descriptionText and voucherImage are missing, descriptionText is
    // reported because it is looked up first.
    missingId: {
      id = R.id.bottom_guide;
      Guideline bottomGuide = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuide == null) {
        break missingId;
      }

      id = R.id.descriptionLegal;
      KawaUiTextView descriptionLegal = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLegal == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      KawaUiTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.end_guide;
      Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = R.id.start_guide;
      Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = R.id.top_guide;
      Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
      if (topGuide == null) {
        break missingId;
      }

      id = R.id.welcomeVoucher_button;
      FloatingActionButton voucherButton = ViewBindings.findChildViewById(rootView, id);
      if (voucherButton == null) {
        break missingId;
      }

      id = R.id.welcomeVoucher_image;
      LottieAnimationView voucherImage = ViewBindings.findChildViewById(rootView, id);
      if (voucherImage == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; another root type fails with
      // ClassCastException instead of the missing-view message.
      return new ActivityWelcomeVoucherBinding((ConstraintLayout) rootView, bottomGuide,
          descriptionLegal, descriptionText, endGuide, startGuide, topGuide, voucherButton,
          voucherImage);
    }
    // getResourceName gives the package-qualified name for id, so the message shows the layout id
    // by name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
