/*
 * View binding for the billing module layout: bind() resolves five required children and also
 * exposes the root itself as billingModule. As in the other bindings, the first absent child ends
 * bind() with a NullPointerException naming its id. billingInfoGroup is a ConstraintLayout Group,
 * so visibility set on it applies to every view it references.
 */
package com.garrinia.features.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.button.KawaUiButton;
import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.garrinia.features.checkout.R;

public final class ViewBillingModuleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KawaUiTextView billingAddress;

  @NonNull
  public final Group billingInfoGroup;

  @NonNull
  public final KawaUiTextView billingInformation;

  /**
   * Same object as rootView; bind() takes it from the root by cast instead of by a lookup.
   */
  @NonNull
  public final ConstraintLayout billingModule;

  @NonNull
  public final KawaUiButton billingModuleCta;

  @NonNull
  public final KawaUiTextView title;

  public ViewBillingModuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull KawaUiTextView billingAddress, @NonNull Group billingInfoGroup,
      @NonNull KawaUiTextView billingInformation, @NonNull ConstraintLayout billingModule,
      @NonNull KawaUiButton billingModuleCta, @NonNull KawaUiTextView title) {
    this.rootView = rootView;
    this.billingAddress = billingAddress;
    this.billingInfoGroup = billingInfoGroup;
    this.billingInformation = billingInformation;
    this.billingModule = billingModule;
    this.billingModuleCta = billingModuleCta;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBillingModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root, not the parent, is returned; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_billing_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBillingModuleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run billing_address, billing_info_group, billing_information, billing_module_cta,
    // title, and id tracks the lookup in progress; with billing_information and title both absent,
    // the message names billing_information.
    missingId: {
      id = R.id.billing_address;
      KawaUiTextView billingAddress = ViewBindings.findChildViewById(rootView, id);
      if (billingAddress == null) {
        break missingId;
      }

      id = R.id.billing_info_group;
      Group billingInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (billingInfoGroup == null) {
        break missingId;
      }

      id = R.id.billing_information;
      KawaUiTextView billingInformation = ViewBindings.findChildViewById(rootView, id);
      if (billingInformation == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root is cast directly; this step
      // needs no null check and leaves id unchanged.
      ConstraintLayout billingModule = (ConstraintLayout) rootView;

      id = R.id.billing_module_cta;
      KawaUiButton billingModuleCta = ViewBindings.findChildViewById(rootView, id);
      if (billingModuleCta == null) {
        break missingId;
      }

      id = R.id.title;
      KawaUiTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewBillingModuleBinding((ConstraintLayout) rootView, billingAddress,
          billingInfoGroup, billingInformation, billingModule, billingModuleCta, title);
    }
    // Reached only after a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
