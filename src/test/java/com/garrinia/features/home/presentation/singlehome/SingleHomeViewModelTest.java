/*
 * Checks a SingleHomeViewModel against a fake home with one section holding two sale banners. The
 * loader, tracking and event callbacks are lambdas that answer at once. All three schedulers are
 * trampoline, so a reload finishes before the call returns. The test loads the home, picks the
 * sale banner views out of the displayable items, and hands the second one to the view model. It
 * then reads the navigation target and expects that sale's operation, opened from the home page.
 */
package com.garrinia.features.home.presentation.singlehome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.garrinia.app.ApplicationComponentHolder;
import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.features.home.domain.PaginationHelper;
import com.garrinia.features.home.domain.model.BannerHolder;
import com.garrinia.features.home.domain.model.Home2;
import com.garrinia.features.home.domain.model.HomeBackgrounds;
import com.garrinia.features.home.domain.model.SaleBanner;
import com.garrinia.features.home.domain.model.SectionModule;
import com.garrinia.features.home.domain.model.SectionType;
import com.garrinia.features.home.presentation.HomeModuleBuilderRegistry;
import com.garrinia.features.home.presentation.mapper.HomeBannerMapper;
import com.garrinia.features.home.presentation.mapper.HomeMapper;
import com.garrinia.features.home.presentation.mapper.LocalizedMapper;
import com.garrinia.features.home.presentation.mapper.SimpleMapper;
import com.garrinia.features.home.presentation.model.SaleBannerView;
import com.garrinia.features.premium.member.model.MemberColor;
import com.garrinia.features.premium.member.model.MemberColors;
import com.garrinia.tracking.mixpanel.PageSource;
import com.garrinia.vpcore.tracking.CrashReporter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import stubs.device.PhoneRunner;

/** The single home lists a home's sale banners, and a click on one opens its sale from the home page. */
@RunWith(PhoneRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SingleHomeViewModelTest {

    @Test
    public void aSaleBannerClickOpensItsSale() {
        // Lazy application loading is on, so this call creates the application before the
        // component holder is read for its locale below.
        RuntimeEnvironment.getApplication();
        // The same colour pair, black and white, serves as both of the section's member colours.
        MemberColor white = new MemberColor("#000000", "#FFFFFF");
        // Section 5 holds two sale banners, ids 11 then 12. The display order asserted below
        // follows this list.
        SectionModule today = new SectionModule(5L, "Today's sales", "", "today", false, true, "",
                new MemberColors(white, white), List.of(sale(11L, "Summer shoes", "OP11"), sale(12L, "Kitchen week", "OP12")),
                SectionType.ORDINARY);
        // Home 1 contains only this section.
        Home2 home = new Home2(1L, "Sales", "SALES", null, new HomeBackgrounds(), List.of(today),
                Collections.emptyList(), false, false);
        PaginationHelper pagination = new PaginationHelper();
        // The same localized mapper goes to the HomeMapper and to the view model itself. Its
        // banner mapper gets an empty media base URL.
        LocalizedMapper modules = new LocalizedMapper(new HomeBannerMapper(""), ApplicationComponentHolder.getComponent().getLocale());
        // The home loader returns the fake home whatever id it is given. The other three callbacks
        // complete immediately, so no side effect can hold up the load.
        SingleHomeViewModel viewModel = new SingleHomeViewModel(id -> Single.just(home), campaign -> Completable.complete(),
                (page, homePage) -> Completable.complete(), event -> Completable.complete(),
                new HomeMapper(modules, new SimpleMapper()),
                new DisplayableItemDispatcher(HomeModuleBuilderRegistry.createModuleItemBuilders(new ListItemsBuilder(),
                        new HomeModuleItemsBuilder(new BannerItemBuilder(pagination), new FooterBuilder(pagination)),
                        new EmptyItemsBuilder(), new ProductInfoItemsBuilder(), new ProductDetailItemsBuilder(),
                        new SingleModuleItemsBuilder())),
                modules, pagination, new CrashReporter(), () -> new SchedulersProvider.Rx() {
                    // Trampoline runs each task on the calling thread. The reload's io,
                    // computation and main-thread steps therefore all finish inside
                    // setLoadingAndReload, and the state can be read straight after.
                    public Scheduler io() { return Schedulers.trampoline(); }
                    public Scheduler computation() { return Schedulers.trampoline(); }
                    public Scheduler main() { return Schedulers.trampoline(); }
                });

        // After this call the state is expected to be a SuccessResult; the cast on the next
        // statement fails otherwise.
        viewModel.setLoadingAndReload(1L, true, -1);
        // Keeps only the SaleBannerView entries, dropping headers and any other displayable items
        // the builders add.
        List<SaleBannerView> banners = ((SuccessResult) viewModel.getState().getValue()).getHome().getDisplayableItems()
                .stream().filter(item -> item instanceof SaleBannerView).map(item -> (SaleBannerView) item)
                .collect(Collectors.toList());
        assertEquals(List.of("Summer shoes", "Kitchen week"),
                banners.stream().map(banner -> banner.getBannerViewHolder().getName()).collect(Collectors.toList()));

        // The test expects this call with the second banner to set a navigation target on the
        // success state.
        viewModel.onBannerShown(banners.get(1));
        OperationNavigation navigation = (OperationNavigation)
                ((SuccessResult) viewModel.getState().getValue()).getNavigationTarget().getContentIfNotHandled();
        assertEquals("OP12", navigation.getOperation().operationCode);
        // The access source must be the Homepage singleton itself, not just an equal object.
        assertSame(PageSource.Homepage.INSTANCE, navigation.getEnterOperationAccess());
    }

    /**
     * Builds a sale banner whose name is reused as its holder's title. The remaining fields are
     * left empty, false or zero.
     */
    private static SaleBanner sale(long id, String name, String code) {
        return new SaleBanner(new BannerHolder(id, "sale.png", 0, name, code, name, Collections.emptyList(), 1),
                "", "", "", false, false, false, "", 0, false, "", "", "", "", 0, 0);
    }
}
