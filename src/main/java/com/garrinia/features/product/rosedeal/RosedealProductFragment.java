/*
 * Shows the detail page of a voucher-type product and implements the view side of RosedealContract
 * for RosedealPresenter. The product arrives as a parcelable argument, Dagger fills the injected
 * fields in onCreate, and createPresenter combines them into the presenter. onViewCreated then
 * binds the widgets from the inflated stub, hands the product to the presenter and starts the
 * stock load. The show and hide methods below are the contract's View operations; price,
 * percentage and free text all write into the inherited retailPriceValueLabel, so the last call
 * wins. Store and website clicks go to the host activity through RosedealProductCallback when the
 * host implements it.
 */
package com.garrinia.features.product.rosedeal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.garrinia.R;
import com.garrinia.app.initializers.member.MemberComponentHolder;
import com.garrinia.business.operations.OperationPreferences;
import com.garrinia.business.sales.SalesVisibilityChecker;
import com.garrinia.core.utils.DeviceUtils;
import com.garrinia.core.utils.StringUtils;
import com.garrinia.datasource.CartDataSource;
import com.garrinia.datasource.DaggerCartFeatureComponent;
import com.garrinia.features.cart.CartRepository2;
import com.garrinia.features.cart.wrapper.AddToCartWrapperInteractor;
import com.garrinia.features.launcher.LauncherErrorHandler;
import com.garrinia.features.product.detail.ProductDetailAnalytics;
import com.garrinia.features.product.detail.ProductDetailFragment;
import com.garrinia.features.product.detail.ProductDetailInteractor;
import com.garrinia.features.product.stock.ProductStockQuantities;
import com.garrinia.features.shared.webview.WebViewActivity;
import com.garrinia.remote.CatalogProductStockRemoteStore;
import com.garrinia.ui.widget.VPWebView;
import com.garrinia.utils.PriceDisplayHelper;
import com.garrinia.utils.PriceFormatUtils;
import com.garrinia.utils.TextSpanUtils;
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2;
import com.garrinia.ws.model.ProductFamily;
import com.garrinia.ws.model.ProductFamilyRosedeal;
import com.garrinia.ws.service.OperationService;

import java.text.NumberFormat;

import javax.inject.Inject;

public class RosedealProductFragment extends ProductDetailFragment<RosedealPresenter> implements RosedealContract.View {

    public static final String PACKAGE_NAME = RosedealProductFragment.class.getPackage().getName();

    /**
     * Bundle key for the parcelable product; with the package prefix it reads
     * com.garrinia.features.product.rosedeal:ARG_PRODUCT_FAMILY.
     */
    public static final String ARG_PRODUCT_FAMILY = PACKAGE_NAME + ':' + "ARG_PRODUCT_FAMILY";

    /**
     * Set by the injection in onCreate; most of these are read by createPresenter, and
     * orderPipeIntentBuilder is used by openOrderPipe.
     */
    @Inject
    public CartDataSource cartDataSource;
    @Inject
    public CartRepository2 rosedealOperationManager;
    @Inject
    public LauncherErrorHandler logoHelper;
    @Inject
    public ProductStockQuantities quantities;
    @Inject
    public CatalogProductStockRemoteStore stockRemoteStore;
    @Inject
    public OperationPreferences operationPreferences;
    /**
     * Identifier of the current operation, passed both to PriceDisplayHelper and to the presenter.
     */
    @Inject
    public int operationId;
    @Inject
    public OperationService operationService;
    @Inject
    public com.garrinia.logger.RemoteLogger remoteLogger;
    @Inject
    public AddToCartWrapperInteractor wrapper;
    @Inject
    public com.garrinia.router.intentbuilder.OrderPipeIntentBuilder orderPipeIntentBuilder;

    /**
     * Read from the arguments in onCreate and null when no arguments were set; showSeccable,
     * openStores and openPartnerWebsite read it directly.
     */
    public ProductFamilyRosedeal product;

    /**
     * Widget references filled by initView from the inflated stub; they stay null until
     * onViewCreated has run, so the show and hide methods must not be called earlier.
     */
    public ConstraintLayout imgContainer;
    public TextView seccableText;
    public View seccableImg;
    public TextView storeText;
    public View storeImg;
    public ImageView operationLogo;
    public ImageView onlineImg;
    public TextView validityText;
    public View validityImg;
    public Button mapButton;
    public Button partnerWebsiteButton;
    public VPWebView webView;
    public TextView expandWebview;

    /**
     * Host activity cast in onAttach; null when the host does not implement the interface, and
     * again after onDetach.
     */
    public RosedealProductCallback callback;

    /**
     * Implemented by the hosting activity to handle the navigation this fragment does not do
     * itself.
     */
    public interface RosedealProductCallback {
        void onStoresButtonClicked(int pIdProduct);     //  Product store button click event
        void onWebsiteButtonClicked(String pURL);        //  Web website button click event
    }

    /**
     * Stores the product in the arguments bundle so it is available again when the fragment is
     * re-created.
     */
    public static RosedealProductFragment newInstance(final ProductFamilyRosedeal pProductFamily) {
        final RosedealProductFragment rosedealProductFragment = new RosedealProductFragment();
        final Bundle args = new Bundle();
        args.putParcelable(ARG_PRODUCT_FAMILY, pProductFamily);
        rosedealProductFragment.setArguments(args);
        return rosedealProductFragment;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        // Injection comes before super.onCreate because createPresenter reads the injected fields,
        // and the presenter is already in use at the end of this method.
        DaggerCartFeatureComponent.builder()
            .memberComponent(MemberComponentHolder.getOrCreateMemberComponent())
            .build()
            .injectRosedealProductFragment(this);

        super.onCreate(savedInstanceState);
        final Bundle arguments = getArguments();
        // Without arguments, product stays null and the presenter receives null.
        if (null != arguments) {
            this.product = arguments.getParcelable(ARG_PRODUCT_FAMILY);
        }

        presenter.setProduct(product);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        View view;
        // Tablets inflate a dedicated layout and attach the presenter here; phones use the base
        // fragment's view.
        if (DeviceUtils.isTablet(requireContext())) {
            view = inflater.inflate(R.layout.fragment_product_rzdl, container, false);
            presenter.attachView(this);
        } else {
            view = super.onCreateView(inflater, container, savedInstanceState);
        }

        // Both layouts must contain product_rzdl_stub, because the voucher widgets live in it and
        // initView looks them up after this inflate; a missing stub makes findViewById return null
        // and the inflate call fail.
        if (view != null) {
            final ViewStub stub = view.findViewById(R.id.product_rzdl_stub);
            stub.inflate();
        }

        return view;
    }

    @Override
    public String getDimensionRatio() {
        // Aspect ratio for the product picture pager, read from a string resource.
        return getString(R.string.ratio_product_pictures_pager_RZDL_h);
    }

    @NonNull
    @Override
    public RosedealPresenter createPresenter() {
        // One PriceDisplayHelper is shared by the visibility checker used for analytics and by the
        // presenter; it is built with a new OperationPreferences from the context, not the
        // injected one.
        PriceDisplayHelper priceFormatter = new PriceDisplayHelper(new OperationPreferences(requireContext()), operationId);
        SalesVisibilityChecker salesVisibilityChecker = new SalesVisibilityChecker(priceFormatter);
        return new RosedealPresenter(
            logoHelper,
            new ProductDetailInteractor(
                rosedealOperationManager,
                this,
                stockRemoteStore
            ),
            new ProductDetailAnalytics(
                requireContext(),
                cartDataSource,
                salesVisibilityChecker,
                operationPreferences
            ),
            quantities,
            priceFormatter,
            operationId,
            operationService,
            remoteLogger,
            wrapper
        );
    }

    @Override
    public void onAttach(@NonNull final Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement RosedealProductCallback leaves callback null; the
            // ClassCastException is swallowed, and store and website clicks then do nothing.
            callback = (RosedealProductCallback) context;
        } catch (final ClassCastException ignored) {
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Widgets are bound before the presenter gets the product family and starts the stock
        // load, since the show and hide methods dereference them.
        initView(view);
        presenter.setProductFamily(product);
        presenter.loadStock(false);
    }

    public final void initView(@NonNull final View fragmentView) {
        imgContainer = fragmentView.findViewById(R.id.rosedeal_infos_layout);
        seccableImg = fragmentView.findViewById(R.id.product_seccable_img);
        seccableText = fragmentView.findViewById(R.id.product_seccable_lbl);
        // storeImg holds the whole product_online_layout block, so hiding it in hideOnlineInfo
        // removes that block at once.
        storeImg = fragmentView.findViewById(R.id.product_online_layout);
        operationLogo = fragmentView.findViewById(R.id.product_store_img);
        storeText = fragmentView.findViewById(R.id.product_store_lbl);
        onlineImg = fragmentView.findViewById(R.id.product_online_img);
        validityText = fragmentView.findViewById(R.id.product_validity_lbl);
        validityImg = fragmentView.findViewById(R.id.product_validity_img);
        mapButton = fragmentView.findViewById(R.id.product_map_btn);
        partnerWebsiteButton = fragmentView.findViewById(R.id.product_partner_website_btn);
        webView = fragmentView.findViewById(R.id.product_rosedeal_conditions_description);
        expandWebview = fragmentView.findViewById(R.id.product_rosedeal_see_more);
    }

    @Override
    public void showSeccable(final ProductFamilyRosedeal productFamily) {
        seccableText.setVisibility(View.VISIBLE);
        seccableImg.setVisibility(View.VISIBLE);
        // The voucher value is read from the parameter, while the voucher count is read from the
        // product field.
        final String priceFormat = PriceFormatUtils.formatCurrency(productFamily.seccableValue, requireContext());
        final String label = StringUtils.format(getLocalizedString(R.string.mobile_sales_product_text_rosedeal_voucher_label),
                product.nbSeccable,
                priceFormat);
        seccableText.setText(label);
        // The highlight assumes the formatted price ends the label: it starts at label length
        // minus price length. For example, in a 30-character label ending with a 7-character
        // price, characters 23 to 29 are coloured.
        TextSpanUtils.setColoredBoldRange(requireContext(), seccableText, label.length() - priceFormat.length(), priceFormat.length(), R.color.pink);
    }

    @Override
    public void showValidity(final String pValidity) {
        validityText.setVisibility(View.VISIBLE);
        validityImg.setVisibility(View.VISIBLE);
        final String label = getLocalizedString(R.string.mobile_sales_product_text_rosedeal_voucher_validity);
        // The position of %s in the unformatted template is where the validity text begins after
        // formatting, as long as nothing before the placeholder changes length. For example,
        // "Valid for %s" has %s at 10, so with "six months" characters 10 to 19 are highlighted.
        final int indexToHighlight = label.indexOf("%s");
        validityText.setText(StringUtils.format(label, pValidity));
        // A template without %s is shown without highlighting.
        if (indexToHighlight != -1) {
            TextSpanUtils.setColoredBoldRange(requireContext(), validityText, indexToHighlight, pValidity.length(), R.color.pink);
        }
    }

    @Override
    public void showMapButton(final ProductFamilyRosedeal productFamily) {
        mapButton.setVisibility(View.VISIBLE);
        // The product parameter is not used; the click goes through openStores, which needs a host
        // callback.
        mapButton.setOnClickListener(pView -> handleMapClick(pView));
    }

    @Override
    public void showWebsiteButton(final ProductFamilyRosedeal productFamily) {
        partnerWebsiteButton.setVisibility(View.VISIBLE);
        partnerWebsiteButton.setOnClickListener(pView -> handleWebsiteClick(pView));
    }

    @Override
    public void showConditions(final ProductFamily productFamily) {
        // The HTML long description is shown inline at a fixed font size of 14, and the see-more
        // link opens the same HTML in a separate WebViewActivity.
        webView.loadHtmlData(productFamily.longDescription);
        webView.getSettings().setDefaultFontSize(14);
        webView.getSettings().setMinimumFontSize(14);
        expandWebview.setOnClickListener((view) -> openConditions(productFamily, view));
    }

    @Override
    public void showPrice(final float price) {
        final TextSpanUtils.SafeSpannableString stylizedPrice = TextSpanUtils.formatPriceWithSuperscriptCents(price, requireContext(), null);
        final StringBuilder priceLabelBuilder = new StringBuilder()
                .append(getLocalizedString(R.string.mobile_sales_product_text_rosedeal_price))
                .append(' ')
                .append(stylizedPrice)
                .append(' ')
                .append(getLocalizedString(R.string.mobile_sales_product_text_rosedeal_price_suffix));
        // The label is prefix, price and suffix joined by spaces; styleHighlightedText receives
        // the spanned price so it can highlight that part inside the plain label.
        retailPriceValueLabel.setText(TextSpanUtils.styleHighlightedText(requireContext(), priceLabelBuilder.toString(), stylizedPrice));
    }

    @Override
    public void showPercentage(final float pPercentage) {
        final NumberFormat numberFormat = PriceFormatUtils.getPriceNumberFormat(false);
        // Uses the price number format with both boolean flags false, then appends a space and a
        // percent sign; this whole piece is what gets highlighted.
        final String stylizedPercentage = PriceFormatUtils.formatPrice(pPercentage, requireContext(), false, numberFormat, false) + " %";
        final String percentageLabel = new StringBuilder()
            .append(getLocalizedString(R.string.mobile_sales_product_text_rosedeal_percentage))
            .append(' ')
            .append(stylizedPercentage)
            .append(' ')
            .append(getLocalizedString(R.string.mobile_sales_product_text_rosedeal_percentage_suffix))
            .toString();
        retailPriceValueLabel.setText(TextSpanUtils.styleHighlightedText(requireContext(), percentageLabel, stylizedPercentage));
    }

    @Override
    public void showText(final String text) {
        retailPriceValueLabel.setText(text);
    }

    @Override
    public void hideOnlineInfo() {
        storeText.setVisibility(View.GONE);
        storeImg.setVisibility(View.GONE);
        // With the store row gone, the validity and voucher labels are anchored by their left edge
        // to the right edge of their own icons. Cloning the container first keeps every other
        // constraint, and applyTo writes the set back.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(imgContainer);
        constraintSet.connect(R.id.product_validity_lbl, ConstraintSet.LEFT, R.id.product_validity_img, ConstraintSet.RIGHT);
        constraintSet.connect(R.id.product_seccable_lbl, ConstraintSet.LEFT, R.id.product_seccable_img, ConstraintSet.RIGHT);
        constraintSet.applyTo(imgContainer);
    }

    @Override
    public void hideWebsiteButton() {
        partnerWebsiteButton.setVisibility(View.GONE);
    }

    @Override
    public void hideSeccable() {
        seccableText.setVisibility(View.GONE);
        seccableImg.setVisibility(View.GONE);
    }

    @Override
    public void showOnlineUsage() {
        // Online only: the store logo is hidden.
        storeText.setText(getLocalizedString(R.string.mobile_sales_product_text_rosedeal_use_voucher_online));
        operationLogo.setVisibility(View.GONE);
    }

    @Override
    public void showStoreUsage() {
        // Store only: the online icon is hidden.
        storeText.setText(getLocalizedString(R.string.mobile_sales_product_text_rosedeal_use_voucher_store));
        onlineImg.setVisibility(View.GONE);
    }

    @Override
    public void showOnlineStoreUsage() {
        // Both channels: only the text changes, and both icons stay visible.
        storeText.setText(getLocalizedString(R.string.mobile_sales_product_text_rosedeal_use_voucher_online_store));
    }

    @Override
    public void hideValidity() {
        validityText.setVisibility(View.GONE);
        validityImg.setVisibility(View.GONE);
    }

    @Override
    public void openOrderPipe() {
        // The intent is built from the host activity and then started from the context.
        final Intent intent = orderPipeIntentBuilder.defaultOrderPipeIntent(requireActivity());
        requireContext().startActivity(intent);
    }

    @Override
    public void hideMapButton() {
        mapButton.setVisibility(View.GONE);
    }

    public void openStores() {
        if (null != callback) {
            // The event name is a fixed prefix plus the full name from the inherited
            // operationModel, and it is tracked only when a callback exists.
            MixpanelEvent2.EventBuilder.forEvent("Rosedeal stores " + operationModel.getOperationFullName()).track(getContext());

            // Only the first product's id is sent, so product.products must have at least one
            // entry.
            callback.onStoresButtonClicked(product.products[0].id);
        }
    }

    public void openPartnerWebsite() {
        if (null != callback) {
            MixpanelEvent2.EventBuilder.forEvent("Brand website access " + operationModel.getOperationFullName()).track(getContext());

            // websiteUrl is passed as it is; the host decides how to open it.
            callback.onWebsiteButtonClicked(product.websiteUrl);
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // Adds nothing, since the product is restored from the arguments and not from this bundle.
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the host reference keeps clicks from reaching a detached activity.
        callback = null;
    }

    @SuppressWarnings("SameReturnValue")
    @Override
    public boolean consumesBackPress() {
        // The base method runs twice, with tracking flushed in between; only the second result is
        // returned.
        super.consumesBackPress();
        presenter.flushTracking();
        return super.consumesBackPress();
    }

    /**
     * Both click handlers ignore the clicked view.
     */
    private void handleMapClick(View view) {
        openStores();
    }

    private void handleWebsiteClick(View view) {
        openPartnerWebsite();
    }

    private void openConditions(ProductFamily currentProductFamily, View view) {
        // Opens the same longDescription HTML that is shown inline, but in its own screen.
        startActivity(WebViewActivity.createHtmlIntent(getContext(), currentProductFamily.longDescription));
    }
}
