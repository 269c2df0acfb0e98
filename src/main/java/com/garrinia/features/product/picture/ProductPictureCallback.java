package com.garrinia.features.product.picture;

import android.widget.ImageView;

import com.garrinia.ws.model.ProductFamily;
import com.garrinia.ws.model.ProductPicture;

/**
 * Contains callbacks for {@link ProductPictureFragment}
 */
public interface ProductPictureCallback {
    /**
     * Callback when a picture is selected in the pager
     *
     * @param thumbnailView the ImageView holding the thumbnail
     * @param picture       the particular picture
     * @param family        the ProductFamily that the picture belongs to
     * @param transitionName the name of the transition to perform with the thumbnailView
     */
    void onPictureSelected(ImageView thumbnailView, ProductPicture picture, ProductFamily family, String transitionName);

    /**
     * @param familyId the id of the requested family
     * @return The ProductFamily instance with the requested familyId
     */
    ProductFamily getProductFamily(int familyId);
}
