package com.garrinia.features.product.onepage;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrinia.R;
import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.core.utils.ResourceUtils;
import com.garrinia.ui.widget.VPImageView;
import com.garrinia.utils.media.MediaImagesKt;
import com.garrinia.ws.model.ProductFamilyOnePage;

/**
 * The View containing information relative to product families Highlight, including picture, catchphrases.
 */
public class HighlightProductView extends RelativeLayout {

    public VPImageView highlightImage;
    public TextView titleLabel;
    public TextView textLabel;
    public TextView text2Label;

    public HighlightProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * Use the information contained in the {@link ProductFamilyOnePage} to bind on this view:
     * its picture, its title and its catchphrases.
     * The view is hidden when there is neither a title nor catchphrases.
     *
     * @param page The one page containing the information.
     */
    public void bindPage(ProductFamilyOnePage page) {
        // Hidden when there is no page, or when both the title is empty and there are no
        // catchphrases; in every other case the view is shown.
        if (page == null || (TextUtils.isEmpty(page.highLightTitle) && CollectionUtils.isEmptyArray(page.catchPhrases))) {
            setVisibility(GONE);
            return;
        }

        //Set visibility of the view
        setVisibility(VISIBLE);

        //Sets the Picture
        loadHighlightPicture(page);

        //Sets the title
        if (!TextUtils.isEmpty(page.highLightTitle)) {
            titleLabel.setText(page.highLightTitle);
            titleLabel.setVisibility(View.VISIBLE);
            // The second text label follows the title's visibility; showCatchPhrases also shows it
            // when a catchphrase is put in it.
            text2Label.setVisibility(VISIBLE);
        } else {
            titleLabel.setVisibility(View.GONE);
            text2Label.setVisibility(GONE);
        }

        //Sets the catchphrases
        if (page.catchPhrases != null) {
            showCatchPhrases(page, page.catchPhrases);
        }
    }

    /**
     * Set the catchphrases.
     */
    public final void showCatchPhrases(ProductFamilyOnePage page, String[] catchPhrases) {
        StringBuilder stringBuilder;
        if (catchPhrases == null) {
            return;
        }

        // The length is used as the initial capacity, not as a size limit.
        stringBuilder = new StringBuilder(catchPhrases.length);

        int i = 0;
        for (String catchPhrase : catchPhrases) {
            if (i > 0) {
                stringBuilder.append("\n");
            }
            // Bullets are added only when there are two or more phrases; a single phrase is shown
            // bare. Three phrases give three bullet lines joined by newlines.
            if (catchPhrases.length > 1) {
                stringBuilder.append("\u2022  ");
            }
            stringBuilder.append(catchPhrase);
            i++;
        }

        RelativeLayout.LayoutParams lp = (LayoutParams) titleLabel.getLayoutParams();
        // A single phrase with a highlight picture goes in the second label and the title is not
        // centred; otherwise the text goes in the first label and, on phones, the title is centred
        // in the parent.
        if (catchPhrases.length == 1 && page.mediaUrls != null && page.mediaUrls.containsKey("highlightPicture")) {
            if (!ResourceUtils.isTablet(getContext())) {
                lp.addRule(CENTER_IN_PARENT, 0);
            }
            titleLabel.setLayoutParams(lp);
            textLabel.setText("");
            text2Label.setText(stringBuilder.toString());
            text2Label.setVisibility(VISIBLE);
        } else {
            if (!ResourceUtils.isTablet(getContext())) {
                lp.addRule(CENTER_IN_PARENT, -1);
            }
            titleLabel.setLayoutParams(lp);
            textLabel.setText(stringBuilder.toString());
            text2Label.setText("");
        }
    }

    /**
     * Load the Highlight picture, with the url being taken from the map containing the urls in the
     * {@link ProductFamilyOnePage}.
     *
     * @param page the one page to extract the map.
     */
    public void loadHighlightPicture(ProductFamilyOnePage page) {
        // Stays empty when the map is missing, and becomes null when the map has no picture key;
        // both cases hide the image.
        String highlightPictureUrl = "";
        if (page.mediaUrls != null) {
            highlightPictureUrl = page.mediaUrls.get("highlightPicture");
        }

        if (!TextUtils.isEmpty(highlightPictureUrl)) {
            highlightImage.setVisibility(VISIBLE);
            MediaImagesKt.loadImageDefault(highlightImage, highlightPictureUrl);
        } else {
            highlightImage.setVisibility(GONE);
        }
    }


    /**
     * Initialize the views.
     *
     * @param context the context of the use.
     */
    public final void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_product_highlight_bloc, this, true);
        highlightImage = view.findViewById(R.id.product_highlight_img);
        titleLabel = view.findViewById(R.id.product_highlight_title_lbl);
        textLabel = view.findViewById(R.id.product_highlight_text_lbl);
        text2Label = view.findViewById(R.id.product_highlight_text2_lbl);
        setVisibility(GONE);
    }
}
