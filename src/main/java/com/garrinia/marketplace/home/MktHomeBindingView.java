/*
 * Holds the views of the marketplace home screen and drives its header effects. The toolbar title,
 * the toolbar background and the icon colour change as the app bar collapses or expands. A loaded
 * header image sets the icon colour from its brightness and, when a background view exists, a
 * blurred and darkened copy is faded in behind it. Colour changes are reported to the controller,
 * and the category list is driven through a CategoriesAdapter. Background image work is collected
 * in one CompositeDisposable, and detach clears that work and drops the controller.
 */
package com.garrinia.marketplace.home;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.dornero.vpcore.imageloader.ImageLoader;
import com.dornero.vpcore.imageloader.dornero.DorneroImageRequestBuilder;
import com.garrinia.core.media.BitmapUtils;
import com.garrinia.features.base.DetachableViewHolder;
import com.garrinia.marketplace.R;
import com.garrinia.marketplace.home.adapter.CategoriesAdapter;
import com.garrinia.marketplace.home.adapter.CategoriesAdapterListener;
import com.garrinia.marketplace.home.model.CategoryListItem;
import com.garrinia.marketplace.home.model.HomeListElement;
import com.garrinia.marketplace.model.mkpui.WsItem;
import com.garrinia.ui.kenburns.DefaultKenBurnsTransitionGenerator;
import com.garrinia.ui.kenburns.KenBurnsView;
import com.garrinia.utils.media.MediaImagesKt;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

public class MktHomeBindingView extends DetachableViewHolder {

    /**
     * Collects the background blur subscriptions so detach can cancel any that are still running.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    public MktHomeController controller;
    public CategoriesAdapterListener categoriesListener;

    public Toolbar toolbar;
    public AppBarLayout appBar;
    public ImageView toolbarIcon;
    public View toolbarIconLayout;
    public TextView toolbarTitle;
    public KenBurnsView headerImage;
    public ImageView headerBackground;
    public RecyclerView categoriesList;
    public CategoriesAdapter categoriesAdapter;

    /**
     * Icon colour to use while the header is expanded; it starts as defaultIconColor and
     * applyHeaderBitmap may switch it to white.
     */
    @ColorInt
    public int currentIconColor;

    @ColorInt
    public int defaultIconColor;

    public MktHomeBindingView(@NonNull MktHomeController controller, @NonNull CategoriesAdapterListener categoriesListener, @NonNull View rootView) {
        super(rootView);

        this.controller = controller;
        this.categoriesListener = categoriesListener;

        bindViews();
        // Views are bound first because the lines after this one use categoriesList, toolbarTitle
        // and appBar.
        defaultIconColor = currentIconColor = ContextCompat.getColor(getContext(), R.color.toolbar_action_icon);
        categoriesList.setHasFixedSize(true);
        // The title stays hidden while the header is expanded and appears only when the offset
        // listener detects a collapse.
        toolbarTitle.setVisibility(View.GONE);

        appBar.addOnOffsetChangedListener(new AppBarOffsetListener());
    }

    public class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

        @ColorInt public final int toolbarBackgroundColor;
        /**
         * Remembers the last reported state, so the animations and the controller callback run
         * once per transition rather than on every scroll step.
         */
        public boolean collapsed = false;

        public AppBarOffsetListener() {
            toolbarBackgroundColor = ContextCompat.getColor(getContext(), R.color.toolbar_background);
        }

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            int rootHeight = appBarLayout.getTotalScrollRange();
            int toolbarHeight = toolbar.getMeasuredHeight();

            // Collapsed means the remaining visible part of the app bar is no taller than the
            // toolbar. With a scroll range of 600 and a toolbar of 150, any offset of -450 or
            // lower counts as collapsed.
            if (verticalOffset <= -rootHeight + toolbarHeight) {
                if (!collapsed) {
                    // Fades the toolbar background from transparent to its solid colour over 200
                    // ms while the icon layout fades out; the dark default icon colour is reported
                    // because the header image is no longer behind the toolbar.
                    ObjectAnimator.ofObject(toolbar, "backgroundColor", new ArgbEvaluator(), 0, toolbarBackgroundColor).setDuration(200).start();
                    toolbarTitle.setVisibility(View.VISIBLE);
                    toolbarIconLayout.animate().alpha(0).setDuration(200).start();
                    controller.onHeaderColorChanged(defaultIconColor);
                    collapsed = true;
                }
            } else {
                if (collapsed) {
                    ObjectAnimator.ofObject(toolbar, "backgroundColor", new ArgbEvaluator(), toolbarBackgroundColor, 0).setDuration(200).start();
                    toolbarTitle.setVisibility(View.GONE);
                    toolbarIconLayout.animate().alpha(1).setDuration(200).start();
                    // On expanding again, the colour chosen from the header image is restored.
                    controller.onHeaderColorChanged(currentIconColor);
                    collapsed = false;
                }
            }
        }
    }

    public void setupCategories(int columnCount, WsItem header, List<HomeListElement> categories) {
        // Creates a new adapter each time; updateCategories relies on this having run first.
        categoriesAdapter = new CategoriesAdapter(columnCount, header, categories, categoriesListener);
        categoriesList.setAdapter(categoriesAdapter);
    }

    public void loadHeaderImage(String headerImageUrl) {
        if (TextUtils.isEmpty(headerImageUrl)) {
            // Without an image the app bar is collapsed to toolbar height instead of showing an
            // empty header.
            hideAppBar();
        } else {
            headerImage.setVisibility(View.VISIBLE);
            MediaImagesKt.loadImage(headerImage, headerImageUrl, this::configureHeaderRequest);
        }
    }

    public void loadToolbarIcon(String toolbarIconUrl) {
        if (toolbarIconUrl != null) {
            MediaImagesKt.loadImage(toolbarIcon, toolbarIconUrl, MktHomeBindingView::configureIconRequest);
        }
    }

    public void setToolbarTitle(String title) {
        toolbarTitle.setText(title);
    }

    public void updateCategories(List<HomeListElement> categories) {
        categoriesAdapter.setElements(categories);
        // After the update, the list scrolls to the first expanded category item, if there is one.
        List<HomeListElement> elements = categoriesAdapter.getElements();
        for (int i = 0; i < elements.size(); i ++) {
            if (elements.get(i) instanceof CategoryListItem
                    && ((CategoryListItem)elements.get(i)).getExpanded()) {
                categoriesList.smoothScrollToPosition(i);
                break;
            }
        }
    }

    private DorneroImageRequestBuilder configureHeaderRequest(DorneroImageRequestBuilder builder) {
        builder.setCrossfade(false)
                .setPlaceholderResId(0)
                .setListener(new ImageLoader.ImageRequest.OnImageRequest() {
                    @Override
                    public void onSuccess(Drawable drawable) {
                        // The cast assumes the loader delivers a BitmapDrawable; the bitmap then
                        // feeds both the icon colour choice and the blurred background.
                        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();

                        applyHeaderBitmap(bitmap);
                        applyBackgroundBitmap(bitmap);
                    }

                    @Override
                    public void onError(Throwable error) {
                        //NO-OP
                    }
                });
        return builder;
    }

    @Override
    public void detach() {
        super.detach();
        disposables.clear();
        // Nulled so later callbacks cannot reach the controller; applyHeaderBitmap checks
        // isDetached before using it.
        controller = null;
    }

    public final void applyHeaderBitmap(Bitmap bitmap) {
        if (headerImage == null) {
            return;
        }

        if (bitmap == null) {
            return;
        }

        if (isDetached()) {
            return;
        }

        int toolbarHeight = toolbar.getMeasuredHeight();
        headerImage.setTransitionGenerator(new DefaultKenBurnsTransitionGenerator());

        // Defaults to white and is switched to the darker default colour only when there is no
        // background view and the mean of the first three averaged values is at least 150. For
        // values 200, 180 and 160 the mean is 180, so the default colour is kept; 90, 100 and 110
        // give 100, so white stays.
        currentIconColor = ContextCompat.getColor(getContext(), R.color.white);
        if (headerBackground == null) {
            int[] averageColor = BitmapUtils.averageColor(bitmap, toolbarHeight);
            int threshold = 150;
            if ((averageColor[0]+averageColor[1]+averageColor[2])/3 >= threshold) {
                currentIconColor = defaultIconColor;
            }
        }

        controller.onHeaderColorChanged(currentIconColor);
    }

    public static DorneroImageRequestBuilder configureIconRequest(DorneroImageRequestBuilder builder) {
        builder.setPlaceholderResId(0);
        return builder;
    }

    public final void bindViews() {
        appBar = (AppBarLayout) findViewById(R.id.app_bar_layout);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbarIcon = (ImageView) findViewById(R.id.toolbar_icon);
        toolbarIconLayout = findViewById(R.id.toolbar_icon_layout);
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        headerImage = (KenBurnsView) findViewById(R.id.home_header_img);
        headerBackground = (ImageView) findViewById(R.id.home_header_bg);
        categoriesList = (RecyclerView) findViewById(R.id.home_categories_list);
    }

    public final void hideAppBar() {
        appBar.setExpanded(false, false);
        appBar.getLayoutParams().height = getContext().getResources().getDimensionPixelOffset(R.dimen.toolbar_height);
        appBar.setFitsSystemWindows(false);
        appBar.requestLayout();
    }

    public final void applyBackgroundBitmap(final Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }

        if (headerBackground == null) {
            return;
        }

        if (isDetached()) {
            return;
        }

        // The blur runs on the computation scheduler; map comes after observeOn, so darkening and
        // the fade-in run on the main thread. Errors are only logged.
        disposables.add(
                io.reactivex.Maybe.fromCallable(() -> blurBitmap(bitmap))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(BitmapUtils::darkenBitmap)
                        .subscribe(result -> fadeInBackground(result), Timber::e)
        );
    }

    private Bitmap blurBitmap(Bitmap bitmap) throws Exception {
        return BitmapUtils.blurBitmap(getContext(), bitmap);
    }

    private void fadeInBackground(Bitmap bitmap) throws Exception {
        // Alpha is reset before the new bitmap is set, so each background fades in from fully
        // transparent over 400 ms.
        headerBackground.setAlpha(0f);
        headerBackground.setImageBitmap(bitmap);
        headerBackground.animate()
                .alpha(1f)
                .setDuration(400)
                .start();
    }

    /**
     * Receives the icon colour that suits the current header, whenever the header image is applied
     * or the app bar crosses its collapse point.
     */
    public interface MktHomeController {
        void onHeaderColorChanged(@ColorInt int color);
    }
}
