/*
 * Tests the contacts tab of ChatHomeActivity against a StubServer, logged in as a seeded user.
 * openContacts waits for ChatContactsFragment's view and triggers its refresh listener by
 * reflection, the same call a pull makes. It then scrolls the list to its last row until the
 * expected contact is laid out. Other tests start from there to open the fans list, add a remark
 * through SetBakNameActivity, search by name, or log in after the tab has first shown.
 */
package com.calbeza.forum.fragment.chat;

import static com.calbeza.forum.activity.Chat.ChatScreens.fragment;
import static com.calbeza.forum.activity.Chat.ChatScreens.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.ChatHomeActivity;
import com.calbeza.forum.activity.Chat.ChatScreens;
import com.calbeza.forum.activity.My.MyFriendActivity;
import com.calbeza.forum.activity.My.SetBakNameActivity;
import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.util.StaticUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * Browse contacts, friends, followers: the contacts tab of the message page lists the users
 * the user follows and the fixed entries; "我的粉丝" opens MyFriendActivity on the fans tab, which
 * lists who follows the user; the search box filters the contacts by name; a remark given shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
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

    private static View contactsView(FragmentActivity home) {
        // Returns null until the fragment is attached and has a view, which is why callers wait on
        // it first.
        ChatContactsFragment contacts = fragment(home.getSupportFragmentManager(), ChatContactsFragment.class);
        return contacts == null ? null : contacts.getView();
    }

    private FragmentActivity openContacts() {
        ScreenTests.login("13800000002", "123456");
        FragmentActivity home = Robolectric.buildActivity(ChatHomeActivity.class).setup().get();
        ScreenTests.await(() -> contactsView(home) != null);
        // 小明 pulls the list down, which asks the server for his contacts again.
        pullToRefresh(contactsView(home).findViewById(R.id.swiperefreshlayout));
        awaitContact(home, "小红");
        return home;
    }

    /** The contacts come below the fixed entries: the user scrolls down to them. */
    private static void awaitContact(FragmentActivity home, String name) {
        ChatScreens.awaitText(() -> {
            // The listview container's first child is the RecyclerView. Each poll scrolls it to
            // the last row again, so rows added by a late response are laid out as well.
            RecyclerView rows = (RecyclerView) ((ViewGroup) contactsView(home).findViewById(R.id.listview)).getChildAt(0);
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            return ChatScreens.laidOut(rows);
        }, name);
    }

    /** What the pull gesture ends in: the layout's refresh listener runs. */
    private static void pullToRefresh(SwipeRefreshLayout swipe) {
        try {
            // Reads SwipeRefreshLayout's private listener field and calls onRefresh on it
            // directly. If that field is renamed in the library, this fails the test with an
            // AssertionError.
            java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theFansEntryOpensMyFansList() {
        FragmentActivity home = openContacts();
        assertTrue(texts(contactsView(home)).contains("我的粉丝"));
        ScreenTests.clearStarted(home);
        ChatScreens.tap(contactsView(home).findViewById(R.id.listview), "我的粉丝");
        // Tapping the entry should start MyFriendActivity, with the TOFANS extra selecting its
        // fans tab.
        Intent fans = ScreenTests.nextStarted(home, MyFriendActivity.class);
        assertNotNull(fans);
        assertTrue(fans.getBooleanExtra(StaticUtil.MyFriendActivity.TOFANS, false));

        MyFriendActivity friends = Robolectric.buildActivity(MyFriendActivity.class, fans).setup().get();
        // The viewpager is laid out first, so the fans page's rows are measured before their texts
        // are read.
        ChatScreens.awaitText(() -> ChatScreens.laidOut(friends.findViewById(R.id.viewpager)), "小红");
    }

    /** A contact shows a remark only once the user gives one (the person page's 设置备注). */
    @Test
    public void aContactShowsTheRemarkGiven() {
        FragmentActivity home = openContacts();
        // Turning the list into one string counts "备注" inside any text, not only a text equal to
        // it.
        assertFalse(texts(contactsView(home)).toString().contains("备注"));
        SetBakNameActivity remark = Robolectric.buildActivity(SetBakNameActivity.class,
                new Intent(home, SetBakNameActivity.class).putExtra("user_id", 3).putExtra("user_name", "小红")).setup().get();
        ((EditText) remark.findViewById(R.id.et_bak_name)).setText("红姐");
        remark.findViewById(R.id.tv_finish).performClick();
        // Refreshing only after the remark screen finishes lets the next load return the saved
        // remark.
        ScreenTests.await(remark::isFinishing);
        pullToRefresh(contactsView(home).findViewById(R.id.swiperefreshlayout));
        // The contact row shows the remark after the label "备注：".
        awaitContact(home, "备注：红姐");
    }

    /** Contacts first shown logged out (placeholder entries) load the user's own once he logs in. */
    @Test
    public void contactsShownLoggedOutReloadOnLogin() {
        // Built before any login, so the tab first shows its logged-out entries.
        FragmentActivity home = Robolectric.buildActivity(ChatHomeActivity.class).setup().get();
        ScreenTests.await(() -> contactsView(home) != null);
        ScreenTests.login("13800000002", "123456");
        // No pull here: the list must reload by itself after the login.
        awaitContact(home, "小红");
    }

    @Test
    public void searchFiltersTheContactsByName() {
        FragmentActivity home = openContacts();
        View contacts = contactsView(home);
        // The search results list, in the search panel (the header above the contacts has a list too).
        View results = contacts.findViewById(R.id.ll_search_contacts).findViewById(R.id.recyclerView);
        contacts.findViewById(R.id.listview).findViewById(R.id.rl_searchbar).performClick();
        assertTrue(contacts.findViewById(R.id.ll_search_contacts).getVisibility() == View.VISIBLE);
        ((EditText) contacts.findViewById(R.id.edit_contacts_name)).setText("红");
        // The filter is given time to run before the results are read.
        ScreenTests.run(300);
        assertTrue(texts(ChatScreens.laidOut(results)).contains("小红"));
        ((EditText) contacts.findViewById(R.id.edit_contacts_name)).setText("");
        ScreenTests.run(300);
        // An empty query shows no matches, so the contact disappears from the results.
        assertFalse(texts(ChatScreens.laidOut(results)).contains("小红"));
    }
}
