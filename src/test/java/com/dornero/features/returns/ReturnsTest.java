/*
 * Drives the return flows of delivered orders on a simulated phone against a local ShopServer,
 * starting each time from the orders list and an order's detail web page. Which flow opens depends
 * on the member and order chosen: the legacy steps of items, reason, pickup point and declaration;
 * a message to customer service for an order past its limit; a regain web page; or the revamp flow
 * of products, reason, method and summary. Tests assert on the activities and fragments shown and
 * on what the backend recorded, such as return declarations and contact tickets. Most assertions
 * take screen() as their message so a broken step reports the activity, the texts and the return
 * requests.
 */
package com.dornero.features.returns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Spinner;

import com.dornero.features.orders.OrdersActivity;
import com.dornero.features.orders.detail.webview.OrderDetailWebViewActivity;
import com.dornero.features.returns.regain.RegainReturnActivity;
import com.dornero.features.returns.returns.ui.additems.fragment.AddItemsFragment;
import com.dornero.features.returns.returns.ui.common.activity.ReturnOrderActivity;
import com.dornero.features.returns.returns.ui.returnpreview.fragment.ReturnPreviewFragment;
import com.dornero.features.returns.returns.ui.sendmessage.fragment.SendMessageFragment;
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampReturnReasonTypeFront.RevampReturnReasonTypeFrontPresentation;
import com.dornero.features.returns.returnsrevamp.presentation.returnreason.state.ReturnReasonViewState;
import com.dornero.features.returns.returnsrevamp.ui.common.activity.RevampReturnOrderActivity;
import com.dornero.features.returns.returnsrevamp.ui.returnreason.fragment.RevampReturnReasonFragment;
import com.garrinia.app.initializers.member.MemberComponentHolder;
import com.garrinia.features.userengagement.login.LoginTest;
import com.garrinia.router.intentbuilder.postsales.OrdersIntentBuilder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.nio.file.Path;
import java.time.Duration;

import androidx.fragment.app.FragmentActivity;
import stubs.backend.ShopServer;
import stubs.device.Phone;
import stubs.device.PhoneRunner;

/**
 * A member returns an item of a delivered order from its detail page: the legacy flow from the items
 * through the pickup point to the declaration; the rules it rests on.
 */
@RunWith(PhoneRunner.class)
@Config(sdk = 35, qualifiers = "w411dp-h2400dp") // tall enough that the order list lays out every order
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ReturnsTest {

    private ShopServer backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        // A new backend for each test, so declarations and contact tickets start empty.
        backend = ShopServer.start(Path.of("../stubs/backend/shop.json"), 0);
        // Set before the Phone is created, so the app it starts uses this backend.
        Phone.pointServerConfigurationAt(backend.baseUrl());
        phone = new Phone();
    }

    /** Logs in (the login asks for the member's A/B variations), then opens the orders. */
    private void openOrdersAs(String email, String password) {
        LoginTest.logIn(phone, email, password);
        // Runs the background work the login queued, so its results are in before the orders
        // screen is launched.
        phone.runJobs();
        phone.launch(new OrdersIntentBuilder(MemberComponentHolder.getOrCreateMemberComponent().getRouter())
                .buildIntent(true, RuntimeEnvironment.getApplication(), false));
        // The later taps on sale names need the native orders list to be the current screen.
        assertEquals(OrdersActivity.class, phone.current().getClass());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Opens a delivered order, its page from the detail's menu, and the page's return entry. */
    private void openReturnOf(String sale) {
        // Claire is the member for the legacy flows.
        openReturnOf("claire.martin@example.com", "secret-2026", sale);
    }

    private void openReturnOf(String email, String password, String sale) {
        openOrdersAs(email, password);
        assertTrue(screen(), phone.tap("text:" + sale));
        // The detail page is reached through the options menu item rather than a button on the
        // order.
        assertTrue(screen(), phone.pickMenuItem("menu_orders_details"));
        // The detail is a web view activity; its returns button starts whichever flow the order
        // leads to.
        phone.waitForScreen(OrderDetailWebViewActivity.class, Duration.ofSeconds(5));
        assertTrue(screen(), phone.tap("id:returns_button"));
        // A long settle lets the flow's first screen load from the backend before tests inspect
        // it.
        phone.settle(Duration.ofSeconds(10));
    }

    /** As the member picks a quantity in the first item's spinner. */
    private void pickQuantity(int quantity) {
        Spinner spinner = (Spinner) phone.find("id:quantitySpinner", false);
        long now = SystemClock.uptimeMillis();
        // A down event reaches the spinner first, as a real finger would, before the selection
        // changes.
        spinner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        spinner.setSelection(quantity);
        // Lets the change of quantity update the page before the next tap.
        phone.settle(Duration.ofSeconds(5));
    }

    /** What the phone shows, for a failed step's message. */
    private String screen() {
        // Only requests containing returns/ or ares/ are added, keeping the message to the flow's
        // own calls.
        return phone.current().getClass().getSimpleName() + " " + phone.visibleTexts() + " "
                + backend.requests().stream().filter(call -> call.contains("returns/") || call.contains("ares/")).collect(java.util.stream.Collectors.toList());
    }

    private boolean onScreen(Class<?> fragment) {
        // True when any fragment of the current activity is an instance of the class; throws
        // ClassCastException if that activity is not a FragmentActivity.
        return ((FragmentActivity) phone.current()).getSupportFragmentManager().getFragments().stream()
                .anyMatch(fragment::isInstance);
    }

    @Test
    public void aMemberReturnsAnItemWithItsReasonAtAPickupPoint() {
        openReturnOf("Linen week");
        // Linen week opens the legacy flow with both of its items listed.
        assertEquals(ReturnOrderActivity.class, phone.current().getClass());
        assertTrue(screen(), phone.visibleTexts().containsAll(java.util.List.of("Linen shirt", "Cotton scarf")));

        pickQuantity(1);
        assertTrue(screen(), phone.tap("text:Too small"));
        assertTrue(screen(), phone.tap("id:validateButton"));
        assertTrue(screen(), phone.tap("id:modifierText")); // the item's reason again
        // The reason is chosen and validated a second time, through the modify path.
        assertTrue(screen(), phone.tap("text:Too small"));
        assertTrue(screen(), phone.tap("id:validateButton"));
        // Goes on to the return method step, where pickup points are listed.
        assertTrue(screen(), phone.tap("id:labelAttributionButton"));
        assertTrue(screen(), phone.visibleTexts().contains("Pickup point"));
        assertTrue(screen(), phone.visibleTexts().contains("PRESSE VOLTAIRE")); // the nearest first
        assertTrue(screen(), phone.tap("id:schedule")); // its opening hours by day, from the seed
        assertTrue(screen(), phone.visibleTexts().containsAll(java.util.List.of("09h00 - 12h30", "14h00 - 19h00", "Closed")));
        // Only viewing the point declares nothing and leaves validate disabled.
        phone.back();
        assertTrue(backend.returnDeclarations().isEmpty());
        assertFalse(phone.find("id:validateButton", false).isEnabled());

        // Choosing the delivery address option enables validate, which declares the return and
        // opens the preview.
        assertTrue(screen(), phone.tap("id:deliveryAddressRadioButton"));
        assertTrue(screen(), phone.tap("id:validateButton"));
        assertTrue(screen(), onScreen(ReturnPreviewFragment.class));
        assertEquals(1, backend.returnDeclarations().size());
        assertEquals(880103, backend.returnDeclarations().get(0).orderId);
        // The second entry of the first item's pair matches the quantity 1 picked above.
        assertEquals(1, backend.returnDeclarations().get(0).items.get(0)[1]);
        assertEquals(Integer.valueOf(4), backend.returnDeclarations().get(0).returnDeliveryMode); // the point's mode
    }

    @Test
    public void theMessageToCustomerServiceHearsEachEditOnce() {
        openReturnOf("Garden week");
        assertTrue(screen(), onScreen(SendMessageFragment.class));
        android.widget.TextView field = (android.widget.TextView) phone.find("id:messageEditText", false);
        // The field's watcher count is taken before typing, to compare after several edits.
        int watchers = org.robolectric.Shadows.shadowOf(field).getWatchers().size();

        // Four growing texts are typed in turn; the count must be the same afterwards, so no edit
        // adds a watcher.
        for (String typed : java.util.List.of("I", "I would", "I would like", "I would like to return it.")) {
            assertTrue(phone.type("id:messageEditText", typed));
        }
        assertEquals(watchers, org.robolectric.Shadows.shadowOf(field).getWatchers().size());
        // The send button carries the same id as the legacy flow's label button.
        assertTrue(phone.tap("id:labelAttributionButton"));
        // A single ticket holding only the last text typed.
        assertEquals(1, backend.contactTickets().size());
        assertEquals("I would like to return it.", backend.contactTickets().get(0).body);
        assertTrue(screen(), phone.visibleTexts().contains("Message sent"));
    }

    @Test
    public void aReturnWithNoItemSelectedCannotBeSent() {
        openReturnOf("Linen week");
        // The items page opens with nothing selected: the button is disabled, no label was
        // requested and nothing is declared.
        assertTrue(screen(), onScreen(AddItemsFragment.class));
        assertFalse(phone.find("id:labelAttributionButton", false).isEnabled());
        assertTrue(backend.requests().stream().noneMatch(call -> call.contains("getLabelAttribution")));
        assertTrue(backend.returnDeclarations().isEmpty());
    }

    @Test
    public void anOrderPastItsReturnLimitOpensTheMessageToCustomerServiceWhichSendsIt() {
        openReturnOf("Garden week");
        // Garden week is past its return limit, so the message page replaces the items page.
        assertTrue(screen(), onScreen(SendMessageFragment.class));
        assertFalse(onScreen(AddItemsFragment.class));

        assertTrue(phone.type("id:messageEditText", "I would like to return the garden chair all the same."));
        assertTrue(phone.tap("id:labelAttributionButton"));
        assertEquals(3031, backend.contactTickets().get(0).subjectId); // the care desk holds it
        assertTrue(screen(), phone.visibleTexts().contains("Message sent"));
    }

    @Test
    public void anOrderEligibleToRegainOpensRegainsWebPageBeforeTheLegacyReturn() {
        openReturnOf("Tea time");
        assertEquals(RegainReturnActivity.class, phone.current().getClass());
        // The regain page is a web view whose last loaded URL must end with 880104.
        assertTrue(org.robolectric.Shadows.shadowOf(((RegainReturnActivity) phone.current()).webView).getLastLoadedUrl().endsWith("880104"));
    }

    @Test
    public void aMemberOnASiteOfTheRevampGoesFromTheProductsAndAReasonToTheDeclaredReturn() {
        // Lotte's site runs the revamp flow for the same sale.
        openReturnOf("lotte.janssens@example.com", "retour-26", "Linen week");
        assertEquals(RevampReturnOrderActivity.class, phone.current().getClass());
        assertTrue(screen(), phone.visibleTexts().containsAll(java.util.List.of("Linen shirt", "Cotton scarf")));
        // The flow's availability for the order is asked of the backend before the products show.
        assertTrue(backend.requests().contains("GET /api/ares/v1/returnFlowAvailable/880106"));

        // Tapping a product opens its reason page; picking a reason returns to the list with that
        // product selected.
        assertTrue(screen(), phone.tap("text:Linen shirt"));
        phone.settle(Duration.ofSeconds(3));
        assertTrue(screen(), phone.visibleTexts().contains("Why are you returning it?"));
        assertTrue(screen(), phone.visibleTexts().containsAll(java.util.List.of("Too small", "Not as pictured")));
        assertTrue(screen(), phone.tap("text:Too small"));
        phone.settle(Duration.ofSeconds(3));
        assertTrue(screen(), phone.visibleTexts().contains("Which items do you want to return?"));
        assertTrue(screen(), phone.tap("id:button_action_one")); // the list's next step, on its sticky button
        assertTrue(screen(), phone.visibleTexts().containsAll(java.util.List.of("How do you want to send it back?", "MondialRelay")));
        // The methods come from a POST for the order once the list step is left.
        assertTrue(backend.requests().contains("POST /api/ares/v2/returnPossibilities/880106"));
        assertTrue(screen(), phone.tap("text:MondialRelay"));
        assertTrue(screen(), phone.tap("id:button_action_one"));
        assertTrue(screen(), phone.visibleTexts().containsAll(java.util.List.of("Summary of your return", "Linen shirt")));
        // The summary's row: the name in its description, not in the price's place.
        assertEquals("Linen shirt", ((android.widget.TextView) phone.find("id:descriptionText 1", false)).getText().toString());
        // Nothing is declared before the summary is confirmed.
        assertTrue(backend.returnDeclarations().isEmpty());
        assertTrue(screen(), phone.tap("id:confirmButton"));
        // The confirmation greets the member by her first name.
        assertTrue(screen(), phone.visibleTexts().contains("Your return is declared, Lotte"));
        assertEquals(1, backend.returnDeclarations().size());
        assertEquals(880106, backend.returnDeclarations().get(0).orderId);
        // The confirmation's rows, built from the chosen method and the items: its steps name the carrier.
        assertTrue(screen(), phone.visibleTexts().containsAll(java.util.List.of("Send the parcel with MondialRelay.",
                "Drop your parcel at a MondialRelay point.", "Linen shirt")));
        // Only the product given a reason appears; the scarf was never selected.
        assertFalse(screen(), phone.visibleTexts().contains("Cotton scarf"));
        assertTrue(screen(), phone.tap("id:confirmButton")); // back to her orders
        assertEquals(OrdersActivity.class, phone.current().getClass());
    }

    @Test
    public void aRevampReasonPickedAgainOnItsModifyPageStaysChecked() {
        // Reopening the reason page shows the saved reason checked; picking it again must keep it
        // checked rather than toggle it off.
        openReturnOf("lotte.janssens@example.com", "retour-26", "Linen week");
        assertTrue(screen(), phone.tap("text:Linen shirt"));
        phone.settle(Duration.ofSeconds(3));
        assertTrue(screen(), phone.tap("text:Too small"));
        phone.settle(Duration.ofSeconds(3));
        assertTrue(screen(), phone.tap("id:modifierText")); // the shirt's reason page again, "Too small" checked
        phone.settle(Duration.ofSeconds(3));
        // The fragment is kept to read its view model even after the page is left; get() throws if
        // none is attached.
        RevampReturnReasonFragment reasons = (RevampReturnReasonFragment) ((FragmentActivity) phone.current())
                .getSupportFragmentManager().getFragments().stream()
                .filter(RevampReturnReasonFragment.class::isInstance).findFirst().get();
        assertTrue(isChecked(reasons, "Too small"));
        assertTrue(screen(), phone.tap("text:Too small")); // saved again: it stays the checked one
        phone.settle(Duration.ofSeconds(3));
        assertTrue(screen(), phone.visibleTexts().contains("Which items do you want to return?"));
        // Read on the same fragment after returning to the list, its state still holding the
        // choice.
        assertTrue(isChecked(reasons, "Too small"));
    }

    private static boolean isChecked(RevampReturnReasonFragment reasons, String description) {
        // The current state must be Success or the cast throws, failing the test.
        ReturnReasonViewState.Success shown = (ReturnReasonViewState.Success) reasons.getViewModel().getState().getValue();
        // Only front presentation reasons are matched, and one counts when its description is
        // equal and it is checked.
        return shown.getReasonsList().stream().anyMatch(reason -> reason instanceof RevampReturnReasonTypeFrontPresentation
                && description.equals(((RevampReturnReasonTypeFrontPresentation) reason).getDescription())
                && ((RevampReturnReasonTypeFrontPresentation) reason).getChecked());
    }
}
