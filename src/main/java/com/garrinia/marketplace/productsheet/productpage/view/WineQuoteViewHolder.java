/*
 * Shows a quote, its author and the author description from a MktWineQuote. The layout starts as a
 * ViewStub and is inflated on the first bind. Later binds reuse it and overwrite all three labels.
 */
package com.garrinia.marketplace.productsheet.productpage.view;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.IdRes;

import com.garrinia.features.base.DetachableViewHolder;
import com.garrinia.marketplace.R;
import com.garrinia.marketplace.productsheet.model.MktWineQuote;

public class WineQuoteViewHolder extends DetachableViewHolder {

    public final ViewStub wineQuoteStub;

    public View wineQuoteLayout;

    public WineQuoteViewHolder(View containerView) {
        super(containerView);
        wineQuoteStub = (ViewStub) findViewById(R.id.product_winequote_layout);
    }

    public void bindWineQuote(MktWineQuote wineQuote) {
        // A ViewStub can be inflated only once, so the inflated root is kept and checked here.
        if (wineQuoteLayout == null) {
            wineQuoteLayout = wineQuoteStub.inflate();
        }
        setWineQuoteText(wineQuote.getContent(), R.id.product_winequote_title_lbl);
        setWineQuoteText(wineQuote.getAuthor(), R.id.product_winequote_petitballon_text_lbl);
        setWineQuoteText(wineQuote.getAuthorDescription(), R.id.product_winequote_petitballon_text2_lbl);

        wineQuoteLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Empty text clears the view, so no value from an earlier quote stays on screen.
     */
    public final void setWineQuoteText(CharSequence contentText, @IdRes int textViewId) {
        // Needs wineQuoteLayout, which only bindWineQuote sets, so calling this method earlier
        // throws.
        TextView textView = wineQuoteLayout.findViewById(textViewId);
        if (TextUtils.isEmpty(contentText)) {
            textView.setText(null);
            return;
        }
        textView.setText(contentText);
    }


}
