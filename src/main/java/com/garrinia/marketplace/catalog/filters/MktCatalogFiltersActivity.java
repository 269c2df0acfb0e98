/*
 * Hosts the catalog filter screen: it reads the filter list from its launching intent, shows it in
 * a list fragment placed in the filters container, and receives that fragment's apply or reset
 * callbacks. Either callback tracks a "Use Catalogue Filters" event, then finishes with RESULT_OK.
 * The event's properties are copied from a catalog event stored in the MixPanel manager, plus the
 * shared selected-filter state. Leaving the screen any other way keeps the RESULT_CANCELED set in
 * onCreate.
 */
package com.garrinia.marketplace.catalog.filters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.garrinia.features.base.ToolbarBaseActivity;
import com.garrinia.marketplace.R;
import com.garrinia.marketplace.catalog.filters.filterslist.MktCatalogFiltersListFragment;
import com.garrinia.marketplace.catalog.filters.model.CatalogFilter;
import com.garrinia.marketplace.utils.MktMpEventBuilder;
import com.garrinia.marketplace.utils.TrackingUtils;
import com.garrinia.vpcore.tracking.mixpanel.MixPanelManager;
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class MktCatalogFiltersActivity extends ToolbarBaseActivity implements CatalogFiltersCallback {

    /**
     * Prefixed with the class name to keep it distinct from other extras' keys.
     */
    public static final String ARG_FILTERS = MktCatalogFiltersActivity.class.getName() + ":ARG_FILTERS";

    /**
     * Filters read from the intent. Null when the extra is absent, and passed as it is to both the
     * list fragment and the tracking helper.
     */
    public List<CatalogFilter> filters;

    public static Intent newIntent(Context context, List<CatalogFilter> filters) {
        Intent intent = new Intent(context, MktCatalogFiltersActivity.class);

        // A null list becomes an empty one, and any list is copied into an ArrayList, the type
        // putParcelableArrayListExtra takes.
        ArrayList<CatalogFilter> args = new ArrayList<>(filters == null ? Collections.<CatalogFilter>emptyList() : filters);
        intent.putParcelableArrayListExtra(ARG_FILTERS, args);

        return intent;
    }

    public final void readFiltersFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            filters = intent.getParcelableArrayListExtra(ARG_FILTERS);
        }
    }

    /**
     * Copies eight properties of the stored catalog event into a new event. The builder then goes,
     * with the shared selections and this screen's filters, to TrackingUtils.applyFilters, and
     * that call's builder is returned.
     */
    public final MixpanelEvent2.EventBuilder buildCatalogEvent() {
        JSONObject trackingProperties = getTrackingProperties();
        MixpanelEvent2.EventBuilder builder = MktMpEventBuilder.event("Use Catalogue Filters")
                .putProperty("Marketplace Category", trackingProperties.opt("Marketplace Category"))
                .putProperty("Marketplace Page Type", trackingProperties.opt("Marketplace Page Type"))
                .putProperty("Marketplace Brand", trackingProperties.opt("Marketplace Brand"))
                .putProperty("Marketplace Thematic", trackingProperties.opt("Marketplace Thematic"))
                .putProperty("Marketplace Merchant", trackingProperties.opt("Marketplace Merchant"))
                .putProperty("# of References", trackingProperties.opt("# of References"))
                .putProperty("# of Filters Univers", trackingProperties.opt("# of Filters Univers"))
                .putProperty("# of Filters Sub Universes", trackingProperties.opt("# of Filters Sub Universes"));

        return TrackingUtils.applyFilters(builder, SelectedFilters.getInstance().getSelectedFilters(), filters);
    }

    @NonNull
    public final JSONObject getTrackingProperties() {
        MixPanelManager mpManager = MixPanelManager.getInstance(this);
        //Retrieve properties from catalog event
        MixpanelEvent2 catalogEvent = null;
        // The stored value is used only when it is a MixpanelEvent2. Anything else, null included,
        // falls back to the properties of a freshly built event.
        final Object event = mpManager.getOrCreateProperty("MKT_CATALOG_EVENT", null).value;
        if (event instanceof MixpanelEvent2) {
            catalogEvent = (MixpanelEvent2) event;
        }
        if (catalogEvent == null) {
            catalogEvent = MktMpEventBuilder.event("Use Catalogue Filters").getEvent();
        }
        return catalogEvent.getProperties();
    }

    public final void trackReinitialization() {
        buildCatalogEvent()
                .stage("Reinitialization")
                .track(this);
    }

    public final void trackFilterApplied() {
        buildCatalogEvent()
                .stage("Filter")
                .track(this);

    }

    @Override
    public void onReinitialized() {
        // Runs after the list fragment has already cleared the shared selections, so this event is
        // built from the reset state.
        trackReinitialization();
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mkt_catalog_filters);

        readFiltersFromIntent();

        // Only on a first creation. After recreation the fragment manager restores the list
        // fragment, and replacing it would throw away that restored fragment.
        if (savedInstanceState == null) {
            MktCatalogFiltersListFragment listFragment = MktCatalogFiltersListFragment.newInstance(filters);
            getSupportFragmentManager().beginTransaction().replace(R.id.filters_container, listFragment, listFragment.getScreenName()).commit();
        }

        // Default result, overridden with RESULT_OK only by onFiltersApplied and onReinitialized.
        setResult(Activity.RESULT_CANCELED);
    }

    @Override
    public boolean shouldShowCartMenu() {
        return false;
    }

    @Override
    public void onFiltersApplied() {
        // The Filter stage is built from the selections as they stand when the display button was
        // pressed.
        trackFilterApplied();
        setResult(Activity.RESULT_OK);
        finish();
    }
}
