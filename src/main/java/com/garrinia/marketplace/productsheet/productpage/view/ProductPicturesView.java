/*
 * Drives the product picture gallery, which the layout provides either as a ViewPager with a step
 * strip or as a ViewPager2, behind the common PicturesAdapter interface. The constructor finds the
 * views and then builds the adapter for whichever pager exists. setPictures then fills that
 * adapter with picture URLs and a click callback. Each page loads its image and uses its URL as
 * both tag and shared-element transition name. showPictureAt jumps to a page and postpones the
 * shared-element enter transition on that pager.
 */
package com.garrinia.marketplace.productsheet.productpage.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.dornero.router.features.viewer.transition.SharedElementTransitions;
import com.dornero.vpcore.imageloader.ImageLoader2;
import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.features.base.DetachableViewHolder;
import com.garrinia.marketplace.R;
import com.garrinia.marketplace.productsheet.productpage.ClickProductPictureItem;
import com.garrinia.ui.common.utils.SpacingDecoration;
import com.garrinia.ui.widget.StepPagerStrip;
import com.garrinia.ui.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ProductPicturesView extends DetachableViewHolder {

    public ViewPager viewPager;
    public StepPagerStrip stepPagerStrip;
    public ViewPager2 viewPager2;
    public PicturesAdapter picturesAdapter;

    public ProductPicturesView(View rootView) {
        super(rootView);

        bindViews();
        setupAdapters();
    }

    public final void bindViews() {
        viewPager = view.findViewById(R.id.product_pictures_pager);
        stepPagerStrip = view.findViewById(R.id.product_pictures_steppager);
        viewPager2 = view.findViewById(R.id.product_pictures_list);
    }

    public final void setupAdapters() {
        if (viewPager != null && stepPagerStrip != null) {
            picturesAdapter = new PicturesPagerAdapter();
            // The field has the interface type, so it is cast to the pager's adapter type here.
            viewPager.setAdapter((PagerAdapter) picturesAdapter);
            stepPagerStrip.setViewPager(viewPager);
        }
        if (viewPager2 != null) {
            // ViewPager2 pages are spaced apart by an item decoration using the xlarge margin.
            viewPager2.addItemDecoration(new SpacingDecoration(getContext(), R.dimen.margin_xlarge));
            picturesAdapter = new PicturesRecyclerAdapter();
            viewPager2.setAdapter((RecyclerView.Adapter) picturesAdapter);
        }
    }

    public void showPictureAt(FragmentActivity activity, int picturePosition, String pictureUrl) {
        // ViewPager2 is checked first. Passing false turns off smooth scrolling, so the target
        // page is shown at once before the postponed transition is set up with the same URL that
        // bind used as the transition name.
        if (viewPager2 != null) {
            viewPager2.setCurrentItem(picturePosition, false);
            SharedElementTransitions.postponeSharedElementEnter(activity, viewPager2, pictureUrl);
        } else if (viewPager != null) {
            viewPager.setCurrentItem(picturePosition, false);
            SharedElementTransitions.postponeSharedElementEnter(activity, viewPager, pictureUrl);
        }
    }

    public void setPictures(
        List<String> pictures,
        Function1<? super ClickProductPictureItem, Unit> onPictureClick
    ) {
        // Requires that setupAdapters found at least one pager, since picturesAdapter is otherwise
        // null.
        picturesAdapter.setPictures(pictures, onPictureClick);
    }

    public void setStepperVisible(boolean visible) {
        if (stepPagerStrip != null) {
            stepPagerStrip.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void translatePictures(float translationY) {
        // Only the ViewPager layout moves, so with ViewPager2 this does nothing. For example, a
        // translationY of 100 shifts both the pager and the strip by 50, which keeps them aligned.
        if (viewPager != null && stepPagerStrip != null) {
            // pictures move by half of the given offset
            float tweakedTranslationY = translationY * 0.5f;
            viewPager.setTranslationY(tweakedTranslationY);
            stepPagerStrip.setTranslationY(tweakedTranslationY);
        }
    }

    public interface PicturesAdapter {
        void setPictures(List<String> pictures, Function1<? super ClickProductPictureItem, Unit> onPictureClick);
    }

    public static class PicturesPagerAdapter extends PagerAdapter implements PicturesAdapter {

        public final List<String> pictures = new ArrayList<>();
        public Function1<? super ClickProductPictureItem, Unit> onPictureClick;

        public PicturesPagerAdapter() {
        }

        @Override
        public int getCount() {
            return pictures.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View pictureItemView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_mkt_product_picture, container, false);
            PictureViewHolder pictureViewHolder = new PictureViewHolder(pictureItemView, onPictureClick);
            pictureViewHolder.bind(pictures.get(position), position);
            container.addView(pictureItemView);
            return pictureItemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE for every page makes notifyDataSetChanged destroy and
            // re-create all pages. That is how new pictures and callbacks reach pages already
            // shown.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void setPictures(List<String> pictures, Function1<? super ClickProductPictureItem, Unit> onPictureClick) {
            // The callback is stored before the notify, so pages built after it use the new
            // callback; the notify rebuilds the pages already built.
            this.onPictureClick = onPictureClick;
            CollectionUtils.replaceContents(pictures, this.pictures);
            notifyDataSetChanged();
        }
    }

    public static class PicturesRecyclerAdapter extends RecyclerView.Adapter<PictureViewHolder> implements PicturesAdapter {

        public final List<String> pictures = new ArrayList<>();
        public Function1<? super ClickProductPictureItem, Unit> onPictureClick;

        public PicturesRecyclerAdapter() {
        }

        @Override
        public int getItemCount() {
            return pictures.size();
        }

        @Override
        public PictureViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View pictureItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mkt_product_picture, parent, false);
            // The holder calls whichever callback the adapter holds at click time, so a later
            // setPictures also reaches holders that already exist.
            return new PictureViewHolder(pictureItemView, item -> onPictureClick.invoke(item));
        }

        @Override
        public void onBindViewHolder(@NonNull PictureViewHolder holder, int position) {
            holder.bind(pictures.get(position), position);
        }

        @Override
        public void setPictures(List<String> pictures, Function1<? super ClickProductPictureItem, Unit> onPictureClick) {
            // Setting the callback before the notify means both the new and the rebound holders
            // use it.
            this.onPictureClick = onPictureClick;
            CollectionUtils.replaceContents(pictures, this.pictures);
            notifyDataSetChanged();
        }
    }

    public static class PictureViewHolder extends RecyclerView.ViewHolder {

        public final ImageView pictureView;
        /**
         * Called with the image view and page index when the page is tapped.
         */
        public final Function1<? super ClickProductPictureItem, Unit> onPictureClick;

        public PictureViewHolder(
            View itemView,
            Function1<? super ClickProductPictureItem, Unit> onPictureClick
        ) {
            super(itemView);
            // The item layout's root must itself be an ImageView, or this cast throws
            // ClassCastException.
            pictureView = (ImageView) itemView;
            this.onPictureClick = onPictureClick;
        }

        public void bind(String pictureUrl, int index) {
            ImageLoader2.load(pictureView, pictureUrl);
            // The URL serves as both tag and transition name, which is the same string
            // showPictureAt passes for the shared-element transition.
            pictureView.setTag(pictureUrl);
            ViewCompat.setTransitionName(pictureView, pictureUrl);

            // The index is captured at bind time. Because bind runs again on reuse, a recycled
            // holder reports its new position.
            itemView.setOnClickListener(view -> onItemClick(index, view));
        }

        private void onItemClick(int index, View v) {
            onPictureClick.invoke(new ClickProductPictureItem(pictureView, index));
        }
    }
}
