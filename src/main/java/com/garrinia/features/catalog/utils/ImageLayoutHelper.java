/*
 * Sizes and places up to a small set of images inside a ConstraintLayout row, driven entirely by
 * the row's pixel width. layoutImages clears the views, then either lays out at once or posts the
 * work for later when the layout has no width yet. applyLayout skips everything unless the
 * computed image size is above an 18dp threshold; otherwise it moves the guidelines, sets the view
 * margins and loads one template URL per media object. Every size derives from one ratio of the
 * width: a tenth at 210dp and wider, an eighth below, with the image capped at 45dp.
 */
package com.garrinia.features.catalog.utils;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.garrinia.core.utils.ResourceUtils;
import com.garrinia.ws.model.MediaObject;
import com.garrinia.ws.model.MediaTemplate;

import com.dornero.vpcore.imageloader.ImageLoader2;

import java.util.List;

public class ImageLayoutHelper {

    public static void layoutImages(@NonNull final ImageView[] imageViews,
                                    View mainLayout,
                                    @NonNull Guideline[] guidelines,
                                    List<MediaTemplate> templates,
                                    @NonNull SparseArray<MediaObject> mediaObjects) {
        clearImages(imageViews);

        // A width of zero means the view has not been laid out yet; posting defers the work to the
        // view's message queue, and applyLayout re-reads the width when it runs.
        if (mainLayout.getWidth() <= 0) {
            mainLayout.post(() -> layoutAfterMeasure(imageViews, mainLayout, guidelines, templates,
                    mediaObjects));
        } else {
            applyLayout(imageViews, mainLayout, guidelines, templates, mediaObjects);
        }
    }

    public static void loadImage(ImageView imageView, String url, Context context) {
        if (url != null) {
            // A null URL leaves the view empty, as clearImages left it.
            ImageLoader2.loadIntoViewWithPlaceholderAndListener(imageView, url, 0);
        }
    }

    public static void applyGuidelines(int layoutWidth, Context context, Guideline[] guidelines) {
        float[] values = computeGuidePercents(layoutWidth, context);

        // Guidelines are only moved when their count equals the three computed percents; otherwise
        // they keep their old positions.
        if (values.length == guidelines.length) {
            for (int i = 0; i < guidelines.length; i++) {
                ConstraintLayout.LayoutParams params =
                        (ConstraintLayout.LayoutParams) guidelines[i].getLayoutParams();

                params.guidePercent = values[i];
                guidelines[i].setLayoutParams(params);
            }
        }
    }

    /**
     * Each guideline sits one image-plus-spacing step further from the right edge. Example at
     * density 2 (210dp is 420px), width 800px: image 100 capped at 90, ratio 0.1, spacing 0.015,
     * percents 0.885, 0.77, 0.655.
     */
    public static float[] computeGuidePercents(int layoutWidth, Context context) {
        float[] values = new float[3];
        float ratio = computeRatio(layoutWidth, context);
        float spacing = computeSpacing(layoutWidth, context);

        for (int i = 0; i < 3; i++) {
            values[i] = 1 - (ratio + spacing) * (i + 1);
        }

        return values;
    }

    public static void clearImages(ImageView[] imageViews) {
        for (ImageView view : imageViews) {
            // Resource 0 clears the drawable, so stale images are not shown while layout waits.
            view.setImageResource(0);
        }
    }

    /**
     * Example at density 2, width 300px: below 420px, so 0.125 × 300 = 37.5, truncated to 37,
     * under the 90px cap.
     */
    public static int computeImageSize(int layoutWidth, Context context) {
        float ratio = layoutWidth >= ResourceUtils.dpToPx(context, 210)
                ? 0.1f
                : 0.125f;
        int maxSize = (int) (layoutWidth * ratio);

        return Math.min(maxSize, getMaxImageSize(context));
    }

    /**
     * Example: spacing 0.015 on 800px gives a 12px margin, truncated to an int.
     */
    public static int computeMargin(int layoutWidth, Context context) {
        float spacing = computeSpacing(layoutWidth, context);

        return (int) (spacing * layoutWidth);
    }

    public static float computeSpacing(int layoutWidth, Context context) {
        return computeRatio(layoutWidth, context) * 0.15f;
    }

    public static int getMaxImageSize(Context context) {
        return (int) ResourceUtils.dpToPx(context, 45);
    }

    public static int getThresholdSize(Context context) {
        return (int) ResourceUtils.dpToPx(context, 18);
    }

    /**
     * When the cap wins, the ratio becomes the capped size over the width, so guides track the
     * real image size; e.g. 1000px at density 2 gives min(125, 90) = 90, ratio 0.09. Otherwise it
     * falls back to the same 0.1 or 0.125 used for the size.
     */
    public static float computeRatio(int layoutWidth, Context context) {
        int maxSize = computeImageSize(layoutWidth, context);

        return maxSize >= getMaxImageSize(context)
                ? (float) maxSize / layoutWidth
                : layoutWidth >= ResourceUtils.dpToPx(context, 210)
                ? 0.1f
                : 0.125f;
    }

    @Nullable
    public static String findTemplateUrl(List<MediaTemplate> mediaTemplates,
                                         int layoutWidth,
                                         Context context) {
        // Asks for a png at least as wide as the image; findBestTemplate may still return a
        // narrower fallback, or null.
        int imageSize = computeImageSize(layoutWidth, context);
        MediaTemplate template = MediaTemplateResolver.findBestTemplate(mediaTemplates,
                MediaTemplateResolver.TemplateSize.ofWidth(imageSize),
                "png");

        return template != null ? template.url : null;
    }

    @Nullable
    public static String resolveTemplateUrl(@NonNull List<MediaTemplate> templates,
                                            @NonNull MediaObject mediaObject,
                                            int layoutWidth,
                                            Context context) {
        String templateUrl = findTemplateUrl(templates, layoutWidth, context);

        return templateUrl != null
                ? MediaTemplateResolver.replaceTemplateArgs(templateUrl, mediaObject)
                : null;
    }

    /**
     * Example at density 2 (threshold 36px): 300px gives size 37 and lays out; 280px gives 35 and
     * is skipped.
     */
    public static boolean shouldLayout(int layoutWidth, Context context) {
        return computeImageSize(layoutWidth, context) > getThresholdSize(context);
    }

    public static void layoutAfterMeasure(final ImageView[] imageViews,
                                          View mainLayout,
                                          Guideline[] guidelines,
                                          List<MediaTemplate> templates,
                                          SparseArray<MediaObject> mediaObjects) {
        applyLayout(imageViews, mainLayout, guidelines, templates, mediaObjects);
    }

    public static void applyMargins(int layoutWidth, Context context, ImageView[] imageViews) {
        int margin = computeMargin(layoutWidth, context);
        for (ImageView imageView : imageViews) {
            ConstraintLayout.LayoutParams layoutParams =
                    (ConstraintLayout.LayoutParams) imageView.getLayoutParams();

            // Every view gets the same top and right margin; left and bottom are set to zero.
            layoutParams.setMargins(0, margin, margin, 0);
        }
    }

    public static void applyLayout(ImageView[] imageViews,
                                   View mainLayout,
                                   Guideline[] guidelines,
                                   List<MediaTemplate> templates,
                                   SparseArray<MediaObject> mediaObjects) {
        final Context context = mainLayout.getContext();
        // Read here rather than passed in, so a deferred call sees the width measured by then.
        final int layoutWidth = mainLayout.getWidth();
        final boolean shouldLayout = shouldLayout(layoutWidth, context);

        if (!shouldLayout) {
            return;
        }

        applyGuidelines(layoutWidth, context, guidelines);
        applyMargins(layoutWidth, context, imageViews);

        for (int i = 0; i < mediaObjects.size(); i++) {
            int key = mediaObjects.keyAt(i);
            MediaObject mediaObject = mediaObjects.valueAt(i);

            // Keys are 1-based positions into the image views
            if (key > 0 && key <= imageViews.length) {
                ImageView imageView = imageViews[key - 1];

                // resolveTemplateUrl yields null when no template matches, and loadImage then
                // loads nothing.
                loadImage(imageView,
                        resolveTemplateUrl(templates, mediaObject, layoutWidth, context),
                        context);
            }
        }
    }
}
