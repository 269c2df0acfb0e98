/*
 * Drives the catalog paginator the way its view model does: actions go in through dispatch, and
 * the resulting state is read back at once. Side effects come out on a separate stream that each
 * test collects into a list. The tests poll that list for the expected number of effects instead
 * of reading it right after dispatching.
 */
package com.dornero.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dornero.catalog.presentation.CatalogContract2.CatalogData;
import com.dornero.catalog.presentation.CatalogContract2.CatalogState;
import com.dornero.catalog.presentation.CatalogContract2.PaginatorAction;
import com.dornero.catalog.presentation.CatalogContract2.PaginatorEffect;
import com.dornero.catalog.ui.adapter.products.CatalogItem;
import com.dornero.catalog.ui.adapter.products.ProductViewType;

import org.junit.Test;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.Schedulers;

/**
 * The catalog's paginator, as the catalog view model drives it: a first page short of the total
 * leaves more to load and the load-more asks for the next page; an error while refreshing keeps
 * the products shown and is reported once.
 */
public class CatalogPaginatorTest {

    /**
     * Schedulers.trampoline() runs the paginator's scheduled work on the thread that dispatches,
     * so getState reflects each action as soon as dispatch returns.
     */
    private final CatalogData paginator = new CatalogData(Schedulers.trampoline());
    /**
     * A copy-on-write list lets the subscriber add effects while the test thread reads the size
     * and the elements.
     */
    private final List<PaginatorEffect> effects = new CopyOnWriteArrayList<>();

    private static List<CatalogItem> items(int count) {
        // nCopies repeats one divider item, and lists with equal elements are equal, so a later
        // items(2) matches the state built from an earlier one.
        return Collections.nCopies(count, new CatalogItem.StockDividerItem(ProductViewType.STOCK_DIVIDER));
    }

    private void awaitEffects(int count) throws InterruptedException {
        // Polls at most 50 times 20 ms, about one second, then asserts the exact count, with the
        // effects list as the failure message.
        for (int i = 0; i < 50 && effects.size() < count; i++) {
            TimeUnit.MILLISECONDS.sleep(20);
        }
        assertEquals(effects.toString(), count, effects.size());
    }

    @Test
    public void aFirstPageShortOfTheTotalLeavesMoreToLoad() throws InterruptedException {
        paginator.getSideEffectStream().subscribe(effects::add);
        paginator.dispatch(PaginatorAction.ResetAction.INSTANCE);
        paginator.dispatch(new PaginatorAction.NewPage(0, items(2), 3));
        assertEquals(new CatalogState.Data(0, items(2), 3), paginator.getState());

        paginator.dispatch(PaginatorAction.NextPageAction.INSTANCE);
        awaitEffects(2);
        // Index 1 is the effect that follows the reset and the first page; LoadPage(1) asks for
        // the page after page 0.
        assertEquals(new PaginatorEffect.LoadPage(1), effects.get(1));
        // the last page completes the list: nothing more to load
        paginator.dispatch(new PaginatorAction.NewPage(1, Collections.emptyList(), 0));
        // The state keeps page 0's items and total 3 even though the empty last page reported a
        // total of 0.
        assertEquals(new CatalogState.FullData(0, items(2), 3), paginator.getState());
    }

    @Test
    public void anErrorWhileRefreshingKeepsTheProductsAndIsReported() throws InterruptedException {
        paginator.getSideEffectStream().subscribe(effects::add);
        paginator.dispatch(PaginatorAction.ResetAction.INSTANCE);
        paginator.dispatch(new PaginatorAction.NewPage(0, items(2), 3));
        paginator.dispatch(PaginatorAction.RefreshAction.INSTANCE);
        RuntimeException outage = new RuntimeException("503");
        paginator.dispatch(new PaginatorAction.PageError(outage));
        // After the refresh fails, the state equals the Data it held before, so the two products
        // stay shown.
        assertEquals(new CatalogState.Data(0, items(2), 3), paginator.getState());
        awaitEffects(3);
        // The error is found by equality anywhere in the list, because the three effects are not
        // checked by position.
        assertTrue(effects.contains(new PaginatorEffect.ErrorEvent(outage)));
    }
}
