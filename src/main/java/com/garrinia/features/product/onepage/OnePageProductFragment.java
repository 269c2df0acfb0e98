/*
 * Shows a one-page sale on top of the base product detail fragment, adding a spinner to choose
 * among product families plus highlight, option and delivery badge views. The family list arrives
 * through newInstance arguments, is read in onCreate after injection and is given to the
 * OnePageProductPresenter in onCreateView. onViewCreated then binds the spinner and highlight,
 * restores any saved FamilySelection and asks the presenter to sort, select and refresh. The
 * presenter drives the screen through the OnePageContract.View methods, and spinner picks flow
 * back to it through FamilySelectionListener.
 */
package com.garrinia.features.product.onepage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.dornero.kawaui.utils.ThemeKt;
import com.garrinia.R;
import com.garrinia.app.initializers.member.MemberComponentHolder;
import com.garrinia.business.operations.OperationPreferences;
import com.garrinia.business.sales.SalesVisibilityChecker;
import com.garrinia.datasource.CartDataSource;
import com.garrinia.datasource.CartFeatureComponent;
import com.garrinia.features.cart.CartRepository2;
import com.garrinia.features.cart.wrapper.AddToCartWrapperInteractor;
import com.garrinia.features.launcher.LauncherErrorHandler;
import com.garrinia.features.product.detail.ProductDetailAnalytics;
import com.garrinia.features.product.detail.ProductDetailFragment;
import com.garrinia.features.product.detail.ProductDetailInteractor;
import com.garrinia.features.product.detail.ProductDetailPresenter;
import com.garrinia.features.product.stock.ProductStockQuantities;
import com.garrinia.logger.RemoteLogger;
import com.garrinia.remote.CatalogProductStockRemoteStore;
import com.garrinia.router.intentbuilder.OrderPipeIntentBuilder;
import com.garrinia.features.shared.spinner.TextSpinnerAdapter;
import com.garrinia.utils.PriceDisplayHelper;
import com.garrinia.ws.model.ProductFamilyOnePage;
import com.garrinia.ws.service.OperationService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Fragment used to show the one page sales/product page.
 */
public class OnePageProductFragment extends ProductDetailFragment<OnePageProductPresenter> implements OnePageContract.View {

    public static final String TAG4 = OnePageProductFragment.class.getSimpleName();
    public static final String PACKAGE_NAME = OnePageProductFragment.class.getPackage().getName();

    /**
     * Bundle key prefixed with the package name so it stays distinct from other argument keys.
     */
    public static final String ARG_PRODUCTS_FAMILIES_KEY = PACKAGE_NAME + ":ARG_PRODUCTS_FAMILIES";
    public TextView optionText;
    /**
     * Null until inflateOptionsStub has run, so the delivery badge methods do nothing before
     * showOptions.
     */
    public ImageView deliveryIcon;
    public Spinner familySpinner;

    /**
     * Read from the arguments in onCreate; stays null when the fragment has no arguments.
     */
    public List<ProductFamilyOnePage> productFamilies;
    public HighlightProductView highlightView;

    @Inject
    public CartDataSource dataSource;
    @Inject
    public CartRepository2 cartManager;
    @Inject
    public LauncherErrorHandler launcherManager;
    @Inject
    public ProductStockQuantities stockRepository;
    @Inject
    public CatalogProductStockRemoteStore stockRemoteStore;
    @Inject
    public OperationPreferences operationManager;
    /**
     * Injected operation id, passed both to PriceDisplayHelper and to the presenter.
     */
    @Inject
    public int operationId;
    @Inject
    public OperationService operationService;
    @Inject
    public RemoteLogger logger;
    @Inject
    public AddToCartWrapperInteractor cartWrapper;
    @Inject
    public OrderPipeIntentBuilder routerIntentBuilder;

    /**
     * Static access to the inherited presenter, used by FamilySelectionListener.
     */
    public static ProductDetailPresenter getDetailPresenter(OnePageProductFragment fragment) {
        return fragment.presenter;
    }

    /**
     * Open the spinner containing the choices for the families.
     */
    private void openFamilySpinner(View view) {
        // Becomes the add-to-cart button's click handler once enableChooseButton turns it into a
        // choose button.
        familySpinner.performClick();
    }

    public static OnePageProductFragment newInstance(List<ProductFamilyOnePage> productFamilies) {
        OnePageProductFragment fragment = new OnePageProductFragment();
        Bundle arguments = new Bundle();
        // Copied into an ArrayList because putParcelableArrayList takes that type; a null list
        // would throw here.
        arguments.putParcelableArrayList(ARG_PRODUCTS_FAMILIES_KEY, new ArrayList<>(productFamilies));
        fragment.setArguments(arguments);
        return fragment;
    }

    private void bindViews3(View view) {
        familySpinner = view.findViewById(R.id.product_families_spn);
        highlightView = view.findViewById(R.id.product_highlight_layout);
        // The spinner starts visible; hideFamilySpinner or setStockAvailable(false) hide it later.
        familySpinner.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFamilySpinner() {
        familySpinner.setVisibility(View.GONE);
    }

    @Override
    public int getSelectedFamilyPosition() {
        return familySpinner.getSelectedItemPosition();
    }

    @Override
    public void showFamilyChoices(List<String> options) {
        TextSpinnerAdapter<String> familyAdapter = new TextSpinnerAdapter<>(requireContext(), options);
        familySpinner.setAdapter(familyAdapter);
        // Preselects the last option without animation; an empty list passes -1.
        familySpinner.setSelection(options.size() - 1, false);
        // The listener is attached after the selection call above, so no listener exists while
        // that call runs.
        familySpinner.setOnItemSelectedListener(new FamilySelectionListener());
        familySpinner.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isTrackingEnabled() {
        // Each check flushes the presenter's pending tracking before the base class answers.
        presenter.flushTracking();
        return super.isTrackingEnabled();
    }

    @Override
    public void showSubtitle(String subTitle) {
        // The subtitle is written to the sub-name label.
        if (productSubNameLabel != null) {
            productSubNameLabel.setText(subTitle);
            productSubNameLabel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showDelivery72h() {
        if (deliveryIcon != null) {
            deliveryIcon.setImageResource(R.drawable.ic_72h);
        }
    }

    @Override
    public void selectFamily(int position) {
        familySpinner.setSelection(position, false);
    }

    /**
     * Inflate the stub containing the icon displayed next to the options text view.
     */
    public final void inflateOptionsStub() {
        // Both the stub and the option views live inside the inherited deliveryView.
        if (deliveryView == null) {
            return;
        }
        ViewStub deliveryOptionsStub = deliveryView.findViewById(R.id.product_options_stub);
        // A ViewStub removes itself from the hierarchy once inflated, so later calls find null and
        // keep the fields set by the first call.
        if (deliveryOptionsStub != null) {
            View deliveryOptions = deliveryOptionsStub.inflate();
            deliveryIcon = deliveryOptions.findViewById(R.id.product_options_img);
            optionText = deliveryOptions.findViewById(R.id.product_options_text_lbln_text);
        }
    }

    @Override
    public OnePageProductPresenter createPresenter() {
        // One PriceDisplayHelper is shared by the visibility checker used for analytics and by the
        // presenter, so both judge prices with the same operation settings.
        PriceDisplayHelper priceDisplayHelper = new PriceDisplayHelper(operationManager, operationId);
        SalesVisibilityChecker salesVisibilityChecker = new SalesVisibilityChecker(priceDisplayHelper);
        return new OnePageProductPresenter(
                launcherManager,
                new ProductDetailInteractor(cartManager, this, stockRemoteStore),
                new ProductDetailAnalytics(getContext(), dataSource, salesVisibilityChecker, operationManager),
                stockRepository,
                priceDisplayHelper,
                operationId,
                operationService,
                logger,
                cartWrapper
        );
    }

    @Override
    public void setStockAvailable(boolean available) {
        // When stock becomes available, the spinner is not shown again here; only the label and
        // price color are reset.
        if (!available) {
            familySpinner.setVisibility(View.GONE);
            unavailableLabel.setVisibility(View.VISIBLE);
            priceValueLabel.setTextColor(ContextCompat.getColor(requireContext(), R.color.hot_gray));
        } else {
            priceValueLabel.setTextColor(ThemeKt.getThemePrimaryColor(requireContext()));
            unavailableLabel.setVisibility(View.GONE);
        }
    }

    @Override
    public void showBottomBar() {
        // The two standalone buttons are hidden only when both exist in the layout.
        if (addToCartButton != null && addToQueueButton != null) {
            addToCartButton.setVisibility(View.GONE);
            addToQueueButton.setVisibility(View.GONE);
        }
        if (addToCartWithSpinnerView != null) {
            addToCartWithSpinnerView.setVisibility(View.VISIBLE);
            // The quantity spinner follows the operation's quantity-hidden setting.
            quantitySpinner.setVisibility(operationManager.isQuantityHidden() ? View.GONE : View.VISIBLE);
            ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            lp.bottomToTop = R.id.add_to_cart_with_spinner;
            lp.rightToRight = R.id.product_detail_main_layout;
        }
    }

    @Override
    public void setDescriptionVisible(boolean showDescription) {
        if (priceFrom != null) {
            // The "from" price shows only while the description is not shown, and the price
            // block's top margin is reset to 0 either way.
            priceFrom.setVisibility(showDescription ? View.GONE : View.VISIBLE);
            ((ConstraintLayout.LayoutParams) priceLayout.getLayoutParams()).topMargin = 0;
        }
    }

    @Override
    public void updateAddToCartText() {
        if (addToCartButton != null) {
            // An operation's call-to-action text, when non-empty, replaces the default add-to-cart
            // label.
            CharSequence addToCartText =
                    !TextUtils.isEmpty(operationManager.getCallToActionDisplay()) ? operationManager.getCallToActionDisplay() : getLocalizedString(R.string.mobile_sales_product_button_add_to_cart);
            addToCartButton.setText(addToCartText);
        } else if (validateButton != null) {
            CharSequence addToCartText =
                    !TextUtils.isEmpty(operationManager.getCallToActionDisplay()) ? operationManager.getCallToActionDisplay() : getLocalizedString(R.string.mobile_sales_product_button_add_to_cart);
            validateButton.setText(addToCartText);
        }
    }

    @Override
    public String getDimensionRatio() {
        return getString(R.string.ratio_product_pictures_pager_OP_h);
    }

    @Override
    public void showDelivery48h() {
        if (deliveryIcon != null) {
            deliveryIcon.setImageResource(R.drawable.ic_48h);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so injected fields are already set when base class
        // code in onCreate runs.
        CartFeatureComponent.createBuilder()
                .withMemberComponent(MemberComponentHolder.getOrCreateMemberComponent())
                .build()
                .injectOnePageProductFragment(this);
        super.onCreate(savedInstanceState);

        final Bundle args = getArguments();
        if (args != null) {
            productFamilies = args.getParcelableArrayList(ARG_PRODUCTS_FAMILIES_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view != null) {
            // The family container stub is inflated on each view creation; skipped when the base
            // class returns no view.
            ViewStub familyStub = view.findViewById(R.id.product_container_stub);
            familyStub.inflate();
        }
        ((OnePageProductPresenter) presenter).setProductFamilies(productFamilies);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Stored under the same key that onViewCreated reads to restore the selection.
        outState.putParcelable("product_saved_state", presenter.buildFamilyDisplay());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binds the spinner and highlight fields used by the view methods the presenter calls
        // below.
        bindViews3(view);

        if (savedInstanceState != null) {
            final FamilySelection familyDisplay = savedInstanceState.getParcelable("product_saved_state");
            // The saved selection is applied first; sorting, selection and refresh then run
            // whether or not state was restored.
            presenter.onSelectionChanged(familyDisplay);
        }
        presenter.sortAndSelectFirst();
        presenter.refreshView3();
    }

    @Override
    public void doNothing() {

    }

    @Override
    public void showHighlight(ProductFamilyOnePage productFamilyOnePage) {
        highlightView.bindPage(productFamilyOnePage);
    }

    @Override
    public void enableChooseButton(boolean enable) {
        // Acts only while the family spinner is visible; passing false leaves the button
        // unchanged.
        if (familySpinner.getVisibility() == View.VISIBLE) {
            Button addToCartButton = null;
            if (this.addToCartButton != null) {
                addToCartButton = this.addToCartButton;
            } else if (validateButton != null) {
                addToCartButton = this.validateButton;
            }

            if (addToCartButton != null && enable) {
                addToCartButton.setEnabled(true);
                CharSequence chooseProductText =
                        !TextUtils.isEmpty(operationManager.getCallToActionDisplay()) ? operationManager.getCallToActionDisplay() : getLocalizedString(R.string.mobile_sales_product_button_choose_product);
                addToCartButton.setText(chooseProductText);
                // Replaces the button's previous click listener, so a click opens the spinner
                // instead.
                addToCartButton.setOnClickListener(this::openFamilySpinner);
            }
        }
    }

    @Override
    public void hideBottomBar() {
        if (addToCartWithSpinnerView != null) {
            addToCartWithSpinnerView.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            lp.bottomToTop = R.id.product_buttons;
            lp.rightToRight = R.id.product_detail_main_layout;
        }
    }

    @Override
    public void showDelivery24h() {
        if (deliveryIcon != null) {
            deliveryIcon.setImageResource(R.drawable.ic_24h);
        }
    }

    @Override
    public void openLauncher() {
        // Starts the default order pipe activity, built for the host activity.
        Intent intent = routerIntentBuilder.defaultOrderPipeIntent(requireActivity());
        requireContext().startActivity(intent);
    }

    @Override
    public void showOptions(ProductFamilyOnePage productFamily) {
        // Inflates the option views on first use; the text is set only when the stub produced
        // them.
        inflateOptionsStub();
        if (deliveryView != null && optionText != null) {
            deliveryView.setVisibility(View.VISIBLE);
            optionText.setText(productFamily.optionText);
        }
    }

    @Override
    public void showGantBlancIcon() {
        if (deliveryIcon != null) {
            deliveryIcon.setImageResource(R.drawable.ic_gant_blanc);
        }
    }

    public class FamilySelectionListener implements AdapterView.OnItemSelectedListener {
        /**
         * Forwards the picked position to the presenter's selectFamily.
         */
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            ((OnePageProductPresenter) getDetailPresenter(OnePageProductFragment.this)).selectFamily(position);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
}
