/*
 * Binds single rows from DongTaiItemAdapter and InfoFlowUserAssetAdapter, plus a RadarView, under
 * a 360dp xhdpi configuration. Each is laid out by hand at 720 px. assertTappable then checks that
 * a target has a size and that some TextView inside it, found by the recursive holds, shows the
 * expected text. Rows are created and bound by calling the adapters' holder methods directly, with
 * no RecyclerView layout pass.
 */
package com.calbeza.forum.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.infoflowmodule.InfoFlowUserAssetAdapter;
import com.calbeza.forum.activity.infoflowmodule.viewholder.BaseView;
import com.calbeza.forum.entity.chat.InfoFlowNearByPeople;
import com.calbeza.forum.entity.infoflowmodule.InfoFlowUserAssetEntity;
import com.calbeza.forum.entity.my.DongtaiItemEntity;
import com.calbeza.forum.fragment.adapter.DongTaiItemAdapter;
import com.calbeza.forum.wedgit.RadarView.RadarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Rows of the jobs, bound by their own adapters on a 360dp screen: a post of a user's home page
 * (job 60), the figures of the My tab (job 59) and a user found by the radar (job 55). Each part a
 * finger taps has a size and holds the text it shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ItemLayoutsTest {

    @Test
    public void homePagePostAndMyFiguresBindAndCanBeTapped() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        // The RecyclerView is only the parent handed to onCreateViewHolder; the rows are never
        // added to it.
        RecyclerView parent = new RecyclerView(activity);
        parent.setLayoutManager(new LinearLayoutManager(activity));

        DongtaiItemEntity post = new DongtaiItemEntity();
        DongtaiItemEntity.Info info = new DongtaiItemEntity.Info();
        info.setTitle("晨跑");
        info.setContent("打卡");
        info.setLike_num("3");
        info.setType(DongTaiItemAdapter.TYPE_SIDE);
        post.setInfo(info);
        DongTaiItemAdapter posts = new DongTaiItemAdapter(activity, post, 1);
        DongTaiItemAdapter.ViewHolder postRow = posts.onCreateViewHolder(parent, 138);
        posts.onQfBindViewHolder(postRow, 0, 0);
        layOut(postRow.itemView);
        View content = postRow.itemView.findViewById(R.id.tv_content);
        // Title and content are joined by a newline in expandable_text, so 晨跑 and 打卡 give 晨跑\n打卡.
        assertEquals("晨跑\n打卡", ((TextView) content.findViewById(R.id.expandable_text)).getText().toString());
        // The like count 3 must show inside ll_zan_operation.
        assertTappable(postRow.itemView.findViewById(R.id.ll_zan_operation), "3");

        InfoFlowUserAssetEntity assets = new InfoFlowUserAssetEntity();
        List<InfoFlowUserAssetEntity.Item> items = new ArrayList<>();
        String[] titles = {"余额", "金币", "关注", "粉丝"};
        for (String title : titles) {
            InfoFlowUserAssetEntity.Item item = new InfoFlowUserAssetEntity.Item();
            item.setTitle(title);
            item.setValue("1");
            items.add(item);
        }
        assets.setItems(items);
        InfoFlowUserAssetAdapter figures = new InfoFlowUserAssetAdapter(activity, assets, 133);
        BaseView figureRow = figures.onCreateViewHolder(parent, 133);
        figures.onQfBindViewHolder(figureRow, 0, 0);
        layOut(figureRow.itemView);
        int[] targets = {R.id.ll_item1, R.id.ll_item2, R.id.ll_item3, R.id.ll_item4};
        // The four items map in order onto ll_item1 to ll_item4, each showing its own title.
        for (int i = 0; i < targets.length; i++) {
            assertTappable(figureRow.itemView.findViewById(targets[i]), titles[i]);
        }
        // The test data never set 签到, so fl_signed gets that text from the row itself.
        assertTappable(figureRow.itemView.findViewById(R.id.fl_signed), "签到");
    }

    @Test
    public void theRadarShowsTheNameOfWhoItFinds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RadarView radar = new RadarView(activity);
        InfoFlowNearByPeople user = new InfoFlowNearByPeople();
        user.setUser_name("小红");
        radar.setUserData(Collections.singletonList(user));
        // At xhdpi's density of 2, 360 * 2 is 360dp in pixels.
        int side = View.MeasureSpec.makeMeasureSpec(360 * 2, View.MeasureSpec.EXACTLY);
        radar.measure(side, side);
        radar.layout(0, 0, 360 * 2, 360 * 2);
        // The found user is taken as the first child of the radar's second child; the casts depend
        // on that nesting.
        ViewGroup found = (ViewGroup) ((ViewGroup) radar.getChildAt(1)).getChildAt(0);
        assertTappable(found, "小红");
        // A found user must end within the radar's width and height.
        assertTrue("the user lies outside the radar", found.getRight() <= radar.getWidth() && found.getBottom() <= radar.getHeight());
    }

    private static void layOut(View row) {
        // Exact 720 px width and unspecified height let the row take its natural height; getWidth
        // stays 0 until layout runs.
        int width = 360 * 2;
        row.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        row.layout(0, 0, row.getMeasuredWidth(), row.getMeasuredHeight());
    }

    /** The target has a size and, among its own views, one that shows the given text. */
    private static void assertTappable(View target, String shows) {
        assertTrue(target + " has no size", target.getWidth() > 0 && target.getHeight() > 0);
        assertTrue(target + " holds no \"" + shows + "\"", holds(target, shows));
    }

    private static boolean holds(View view, String text) {
        // contentEquals compares characters, so styled text matches too; a matching TextView
        // counts only with a width above 0.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.getWidth() > 0;
        }
        // Otherwise searches the children depth-first, and the first match ends the search.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holds(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
