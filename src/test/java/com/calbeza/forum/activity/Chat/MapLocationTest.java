/*
 * Robolectric tests for picking, sending and opening a location in chat. setUp starts a
 * StubServer, grants both location permissions, enables the GPS provider on the shadow
 * LocationManager and sets four qianfanyun.location system properties. tearDown clears exactly
 * those four, closes the peer socket if one was opened and stops the server, so the properties
 * never leak into later tests. The send test goes from a single chat with uid 3 through the more
 * panel to BaiduMapActivity and checks both the message the peer socket collects and the new chat
 * row. The other test opens the map directly with zero coordinates.
 */
package com.calbeza.forum.activity.Chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import com.alibaba.fastjson.JSONObject;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.util.StaticUtil;
import com.miterix.dbhelper.model.im.QfMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.WebSocket;
import stubserver.StubServer;

/**
 * Pick, send or view a location, as far as the map stand-in goes (no map is drawn; the
 * place is set by the qianfanyun.location.* properties): the chat's "位置" opens BaiduMapActivity,
 * which lists the nearby place; "send" puts a location message into the chat, shown as a row. A location without
 * coordinates can't be navigated to.
 */
@RunWith(RobolectricTestRunner.class)
public class MapLocationTest {
    private StubServer server;
    /**
     * Opened only by the send test. It stays null otherwise, which tearDown checks before closing.
     */
    private WebSocket peer;
    /**
     * A thread-safe list, because the peer's socket may add messages while the test thread polls
     * and reads it.
     */
    private final List<JSONObject> received = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() {
        server = StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // Both permissions are granted and GPS is enabled up front, so the location code finds a
        // usable provider without asking.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        System.setProperty("qianfanyun.location.latitude", "30.0");
        System.setProperty("qianfanyun.location.longitude", "120.0");
        System.setProperty("qianfanyun.location.city", "杭州");
        System.setProperty("qianfanyun.location.address", "老街");
    }

    @After
    public void tearDown() {
        // Rebuilds the same four property names set in setUp. A property added there must be added
        // here too.
        for (String key : new String[]{"latitude", "longitude", "city", "address"}) {
            System.clearProperty("qianfanyun.location." + key);
        }
        if (peer != null) {
            // Closes the peer socket with the normal-closure status code and no reason.
            peer.close(1000, null);
        }
        ScreenTests.reset();
        server.close();
    }

    @Test
    public void aPickedPlaceIsSentIntoTheChat() {
        ScreenTests.agreePrivacy();
        ScreenTests.login("13800000002", "123456");
        // The socket for uid 3 is opened before the chat, so it is already listening when the
        // location message goes out.
        peer = ChatScreens.peer("3", "im-xiaohong", received);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra(StaticUtil.ChatActivity.UID, "3").putExtra(StaticUtil.ChatActivity.USERNAME, "小红")
                .putExtra("chatType", ChatActivity.CHAT_TYPE_SINGLE);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        ScreenTests.clearStarted(chat);
        chat.findViewById(R.id.btn_more).performClick();
        // Lets the panel opened by btn_more settle before its rv_container is laid out and
        // searched for the 位置 item.
        ScreenTests.run(200);
        ChatScreens.tap(ChatScreens.laidOut(chat.findViewById(R.id.rv_container)), "位置");
        Intent pick = ScreenTests.nextStarted(chat, BaiduMapActivity.class);
        assertNotNull(pick);

        BaiduMapActivity map = Robolectric.buildActivity(BaiduMapActivity.class, pick).setup().get();
        // Waits until the nearby-places list shows the address that setUp put in the
        // qianfanyun.location.address property.
        ChatScreens.awaitText(() -> ChatScreens.laidOut(map.findViewById(R.id.recyclerView)), "老街");
        map.findViewById(R.id.btn_location_send).performClick();
        // The send click finishes the map at once, so no waiting is needed before this check.
        assertTrue(map.isFinishing());

        // The message reaches the peer asynchronously. Because that peer received nothing else,
        // the first entry is the location.
        ScreenTests.await(() -> !received.isEmpty());
        JSONObject sent = received.get(0);
        assertEquals(QfMessage.TYPE_LOCATION, sent.getIntValue("type"));
        assertTrue(sent.getString("content"), sent.getString("content").contains("老街"));
        // Also waits for a chat row containing the address, which shows the sent message is
        // displayed locally as well.
        ScreenTests.await(() -> ChatScreens.texts(ChatScreens.laidOut(chat.findViewById(R.id.recyclerView)))
                .stream().anyMatch(text -> text.contains("老街")));
    }

    @Test
    public void aLocationWithoutCoordinatesCannotBeNavigatedTo() {
        ScreenTests.login("13800000002", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaiduMapActivity.class)
                .putExtra("latitude", 0).putExtra("longitude", 0).putExtra("address", "老街").putExtra("close_choose_address", true);
        BaiduMapActivity map = Robolectric.buildActivity(BaiduMapActivity.class, intent).setup().get();
        // Runs pending work before the click, so the page has finished starting when
        // image_selected is tapped.
        ScreenTests.run(500);
        map.findViewById(R.id.image_selected).performClick();
        assertEquals("未找到地址定位，请沟通后前往", ShadowToast.getTextOfLatestToast());
    }
}
