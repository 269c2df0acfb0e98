/*
 * Defines the contract for a product page in three parts. View is what the presenter may call to
 * fill fields, toggle sections and open other screens. Presenter is the object that receives the
 * page view's click and reassurance callbacks. Interactor is the data side: it returns RxJava
 * Singles for loading the sheet and adding to cart, and it has a tracking call with no result.
 * MktProductSheetFragment implements View and talks to the presenter only through these methods.
 */
package com.garrinia.marketplace.productsheet.productpage;

import android.widget.ImageView;

import com.garrinia.features.base.mvp.ILoadingView;
import com.garrinia.features.base.mvp.IPresenter;
import com.garrinia.features.cart.wrapper.AddToCartResult;
import com.garrinia.marketplace.assurance.AssuranceType;
import com.garrinia.marketplace.catalog.CatalogReassuranceView;
import com.garrinia.marketplace.productsheet.model.AlternativeProduct;
import com.garrinia.marketplace.productsheet.model.DeliveryTextDetails;
import com.garrinia.marketplace.productsheet.model.MktWineQuote;
import com.garrinia.marketplace.productsheet.model.ProductPicture;
import com.garrinia.marketplace.productsheet.productpage.view.AlternativeProductsAdapter;
import com.garrinia.marketplace.productsheet.productpage.view.ProductSheetPageView;
import com.garrinia.marketplace.ws.result.GetProductSheetResult;
import com.garrinia.model.MktOtherProduct;
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2;

import io.reactivex.Single;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface ProductSheet {

    /**
     * Declares no methods of its own. It joins IPresenter bound to View with the page view's main
     * call-to-action, product detail and vendor action listeners and the assurance item click
     * listener, so one object can be passed to every listener setter.
     */
    interface Presenter extends IPresenter<View>, ProductSheetPageView.MainCtaActions,
            ProductSheetPageView.ProductDetailsActions, ProductSheetPageView.VendorActions, CatalogReassuranceView.OnAssuranceItemClickListener {
    }

    /**
     * Each Single emits exactly one value or one error.
     */
    interface Interactor {
        Single<GetProductSheetResult> getProductSheet(String productId);

        /**
         * Arguments are product id, product name, quantity, line, family id and sale id, in that
         * order. The int arguments are positional, so swapping two of them still compiles.
         */
        Single<AddToCartResult> addToCart(String productId, String productName, int quantity, int line, int familyId, int saleId);

        /**
         * Returns nothing, so callers get no signal about whether the event was recorded.
         */
        void trackEvent(MixpanelEvent2 event);
    }

    /**
     * Of the methods declared here, every one except getSelectedPictureIndex returns void. That
     * getter is therefore the only way the presenter reads page state back through this interface.
     */
    interface View extends ILoadingView {

        void setAlcoholWarning(String warning, String details, boolean alcohol);

        void showContent(boolean visible);

        void setAttributes(List<String> attributes, String links);

        void showActionDialog(String action, Function0<Unit> onClick);

        void setAvailabilityText(String text);

        void setBadgeVisible(boolean visible);

        void setBrand(String brand);

        void setBreadcrumb(String breadcrumb);

        void setCertifiedVisible(boolean visible);

        void setColor(String color);

        void setDeliveryText(String deliveryText, int discount);

        void setDescription(CharSequence description);

        void setDeliveryDates(String from, String to, String text);

        void setDiscountText(String pictureCount, int selectedQuantity);

        void setFavoriteEnabled(boolean enabled);

        void hideUnavailableMessage();

        void setNote(String note);

        void setOldPrice(CharSequence htmlPrice);

        void setPriceDetails(String price, String discountText, String details);

        void setPriceVisible(boolean visible);

        void setReviewVisible(boolean visible);

        void setReviewsVisible(boolean visible);

        void showInfoAction(String title, String description, Function0<Unit> onClick);

        void setShippingVisible(boolean visible);

        void setShopName(String shopName);

        void setSizeText(String sizeText);

        void setStockText(String text, boolean clickable);

        void setStockVisible(boolean visible);

        void setSubtitle(String subtitle);

        void setTabVisible(boolean visible);

        void setTitle(String title);

        void setTitleWithCount(String title, int count);

        void setWarrantyVisible(boolean visible);

        /**
         * Toggles the same section that hideUnavailableMessage hides, and also passes its string
         * to the page view to load.
         */
        void showUnavailableMessage(String message);

        void openDataSheet(String description, String detail);

        void openAlternativeProduct(AlternativeProduct alternativeProduct, int familyId, int saleId);

        void openExpressPurchase(String productId, int saleId, int quantity);

        void openProductSheet(String productId, int familyId, int saleId, List<String> productIds);

        void openCatalog(int familyId);

        void openDocument(String url);

        void openDeeeInfo();

        void openEcopartInfo();

        void openCopieInfo();

        void openAssurance(AssuranceType assuranceType);

        void setSelectedTab(int selectedTab);

        int getSelectedPictureIndex();

        void setSizes(List<Integer> sizes);

        void showInfoPopup(String title, String description, Function0<Unit> onClick);

        void showWineQuote(MktWineQuote wineQuote);

        /**
         * The click callback receives a ClickProductPictureItem and returns Unit; showFilters
         * below uses the same callback shape.
         */
        void showCategories(List<String> orderedCategories, Function1<? super ClickProductPictureItem, Unit> onCategoryClick);

        void showFilters(List<String> filters, Function1<? super ClickProductPictureItem, Unit> filterSelectedListener);

        void showStockBadge(DeliveryTextDetails deliveryText);

        void showAlternativeProducts(String title, String warning, List<AlternativeProduct> productList, AlternativeProductsAdapter.AlternativeProductsAdapterListener listener);

        /**
         * priceFormatter turns a Float price into display text, and onItemClick receives a String.
         */
        void showOtherProducts(List<MktOtherProduct> products, Function1<Float, String> priceFormatter, Function1<String, Unit> onItemClick);

        /**
         * onClick receives two Strings; the fragment passes the whole call on to the page view's
         * datasheet tab setup.
         */
        void showPopup(String optionId, String text, boolean hasButton, Function2<String, String, Unit> onClick);

        /**
         * In the fragment, imageView is the shared element for the viewer's opening transition.
         */
        void openPictureViewer(List<ProductPicture> pictures, ImageView imageView, int selectedQuantityItem);

        /**
         * The fragment answers with a toast and a cart update broadcast.
         */
        void showAddToCartSuccess();
    }
}
