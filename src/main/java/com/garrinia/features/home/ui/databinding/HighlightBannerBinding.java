/*
 * Ties a layout of one image and one label to typed references. `inflate` adds the layout's views
 * to a given parent and then calls `bind` on that parent. `bind` looks up both children by ID and
 * wraps them together with the root. Once built, the object only holds final references and does
 * no further lookups.
 */
package com.garrinia.features.home.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.garrinia.features.home.ui.R;

import java.util.Objects;

public final class HighlightBannerBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView bannerImage;

    @NonNull
    public final KawaUiTextView bannerLabel;

    public HighlightBannerBinding(@NonNull View rootView,
                                  @NonNull ImageView bannerImage,
                                  @NonNull KawaUiTextView bannerLabel) {
        this.rootView = rootView;
        this.bannerImage = bannerImage;
        this.bannerLabel = bannerLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;

    }

    @NonNull
    public static HighlightBannerBinding bind(@NonNull View rootView) {
        
        // Holds the ID being looked up, so that after breaking out of the block the error message
        // names the first view that was not found.
        int id;
        missingId:
        {
            id = R.id.banner_image;
            ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
            if (bannerImage == null) {
                break missingId;
            }

            id = R.id.banner_label;
            KawaUiTextView bannerLabel = ViewBindings.findChildViewById(rootView, id);
            if (bannerLabel == null) {
                break missingId;
            }

            return new HighlightBannerBinding(rootView, bannerImage, bannerLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static HighlightBannerBinding inflate(@NonNull LayoutInflater inflater,
                                                 @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // The two-argument `inflate` attaches the new views to `parent`, so `bind` then runs on
        // `parent`, and `parent` becomes the binding's root.
        inflater.inflate(R.layout.view_highlight_banner, parent);
        return HighlightBannerBinding.bind(parent);
    }
}
