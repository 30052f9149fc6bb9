/*
 * Classified-info contact tests run against a stub server. page() opens a site thread link in the
 * in-app web screen and waits for the web view to load a URL. It then returns the bridge
 * registered as QFH5, and each test calls jumpTalkWithClassify on it directly. The results are
 * read from the started intents and the latest toast.
 */
package com.calbeza.forum.js;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.calbeza.forum.activity.Chat.ChatActivity;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.util.IntentUtils;
import com.calbeza.forum.webviewlibrary.SystemWebviewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Classified ads (as far as this tree goes: the publish forms are not part of it): a
 * classified-info web page's "contact" call opens the chat with the poster, asks a logged-out
 * user to log in, and refuses a chat with oneself.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassifiedInfoChatTest {
    private StubServer server;
    /**
     * Set by page(), and used by the tests as the activity whose started intents are checked.
     */
    private SystemWebviewActivity web;

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        ScreenTests.reset();
        server.close();
    }

    /** The site's page opened the way the app opens a web link; the page's bridge is returned. */
    private WebAppInterface page() {
        // The web screen is started from the application context, so its intent is read from the
        // application's shadow.
        IntentUtils.goToWebViewActivity(RuntimeEnvironment.getApplication(), StubServer.HOST + "wap/thread?tid=1");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        web = Robolectric.buildActivity(SystemWebviewActivity.class, next).setup().get();
        // Waits until the web view exists and has loaded a URL, so that the bridge is registered.
        ScreenTests.await(() -> web.getIWebview().getWebView() != null
                && shadowOf(web.getIWebview().getWebView()).getLastLoadedUrl() != null);
        // Drops the web screen's own start, so that only the contact call's intent is seen.
        ScreenTests.clearStarted(web);
        return (WebAppInterface) shadowOf(web.getIWebview().getWebView()).getJavascriptInterface("QFH5");
    }

    @Test
    public void contactingThePosterOpensTheChat() {
        ScreenTests.login("小明", "123456");
        // The uid is passed as the int 3 but arrives in the chat intent as the string "3", along
        // with the nickname.
        page().jumpTalkWithClassify(3, "小红", "", "{}");
        ScreenTests.run(200);
        Intent chat = ScreenTests.nextStarted(web, ChatActivity.class);
        assertNotNull(chat);
        assertEquals("3", chat.getStringExtra("uid"));
        assertEquals("小红", chat.getStringExtra("nickname"));
    }

    @Test
    public void loggedOutTheLoginComesFirst() {
        page().jumpTalkWithClassify(3, "小红", "", "{}");
        // Logged out, the call leads to the login screen instead of the chat.
        ScreenTests.run(200);
        assertNotNull(ScreenTests.nextStarted(web, LoginActivity.class));
    }

    @Test
    public void noChatWithOneself() {
        ScreenTests.login("小明", "123456");
        // The toast shows that the app takes uid 2 as the logged-in user, so no chat is started.
        page().jumpTalkWithClassify(2, "小明", "", "{}");
        ScreenTests.run(200);
        assertNull(ScreenTests.nextStarted(web, ChatActivity.class));
        assertEquals("不能给自己发消息", ShadowToast.getTextOfLatestToast());
    }
}
