/*
 * Hosts a swipeable pager of product sheets, one fragment per product id. The static factories put
 * a MktProductSheetActivityParameter into the launch intent. onCreate reads it back through
 * readIntentExtras, binds the ids to a ProductSheetPager and opens the page of the selected id.
 * The parsed values live in public fields that getCatalogId and getPageIndex expose, and activity
 * re-entry data is forwarded to fragments that implement ActivityReenterAware.
 */
package com.garrinia.marketplace.productsheet.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.dornero.router.features.marketplace.MktProductSheetActivityParameter;
import com.dornero.vpcore.route.ParameterExtensionsKt;
import com.garrinia.features.base.ToolbarBaseActivity;
import com.garrinia.manager.abtesting.CatalogAbTestChecker;
import com.garrinia.marketplace.R;
import com.garrinia.marketplace.injection.MarketplaceComponentProvider;
import com.garrinia.marketplace.productsheet.ActivityReenterAware;
import com.garrinia.marketplace.productsheet.productpage.MktProductSheetFragment;
import com.garrinia.vpcore.forms.LorroviaFeedbackManager;

import java.util.List;

public class MktProductSheetActivity extends ToolbarBaseActivity implements MktProductSheetFragment.MktProductSheetCallback {

    public List<String> productIds;
    public String selectedProductId;
    public int sectorType;
    public int status;

    public LorroviaFeedbackManager formPresenter;
    public CatalogAbTestChecker abTestingFlags;

    /**
     * Builds a launch intent without an explicit id list; the parameter takes status before
     * sectorType, so its argument order differs from this method's signature.
     */
    public static Intent createIntent(Context context, String selectedProductId, int sectorType, int status) {
        return ParameterExtensionsKt.putParameterIntoIntent(
                new Intent(context, MktProductSheetActivity.class),
                new MktProductSheetActivityParameter(selectedProductId, status, sectorType, false)
        );
    }

    /**
     * Same as createIntent, but it also stores the ids that the pager turns into pages.
     */
    public static Intent createIntentWithList(Context context, String selectedProductId, int sectorType, int status, List<String> productIds) {
        return ParameterExtensionsKt.putParameterIntoIntent(
                new Intent(context, MktProductSheetActivity.class),
                new MktProductSheetActivityParameter(selectedProductId, status, sectorType, productIds, false)
        );
    }

    /**
     * Copies the launch parameter into the fields; note the mapping: getSaleType fills sectorType
     * and getSaleId fills status.
     */
    public final void readIntentExtras() {
        MktProductSheetActivityParameter parameter =
                (MktProductSheetActivityParameter) ParameterExtensionsKt.requireParameterFromIntent(getIntent());
        selectedProductId = parameter.getProductId();
        productIds = parameter.getProductIds();
        sectorType = parameter.getSaleType();
        status = parameter.getSaleId();
    }

    /**
     * The catalog id is the status read from the intent, so it is zero until readIntentExtras has
     * run in onCreate.
     */
    @Override
    public int getCatalogId() {
        return status;
    }

    @Override
    public void injectMembers() {
        MarketplaceComponentProvider.INSTANCE.requireComponent().injectProductSheet(this);
    }

    /**
     * Returns sectorType, which holds the int default of zero until readIntentExtras runs.
     */
    @Override
    public int getPageIndex() {
        return sectorType;
    }

    /**
     * Every attached fragment that implements ActivityReenterAware gets the same data intent, in
     * the fragment manager's list order; other fragments are skipped.
     */
    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof ActivityReenterAware) {
                ((ActivityReenterAware) fragment).handleReenter(data);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ProductSheetPager is built, because the pager looks up its
        // view in the decor view.
        setContentView(R.layout.activity_mkt_productsheet);

        @ColorInt int primaryColor = ContextCompat.getColor(getApplicationContext(), R.color.toolbar_actions_color);
        onHeaderColorChanged(primaryColor);

        // Extras are read here, before the pager needs productIds and selectedProductId.
        readIntentExtras();

        ProductSheetPager productSheetPager = new ProductSheetPager(getWindow().getDecorView());
        productSheetPager.bindAdapter(productIds, getSupportFragmentManager());
        // indexOf returns -1 when the selected id is not in the list; selectPage ignores negative
        // positions, so the pager keeps its default page.
        productSheetPager.selectPage(productIds.indexOf(selectedProductId));

        // Runs only on first creation, not when restored from saved state, and only when the
        // catalog flag is on and the parameter is marked as coming from a cancelled cart, so
        // recreation does not resend the feedback.
        if (savedInstanceState == null && abTestingFlags.isCatalogFlagEnabled()
                && ((MktProductSheetActivityParameter) ParameterExtensionsKt.getParameterFromActivity(this)).getFromCancelledCart()) {
            formPresenter.sendCartIncompatibilityCancel(this);
        }
    }
}
