/*
 * Robolectric tests drive the privacy settings screen against a StubServer that is started before
 * each test and closed after it. Each test logs in first. The first two tests then reach
 * SetPrivateInfoActivity through privacy(), which walks there from the settings hub. The third
 * builds BlackListActivity directly. A chat option's state is read off the page by checked(). A
 * second privacy() call builds a new page, so any state it shows must come back from the server.
 * The blacklist tests either block a user through ChatApi first or feed the adapter a page of
 * rows, then check what the list shows or announces.
 */
package com.calbeza.forum.activity.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.My.wallet.WalletTest;
import com.calbeza.forum.activity.ScreenTests;
import com.calbeza.forum.activity.SettingActivity;
import com.calbeza.forum.activity.SettingActivityTest;
import com.calbeza.forum.api.ChatApi;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.my.BlackListEntity;
import com.qianfanyun.base.entity.BaseEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import stubserver.StubServer;

/**
 * Set privacy: settings → privacy. Who may chat with me is kept by the server and shown
 * again on the next visit; the blacklist lists the users I blocked (as the person page's "拉黑"
 * blocks them) and unblocks them.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyTest {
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

    /**
     * Clicks the privacy row on the hub, takes the Intent that click started and builds the page
     * from it. It then waits until one of the two chat options is marked, which shows that the
     * server's setting has reached the page.
     */
    private SetPrivateInfoActivity privacy() {
        SettingActivity hub = SettingActivityTest.openSettings();
        hub.findViewById(R.id.rl_setting_private).performClick();
        Intent intent = ScreenTests.nextStarted(hub, SetPrivateInfoActivity.class);
        SetPrivateInfoActivity page = Robolectric.buildActivity(SetPrivateInfoActivity.class, intent).setup().get();
        ScreenTests.await(() -> checked(page, R.id.tv_chat_all) || checked(page, R.id.tv_chat_none));
        return page;
    }

    private static boolean checked(SetPrivateInfoActivity page, int option) {
        // An option counts as chosen when its TextView has a drawable at index 2 of
        // getCompoundDrawables, the right-hand slot.
        return ((TextView) page.findViewById(option)).getCompoundDrawables()[2] != null;
    }

    @Test
    public void whoMayChatIsKeptByTheServer() {
        ScreenTests.login("13800000002", "123456");
        SetPrivateInfoActivity page = privacy();
        page.findViewById(R.id.tv_chat_none).performClick();
        // Waiting for both conditions, the new mark present and the old one gone, keeps the test
        // from moving on while the change is still under way.
        ScreenTests.await(() -> checked(page, R.id.tv_chat_none) && !checked(page, R.id.tv_chat_all));

        // A new page holds no view state from the first one, so its marks can only come from the
        // server.
        SetPrivateInfoActivity again = privacy();
        assertTrue(checked(again, R.id.tv_chat_none));
        assertFalse(checked(again, R.id.tv_chat_all));
    }

    @Test
    public void aBlockedUserIsListedAndUnblocked() {
        ScreenTests.login("13800000002", "123456");
        // A one-element array lets the anonymous callback set a flag that the await lambda reads,
        // because lambdas capture only effectively final locals.
        boolean[] blocked = new boolean[1];
        // Blocks a user through the API before any screen opens, so the blacklist has a row to
        // show. Only onSuc sets the flag, so the await below waits for a successful reply.
        new ChatApi().requestBADMAN_v5("0", "3", new QfCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> data) {
                blocked[0] = true;
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int code) {
            }

            @Override
            public void onOtherRet(BaseEntity<Void> data, int ret) {
            }

            @Override
            public void onAfter() {
            }
        });
        ScreenTests.await(() -> blocked[0]);

        SetPrivateInfoActivity page = privacy();
        page.findViewById(R.id.tv_black_list).performClick();
        Intent intent = ScreenTests.nextStarted(page, BlackListActivity.class);
        BlackListActivity list = Robolectric.buildActivity(BlackListActivity.class, intent).setup().get();
        View root = list.getWindow().getDecorView();
        ScreenTests.await(() -> WalletTest.shown(root, "小红") != null);
        list.findViewById(R.id.btn_remove).performClick();
        ScreenTests.await(() -> "移出成功".equals(ShadowToast.getTextOfLatestToast()));

        // A fresh list is built after the removal. A row's absence cannot be awaited, so the list
        // gets a fixed 1500 ms to load before the check.
        BlackListActivity after = Robolectric.buildActivity(BlackListActivity.class).setup().get();
        ScreenTests.run(1500);
        assertNull(WalletTest.shown(after.getWindow().getDecorView(), "小红"));
    }

    @Test
    public void aFurtherPageOfSeveralBlockedUsersIsAnnouncedInFull() {
        ScreenTests.login("13800000001", "admin123");
        BlackListActivity list = Robolectric.buildActivity(BlackListActivity.class).setup().get();
        ScreenTests.await(() -> WalletTest.shown(list.getWindow().getDecorView(), "广告哥") != null);
        // The counter starts at the rows already in the adapter and adds every announced
        // insertion. It equals getItemCount only if addInfo reports each added row through
        // onItemRangeInserted. For example, with 1 row shown, the three rows added must bring both
        // numbers to 4; a bare notifyDataSetChanged would leave the counter at 1.
        int[] told = {list.adapter.getItemCount()};
        list.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                told[0] += itemCount;
            }
        });
        List<BlackListEntity.BadMan> page = new ArrayList<>();
        for (String name : new String[]{"甲", "乙", "丙"}) {
            BlackListEntity.BadMan man = new BlackListEntity.BadMan();
            man.setNickname(name);
            man.setAvatar("");
            page.add(man);
        }
        list.adapter.addInfo(page); // page 2, as getData hands it on
        assertEquals(list.adapter.getItemCount(), told[0]);
    }
}
