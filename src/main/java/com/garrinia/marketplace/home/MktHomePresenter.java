/*
 * Drives the marketplace home screen. loadTheme fetches a WsHome through the interactor, and
 * onHomeLoaded stores it in home. showHome then gives the view the title, header image, toolbar
 * icon and a flat list of rows, or opens the catalog directly when there are fewer than two
 * categories. Adapter clicks come back to the handlers here, which either open a catalog for the
 * home's filter id or expand and collapse one category at a time through selectedCategory. Every
 * method that calls the view returns early when the view field is null.
 */
package com.garrinia.marketplace.home;

import android.os.Parcelable;

import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.marketplace.SchedulerMvpPresenter;
import com.garrinia.marketplace.home.adapter.CategoriesAdapterListener;
import com.garrinia.marketplace.home.model.CategoryListItem;
import com.garrinia.marketplace.home.model.HomeListElement;
import com.garrinia.marketplace.home.model.SeeAllElement;
import com.garrinia.marketplace.home.model.SubcategoryListItem;
import com.garrinia.marketplace.model.mkpui.WsItem;
import com.garrinia.marketplace.model.mkpui.WsUiBlocks;
import com.garrinia.marketplace.purchase.notification.MktDialogsManager;
import com.garrinia.marketplace.utils.MktMpEventBuilder;
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import timber.log.Timber;

/**
 * Marketplace Category presenter.
 */
public class MktHomePresenter extends SchedulerMvpPresenter<MktHomeContract.View> implements MktHomeContract.Presenter, CategoriesAdapterListener {

    public final MktHomeContract.Interactor interactor;
    /**
     * May be null; onError clears dialogs only when it is set.
     */
    public final MktDialogsManager dialogsManager;


    /**
     * The one category whose subcategories are listed, or null when all are collapsed. It is
     * compared by reference, so only the same object from home's category list counts as selected.
     */
    public WsHomeCategory selectedCategory = null;

    /**
     * The last home response, written by onHomeLoaded and restoreState. Click handlers read its
     * metas for the filter id, and saveState returns null while it is unset.
     */
    public WsHome home;

    /**
     * Constructor.
     */
    public MktHomePresenter(MktHomeContract.Interactor interactor, MktDialogsManager dialogsManager) {
        super();
        this.interactor = interactor;
        this.dialogsManager = dialogsManager;
    }

    /**
     * Takes the Disposable only so it fits doOnSubscribe's consumer signature.
     */
    private void showLoading(Disposable disposable) throws Exception {
        setLoading(true);
    }

    private void hideLoading() throws Exception {
        setLoading(false);
    }

    /**
     * universeId is the home's filter id; the view receives the name before the id.
     */
    public final void goToSubcategory(int universeId, int subcategoryId, String subcategoryName) {
        MktHomeContract.View view = this.view;

        if (view != null) {
            view.openFilteredCatalog(universeId, subcategoryName, subcategoryId);
        }
    }

    /**
     * Callback called on subcategory click.
     *
     * @param item the subcategory
     */
    @Override
    public void onSubcategoryClicked(WsHomeSubcategory item) {
        MktHomeContract.View view = this.view;
        if(view==null || home == null || home.getMetas() == null) {
            return;
        }

        // A null item is logged, and the whole catalog for the home's filter id opens instead.
        if(item != null) {
            goToSubcategory(home.getMetas().getFilterId(), item.getId(), item.getName());
        } else {
            Timber.e("Click on null subcategory in universe view");
            view.openCatalog(home.getMetas().getFilterId());
        }
    }

    /**
     * Called on "See All" clicked.
     */
    @Override
    public void onSeeAllClicked() {
        MktHomeContract.View view = this.view;
        if (view == null || home.getMetas() == null) {
            return;
        }

        view.openCatalog(home.getMetas().getFilterId());
    }

    /**
     * Callback to call on category click.
     *
     * @param category the category
     */
    @Override
    public void onCategoryClicked(WsHomeCategory category) {
        MktHomeContract.View view = this.view;

        if(view==null || home == null || home.getMetas() == null) {
            return;
        }

        if(category == null) {
            Timber.e("Click on null category in universe view");
            MktHomeContract.View v = this.view;
            if (v != null) {
                v.openCatalog(home.getMetas().getFilterId());
            }
            return;
        }

        // A category with a null or empty subcategory list opens its catalog directly. Otherwise a
        // click toggles: the expanded category collapses, and any other category expands, which
        // replaces the single selectedCategory.
        if (!hasSubCategories(category)) {
            goToSubcategory(home.getMetas().getFilterId(), category.getId(), category.getName());
        } else {
            if(isSelectedCategory(category)) {
                collapseCategories();
            } else {
                showSubcategories(category);
            }
        }
    }

    /**
     * Flattens categories into rows: each category, then its subcategories right after it if it is
     * the selected one, then a final See All row. Example: A with subcategories a1 and a2, and B,
     * with A selected, gives [A expanded, a1, a2, B, See All]. A null or empty list gives only
     * [See All].
     */
    public final List<HomeListElement> buildListElements(List<WsHomeCategory> categories, WsHomeCategory selectedCategory) {
        List<HomeListElement> uiElements = new ArrayList<>();

        if(!CollectionUtils.isEmptyList(categories)) {
            for(WsHomeCategory category:categories) {
                boolean expanded = (category==selectedCategory);
                uiElements.add(new CategoryListItem(category, expanded));
                if(expanded && category.getSubCategories()!=null) {
                    for(WsHomeSubcategory subcategory:category.getSubCategories()) {
                        uiElements.add(new SubcategoryListItem(subcategory));
                    }
                }
            }
        }

        // Add a "See All" element
        uiElements.add(SeeAllElement.INSTANCE);

        return uiElements;
    }

    public final void showSubcategories(WsHomeCategory category) {
        MktHomeContract.View view = this.view;
        if(view==null || home == null) {
            return;
        }

        selectedCategory = category;

        view.showHomeElements(buildListElements(home.getCategories(), category));
    }

    public final void collapseCategories() {
        MktHomeContract.View view = this.view;
        if(view==null || home == null) {
            return;
        }

        selectedCategory = null;

        view.showHomeElements(buildListElements(home.getCategories(), null));
    }

    public final boolean isSelectedCategory(WsHomeCategory category) {
        return (category == selectedCategory);
    }

    public final boolean hasSubCategories(WsHomeCategory category) {
        return (category.getSubCategories() != null && !category.getSubCategories().isEmpty());
    }

    public void loadTheme(int themeId) {
        if (view == null) return;

        // Loading turns on at subscription and off in doFinally, which runs after success, error
        // or disposal. Errors go to onError, and the subscription is handed to addDisposable.
        addDisposable(interactor.loadHomeByTheme(themeId)
                .compose(singleTransformer())
                .doOnSubscribe(this::showLoading)
                .doFinally(this::hideLoading)
                .subscribe(this::onHomeLoaded, this::onError)
        );
    }

    /**
     * A null result is reported as an error. A null data payload is ignored, so home stays
     * unchanged. The earlier selectedCategory is passed on, so a category stays expanded only if
     * it is the same object in the new list.
     */
    public final void onHomeLoaded(GetHomeByThemeWsResult result) {
        if(result == null) {
            onError(new Throwable("API response is null"));
            return;
        }

        WsHome h = result.getDatas();
        if(h == null) return;

        home = h;
        showHome(h.getMetas(), h.getBlocks(), h.getCategories(), selectedCategory);
    }

    public void onHomeRendered() {
        trackHomeView();
    }

    public final WsItem extractHeaderBanner(WsUiBlocks blocks) {
        return blocks != null ? blocks.getHeaderBanner() : null;
    }

    /**
     * Only logs the error and clears dialogs; doFinally in loadTheme resets the loading flag.
     */
    public final void onError(Throwable throwable) {
        Timber.e(throwable);

        if(dialogsManager != null) {
            dialogsManager.clearDialogs();
        }
    }

    /**
     * Returns false for null or any other Parcelable type. Otherwise it restores the saved
     * response and the expanded category and redraws, which sends the view tracking event again.
     */
    public boolean restoreState(Parcelable state) {
        if(!(state instanceof  MktHomePresenterState)) {
            return false;
        }

        MktHomePresenterState s = (MktHomePresenterState)state;
        home = s.getWsResponse();
        selectedCategory = s.getExpandedCategory();

        showHome(home.getMetas(), home.getBlocks(), home.getCategories(), selectedCategory);

        return true;
    }

    public Parcelable saveState() {
        if(home == null) {
            return null;
        }

        return new MktHomePresenterState(home, selectedCategory);
    }

    /**
     * Sends nothing until home and its metas exist. The event carries the category names as a JSON
     * array and the category count.
     */
    public final void trackHomeView() {
        if (home != null) {
            if (home.getMetas() != null) {
                // Build json array of category names
                JSONArray jsonNames = new JSONArray();
                if (home.getCategories() != null) {
                    for (WsHomeCategory category : home.getCategories()) {
                        jsonNames.put(category.getName());
                    }
                }

                MixpanelEvent2 event = MktMpEventBuilder.event("View Sale Homepage")
                        .withSourceAndId(2, home.getMetas().getName())
                        .withMarketplaceCategory(home.getMetas().getSectorType())
                        .marketplaceBrand(home.getMetas().getBrandNames())
                        .marketplaceMerchant(home.getMetas().getMerchantNames())
                        .withMarketplaceContextId(home.getMetas().getMerchandisingContextId())
                        .filterUniversesCount(CollectionUtils.sizeOf(home.getCategories()))
                        .filterUniverseName(jsonNames)
                        .getEvent();

                interactor.trackEvent(event);
            }
        }
    }

    public final void showHome(WsHomeMeta meta, WsUiBlocks blocks, List<WsHomeCategory> categories, WsHomeCategory selectedCategory) {
        MktHomeContract.View view = this.view;
        if(view==null || meta == null) {
            return;
        }

        // Example: a home with 0 or 1 categories never builds rows and is not tracked. The view
        // opens the catalog for meta's filter id and finishes.
        if(CollectionUtils.sizeOf(categories)<=1) {
            // Nothing to show: open the catalog
            view.openCatalogAndFinish(meta.getFilterId());
            return;
        }

        if(meta.getCoverUrl()!=null) {
            view.showHeaderImage(meta.getCoverUrl());
        }

        if(meta.getName()!=null) {
            view.setTitle(meta.getName());
        }

        // The header image needs only a non-null cover URL. The toolbar icon needs a non-empty
        // cover URL and a logo URL.
        if (meta.getCoverUrl() != null && meta.getCoverUrl().length() > 0) {
            if(meta.getLogoUrl() != null) {
                view.showToolbarIcon(meta.getLogoUrl());
            }
        }

        view.showCategories(
                meta.getSectorType(),
                extractHeaderBanner(blocks),
                buildListElements(categories, selectedCategory));

        // Tracking runs only after a full render, so the early returns above record nothing.
        onHomeRendered();
    }
}
