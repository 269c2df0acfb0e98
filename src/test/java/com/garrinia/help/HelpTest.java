/*
 * Tests the help screens with a member already logged in: each test starts a stub backend, logs in
 * through LoginFromWelcomeTest.logIn, then opens help by deep link and checks the screen class,
 * its visible texts and what the stub recorded, its requests and contact tickets. The help
 * selector shows the live chat entry only when the backend turns it on; the contact form sends one
 * ticket per valid message, and the chat opens a web page for the topic picked on the form. An
 * empty message must leave the backend untouched.
 */
package com.garrinia.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.dornero.router.features.shared.webview.WebViewParameter;
import com.garrinia.features.userengagement.login.LoginFromWelcomeTest;
import com.garrinia.help.contactform.UnifiedContactFormActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.nio.file.Path;

import stubs.backend.Shop;
import stubs.backend.ShopServer;
import stubs.device.Phone;
import stubs.device.PhoneRunner;

/**
 * Help from the app's start, through its links: the help selector with the live chat the backend
 * switches on, the FAQ, and the contact form that sends the member's message to the care desk.
 */
@RunWith(PhoneRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HelpTest {

    /**
     * Read for its requests and stored tickets; a new one per test.
     */
    private ShopServer backend;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        backend = ShopServer.start(Path.of("../stubs/backend/shop.json"), 0);
        Phone.pointServerConfigurationAt(backend.baseUrl());
        phone = new Phone();
        // Logging in first puts each test on the home as a member, whose id the sent ticket must
        // carry.
        LoginFromWelcomeTest.logIn(phone, "claire.martin@example.com", "secret-2026");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aMemberSendsAMessageThroughTheContactForm() {
        phone.openDeepLink("vexapp://help");
        assertEquals(HelpSelectorActivity.class, phone.current().getClass());
        assertTrue(phone.visibleTexts().contains("Chat with us")); // the live chat is on in the backend
        // The selector asked the backend for the chat's state, with the feature version in the
        // query.
        assertTrue(backend.requests().stream().anyMatch(call -> call.contains("/postsales/android/live-chat?featureVersion=1")));

        // Opens the form directly, without passing through the selector.
        phone.openDeepLink("privalia://helpform");
        assertEquals(UnifiedContactFormActivity.class, phone.current().getClass());
        assertTrue(phone.visibleTexts().toString(), phone.visibleTexts().contains("Logging in")); // the backend's first reason, its first topic
        assertTrue(phone.type("id:textInputEditText", "I can no longer log in on my phone."));
        assertTrue(phone.tap("id:ctaButton"));

        // Exactly one ticket: a double send would fail here.
        assertEquals(1, backend.contactTickets().size());
        Shop.ContactTicket ticket = backend.contactTickets().get(0);
        assertEquals(1001, ticket.memberId);
        // The id of the backend's first reason, also the reason in the chat URL of the next test.
        assertEquals(3201, ticket.subjectId);
        assertEquals("I can no longer log in on my phone.", ticket.body);
        // The title is the topic's text followed by " [Android]".
        assertEquals("Logging in [Android]", ticket.subjectTitle);
    }

    @Test
    public void theChatOpensOnTheChosenTopic() {
        phone.openDeepLink("vexapp://help");
        assertTrue(phone.tap("text:Chat with us"));
        assertEquals(UnifiedContactFormActivity.class, phone.current().getClass());
        // The form here leads to the chat instead of sending a ticket.
        assertTrue(phone.tap("id:ctaButton")); // the first topic needs no order

        assertEquals(LiveChatWebViewActivity.class, phone.current().getClass());
        WebViewParameter.UrlWithIconParameter page =
                (WebViewParameter.UrlWithIconParameter) ((LiveChatWebViewActivity) phone.current()).getRoute();
        // The chat URL is built on the backend's base URL, with the first topic's id 3201 as
        // reason.
        assertEquals(backend.baseUrl() + "/help/chat?reason=3201", page.getUrl());
    }

    @Test
    public void anEmptyMessageIsNotSent() {
        phone.openDeepLink("privalia://helpform");
        assertTrue(phone.tap("id:ctaButton"));

        // The form stays open and shows its prompt instead of sending.
        assertEquals(UnifiedContactFormActivity.class, phone.current().getClass());
        assertTrue(phone.visibleTexts().toString(), phone.visibleTexts().contains("Write your message"));
        assertTrue(backend.contactTickets().isEmpty());
        // Neither a stored ticket nor a send request, so the message was stopped on the device.
        assertFalse(backend.requests().stream().anyMatch(call -> call.contains("SendContactTicket")));
    }
}
