/*
 * Fills one product sheet page from plain values and callbacks. The constructor first runs
 * bindViews to find the views, and each setter then writes text, styled spans or visibility into
 * them. Optional sections are reached through findOrInflateView: the size guide, picture grid,
 * other products and small legal mention. That method inflates a section from its ViewStub when
 * needed. Clicks go to three action interfaces and to lambdas passed in; detach clears them along
 * with the scroll listener that passes the scroll offset to the pictures view. Delivery and price
 * text is built from spans made by createSpans, buildSpanned and highlightText.
 */
package com.garrinia.marketplace.productsheet.productpage.view;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dornero.kawaui.atom.badge.BadgeType;
import com.dornero.kawaui.atom.badge.KawaUiBadge;
import com.dornero.kawaui.atom.popover.KawaUiPopover;
import com.dornero.kawaui.atom.popover.PopoverStyle;
import com.dornero.kawaui.atom.popover.gravity.PopoverGravity;
import com.dornero.kawaui.atom.popover.gravity.PopoverGravityCopy;
import com.dornero.kawaui.utils.ThemeKt;
import com.garrinia.utils.media.MediaImagesKt;
import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.core.utils.StringUtils;
import com.garrinia.core.utils.kotlinx.android.content.ContextKt;
import com.garrinia.features.base.DetachableViewHolder;
import com.garrinia.features.shared.spinner.TextSpinnerAdapter;
import com.garrinia.marketplace.R;
import com.garrinia.marketplace.catalog.CatalogReassuranceView;
import com.garrinia.marketplace.productsheet.model.AlternativeProduct;
import com.garrinia.marketplace.productsheet.model.DeliveryTextDetails;
import com.garrinia.marketplace.productsheet.model.MktWineQuote;
import com.garrinia.marketplace.productsheet.productpage.ClickProductPictureItem;
import com.garrinia.marketplace.productsheet.view.OtherProductsView;
import com.garrinia.marketplace.purchase.cart.view.DeliveryItemView;
import com.garrinia.model.MktOtherProduct;
import com.garrinia.ui.widget.VPWebView;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.utils.TextSpanUtils;
import com.garrinia.utils.UrlLauncher;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Every found view sits in a public field, so callers can reach views directly as well as through
 * the setters. Only setShopName, updateReadMoreVisibility and the scroll code check their views
 * for null; the other setters expect the view to be present.
 */
public class ProductSheetPageView extends DetachableViewHolder {

    public View contentGroup;
    public ScrollView contentScroll;
    public View loaderView;
    public View addToCartLayout;
    public Spinner quantitySpinner;
    public TextView addToCartButton;
    public TextView selectModelButton;
    public TextView shopNameLabel;
    public TextView nameLabel;
    public TextView descriptionLabel;
    public TextView unavailableButton;
    public TextView unavailableLabel;
    public View unavailableSeparator;
    public TextView vendorLabel;
    public TextView startingWithLabel;
    public TextView priceLabel;
    public TextView retailPriceLabel;
    public ImageView tooltipImage;
    public TextView priceQtLabel;
    public TextView retailPriceQtLabel;
    public KawaUiBadge discountBadge;
    public TextView ecoPartLabel;
    public TextView deeeLabel;
    public TextView privateCopyLabel;
    public View alternativesLayout;
    public TextView alternativeTitleLabel;
    public TextView alternativeValueLabel;
    public RecyclerView alternativeProductsList;
    public ProductPicturesView pictures;
    public CatalogReassuranceView reassuranceView;
    public View deliveryLayout;
    public TextView expeditionLabel;
    public DeliveryItemView deliveryItemView;

    // Brand content
    public View brandContentDivider;
    public VPWebView brandContentWebView;

    // Datasheet
    public View datasheetLayout;
    /**
     * Container that addDatasheetTab appends tabs to; datasheetLayout wraps it and becomes visible
     * once the first tab is added.
     */
    public LinearLayout datasheetLayouts;
    public TextView alcoholWarningLabel;
    /**
     * Built over the same root view in bindViews rather than looked up by id; it inflates its own
     * stub on the first bind.
     */
    public WineQuoteViewHolder wineQuoteView;

    public View vendorLayout;
    public ImageView vendorImage;
    public TextView vendorDescriptionLabel;
    public Button readMoreButton;
    public Button accessSellerButton;
    public Button accessDeliveryButton;
 
    /**
     * Assigned only by setQuantityItems; getSelectedQuantity reads items from it by spinner
     * position, so quantities must be set before a quantity is read.
     */
    public TextSpinnerAdapter<Integer> quantityAdapter;
    /**
     * Kept in a field so detach can remove the same instance from the scroll view's tree observer.
     */
    public ViewTreeObserver.OnScrollChangedListener scrollListener;

    public ProductSheetPageView(View itemView) {
        super(itemView);
        // Must run first, because every line below uses the fields it assigns.
        bindViews();

        // Hidden until a datasheet tab is added
        datasheetLayout.setVisibility(View.GONE);

        // The RecyclerView's own size then does not depend on adapter contents, so item changes do
        // not force it to re-measure.
        alternativeProductsList.setHasFixedSize(true);

        // Registered only when the layout contains the scroll view; detach removes it under the
        // same check.
        if (contentScroll != null) {
            scrollListener = new ScrollListener();
            contentScroll.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
        }
    }

    /**
     * Click target for datasheet tabs; the clicked view is the tab itself, and applyDataSheetTab
     * reads its title and content.
     */
    private void invokeDataSheetTabAction(Function2<String, String, Unit> action, View tabView) {
        applyDataSheetTab(tabView, action);
    }

    /**
     * Each static on...Click method forwards one click to exactly one method of the given actions
     * object.
     */
    public static void onEcoPartClick(ProductDetailsActions actions, View view) {
        actions.onEcoPart();
    }

    public static void onDeeeClick(ProductDetailsActions actions, View view) {
        actions.onDeee();
    }

    public static void onPrivateCopyClick(ProductDetailsActions actions, View view) {
        actions.onPrivateCopy();
    }

    public static void onAddToCartClick(MainCtaActions actions, View view) {
        actions.onAddToCart();
    }

    public static void onSelectModelClick(MainCtaActions actions, View view) {
        actions.onSelectModel();
    }

    /**
     * Passes the current vertical scroll offset of contentScroll to the pictures view on every
     * scroll change; for example, a page scrolled 120 pixels down calls translatePictures(120).
     */
    private class ScrollListener implements ViewTreeObserver.OnScrollChangedListener {

        @Override
        public void onScrollChanged() {
            if (getContentScroll() != null) {
                int y = getContentScroll().getScrollY();
                getPictures().translatePictures(y);
            }
        }
    }

    /**
     * A new popover is built on every tap: anchored to the tapped view, placed bottom start with
     * its arrow at top start, and with outside touches enabled.
     */
    private void showPricePopover(String message, View view) {
        new KawaUiPopover.Builder(getContext())
            .anchorView(view)
            .textIfPresent(message)
            .popoverType(PopoverStyle.ALTERNATIVE)
            .gravity(PopoverGravityCopy.BOTTOM_START)
            .arrowGravity(PopoverGravity.TOP_START)
            .outsideTouchable(true)
            .build().show();
    }

    /**
     * The caller's callback runs first, then UrlLauncher opens url in a custom tab.
     */
    private void runAndOpenUrl(Function0<Unit> onClick, String url, View view) {
        onClick.invoke();
        UrlLauncher.openUrlInCustomTab(getContext(), url);
    }

    public static void onReadMoreClick(VendorActions actions, View view) {
        actions.onReadMore();
    }

    public static void onAccessSellerClick(VendorActions actions, View view) {
        actions.onAccessSeller();
    }

    public static void onAccessDeliveryClick(VendorActions actions, View view) {
        actions.onAccessDelivery();
    }

    /**
     * Shows read-more from the measured text layout. The button is hidden by default and shown
     * only when the last displayed line was cut with an ellipsis. getLayout is null until the
     * label has been laid out, which is why setVendorDescription posts this call. A null layout
     * leaves the button hidden.
     */
    private void updateReadMoreVisibility() {
        if (vendorDescriptionLabel == null) {
            return;
        }

        Layout layout = vendorDescriptionLabel.getLayout();
        readMoreButton.setVisibility(View.GONE);
        if (layout != null) {
            int lines = layout.getLineCount();
            if (lines > 0 && layout.getEllipsisCount(lines - 1) > 0) {
                readMoreButton.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Each cast throws ClassCastException if a layout id resolves to a different widget type.
     * pictures and wineQuoteView are built over the root view instead of being looked up.
     */
    public final void bindViews() {
        contentGroup = findViewById(R.id.product_content_group);
        contentScroll = ((ScrollView) findViewById(R.id.product_content_scroll));
        loaderView = findViewById(R.id.product_loader_view);
        addToCartLayout = findViewById(R.id.product_addtocart_layout);
        quantitySpinner = (Spinner) findViewById(R.id.product_quantity_spinner);
        addToCartButton = (TextView) findViewById(R.id.product_add_to_cart_btn);
        selectModelButton = (TextView) findViewById(R.id.product_select_model_btn);
        shopNameLabel = ((TextView) findViewById(R.id.product_shopname_lbl));
        nameLabel = (TextView) findViewById(R.id.product_name_lbl);
        descriptionLabel = (TextView) findViewById(R.id.product_description_lbl);
        unavailableButton = (TextView) findViewById(R.id.product_unavailable_btn);
        unavailableLabel = (TextView) findViewById(R.id.product_unavailable_lbl);
        unavailableSeparator = findViewById(R.id.product_unavailable_separator);
        vendorLabel = (TextView) findViewById(R.id.product_vendor_lbl);
        startingWithLabel = (TextView) findViewById(R.id.product_starting_with);
        priceLabel = (TextView) findViewById(R.id.product_price);
        retailPriceLabel = (TextView) findViewById(R.id.product_retailprice);
        tooltipImage = (ImageView) findViewById(R.id.product_tooltip_image);
        priceQtLabel = (TextView) findViewById(R.id.product_price_qt);
        retailPriceQtLabel = (TextView) findViewById(R.id.product_retailprice_qt);
        discountBadge = (KawaUiBadge) findViewById((R.id.product_discount_tag));
        ecoPartLabel = (TextView) findViewById(R.id.product_eco_part_furniture);
        deeeLabel = (TextView) findViewById(R.id.product_deee);
        privateCopyLabel = (TextView) findViewById(R.id.product_private_copy);
        alternativesLayout = findViewById(R.id.product_alternatives_layout);
        alternativeTitleLabel = (TextView) findViewById(R.id.alternative_title_lbl);
        alternativeValueLabel = (TextView) findViewById(R.id.alternative_value_lbl);
        alternativeProductsList = (RecyclerView) findViewById(R.id.alternative_products_list);
        deliveryLayout = findViewById(R.id.product_delivery_layout);
        expeditionLabel = (TextView) findViewById(R.id.product_expedition_lbl);
        deliveryItemView = (DeliveryItemView) findViewById(R.id.product_delivery_item_view);
        brandContentDivider = findViewById(R.id.product_brand_content_divider);
        brandContentWebView = (VPWebView) findViewById(R.id.product_brand_content_webview);
        datasheetLayout = findViewById(R.id.product_datasheet_layout);
        datasheetLayouts = (LinearLayout) findViewById(R.id.product_datasheet_layouts);
        alcoholWarningLabel = (TextView) findViewById(R.id.product_complementary_info_alcohol_warning_lbl);
        vendorLayout = findViewById(R.id.product_vendor_layout);
        vendorImage = (ImageView) findViewById(R.id.vendor_visual_img);
        vendorDescriptionLabel = (TextView) findViewById(R.id.vendor_description_lbl);
        readMoreButton = (Button) findViewById(R.id.vendor_readmore_btn);
        accessSellerButton = (Button)findViewById(R.id.vendor_access_seller_btn);
        accessDeliveryButton = (Button) findViewById(R.id.vendor_access_delivery_btn);

        reassuranceView = (CatalogReassuranceView) findViewById(R.id.catalog_reassurance_view);
        pictures = new ProductPicturesView(view);
        wineQuoteView = new WineQuoteViewHolder(view);
    }

    /**
     * Each call appends a tab rather than replacing one; wide picks DataSheetTabWide, otherwise
     * DataSheetTabNarrow. The tab is cast to View for addView, so both tab types must be views. A
     * null action leaves the tab without a click listener. Any call makes the datasheet section
     * visible, undoing the constructor's GONE.
     */
    public void addDatasheetTab(String title, String data, boolean wide, Function2<String, String, Unit> action) {
        DataSheetTabView tab;
        if (wide) {
            tab = new DataSheetTabWide(getContext());
        } else {
            tab = new DataSheetTabNarrow(getContext());
        }

        tab.setTitle(title);
        tab.setTabData(data);
        if (action != null) {
            // The lambda receives the tab itself, whose title and content then go to action.
            tab.setOnClickListener(t -> invokeDataSheetTabAction(action, t));
        }

        datasheetLayouts.addView((View)tab);
        datasheetLayout.setVisibility(View.VISIBLE);
    }

    /**
     * view must be a DataSheetTabView or the cast throws; action receives the title first and the
     * content second.
     */
    public final void applyDataSheetTab(View view, Function2<String, String, Unit> action) {
        DataSheetTabView tab = (DataSheetTabView) view;
        action.invoke(tab.getTitle(), tab.getContent());
    }

    /**
     * Removes every click listener and listener reference this holder installed, so the views no
     * longer reach the caller's action objects. The scroll listener is removed before the base
     * detach runs.
     */
    @Override
    public void detach() {
        setMainCtaActions(null);
        setProductDetailsActions(null);
        setVendorActions(null);
        reassuranceView.setOnAssuranceItemClickListener(null);
        // Goes through findOrInflateView, so a grid that was never shown is inflated from its stub
        // here before its click action is cleared.
        ProductPicturesGrid grid = findOrInflateView(R.id.product_pictures_repeat_grid, ProductPicturesGrid.class);
        if (grid != null) {
            grid.clearItemClickedAction();
        }
        // Same check as the constructor, so only a registered listener is removed.
        if (contentScroll != null) {
            contentScroll.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        }
        super.detach();
    }

    ScrollView getContentScroll() {
        return contentScroll;
    }

    public ProductPicturesView getPictures() {
        return pictures;
    }

    /**
     * enable only toggles whether the picture stepper is visible.
     */
    public void setPicturesEnabled(boolean enable) {
        pictures.setStepperVisible(enable);
    }

    /**
     * Sends the urls to the pictures view; setPictureGridItems fills the grid instead, inflating
     * its stub on the first call.
     */
    public void setPictureList(List<String> urls, Function1<? super ClickProductPictureItem, Unit> listener) {
        pictures.setPictures(urls, listener);
    }

    public void setPictureGridItems(List<String> urls, Function1<? super ClickProductPictureItem, Unit> doOnItemClick) {
        findOrInflateView(R.id.product_pictures_repeat_grid, ProductPicturesGrid.class).showPictures(urls, doOnItemClick);
    }

    public void setLoaderVisible(boolean loaderVisible) {
        loaderView.setVisibility(loaderVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * INVISIBLE, not GONE, keeps the content's space in the layout while it is hidden, whereas the
     * loader is removed with GONE.
     */
    public void setContentVisible(boolean contentVisible) {
        contentGroup.setVisibility(contentVisible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setNameText(String nameText) {
        nameLabel.setText(nameText);
    }

    /**
     * The layout may lack this label, in which case the call does nothing.
     */
    public void setShopName(String shopName) {
        if (shopNameLabel != null) {
            shopNameLabel.setText(shopName);
        }
    }

    /**
     * INVISIBLE keeps the price's space, while the retail price uses GONE and collapses.
     */
    public void setPriceVisible(boolean visible) {
        priceLabel.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setPriceText(CharSequence priceText) {
        priceLabel.setText(priceText);
    }

    /**
     * When hidden is true the image is hidden and its earlier click listener stays attached.
     * Otherwise each call replaces the listener, so the popover shows the latest tooltip text.
     */
    public void setTooltip(String tooltip, boolean hidden) {
        if (hidden) {
            tooltipImage.setVisibility(View.GONE);
        } else {
            tooltipImage.setOnClickListener(v -> showPricePopover(tooltip, v));
            tooltipImage.setVisibility(View.VISIBLE);
        }
    }

    public void setRetailPriceVisible(boolean isVisible) {
        retailPriceLabel.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setRetailPriceText(CharSequence retailPriceText) {
        retailPriceLabel.setText(retailPriceText);
    }

    /**
     * soldBy is set as plain text, then productVendor is appended as a clickable span that calls
     * onVendorClick, coloured with the theme primary colour. A second call starts over from
     * soldBy, because setText replaces the earlier text and span.
     */
    public void setSellerInfo(String soldBy, String productVendor, final Function0<Unit> onVendorClick) {
        vendorLabel.setText(soldBy);
        vendorLabel.setLinkTextColor(ThemeKt.getThemePrimaryColor(getContext()));
        TextSpanUtils.appendClickableSpan(vendorLabel, productVendor, 0,
                new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        onVendorClick.invoke();
                    }
                });
    }

    public void setReassuranceListener(CatalogReassuranceView.OnAssuranceItemClickListener listener) {
      reassuranceView.setOnAssuranceItemClickListener(listener);
    }

    public void setVendorLayoutVisible(boolean visible) {
        vendorLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * A null or empty description hides both the label and the read-more button. Otherwise the
     * read-more check is posted to the label's queue, because the ellipsis state is known only
     * after the new text is laid out. Running it directly would read a stale or null layout.
     */
    public void setVendorDescription(String description) {
        if (TextUtils.isEmpty(description)) {
            vendorDescriptionLabel.setVisibility(View.GONE);
            readMoreButton.setVisibility(View.GONE);
        } else {
            vendorDescriptionLabel.setVisibility(View.VISIBLE);
            vendorDescriptionLabel.setText(description);
            vendorDescriptionLabel.post(this::updateReadMoreVisibility);
        }
    }

    public void loadVendorImage(String imageUrl) {
        MediaImagesKt.loadImageDefault(vendorImage, imageUrl);
    }

    public void setStartingWithVisible(boolean visible) {
        startingWithLabel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Applies the theme primary colour and bold to the first occurrence of highlight only; if
     * highlight is not found, the text comes back unstyled. Example: text "Free over 50" with
     * highlight "Free" gives index 0 and end 4, so characters 0 to 3 are styled.
     */
    public final Spannable highlightText(String text, String highlight) {
        Spannable spanText = new SpannableString(text);
        int index = text.indexOf(highlight);
        if (index >= 0) {
            int end = index + highlight.length();
            Object[] spans = createSpans(ThemeKt.getThemePrimaryColor(getContext()), Typeface.BOLD);
            for (Object span : spans) {
                spanText.setSpan(span, index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spanText;
    }

    /**
     * priceQtVisibility is a View visibility constant such as View.GONE and is applied as given.
     */
    public void setPriceQtText(String priceQt, int priceQtVisibility) {
        priceQtLabel.setText(priceQt);
        priceQtLabel.setVisibility(priceQtVisibility);
    }

    public void setPriceQtTextRetail(String priceQt, int priceQtVisibility) {
        retailPriceQtLabel.setText(priceQt);
        retailPriceQtLabel.setVisibility(priceQtVisibility);
    }

    /**
     * One of three stock states, along with setUnavailableState and setOutOfStockState. Each sets
     * the same five views: button, label, badge type, separator and add-to-cart row. Switching
     * between states therefore leaves nothing behind. The normal state hides the unavailable
     * button, label and separator and shows the add-to-cart row.
     */
    public void setNormalState(String discount) {
        unavailableButton.setVisibility(View.GONE);
        unavailableLabel.setVisibility(View.GONE);
        discountBadge.setBadgeType(BadgeType.DISCOUNT);
        unavailableSeparator.setVisibility(View.GONE);
        addToCartLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Unavailable shows a yellow button with the given text and the label, and hides the
     * add-to-cart row; the badge keeps the DISCOUNT type.
     */
    public void setUnavailableState(String discount, String unavailableButtonText, String unavailableLbl) {
        unavailableButton.setVisibility(View.VISIBLE);
        unavailableButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.yellow));
        unavailableButton.setText(unavailableButtonText);
        unavailableLabel.setVisibility(View.VISIBLE);
        unavailableLabel.setText(unavailableLbl);
        discountBadge.setBadgeType(BadgeType.DISCOUNT);
        unavailableSeparator.setVisibility(View.VISIBLE);
        addToCartLayout.setVisibility(View.GONE);
    }

    public void setDescriptionText(String descriptionText) {
        if (TextUtils.isEmpty(descriptionText)) {
            descriptionLabel.setVisibility(View.GONE);
        } else {
            descriptionLabel.setVisibility(View.VISIBLE);
            descriptionLabel.setText(descriptionText);
        }
    }

    /**
     * Same as the unavailable state except for the hot_gray background and the
     * OUT_OF_STOCK_DISCOUNT badge type.
     */
    public void setOutOfStockState(String discount, String outOfStockButtonText, String unavailableLbl) {
        unavailableButton.setVisibility(View.VISIBLE);
        unavailableButton.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.hot_gray));
        unavailableButton.setText(outOfStockButtonText);
        unavailableLabel.setVisibility(View.VISIBLE);
        unavailableLabel.setText(unavailableLbl);
        discountBadge.setBadgeType(BadgeType.OUT_OF_STOCK_DISCOUNT);
        unavailableSeparator.setVisibility(View.VISIBLE);
        addToCartLayout.setVisibility(View.GONE);
    }

    public void setDeliveryDateVisible(boolean visible) {
        deliveryLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The spinner and the button always switch together; requestLayout on the parent makes the row
     * re-measure after the change.
     */
    public void setAddToCartVisible(boolean visible) {
        quantitySpinner.setVisibility(visible ? View.VISIBLE : View.GONE);
        addToCartButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        addToCartButton.getParent().requestLayout();
    }

    public void setSelectModelVisible(boolean visible) {
        selectModelButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        selectModelButton.getParent().requestLayout();
    }

    /**
     * An empty list hides the label. Otherwise dateTemplate is filled with the dates in order, and
     * each non-null date is found in the filled text and styled bold in the theme primary colour.
     * Each date must appear in the filled text, since indexOf returns -1 for a missing one.
     */
    public void setDeliveryDate(List<String> deliveryDates, String dateTemplate) {
        if (CollectionUtils.isEmptyList(deliveryDates)) {
            expeditionLabel.setVisibility(View.GONE);
        }
        else {
            Context context = getContext();
            // The start icon comes through the mkpDeliveryDateIcon theme attribute, so each theme
            // can supply its own drawable.
            int leftIconId = ContextKt.resolveAttrResourceId(context, R.attr.mkpDeliveryDateIcon);
            Drawable leftDrawable = AppCompatResources.getDrawable(context, leftIconId);

            String formatSrc = dateTemplate;
            String formatted = StringUtils.format(formatSrc, deliveryDates.toArray());
            Spannable spanText = new TextSpanUtils.SafeSpannableString(formatted);
            int searchOffset = 0;
            for (String date : deliveryDates) {
                if (date == null) {
                    continue;
                }
                // Search after the previous match so identical dates are highlighted in order
                int index = formatted.indexOf(date, searchOffset);
                // Example: filled text "ships A or A" with dates [A, A]. The first search from 0
                // finds index 6 and sets searchOffset to 7. The second search starts at 7 and
                // finds 11, so both copies are styled.
                int end = index + date.length();
                searchOffset = end;
                // New span objects for each date, because setting the same span object again moves
                // it instead of marking a second range.
                Object[] spans = {
                    new ForegroundColorSpan(ThemeKt.getThemePrimaryColor(getContext())),
                    new android.text.style.StyleSpan(android.graphics.Typeface.BOLD)
                };
                spanText.setSpan(spans[0], index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanText.setSpan(spans[1], index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Relative drawables place the icon at the start side, which is the right side in
            // right-to-left layouts.
            expeditionLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(leftDrawable, null, null, null);
            expeditionLabel.setText(spanText);
            expeditionLabel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With nothing selected the spinner reports a negative position. That case and a null item
     * both return 0, so 0 means no usable quantity.
     */
    public int getSelectedQuantity() {
        int position = quantitySpinner.getSelectedItemPosition();
        if (position < 0) {
        return 0;
        }
        Integer quantity = quantityAdapter.getItem(position);
        return quantity == null ? 0 : quantity;
    }

    public void setDeliveryItemAction(String text, Function0<Unit> action) {
        deliveryItemView.setMoreAboutButton(text, action);
    }

    /**
     * Empty price text hides the delivery row and returns before the fees or complement are
     * touched. Otherwise the fees line takes one of two shapes. With free delivery above an
     * amount, it is a sentence holding the price and the threshold, with the free-shipping phrase
     * highlighted. Otherwise it is the shipping-cost pattern followed by the styled price and
     * condition from buildPriceParts.
     */
    public void setDeliveryTextDetails(DeliveryTextDetails deliveryTextDetails) {
        if (deliveryTextDetails.isPriceTextEmpty()) {
            deliveryItemView.setVisibility(View.GONE);
            return;
        }
        deliveryItemView.setVisibility(View.VISIBLE);
        CharSequence fees;
        if (deliveryTextDetails.isDeliveryFreeAboveAmountWithVat()) {

            String condition = getContext().getString(
                R.string.mobile_marketplace_product_freeaboveamount_shipping_cost_text,
                deliveryTextDetails.getPriceStr(),
                deliveryTextDetails.getDeliveryFreeAboveAmountWithVatStr());
            String freeShipping = getContext().getString(
                R.string.mobile_marketplace_product_free_shipping_cost_text);
            // The highlight applies only if the free-shipping string occurs inside the condition
            // sentence; otherwise the sentence stays plain.
            fees = highlightText(condition, freeShipping);

        } else {
            String feesPattern =
                    ResourceStrings.getStringById(R.string.mobile_marketplace_orderpipe_shipping_cost_text, getContext());
            // TextUtils.concat keeps each part's spans, which joining plain strings would drop.
            fees = TextUtils.concat(buildPriceParts(deliveryTextDetails, feesPattern));
        }
        deliveryItemView.setFees(fees);

        // The complement gets its own colour resource, is set in bold and takes no prefix.
        String deliveryComplementaryInfo = deliveryTextDetails.getPriceComplementaryInfo();
        if (!deliveryComplementaryInfo.isEmpty()) {
            Spanned feesComplement =
                    buildSpanned(
                        deliveryComplementaryInfo,
                        createSpans(ContextCompat.getColor(getContext(), R.color.mkp_text_delivery_fee_complement), Typeface.BOLD),
                            null);
            deliveryItemView.setFeesComplement(feesComplement);
        }
    }

    /**
     * The plain pattern always comes first. The price (bold) and the condition (italic) follow
     * only when non-empty, each with a leading space and the theme primary colour. Example:
     * pattern "Shipping", price "3" and condition "per order" give ["Shipping", " 3", " per
     * order"], which concat renders as "Shipping 3 per order". With both empty, only the pattern
     * is returned.
     */
    public final CharSequence[] buildPriceParts(DeliveryTextDetails deliveryTextDetails, String feesPattern) {
        ArrayList<CharSequence> parts = new ArrayList<>();
        parts.add(feesPattern);
        if (!deliveryTextDetails.getPriceStr().isEmpty()) {
            Spanned bold =
                buildSpanned(
                    deliveryTextDetails.getPriceStr(),
                    createSpans(ThemeKt.getThemePrimaryColor(getContext()), Typeface.BOLD),
                    " ");
            parts.add(bold);
        }
        if (!deliveryTextDetails.getPriceCondition().isEmpty()) {
            Spanned italic =
                buildSpanned(deliveryTextDetails.getPriceCondition(), createSpans(ThemeKt.getThemePrimaryColor(getContext()), Typeface.ITALIC), " ");
            parts.add(italic);
        }
        CharSequence[] arr = new CharSequence[parts.size()];
        parts.toArray(arr);
        return arr;
    }

    /**
     * The prefix is joined before the spans are set, so the spans cover it too: prefix " " with
     * text "3" styles both characters of " 3". A null prefix leaves the text unchanged.
     */
    public final Spanned buildSpanned(String text, Object[] spans, String textPrefix) {
        if (textPrefix != null) {
            text = textPrefix + text;
        }

        Spannable spanText = new SpannableString(text);
        for (Object span : spans) {
            spanText.setSpan(span, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanText;
    }

    /**
     * Returns new span instances on every call, so each Spannable gets its own objects; style is a
     * Typeface style constant such as Typeface.BOLD.
     */
    public final Object[] createSpans(int color, int style) {
        Object[] spans = {
                new ForegroundColorSpan(color),
                new android.text.style.StyleSpan(style)
        };
        return spans;
    }

    /**
     * As with the other optional texts, a null or empty value hides the label instead of showing
     * an empty line.
     */
    public void setDeeeText(String deeeText) {

        if (TextUtils.isEmpty(deeeText)) {
            deeeLabel.setVisibility(View.GONE);
        } else {
            deeeLabel.setVisibility(View.VISIBLE);
            deeeLabel.setText(deeeText);
        }

    }

    public void setEcoPartText(String ecoPartText) {
        if (TextUtils.isEmpty(ecoPartText)) {
            ecoPartLabel.setVisibility(View.GONE);
        } else {
            ecoPartLabel.setVisibility(View.VISIBLE);
            ecoPartLabel.setText(ecoPartText);
        }
    }

    public void setPrivateCopyText(String privateCopyText) {
        if (TextUtils.isEmpty(privateCopyText)) {
            privateCopyLabel.setVisibility(View.GONE);
        } else {
            privateCopyLabel.setVisibility(View.VISIBLE);
            privateCopyLabel.setText(privateCopyText);
        }
    }

    public void setAlternativesVisible(boolean alternativesVisible) {
        alternativesLayout.setVisibility(alternativesVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Affects only an adapter already installed by setAlternativeProducts; before that, the call
     * does nothing. The cast expects no other adapter type on this list.
     */
    public void setAlternativeSelected(int alternativeId) {
        AlternativeProductsAdapter adapter = (AlternativeProductsAdapter) alternativeProductsList.getAdapter();
        if (adapter != null) {
            adapter.setSelectedId(alternativeId);
        }
    }

    /**
     * Each call installs a new adapter, so a selection set on the previous adapter through
     * setAlternativeSelected does not carry over.
     */
    public void setAlternativeProducts(String alternativesTitle, String alternativesSubtitle, List<AlternativeProduct>
                                       alternatives, AlternativeProductsAdapter.AlternativeProductsAdapterListener listener) {
        alternativeTitleLabel.setText(alternativesTitle);
        alternativeValueLabel.setText(alternativesSubtitle);
        AlternativeProductsAdapter adapter = new AlternativeProductsAdapter(alternatives, listener);
        alternativeProductsList.setAdapter(adapter);
    }

    /**
     * Installs a new adapter, so the spinner treats the quantities as a new list.
     */
    public void setQuantityItems(List<Integer> quantityItems) {
        quantityAdapter = new TextSpinnerAdapter<>(getContext(), quantityItems);
        quantitySpinner.setAdapter(quantityAdapter);
    }

    /**
     * Returns the view for id, inflating it first while it is still a ViewStub; inflate returns
     * the inflated root, and that root is what gets cast. cls.cast throws ClassCastException for a
     * view of another type and returns null when the lookup gives null.
     */
    public final <T extends View> T findOrInflateView(@IdRes int id, Class<T> cls) {
        View view = findViewById(id);
        if (view instanceof ViewStub) {
            view = ((ViewStub) view).inflate();
        }
        return cls.cast(view);
    }

    /**
     * The size-guide section is inflated on the first call. Its button runs doOnIfSizeGuideClick
     * and then opens sizeGuideUrl. The listener is replaced on every call, so the latest url is
     * the one opened.
     */
    public void setSizeGuide(String sizeGuideText, final String sizeGuideUrl, final Function0<Unit>
                             doOnIfSizeGuideClick) {
        FrameLayout sizeGuideLayout = findOrInflateView(R.id.product_size_guide_layout, FrameLayout.class);
        Button sizeGuideButton = (Button) sizeGuideLayout.findViewById(R.id.product_size_guide_button);
        sizeGuideButton.setOnClickListener(view -> runAndOpenUrl(doOnIfSizeGuideClick, sizeGuideUrl, view));
        sizeGuideButton.setText(sizeGuideText);
    }

    public void setOtherProducts(
            List<MktOtherProduct> otherProducts,
            Function1<Float, String> priceFormatter,
            Function1<String, Unit> onProductClickListener) {
        OtherProductsView otherProductsView = findOrInflateView(R.id.product_other_article_list, OtherProductsView.class);
        otherProductsView.setOtherProducts(otherProducts, priceFormatter, onProductClickListener);
    }

    /**
     * hasBrandContent is unboxed, so it must not be null; the divider and the web view always
     * share one visibility.
     */
    public void setBrandContentVisible(Boolean hasBrandContent) {
        brandContentDivider.setVisibility(hasBrandContent ? View.VISIBLE : View.GONE);
        brandContentWebView.setVisibility(hasBrandContent ? View.VISIBLE : View.GONE);
    }

    public void loadBrandContent(String brandText) {
        brandContentWebView.loadUrl(brandText);
    }

    /**
     * When isLegalAgeVisible is true the warning is hidden; otherwise the warning text is shown.
     * The small legal mention is inflated and filled only when non-null, so passing null leaves an
     * earlier mention unchanged.
     */
    public void setAlcoholWarning(String alcoholWarning, String legalMentionSmall, boolean isLegalAgeVisible) {
        if (isLegalAgeVisible) {
            alcoholWarningLabel.setVisibility(View.GONE);
        } else {
            alcoholWarningLabel.setText(alcoholWarning);
            alcoholWarningLabel.setVisibility(View.VISIBLE);
        }

        if (legalMentionSmall != null) {
            TextView label = findOrInflateView(R.id.product_complementary_info_legal_mention_small, TextView.class);
            label.setText(legalMentionSmall);
        }
    }

    public void showPictureDialog(FragmentActivity context, int position, String url) {
        pictures.showPictureAt(context, position, url);
    }

    public void showWineQuote(MktWineQuote wineQuote) {
        wineQuoteView.bindWineQuote(wineQuote);
    }

    /**
     * visibility is a View constant applied as given, separate from the badge type that the
     * stock-state setters choose.
     */
    public void setDiscountBadge(String text, int visibility) {
        discountBadge.setText(text);
        discountBadge.setVisibility(visibility);
    }

    /**
     * Null clears both button listeners, which detach relies on; otherwise the lambdas hold
     * actions until they are replaced.
     */
    public void setMainCtaActions(MainCtaActions actions) {
        if (actions != null) {
            addToCartButton.setOnClickListener(v -> onAddToCartClick(actions, v));
            selectModelButton.setOnClickListener(v -> onSelectModelClick(actions, v));
        } else {
            addToCartButton.setOnClickListener(null);
            selectModelButton.setOnClickListener(null);
        }
    }

    /**
     * Implemented by the caller and attached with setMainCtaActions.
     */
    public interface MainCtaActions {
        /**
         * Add Single Product To Cart Button Clicked
         */
        void onAddToCart();

        /**
         * Select Model Button Clicked
         */
        void onSelectModel();
    }

    /**
     * Same null-clears pattern as setMainCtaActions, applied to the eco-part, DEEE and private
     * copy labels.
     */
    public void setProductDetailsActions(ProductDetailsActions actions) {
        if (actions != null) {
            ecoPartLabel.setOnClickListener(v -> onEcoPartClick(actions, v));
            deeeLabel.setOnClickListener(v -> onDeeeClick(actions, v));
            privateCopyLabel.setOnClickListener(v -> onPrivateCopyClick(actions, v));
        } else {
            ecoPartLabel.setOnClickListener(null);
            deeeLabel.setOnClickListener(null);
            privateCopyLabel.setOnClickListener(null);
        }
    }

    public interface ProductDetailsActions {
        /**
         * Eco Part Button Clicked
         */
        void onEcoPart();

        /**
         * Deee Button Clicked
         */
        void onDeee();

        /**
         * Private Copy Button Clicked
         */
        void onPrivateCopy();
    }

    /**
     * Same null-clears pattern, applied to the read-more, seller and delivery buttons.
     */
    public void setVendorActions(VendorActions actions) {
        if (actions != null) {
            readMoreButton.setOnClickListener(v -> onReadMoreClick(actions, v));
            accessSellerButton.setOnClickListener(v -> onAccessSellerClick(actions, v));
            accessDeliveryButton.setOnClickListener(v -> onAccessDeliveryClick(actions, v));
        } else {
            readMoreButton.setOnClickListener(null);
            accessSellerButton.setOnClickListener(null);
            accessDeliveryButton.setOnClickListener(null);
        }
    }

    public interface VendorActions {
        /**
         * Read more Button Clicked
         */
        void onReadMore();

        /**
         * Access Seller Button Clicked
         */
        void onAccessSeller();

        /**
         * Access Delivery Button Clicked
         */
        void onAccessDelivery();
    }
}
