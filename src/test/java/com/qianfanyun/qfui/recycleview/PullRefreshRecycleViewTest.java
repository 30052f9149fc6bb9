/*
 * Checks paging in PullRefreshRecycleView with a page size of 2. Data for the first page replaces
 * the adapter's rows, while later pages append. A page shorter than the size shows a no-more
 * footer, and a failed load rolls the page back so a footer click asks again.
 */
package com.qianfanyun.qfui.recycleview;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PullRefreshRecycleViewTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void firstPageReplacesLaterPagesAppendAndAShortPageEndsPaging() {
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(android.R.id.text1, item);
            }
        };
        List<Integer> asked = new ArrayList<>();
        PullRefreshRecycleView view = new PullRefreshRecycleView(context);
        view.setAdapter(adapter, (page, pageSize) -> asked.add(page)).setmPageSize(2);

        // The page is never advanced between these calls, so both count as the first page and the
        // second list replaces the first.
        view.updataData(Arrays.asList("a", "b"));
        view.updataData(Arrays.asList("c", "d"));
        assertEquals(Arrays.asList("c", "d"), adapter.getData());

        view.setmPage(2);
        view.updataData(Arrays.asList("e"));
        assertEquals(Arrays.asList("c", "d", "e"), adapter.getData());
        // Position 3 is just past the three rows, where the footer sits; its text reads 没有更多了,
        // meaning no more.
        BaseViewHolder footer = adapter.createViewHolder(new FrameLayout(context), adapter.getItemViewType(3));
        adapter.bindViewHolder(footer, 3);
        assertEquals("没有更多了", ((TextView) footer.itemView).getText().toString());

        view.loadFail();
        // loadFail steps the page from 2 back to 1; clicking the rebound footer then asks the
        // listener for page 2 once.
        assertEquals(1, view.getmPage());
        adapter.bindViewHolder(footer, 3);
        footer.itemView.performClick();
        assertEquals(Arrays.asList(2), asked);
    }
}
