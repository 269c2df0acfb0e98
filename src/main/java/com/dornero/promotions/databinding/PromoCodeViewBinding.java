/*
 * Binds the promo code entry region, a ConstraintLayout holding a text input and an apply button,
 * to typed fields. The class has only bind, no inflate: ActivityPromotionBinding.bind passes it
 * the included view it has already found. This bind looks up the two children and fails with a
 * NullPointerException naming the first one absent.
 */
package com.dornero.promotions.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.button.KawaUiButton;
import com.dornero.kawaui.atom.textinput.KawaUiTextInput;
import com.dornero.promotions.R;

public final class PromoCodeViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KawaUiButton applyPromoCode;

  /**
   * Same instance as rootView, since bind casts the root rather than searching for a child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final KawaUiTextInput promoCodeField;

  public PromoCodeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull KawaUiButton applyPromoCode, @NonNull KawaUiTextInput promoCodeField,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.applyPromoCode = applyPromoCode;
    this.promoCodeField = promoCodeField;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoCodeViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // apply_promo_code is checked before promo_code_field, so when both are absent, only the
    // button's id appears in the message.
    missingId: {
      id = R.id.apply_promo_code;
      KawaUiButton applyPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (applyPromoCode == null) {
        break missingId;
      }

      id = R.id.promo_code_field;
      KawaUiTextInput promoCodeField = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeField == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after both
      // lookups have succeeded.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new PromoCodeViewBinding((ConstraintLayout) rootView, applyPromoCode, promoCodeField,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
