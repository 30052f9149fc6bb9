/*
 * Walks the group discovery path from ChatHomeActivity. The grouplist route starts GroupsActivity,
 * searching "交流" finds the seeded group, and tapping it starts JoinGroupConfirmActivity.
 * openJoinPage builds each started screen itself from its recorded intent. Before each step it
 * clears earlier started intents, so every nextStarted returns the screen just launched. The two
 * tests differ only in who is logged in and whether that user still belongs to group 1.
 */
package com.calbeza.forum.activity.Chat;

import static com.calbeza.forum.activity.Chat.ChatScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.apiservice.ChatService;
import com.calbeza.forum.util.Utils;
import com.miterix.retrofitutils.RetrofitUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * Find and join groups: the group list (route grouplist) shows the searchable groups and
 * finds one by name; a group opens its join page (JoinGroupConfirmActivity), where "join" opens
 * the group chat for a member and the application form for anyone else.
 */
@RunWith(RobolectricTestRunner.class)
public class FindGroupsTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        ScreenTests.reset();
        server.close();
    }

    /** Through the group list to the join page of the seeded group. */
    private JoinGroupConfirmActivity openJoinPage() {
        ChatHomeActivity home = Robolectric.buildActivity(ChatHomeActivity.class).setup().get();
        ScreenTests.clearStarted(home);
        // Opens the grouplist route through the app's own link handler, using the app's scheme, in
        // the same way an in-app link would.
        Utils.jumpIntent(home, Utils.getScheme() + "://grouplist", false);
        Intent listIntent = ScreenTests.nextStarted(home, GroupsActivity.class);
        assertNotNull(listIntent);
        GroupsActivity list = Robolectric.buildActivity(GroupsActivity.class, listIntent).setup().get();
        ScreenTests.await(() -> texts(list.findViewById(R.id.recyclerView)).contains("本地交流群"));

        list.findViewById(R.id.rl_search_group).performClick();
        ((EditText) list.findViewById(R.id.et_search)).setText("交流");
        ScreenTests.await(() -> texts(list.findViewById(R.id.search_recyclerView)).contains("本地交流群"));
        ScreenTests.clearStarted(list);
        ChatScreens.tap(list.findViewById(R.id.search_recyclerView), "本地交流群");
        Intent join = ScreenTests.nextStarted(list, JoinGroupConfirmActivity.class);
        assertNotNull(join);
        JoinGroupConfirmActivity page = Robolectric.buildActivity(JoinGroupConfirmActivity.class, join).setup().get();
        // Waits for the group name to load before handing the page back, so the join button acts
        // on a loaded group. Started intents are cleared once more for the caller.
        ScreenTests.await(() -> "本地交流群".contentEquals(((TextView) page.findViewById(R.id.tv_group_name)).getText()));
        ScreenTests.clearStarted(page);
        return page;
    }

    @Test
    public void aMemberJoiningGoesToTheGroupChat() {
        ScreenTests.login("13800000002", "123456");
        JoinGroupConfirmActivity page = openJoinPage();
        page.findViewById(R.id.btn_join).performClick();
        // A member's join starts the group chat with uid "1", the group id, and the group chat
        // type.
        Intent chat = ChatScreens.started(page, ChatActivity.class);
        assertEquals("1", chat.getStringExtra("uid"));
        assertEquals(ChatActivity.CHAT_TYPE_GROUP, chat.getIntExtra("chatType", 0));
    }

    @Test
    public void anotherUserJoiningIsAskedToApply() throws Exception {
        ScreenTests.login("13800000003", "123456");
        // User 3 first quits group 1 through the API, which must answer ret 0. Joining then leads
        // to the application form for add_gid 1 while the join page stays open.
        assertEquals(0, RetrofitUtils.getInstance().creatBaseApi(ChatService.class).quitGroup(1).execute().body().getRet());
        JoinGroupConfirmActivity page = openJoinPage();
        page.findViewById(R.id.btn_join).performClick();
        Intent apply = ChatScreens.started(page, ApplyAddGroupActivity.class);
        assertEquals(1, apply.getIntExtra("add_gid", 0));
        assertFalse(page.isFinishing());
    }
}
