/*
 * Pager adapter that makes a list of product families look endless: it reports a large fixed page
 * count and maps each page back onto a family through CarouselPositions.wrapPosition, building a
 * ClassicProductFragment for it. It also remembers the fragment currently set as primary, so
 * callers can reach it through getCurrentFragment.
 */
package com.garrinia.features.product;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.features.product.adapter.CarouselPositions;
import com.garrinia.features.product.classic.ClassicProductFragment;
import com.garrinia.ui.common.RetainedStatePagerAdapter;
import com.garrinia.ws.model.ProductFamily;
import com.garrinia.ws.model.ProductFamilySearch;

import java.util.List;

public class ProductFamilyPagerAdapter extends RetainedStatePagerAdapter {
    public List<ProductFamily> families;
    public ClassicProductFragment currentFragment;
    public final List<ProductFamilySearch> familySearches;

    /**
     * Virtual page count reported for any non-empty list; pages past the number of families repeat
     * through wrapping.
     */
    private static final int LOOPS_COUNT = 1000000;

    public ProductFamilyPagerAdapter(FragmentManager fragmentManager, List<ProductFamily> families,  List<ProductFamilySearch> familySearches) {
        super(fragmentManager);
        this.families = CollectionUtils.toArrayList(families);

        this.familySearches = familySearches;
    }

    public ClassicProductFragment getCurrentFragment() {
        return currentFragment;
    }

    @Override
    public ClassicProductFragment createFragment(int position) {
        int wrappedPosition = CarouselPositions.wrapPosition(position, families);
        return ClassicProductFragment.newInstance(families.get(wrappedPosition), familySearches, false);
    }

    public int getFamilyPosition(ProductFamily currentFamily) {
        return CarouselPositions.getCenteredPosition(currentFamily, families);
    }

    @Override
    public int getCount() {
        // An empty list reports zero pages, so the pager has no position to ask createFragment
        // for.
        return CollectionUtils.isEmptyList(families) ? 0 : LOOPS_COUNT;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The cast assumes each page object is a ClassicProductFragment, which holds because
        // createFragment builds only those.
        if (currentFragment != object) {
            currentFragment = ((ClassicProductFragment) object);
        }
        super.setPrimaryItem(container, position, object);
    }
}
