/*
 * Screen that shows the delivery timeline of one product in an order. newIntent packs the order
 * and product as Parcelable extras under package-prefixed keys, and onCreate reads them back with
 * readExtras. onCreate then titles the toolbar with the merchant name and fills a RecyclerView
 * with a TrackerAdapter built from stepsBuilder's header and steps. Analytics events go out
 * through trackAction on every resume, and again when the parcel tracker's follow action arrives
 * through PackageTrackingListener.
 */
package com.garrinia.marketplace.order.tracker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.core.utils.ResourceUtils;
import com.garrinia.features.base.ToolbarBaseActivity;
import com.garrinia.marketplace.R;
import com.garrinia.marketplace.injection.MarketplaceComponentProvider;
import com.garrinia.marketplace.utils.MktMpEventBuilder;
import com.garrinia.ws.result.orders.OrderDetailsResult;

import javax.inject.Inject;

public class MktOrderDeliveryTrackerActivity extends ToolbarBaseActivity implements StepViewHolder.PackageTrackingListener
{
    /**
     * The extra keys are prefixed with this class's package name to keep them apart from other
     * extras in the same intent.
     */
    public static final String PACKAGE_PREFIX = MktOrderDeliveryTrackerActivity.class.getPackage().getName();

    public static final String EXTRA_ORDER_DETAILS = PACKAGE_PREFIX + ":ARG_ORDER_DETAILS";
    public static final String EXTRA_ORDER_PRODUCT = PACKAGE_PREFIX + ":ARG_ORDER_PRODUCT";

    // Injected
    @Inject
    public TrackerStepFactory stepsBuilder;

    public OrderDetailsResult orderDetails;
    public OrderDetailsResult.OrderProduct orderProduct;

    public static Intent newIntent(Context context, OrderDetailsResult order, OrderDetailsResult.OrderProduct orderProduct)
    {
        final Intent intent = new Intent(context, MktOrderDeliveryTrackerActivity.class);
        intent.putExtra(EXTRA_ORDER_DETAILS, order);
        intent.putExtra(EXTRA_ORDER_PRODUCT, orderProduct);
        return intent;
    }

    @Override
    public void injectMembers()
    {
        MarketplaceComponentProvider.requireComponent().injectOrderDeliveryTracker(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mkt_order_status_tracker);

        // Must run before the toolbar and adapter setup, which read orderDetails and orderProduct.
        readExtras();

        showToolbarTitle(orderDetails.merchantName);
        // On large screens the navigation icon becomes a close icon; the home item still goes
        // through onBackPressed below.
        if (ResourceUtils.isLargeScreen(this))
        {
            showCloseNavigationIcon();
        }

        final RecyclerView recyclerView = findViewById(R.id.order_status_tracker_list);

        final TrackerAdapter adapter = new TrackerAdapter(orderProduct,
                stepsBuilder.buildHeader(orderProduct),
                stepsBuilder.buildTrackingSteps(orderProduct, orderDetails),
                this);

        // Tells RecyclerView that item changes do not change the list's own size, so it can skip
        // relayout of the whole list.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            onBackPressed();
            return true;
        } else
        {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResumeExtra()
    {
        // Runs on every resume, so returning to the screen counts as another page view.
        trackAction("Page view");
    }

    // From PackageTrackingListener
    @Override
    public void onFollowOrderClicked()
    {
        trackAction("Following my order");
    }

    public final void readExtras()
    {
        final Intent intent = getIntent();
        if (intent != null)
        {
            orderDetails = intent.getParcelableExtra(EXTRA_ORDER_DETAILS);
            orderProduct = intent.getParcelableExtra(EXTRA_ORDER_PRODUCT);
        }
    }

    /**
     * Each event carries the order's creation date, order id and the product, so it depends on
     * readExtras having filled both fields.
     */
    public final void trackAction(String actionVal)
    {
        MktMpEventBuilder.event("Track Order Marketplace")
                .withOrderDetails(orderDetails.creationDate, orderDetails.orderId, orderProduct)
                .putProperty("Action", actionVal)
                .track(this);
    }
}
