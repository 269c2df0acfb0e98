/*
 * Defines the catalog screen's MVP contract as three nested interfaces: a View that is driven to
 * render the path, header, products, filters, sort choices and messages; an Interactor with a
 * single Completable catalog load; and a Presenter that takes lifecycle, paging, sort, filter,
 * search, click and tracking calls. The interfaces hold no state, so any required order of calls
 * comes from their implementations.
 */
package com.garrinia.marketplace.catalog;

import com.garrinia.features.base.mvp.ILoadingView;
import com.garrinia.features.gdpr.personalization.dunning.PersonalizationDunningContent;
import com.garrinia.marketplace.assurance.AssuranceType;
import com.garrinia.marketplace.catalog.filters.model.CatalogFilter;
import com.garrinia.marketplace.catalog.model.CatalogCrossSell;
import com.garrinia.marketplace.catalog.repository.Addons;
import com.garrinia.marketplace.catalog.repository.Meta;
import com.garrinia.marketplace.catalog.repository.PromotionalItemInfo;
import com.garrinia.marketplace.catalog.repository.Product;
import com.garrinia.ui.common.sortdialog.SortMethod;

import io.reactivex.Completable;

import java.util.List;
import java.util.Set;

import kotlin.Pair;

public interface CatalogContract {

    /**
     * Implementers must also satisfy ILoadingView, which this interface extends.
     */
    interface View extends ILoadingView {

        void showPath(String catName, int subcatId, int subPosition);

        void showSuggestions(String query, int totalItems, int geoId, List<String> suggestions);

        void showHeader(Meta catalogMeta);

        void showTitle(String currentTitle);

        int getSpanCount();

        void setSwipeEnabled(boolean enabled);

        void scrollToPosition(int position, int totalItems);

        void showProducts(Meta catalogMeta, List<Product> catalogItems, boolean fromCache, PromotionalItemInfo foundryContent);

        void setEmptyVisible(boolean emptyVisible);

        void setLoadingMoreVisible(boolean visible);

        void showMessage(String messageToShow);

        void showSnackbar(String messageToShow);

        void showError(String messageToShow);

        void hideEmptyState();

        void setFilterVisibility(boolean visible, boolean isWidget);

        void showFilters(List<? extends CatalogFilter> filters);

        /**
         * selectedIndex refers to a position in items, so it should lie between zero and
         * items.length minus one.
         */
        void showSortDialog(SortMethod<String>[] items, int selectedIndex);

        void showSortMode(Addons selectedItem);

        void showAssurance(AssuranceType assurance);
    }

    interface Interactor {
        /**
         * Being a Completable, the result signals only completion or an error and carries no
         * values.
         */
        Completable loadCatalog();
    }

    interface Presenter {
        void onStart();

        /**
         * filters is a Set of kotlin Pair values, so a repeated key and value pair is held only
         * once.
         */
        void initialize(int pageIndex, int itemsPerPage, boolean fromCache, boolean newSort, int sort, String filter, int categoryId, Set<Pair<String, String>> filters);

        void loadProducts();

        void reloadProducts();

        void applyFilters();

        void resetFilters();

        void openFilters();

        void loadSortOptions();

        void applySearch(String key);

        void executeInteraction();

        /**
         * Turns a span count into a page size; the contract itself fixes no formula.
         */
        int computePageSize(int spanCount);

        int getFilterFlag(int requestedTemplate);

        String getTrackingPageName();

        void trackScreen();

        void trackListView();

        void trackClose();

        void trackNavigation();

        void checkPersonalizationDunning();

        PersonalizationDunningContent createDunningDialog();

        void onPageSelected(int position);

        void onProductBound(Product item, int position);

        void onSortSelected(String filter, int sort);

        void onProductClick(Product item, int position);

        void onCrossSellClick(CatalogCrossSell item, int position);

        void onFilterChanged(int itemCount);
    }
}
