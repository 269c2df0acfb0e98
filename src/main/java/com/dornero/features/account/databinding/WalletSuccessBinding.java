/*
 * Binds the success state of a wallet view: a nested scroll view, title and description texts, an
 * edit link and a RecyclerView of payment methods. Only bind is offered, so the caller passes a
 * view tree that already exists. bind looks up the five children by ID and either returns a full
 * binding or throws with the name of the first ID it could not find. The root is kept as a plain
 * View without a cast, so a root of any type is accepted.
 */
package com.dornero.features.account.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.features.account.R;
import com.dornero.kawaui.atom.link.KawaUiLink;
import com.dornero.kawaui.atom.textview.KawaUiTextView;

public final class WalletSuccessBinding implements ViewBinding {
  /**
   * The view passed to bind; getRoot returns this same instance.
   */
  public final View root;

  public final KawaUiLink editButton;

  public final RecyclerView paymentMethodRecyclerView;

  public final NestedScrollView successStateScrollView;

  public final KawaUiTextView walletDescription;

  public final KawaUiTextView walletTitle;

  public WalletSuccessBinding(View root, KawaUiLink editButton,
      RecyclerView paymentMethodRecyclerView,
      NestedScrollView successStateScrollView, KawaUiTextView walletDescription,
      KawaUiTextView walletTitle) {
    this.root = root;
    this.editButton = editButton;
    this.paymentMethodRecyclerView = paymentMethodRecyclerView;
    this.successStateScrollView = successStateScrollView;
    this.walletDescription = walletDescription;
    this.walletTitle = walletTitle;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static WalletSuccessBinding bind(View rootView) {
    int id;
    // Lookups run in the order editButton, paymentMethodRecyclerView, successStateScrollView,
    // walletDescription, walletTitle; id holds the last one tried, which is the failing one when
    // the block is left early.
    missingId: {
      id = R.id.editButton;
      KawaUiLink editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.paymentMethodRecyclerView;
      RecyclerView paymentMethodRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodRecyclerView == null) {
        break missingId;
      }

      id = R.id.successStateScrollView;
      NestedScrollView successStateScrollView = ViewBindings.findChildViewById(rootView, id);
      if (successStateScrollView == null) {
        break missingId;
      }

      id = R.id.walletDescription;
      KawaUiTextView walletDescription = ViewBindings.findChildViewById(rootView, id);
      if (walletDescription == null) {
        break missingId;
      }

      id = R.id.walletTitle;
      KawaUiTextView walletTitle = ViewBindings.findChildViewById(rootView, id);
      if (walletTitle == null) {
        break missingId;
      }

      return new WalletSuccessBinding(rootView, editButton, paymentMethodRecyclerView,
          successStateScrollView, walletDescription, walletTitle);
    }
    // If the ID cannot be resolved, getResourceName throws Resources.NotFoundException, and that
    // exception reaches the caller in place of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
