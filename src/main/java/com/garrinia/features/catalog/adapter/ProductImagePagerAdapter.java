/*
 * Pages through a product's pictures, one view per picture. The constructor filters the product's
 * picture list once, and getCount and instantiateItem then index into that filtered list. The
 * first page becomes a ThumbnailIconLayout carrying the product icons when icons and media
 * templates are both present. Every other page is a VPImageView that loads the picture's large
 * URL. One shared click listener is attached to each page when the page is created.
 */
package com.garrinia.features.catalog.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.features.catalog.utils.CatalogUtils;
import com.garrinia.ui.widget.VPImageView;
import com.garrinia.utils.media.MediaImagesKt;
import com.garrinia.ws.model.MediaTemplate;
import com.garrinia.ws.model.ProductFamily;
import com.garrinia.ws.model.ProductPicture;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProductImagePagerAdapter extends PagerAdapter {
    public final List<ProductPicture> pictures;
    public final ProductFamily product;
    public final Map<String, List<MediaTemplate>> mediaTemplates;
    public final Context context;
    public View.OnClickListener clickListener;

    public ProductImagePagerAdapter(ProductFamily product, Map<String, List<MediaTemplate>> mediaTemplates, Context context) {
        this.product = product;
        this.mediaTemplates = mediaTemplates;
        this.context = context;
        pictures = new ArrayList<>();

        // Null entries and pictures without a large URL are dropped, so pager positions only count
        // pictures that can be shown.
        if (product.pictures != null) {
            for (ProductPicture picture : product.pictures) {
                if (picture != null && !TextUtils.isEmpty(picture.getLargeUrl())) {
                    pictures.add(picture);
                }
            }
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return CollectionUtils.sizeOf(pictures);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ThumbnailIconLayout frame;
        VPImageView imageView;

        // Only position 0 can get the icon overlay, and it needs a non-empty icon list and a
        // non-empty template map.
        if (position == 0 && product.icons != null && product.icons.size() > 0 && !mediaTemplates.isEmpty()) {
            frame = new ThumbnailIconLayout(context);
            String imageUrl = pictures.get(position).getLargeUrl();
            frame.bindMedia(imageUrl, product.icons, mediaTemplates, position, product.operationId);
            frame.setOnClickListener(clickListener);
            container.addView(frame);
            return frame;
        }

        imageView = new VPImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        String imageUrl = pictures.get(position).getLargeUrl();
        boolean enableMediaCatalog = CatalogUtils.isMediaCatalogEnabled(product.operationId);
        String fixedUrl = CatalogUtils.normalizeImageUrl(imageUrl);
        // The normalized URL is used only for the first picture, and only when the media catalog
        // is enabled for the product's operation. Other pages load the raw large URL.
        if (enableMediaCatalog && position == 0) {
            imageUrl = fixedUrl;
        }
        MediaImagesKt.loadImageDefault(imageView, imageUrl);

        imageView.setOnClickListener(clickListener);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Pages that were already instantiated keep the listener they were given; only pages created
     * afterwards get this one.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
