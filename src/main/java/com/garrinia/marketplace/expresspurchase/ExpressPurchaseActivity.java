/*
 * Shows one product for quick purchase and hands the user's actions to ExpressPurchasePresenter,
 * which drives the page through the ExpressPurchase.View callbacks. onCreate inflates the layout,
 * binds the widgets and reads the launch extras. It then attaches this page to the presenter,
 * passes it the sale type, sale id and fast-checkout flag, and asks it to load the product;
 * without a product family id the page closes at once. The presenter's callbacks fill text views,
 * toggle the optional eco-part and private-copy rows, build the offer list and quantity spinner,
 * and report errors. finishWithResult broadcasts a cart update and closes with RESULT_OK.
 */
package com.garrinia.marketplace.expresspurchase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornero.vpcore.imageloader.ImageLoader2;
import com.garrinia.features.base.ToolbarBaseActivity;
import com.garrinia.features.launcher.LauncherErrorHandler;
import com.garrinia.features.shared.WaitDialog;
import com.garrinia.features.shared.spinner.TextSpinnerAdapter;
import com.garrinia.features.shared.webview.WebViewActivity;
import com.garrinia.marketplace.R;
import com.garrinia.marketplace.expresspurchase.adapter.ExpressPurchaseOffersAdapter;
import com.garrinia.marketplace.injection.MarketplaceComponentProvider;
import com.garrinia.marketplace.model.ProductOffer;
import com.garrinia.ui.common.utils.DrawableDividerDecoration;
import com.garrinia.utils.ResourceStrings;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import timber.log.Timber;

/**
 * Page to buy a product
 *
 * @see ExpressPurchaseActivity#newIntent(Context, String, int, int, boolean)
 */
public class ExpressPurchaseActivity extends ToolbarBaseActivity implements ExpressPurchase.View {
    /**
     * Each key is the simple class name plus a suffix, giving values such as
     * "ExpressPurchaseActivity:ARG_PRODUCT_FAMILY_ID". newIntent writes these four keys and
     * readIntentExtras reads them back.
     */
    public static final String EXTRA_PRODUCT_FAMILY_ID = ExpressPurchaseActivity.class.getSimpleName() + ":ARG_PRODUCT_FAMILY_ID";
    public static final String EXTRA_PRODUCT_SALE_TYPE = ExpressPurchaseActivity.class.getSimpleName() + ":ARG_PRODUCT_SALE_TYPE";
    public static final String EXTRA_SALE_ID = ExpressPurchaseActivity.class.getSimpleName() + ":ARG_SALE_ID";
    public static final String EXTRA_IS_REAL_EXPRESS_BUY = ExpressPurchaseActivity.class.getSimpleName() + ":ARG_IS_REAL_EXPRESS_BUY";
    /**
     * These format strings wrap the label passed to showEcoPart, showEcoPartFurniture and
     * showPrivateCopy.
     */
    public static final int ECOPART_LONG_TEXT_RES = R.string.mobile_marketplace_product_text_ecopart_long;
    public static final int ECOPART_FURNITURE_LONG_TEXT_RES = R.string.mobile_marketplace_product_text_ecopartmeuble_long;
    public static final int COPY_LONG_TEXT_RES = R.string.mobile_marketplace_product_text_copie_long;
    /**
     * These are filled through injectMembers. onCreate and the click handlers use presenter, so
     * injection has to happen before them.
     */
    @Inject
    public ExpressPurchasePresenter presenter;
    @Inject
    public ResourceStrings textFormatter;
    @Inject
    public LauncherErrorHandler launcher;

    /**
     * Widget references stay null until bindViews runs in onCreate, and every View callback
     * depends on them.
     */
    public TextView toolbarTitleView;
    public ImageView productImageView;
    public TextView productNameView;
    public TextView productMatterView;
    public TextView ecoPartFurnitureView;
    public TextView ecoPartView;
    public TextView privateCopyView;
    public TextView priceView;
    public TextView retailPriceView;
    public TextView priceDetailView;
    public TextView retailPriceDetailView;
    public TextView discountTagView;
    public TextView offerSelectView;
    public RecyclerView sizesRecyclerView;
    public Spinner quantitySpinner;
    public Button addToCartButton;
    /**
     * Stays null when the extra is absent, which makes onCreate close the page instead of loading
     * a product.
     */
    public String productFamilyId = null;
    public int saleType;
    public int saleId;
    public boolean isRealExpressBuy;

    /**
     * Builds the launch intent. A caller that omits this factory and leaves out the family id gets
     * a page that closes immediately.
     */
    public static Intent newIntent(Context context, String productFamilyId, int saleType, int saleId, boolean isRealExpressBuy) {
        return new Intent(context, ExpressPurchaseActivity.class)
                .putExtra(EXTRA_PRODUCT_FAMILY_ID, productFamilyId)
                .putExtra(EXTRA_PRODUCT_SALE_TYPE, saleType)
                .putExtra(EXTRA_SALE_ID, saleId)
                .putExtra(EXTRA_IS_REAL_EXPRESS_BUY, isRealExpressBuy);
    }

    @Override
    public boolean shouldShowCartMenu() {
        return false;
    }

    /**
     * Click handler attached in bindViews. All add-to-cart logic is left to the presenter.
     */
    private void onAddToCartClicked(View view) {
        presenter.addToCart();
    }

    /**
     * Each info handler opens a web page built from a string resource. These listeners are
     * attached only when the matching row is shown.
     */
    private void onPrivateCopyClicked(View view) {
        startActivity(WebViewActivity.createResourceIntent(this, R.string.mobile_marketplace_product_text_copie_more));
    }

    private void onEcoPartClicked(View view) {
        startActivity(WebViewActivity.createResourceIntent(this, R.string.mobile_marketplace_product_text_ecopart_more));
    }

    private void onEcoPartFurnitureClicked(View view) {
        startActivity(WebViewActivity.createResourceIntent(this, R.string.mobile_marketplace_product_text_deee_more));
    }

    @Override
    public void setProductName(String productName) {
        productNameView.setText(productName);
    }

    @Override
    public void showProductImage(String imageURL) {
        ImageLoader2.load(productImageView, imageURL);
    }

    @Override
    public void setToolbarTitle(String productName) {
        toolbarTitleView.setText(productName);
    }

    @Override
    public void setDiscountTag(String tag, int visibility) {
        discountTagView.setText(tag);
        discountTagView.setVisibility(visibility);
    }

    @Override
    public void setPriceDetail(String priceDetail, int visibility) {
        priceDetailView.setText(priceDetail);
        priceDetailView.setVisibility(visibility);
    }

    @Override
    public void setRetailPriceDetail(String retailPriceDetail, int visibility) {
        retailPriceDetailView.setText(retailPriceDetail);
        retailPriceDetailView.setVisibility(visibility);
    }

    @Override
    public void setRetailPrice(String retailPrice) {
        // Null or empty text hides the retail price row. The text is set either way, so a hidden
        // view still holds the latest value.
        if (TextUtils.isEmpty(retailPrice)) {
            retailPriceView.setVisibility(View.GONE);
        } else {
            retailPriceView.setVisibility(View.VISIBLE);
        }
        retailPriceView.setText(retailPrice);
    }

    @Override
    public void setProductPrice(String price) {
        priceView.setText(price);
    }

    @Override
    public void setProductMatter(String productMatter) {
        productMatterView.setText(productMatter);
    }

    @Override
    public void showPrivateCopy(String privateCopyLabel) {
        // A null or empty label hides the row and leaves its text and click listener unchanged.
        // Otherwise the label is inserted into COPY_LONG_TEXT_RES, and tapping the row opens the
        // longer explanation.
        if (TextUtils.isEmpty(privateCopyLabel)) {
            privateCopyView.setVisibility(View.GONE);
        } else {
            privateCopyView.setText(textFormatter.getFormattedString(COPY_LONG_TEXT_RES, privateCopyLabel));
            privateCopyView.setVisibility(View.VISIBLE);
            privateCopyView.setOnClickListener(this::onPrivateCopyClicked);
        }

    }

    @Override
    public void showEcoPart(String ecoPartLabel) {
        if (TextUtils.isEmpty(ecoPartLabel)) {
            ecoPartView.setVisibility(View.GONE);
        } else {
            ecoPartView.setText(textFormatter.getFormattedString(ECOPART_LONG_TEXT_RES, ecoPartLabel));
            ecoPartView.setVisibility(View.VISIBLE);
            ecoPartView.setOnClickListener(this::onEcoPartClicked);
        }
    }

    @Override
    public void showEcoPartFurniture(String ecoPartFurnitureLabel) {
        if (TextUtils.isEmpty(ecoPartFurnitureLabel)) {
            ecoPartFurnitureView.setVisibility(View.GONE);
        } else {
            ecoPartFurnitureView.setText(textFormatter.getFormattedString(ECOPART_FURNITURE_LONG_TEXT_RES, ecoPartFurnitureLabel));
            ecoPartFurnitureView.setVisibility(View.VISIBLE);
            ecoPartFurnitureView.setOnClickListener(this::onEcoPartFurnitureClicked);
        }
    }

    @Override
    public void showOffers(List<ProductOffer> offers, Integer defaultOfferIndex) {
        // An empty list hides only the selection header. The adapter is still rebuilt, so the list
        // simply has no rows. Selection events go to presenter, which acts as the
        // OfferSelectedListener.
        if (offers.isEmpty()) {
            offerSelectView.setVisibility(View.GONE);
        } else {
            offerSelectView.setVisibility(View.VISIBLE);
        }
        ExpressPurchaseOffersAdapter adapter = new ExpressPurchaseOffersAdapter(offers, defaultOfferIndex, presenter);
        sizesRecyclerView.setAdapter(adapter);
    }

    @Override
    public void setQuantityOptions(boolean visible, List<Integer> options) {
        // When hidden, the spinner keeps whatever adapter it had before, and getSelectedQuantity
        // still reads from it.
        if (visible) {
            TextSpinnerAdapter adapter = new TextSpinnerAdapter(this, options);
            quantitySpinner.setAdapter(adapter);
            quantitySpinner.setVisibility(View.VISIBLE);
        } else {
            quantitySpinner.setVisibility(View.GONE);
        }
    }

    @Override
    public int getSelectedQuantity() {
        // Spinner positions start at 0, so position 0 reports quantity 1 and position 4 reports 5.
        // This matches the displayed number only when the options run 1, 2, 3 and so on in order.
        // With no selection the position is INVALID_POSITION (-1), which gives 0.
        return quantitySpinner.getSelectedItemPosition() + 1;
    }

    @Override
    public void setAddToCartEnabled(boolean enabled) {
        addToCartButton.setEnabled(enabled);
    }

    @Override
    public void setLoading(boolean loading) {
        // Loading is shown as the shared wait dialog rather than inside this page's layout.
        if (loading) {
            WaitDialog.show(this);
        } else {
            WaitDialog.hide();
        }
    }

    @Override
    public void finishWithResult() {
        // Sends the cart update broadcast before finishing, then sets RESULT_OK so the launching
        // screen receives a success result.
        ToolbarBaseActivity.sendCartUpdateBroadcast(this);
        setResult(RESULT_OK);
        finish();
    }

    public final void bindViews() {
        toolbarTitleView = findViewById(R.id.toolbar_title);
        productImageView = findViewById(R.id.express_purchase_product_image);
        productNameView = findViewById(R.id.express_purchase_product_name);
        productMatterView = findViewById(R.id.express_purchase_product_matter);
        ecoPartFurnitureView = findViewById(R.id.express_purchase_eco_part_furniture);
        ecoPartView = findViewById(R.id.express_purchase_eco_part);
        privateCopyView = findViewById(R.id.express_purchase_private_copy);
        priceView = findViewById(R.id.express_purchase_product_price);
        retailPriceView = findViewById(R.id.express_purchase_product_retailprice);
        priceDetailView = findViewById(R.id.express_purchase_product_price_detail);
        retailPriceDetailView = findViewById(R.id.express_purchase_product_retailprice_detail);
        discountTagView = findViewById(R.id.express_purchase_product_discount_tag);
        offerSelectView = findViewById(R.id.express_purchase_product_select);
        sizesRecyclerView = findViewById(R.id.express_purchase_rv_sizes);
        quantitySpinner = findViewById(R.id.express_purchase_footer_quantity_spinner);
        addToCartButton = findViewById(R.id.express_purchase_footer_button_add_to_cart);
        // Only the add-to-cart button gets its listener here. The info rows get theirs when they
        // are shown.
        addToCartButton.setOnClickListener(this::onAddToCartClicked);
    }

    public final void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            productFamilyId = intent.getStringExtra(EXTRA_PRODUCT_FAMILY_ID);
            // Defaults when an extra is missing: sale type 1, sale id -1 and fast checkout false.
            // A missing product family id stays null.
            saleType = intent.getIntExtra(EXTRA_PRODUCT_SALE_TYPE, 1);
            saleId = intent.getIntExtra(EXTRA_SALE_ID, -1);
            isRealExpressBuy = intent.getBooleanExtra(EXTRA_IS_REAL_EXPRESS_BUY, false);
        }
    }

    @Override
    public void injectMembers() {
        MarketplaceComponentProvider.INSTANCE.requireComponent()
                .expressPurchaseSubComponent(new ExpressPurchaseModule(this))
                .inject(this);
    }

    @Override
    public void finish() {
        // super.finish runs first, then the exit animation plays. Every finish uses this
        // animation, including the early one in onCreate.
        super.finish();
        overridePendingTransition(R.anim.fade_in, R.anim.slide_out_down);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bindViews, because findViewById searches the inflated
        // content.
        setContentView(R.layout.activity_mkt_express_purchase);
        bindViews();
        showCloseNavigationIcon();
        // Extras are read before the presenter calls below, so those calls receive the launch
        // values rather than field defaults.
        readIntentExtras();
        // The view is attached before any presenter setup or loadProduct, so callbacks from the
        // load reach the bound widgets.
        presenter.attachView(this);
        presenter.setPurchaseMode(saleType);
        presenter.setQuantity(saleId);
        presenter.setFastCheckout(isRealExpressBuy);

        sizesRecyclerView.addItemDecoration(new DrawableDividerDecoration(this, R.drawable.divider));

        if (productFamilyId != null) {
            presenter.loadProduct(productFamilyId);
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Detaches before super.onDestroy so the presenter no longer holds this page once it is
        // torn down.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showError(Throwable t) {
        // The error handler decides how to present the error. logError is passed as its listener
        // and logs the error through Timber.
        launcher.withErrorListener(ExpressPurchaseActivity::logError).handleError(this, t);
    }

    /**
     * Returns Unit.INSTANCE so the method fits a Kotlin function type that expects a Unit result.
     */
    public static Unit logError(Throwable error) {
        Timber.e(error);
        return Unit.INSTANCE;
    }
}
