/*
 * Wraps the product ViewPager found in a root view and fills it with one MktProductSheetFragment
 * per product id through a RetainedStatePagerAdapter subclass. The activity calls bindAdapter
 * first and then selectPage with the index of the chosen id.
 */
package com.garrinia.marketplace.productsheet.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.marketplace.R;
import com.garrinia.marketplace.productsheet.productpage.MktProductSheetFragment;
import com.garrinia.marketplace.tracking.TrackingState;
import com.garrinia.ui.common.RetainedStatePagerAdapter;
import com.garrinia.ui.widget.ViewPager;

import java.util.List;

public class ProductSheetPager {

    public final ViewPager viewPager;

    public ProductSheetPager(View rootView) {
        // Null when the view tree lacks this id, in which case bindAdapter sets no adapter.
        viewPager = rootView.findViewById(R.id.product_container_pager);
    }

    public void selectPage(int selectedPosition) {
        // Negative positions, such as -1 from indexOf on a missing id, are ignored.
        if (selectedPosition >= 0) {
            viewPager.setCurrentItem(selectedPosition);
        }
    }

    public void bindAdapter(List<String> productIds, FragmentManager fragmentManager) {
        if (viewPager != null) {
            ProductSheetPagerAdapter productAdapter = new ProductSheetPagerAdapter(fragmentManager, productIds);
            viewPager.setAdapter(productAdapter);
        }
    }

    public static class ProductSheetPagerAdapter extends RetainedStatePagerAdapter {

        public List<String> productIds;

        public ProductSheetPagerAdapter(FragmentManager fragmentManager, List<String> productIds) {
            super(fragmentManager);
            this.productIds = productIds;
        }

        @Override
        public int getCount() {
            // The page count equals the size of the id list, computed through
            // CollectionUtils.sizeOf.
            return CollectionUtils.sizeOf(productIds);
        }

        @Override
        public Fragment createFragment(int position) {
            // Records the position in the shared TrackingState before the fragment is built, so it
            // holds the most recently created page, which need not be the visible one.
            TrackingState.INSTANCE.setCount(position);
            return MktProductSheetFragment.newInstance(productIds.get(position));
        }
    }
}
