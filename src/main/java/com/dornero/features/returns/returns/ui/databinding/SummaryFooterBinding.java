/*
 * Binds a footer, a LinearLayout holding a text view, a confirm button and a nested refund block
 * that is itself wrapped by RefundInfoBinding. bind finds the two direct views and the container
 * of the nested block, then hands that container to RefundInfoBinding.bind. The footer holder
 * therefore carries a child holder rather than a raw view.
 */
package com.dornero.features.returns.returns.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.features.returns.returns.ui.R;
import com.dornero.kawaui.atom.button.KawaUiButton;
import com.dornero.kawaui.atom.textview.KawaUiTextView;

public final class SummaryFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final KawaUiButton confirmButton;

  @NonNull
  public final KawaUiTextView importantText;

  /**
   * This is a nested holder, not a view: callers reach the refund views through the fields of
   * refundYou.
   */
  @NonNull
  public final RefundInfoBinding refundYou;

  public SummaryFooterBinding(@NonNull LinearLayout rootView,
      @NonNull KawaUiButton confirmButton, @NonNull KawaUiTextView importantText,
      @NonNull RefundInfoBinding refundYou) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.importantText = importantText;
    this.refundYou = refundYou;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_revamp_summary_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryFooterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.confirmButton;
      KawaUiButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.importantText;
      KawaUiTextView importantText = ViewBindings.findChildViewById(rootView, id);
      if (importantText == null) {
        break missingId;
      }

      id = R.id.refund_you;
      // Typed as a plain View because only its existence is checked here; the views inside it are
      // handled by RefundInfoBinding.bind on the next line.
      View refundYou = ViewBindings.findChildViewById(rootView, id);
      if (refundYou == null) {
        break missingId;
      }
      // Runs only after confirmButton and importantText were found. Any failure inside this call
      // propagates from it rather than reaching the message below.
      RefundInfoBinding binding_refundYou = RefundInfoBinding.bind(refundYou);

      return new SummaryFooterBinding((LinearLayout) rootView, confirmButton, importantText,
          binding_refundYou);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
