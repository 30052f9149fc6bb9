package com.calbeza.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.calbeza.forum.activity.Forum.SystemPostActivity;
import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.event.chat.RefreshChatHistoryEvent;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.samluys.tablib.QFBottomTabLayout;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import stubserver.StubServer;

/**
 * Receive and open notifications: a chat message that comes while the app is away shows a
 * notification whose tap opens the message tab; the account logging in on another device logs
 * this one out with a notice, whose 重新登录 logs it back in; a push, handed to the handler that
 * the app registers with the push service, is notified, and its tap offers to open the screen its
 * type code names.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiveNotificationsTest {
    private StubServer server;
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Held in a field so tearDown can close the second connection even when an assertion fails.
     */
    private WebSocket other;

    /** Hears the app's chat connection come up. */
    public static class ChatUp {
        /**
         * Set by onEvent and polled by the test through up::get.
         */
        public final AtomicBoolean up = new AtomicBoolean();

        /**
         * Any RefreshChatHistoryEvent marks the connection as up; later events change nothing.
         */
        public void onEvent(RefreshChatHistoryEvent event) {
            up.set(true);
        }
    }

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        if (other != null) {
            other.close(1000, null);
        }
        ScreenTests.reset();
        server.close();
    }

    /** Another client of the chat server logged in as the given account; frames sent on login. */
    private WebSocket chatClient(String uid, String token, String... frames) {
        // The listener only sends: on open it logs in with the given uid and token on site 1, then
        // sends each frame in order; replies are not read.
        return client.newWebSocket(new Request.Builder().url("ws://127.0.0.1:18765/im").build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket socket, Response response) {
                // The JSON is built by concatenation, so uid and token must not contain quotes or
                // backslashes.
                socket.send("{\"type\":\"login\",\"uid\":\"" + uid + "\",\"token\":\"" + token + "\",\"site_id\":1}");
                for (String frame : frames) {
                    socket.send(frame);
                }
            }
        });
    }

    /**
     * Returns the index of the first module of that type, or -1 when there is none; for types [x,
     * message, y] and type message it returns 1.
     */
    private static int tabOf(Context context, String type) {
        List<Module> modules = ConfigProvider.getInstance(context).getConfig().getLayout_setting().getModules();
        for (int i = 0; i < modules.size(); i++) {
            if (type.equals(modules.get(i).getType())) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void aChatMessageIsNotifiedAndItsTapOpensTheMessageTab() {
        ScreenTests.agreePrivacy();
        ScreenTests.login("13800000002", "123456");
        // setup takes the activity through create, start and resume before it is paused and
        // stopped.
        ActivityController<MainTabActivity> controller = Robolectric.buildActivity(MainTabActivity.class).setup();
        controller.pause().stop(); // the user leaves the app on its main screen
        // The message goes from uid 3 to uid 2, the account logged in above, with 小红 as the
        // sender's nickname.
        String message = "{\"id\":\"n-1\",\"chat_type\":1,\"from\":\"3\",\"to\":\"2\",\"type\":1,\"content\":\"晚上一起吃饭？\","
                + "\"send_time\":" + System.currentTimeMillis() + ",\"ext\":{\"from_nickname\":\"小红\"}}";
        // The other client sends this message frame, sequence s1, right after its own login.
        other = chatClient("3", "im-xiaohong", "{\"type\":\"message\",\"seq\":\"s1\",\"message\":" + message + "}");

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification[] shown = new Notification[1]; // the seeded welcome from 管理员 may come first
        // Polls until a notification titled with the sender's nickname exists, storing it in the
        // one-element array the lambda can write.
        ScreenTests.await(() -> (shown[0] = shadowOf(manager).getAllNotifications().stream()
                .filter(n -> "小红".contentEquals(shadowOf(n).getContentTitle())).findFirst().orElse(null)) != null);
        assertEquals("晚上一起吃饭？", shadowOf(shown[0]).getContentText().toString());

        // getSavedIntent gives the intent the PendingIntent wraps, which is what a tap would
        // start.
        Intent tap = shadowOf(shown[0].contentIntent).getSavedIntent();
        assertEquals(MainTabActivity.class.getName(), tap.getComponent().getClassName());
        controller.newIntent(tap).restart().resume(); // the main screen is single-task: the tap brings it back
        MainTabActivity main = controller.get();
        ScreenTests.run(500);
        // The replayed tap must select the tab whose module type is message.
        assertEquals(tabOf(main, "message"), ((QFBottomTabLayout) main.findViewById(R.id.bottomTabLayout)).getCurrentTab());
    }

    @Test
    public void loggingInElsewhereLogsThisDeviceOutWithANotice() throws Exception {
        ChatUp chat = new ChatUp();
        // Registered before login so the event of the chat connection coming up is not missed, and
        // unregistered once it is seen.
        MyApplication.getBus().register(chat);
        ScreenTests.agreePrivacy();
        ScreenTests.login("13800000002", "123456");
        ScreenTests.await(chat.up::get);
        MyApplication.getBus().unregister(chat);
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        ScreenTests.clearStarted(main);

        // the other device: the password login, then its chat
        try (Response login = client.newCall(new Request.Builder().url(StubServer.HOST + "v5_0/user/login")
                .post(RequestBody.create("{\"username\":\"13800000002\",\"password\":\"123456\"}", MediaType.get("application/json")))
                .build()).execute()) {
            // The second device's login must answer with ret 0 before its chat client connects.
            assertTrue(login.body().string().contains("\"ret\":0"));
        }
        // Same uid 2 as this device but with its own token, and no frames after the login.
        other = chatClient("2", "im-xiaoming");

        // This device's user data must turn logged-out, after which a MainTabActivity is started
        // with the conflict extra set.
        ScreenTests.await(() -> !UserDataUtils.getInstance().isLogin());
        Intent conflict = ScreenTests.nextStarted(main, MainTabActivity.class);
        assertNotNull(conflict);
        assertTrue(conflict.getBooleanExtra("conflict", false));
        // The started intent is run in a new MainTabActivity, which shows the notice dialog.
        Robolectric.buildActivity(MainTabActivity.class, conflict).setup();
        ScreenTests.run(300);
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.content);
        assertNotNull(content);
        assertTrue(content.getText().toString(), content.getText().toString().contains("在另一台设备登录"));

        // 重新登录 logs back in with the account saved here
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        ScreenTests.await(() -> UserDataUtils.getInstance().isLogin());
        // The re-login restores uid 2, the account that was logged in before.
        assertEquals(2, UserDataUtils.getInstance().getUid());
    }

    @Test
    public void aPushOpensTheScreenOfItsTypeCode() throws Exception {
        ScreenTests.agreePrivacy();
        ActivityController<MainTabActivity> controller = Robolectric.buildActivity(MainTabActivity.class).setup();
        MainTabActivity main = controller.get();
        ScreenTests.clearStarted(main);
        // The push goes straight to the handler PushAgent holds; its extra type code and id 1
        // lead, after the tap, to SystemPostActivity with tid 1.
        PushAgent.getInstance(main).getMessageHandler().handleMessage(main, new UMessage(new JSONObject(
                "{\"display_type\":\"notification\",\"body\":{\"title\":\"热帖推荐\",\"text\":\"欢迎来到本地论坛\"},"
                        + "\"extra\":{\"type\":\"10\",\"id\":\"1\"}}")));

        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // Takes the first notification the manager holds.
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("热帖推荐", shadowOf(shown).getContentTitle().toString());
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(MainTabActivity.class.getName(), tap.getComponent().getClassName());
        controller.pause().newIntent(tap).resume(); // the main screen is single-task: the tap brings it back

        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("热帖推荐", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        // btn_sure accepts the offer; the screen it starts carries the push's id as tid.
        dialog.findViewById(R.id.btn_sure).performClick();
        Intent thread = ScreenTests.nextStarted(main, SystemPostActivity.class);
        assertNotNull(thread);
        assertEquals("1", thread.getStringExtra("tid"));
    }
}
