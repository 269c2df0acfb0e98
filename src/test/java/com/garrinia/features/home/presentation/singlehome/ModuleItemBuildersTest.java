/*
 * Feeds single home modules to a DisplayableItemDispatcher and compares the list items it returns.
 * The dispatcher is wired from the same builders the registry creates. Sales submodules all wrap
 * one shared campaign banner, so a test can find that exact object in the output. A sales
 * submodule gives its header, its banners and a redirect row, and drops the parts it lacks. A
 * product submodule gives itself and a redirect row. A module no builder handles comes back as its
 * own single item.
 */
package com.garrinia.features.home.presentation.singlehome;

import static org.junit.Assert.assertEquals;

import com.garrinia.features.home.domain.PaginationHelper;
import com.garrinia.features.home.domain.model.EmptyHomeItem;
import com.garrinia.features.home.domain.model.InternalLinkRedirect;
import com.garrinia.features.home.domain.model.Redirect2;
import com.garrinia.features.home.presentation.HomeModuleBuilderRegistry;
import com.garrinia.features.home.presentation.model.BackgroundColor;
import com.garrinia.features.home.presentation.model.BannerModuleDelegate;
import com.garrinia.features.home.presentation.model.BannerViewHolder;
import com.garrinia.features.home.presentation.model.CampaignBannerView;
import com.garrinia.features.home.presentation.model.HomeModuleItem;
import com.garrinia.features.home.presentation.model.SalesSubmoduleHeaderView;
import com.garrinia.features.home.presentation.model.SubmoduleRedirectView;
import com.garrinia.features.home.presentation.model.SubmoduleView;
import com.garrinia.features.home.presentation.model.TextColorView;
import com.garrinia.features.home.presentation.model.TravelSearchButtonView;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The single home's builders, as the app registers them, turn each module into its list items. */
public class ModuleItemBuildersTest {

    /**
     * One PaginationHelper is shared by the banner builder and the footer builder, as the registry
     * receives them.
     */
    private final PaginationHelper pagination = new PaginationHelper();
    private final DisplayableItemDispatcher dispatcher = new DisplayableItemDispatcher(
            HomeModuleBuilderRegistry.createModuleItemBuilders(new ListItemsBuilder(),
                    new HomeModuleItemsBuilder(new BannerItemBuilder(pagination), new FooterBuilder(pagination)),
                    new EmptyItemsBuilder(), new ProductInfoItemsBuilder(), new ProductDetailItemsBuilder(),
                    new SingleModuleItemsBuilder()));
    /**
     * One campaign banner with id 7, used by every sales submodule built here. Its identity lets
     * the tests compare output items directly against it.
     */
    private final CampaignBannerView banner = new CampaignBannerView(
            new BannerViewHolder(7L, "img", 0, "Spring", "OP7", "", true, Collections.emptyList(), "Sales", 1),
            BackgroundColor.Companion.empty(), new InternalLinkRedirect("vex://home/2", "See all"));

    /**
     * Passes the module both as the item to build and as a one-element list of all modules, with
     * null for the last argument.
     */
    private List<DisplayableItem> build(SubmoduleView module) {
        return dispatcher.buildItems(module, Collections.singletonList(module), null);
    }

    /**
     * Wraps the shared banner in a banner module delegate with id 3 and builds a sales submodule.
     * Only the title and the redirect vary between calls.
     */
    private SubmoduleView.SalesSubmoduleView sales(String title, Redirect2 redirect) {
        BannerModuleDelegate<HomeModuleItem> delegate = new BannerModuleDelegate<>(3L, "Shoes", "", "shoes", false,
                new TextColorView("#000", "#000"), null, Collections.singletonList(banner));
        return new SubmoduleView.SalesSubmoduleView(3L, delegate, 30L, "Fashion", title, redirect);
    }

    @Test
    public void salesSubmoduleShowsItsHeaderBannersAndRedirectOnlyWhenItHasThem() {
        SubmoduleView.SalesSubmoduleView full = sales("Shoes", new InternalLinkRedirect("vex://home/3", "All shoes"));
        List<DisplayableItem> items = build(full);
        // A full submodule gives three items in order: a header carrying the title, the banner,
        // and a redirect row built from the submodule itself.
        assertEquals(3, items.size());
        assertEquals("Shoes", ((SalesSubmoduleHeaderView) items.get(0)).getTitle());
        assertEquals(banner, items.get(1));
        assertEquals(new SubmoduleRedirectView(full), items.get(2));

        // With a blank title and the EmptyHomeItem redirect, the header and the redirect row are
        // both left out, so only the banner remains.
        assertEquals(Collections.singletonList(banner), build(sales(" ", EmptyHomeItem.INSTANCE)));
    }

    @Test
    public void productSubmoduleIsFollowedByItsRedirectAndAModuleWithoutBuilderStandsAlone() {
        SubmoduleView.ProductSubmoduleView products = new SubmoduleView.ProductSubmoduleView(4L, 40L, "Deals", "Top",
                new InternalLinkRedirect("vex://home/4", "More"), Collections.emptyList());
        // The product submodule comes first even with an empty product list, followed by its
        // redirect row.
        assertEquals(Arrays.asList(products, new SubmoduleRedirectView(products)), build(products));

        // The travel search button is built with the dispatcher directly, and the only item it
        // gets back is the button itself.
        TravelSearchButtonView travel = new TravelSearchButtonView(5L, "Where?", "Search", "https://travel");
        assertEquals(Collections.singletonList(travel),
                dispatcher.buildItems(travel, Collections.singletonList(travel), null));
    }
}
