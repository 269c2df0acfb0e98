/*
 * Supplies the pages of a fragment pager, one ProductPictureFragment per picture of a product
 * family. The constructor builds the page list once, keeping only non-null pictures that have a
 * large URL. When the family has both a video thumbnail and a video URL, it puts a picture flagged
 * as a video thumbnail in front of them. getItem creates the page for a position, passing the
 * family, the icon templates resolved from the family's icons, and two flags.
 */
package com.garrinia.features.product.picture;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garrinia.features.catalog.utils.MediaTemplateResolver;
import com.garrinia.features.product.base.model.ProductMediaTemplates;
import com.garrinia.ws.model.MediaTemplate;
import com.garrinia.ws.model.ProductFamily;
import com.garrinia.ws.model.ProductPicture;
import com.garrinia.ws.model.ProductPictureMedias;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProductPictureAdapter extends FragmentStatePagerAdapter {

    public ProductFamily family;
    public List<ProductPicture> pictures;
    public boolean zoomEnabled;
    public Map<String, List<MediaTemplate>> mediaTemplatesByType;

    public ProductPictureAdapter(FragmentManager fm, ProductFamily family, ProductMediaTemplates productMediaTemplates) {
        super(fm);

        zoomEnabled = productMediaTemplates.getEnabled();
        this.family = family;
        this.mediaTemplatesByType = productMediaTemplates.getMediaTemplatesByKey();

        pictures = new ArrayList<>();

        if (this.family.pictures != null) {
            for (ProductPicture pic : this.family.pictures) {
                if (pic != null && !TextUtils.isEmpty(pic.getLargeUrl())) {
                    pictures.add(pic);
                }
            }
        }
        // Must add first video
        String videoThumbnail = this.family.getVideoMiniature();
        String videoUrl = this.family.getVideoUrl();
        // The video entry needs both values. Its thumbnail becomes the large URL, so the page
        // loads it like any picture, and the entry sits at index 0, ahead of the real pictures.
        if (!TextUtils.isEmpty(videoThumbnail) && !TextUtils.isEmpty(videoUrl)) {
            ProductPicture videoPicture = new ProductPicture();
            videoPicture.mediaUrls = new ProductPictureMedias();
            videoPicture.mediaUrls.largeUrl = videoThumbnail;
            videoPicture.setIsVideoThumbnail(true);
            pictures.add(0, videoPicture);
        }
    }

    @Override
    public int getCount() {
        return pictures.size();
    }

    @Override
    public Fragment getItem(int position) {
        ProductPicture picture = pictures.get(position);
        // zoomEnabled fills the fragment's autoPlay argument and position == 0 fills its showIcons
        // argument, so icons are requested only on the first page. The template list is resolved
        // again on each call.
        return ProductPictureFragment.newInstance(
                picture,
                family,
                MediaTemplateResolver.findFirstTemplateList(
                        mediaTemplatesByType,
                        family.icons
                ),
                zoomEnabled, position == 0, position
        );
    }
}
