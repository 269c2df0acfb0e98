/*
 * Wraps the refund information block, a linear layout holding a link and two text views, in typed
 * fields. There is only bind and no inflate, so the caller must already hold the inflated view and
 * pass it in. Bind checks each child before building an instance.
 */
package com.dornero.features.returns.returns.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.features.returns.returns.ui.R;
import com.dornero.kawaui.atom.link.KawaUiLink;
import com.dornero.kawaui.atom.textview.KawaUiTextView;

public final class RefundInfoBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final KawaUiLink moreInfoText;

  public final KawaUiTextView refundYouLongText;

  public final KawaUiTextView refundYouTitle;

  public RefundInfoBinding(LinearLayout rootView, KawaUiLink moreInfoText,
      KawaUiTextView refundYouLongText, KawaUiTextView refundYouTitle) {
    this.rootView = rootView;
    this.moreInfoText = moreInfoText;
    this.refundYouLongText = refundYouLongText;
    this.refundYouTitle = refundYouTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run link first, then the long text, then the title. The first one missing ends the
   * block, so with both text views absent the exception reports refundYouLongText. The root must
   * be a LinearLayout for the cast to succeed.
   */
  public static RefundInfoBinding bind(View rootView) {
    // Any missing view breaks out of the block with its ID set.
    int id;
    missingId: {
      id = R.id.moreInfoText;
      KawaUiLink moreInfoText = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoText == null) {
        break missingId;
      }

      id = R.id.refundYouLongText;
      KawaUiTextView refundYouLongText = ViewBindings.findChildViewById(rootView, id);
      if (refundYouLongText == null) {
        break missingId;
      }

      id = R.id.refundYouTitle;
      KawaUiTextView refundYouTitle = ViewBindings.findChildViewById(rootView, id);
      if (refundYouTitle == null) {
        break missingId;
      }

      return new RefundInfoBinding((LinearLayout) rootView, moreInfoText, refundYouLongText,
          refundYouTitle);
    }
    // id is left set to the missing child's ID by the break above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
