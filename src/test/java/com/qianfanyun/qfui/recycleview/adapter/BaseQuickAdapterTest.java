/*
 * Checks BaseQuickAdapter's position arithmetic and view-holder creation under Robolectric. The
 * first test puts one header and one footer around two rows and binds a row through a holder
 * subclass. The second uses BaseMultiItemQuickAdapter, where each row's getItemType picks the
 * layout registered for it. Both tests create and bind holders directly through the RecyclerView
 * adapter methods, with a shared FrameLayout as the parent.
 */
package com.qianfanyun.qfui.recycleview.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qianfanyun.qfui.recycleview.entity.MultiItemEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseQuickAdapterTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final FrameLayout parent = new FrameLayout(context);

    /**
     * The class is public and static with a public View constructor, so it can be made from a View
     * alone. The assignment in the first test would fail with a ClassCastException if the adapter
     * built a plain BaseViewHolder instead.
     */
    public static class TextHolder extends BaseViewHolder {
        public TextHolder(View view) {
            super(view);
        }
    }

    static class Row implements MultiItemEntity {
        final int type;
        final String text;

        Row(int type, String text) {
            this.type = type;
            this.text = text;
        }

        @Override
        public int getItemType() {
            return type;
        }
    }

    @Test
    public void rowsAreBoundThroughTheSubclassHolderBetweenHeaderAndFooter() {
        BaseQuickAdapter<String, TextHolder> adapter = new BaseQuickAdapter<String, TextHolder>(android.R.layout.simple_list_item_1,
                new ArrayList<>(Arrays.asList("first", "second"))) {
            @Override
            protected void convert(TextHolder helper, String item) {
                helper.setText(android.R.id.text1, item);
            }
        };
        adapter.addHeaderView(new TextView(context));
        adapter.addFooterView(new TextView(context));

        // One header, two rows and one footer give 4 items; the header shifts the rows down by
        // one, so position 2 is the second row and position 3 is the footer.
        assertEquals(4, adapter.getItemCount());
        assertEquals(BaseQuickAdapter.FOOTER_VIEW, adapter.getItemViewType(3));
        TextHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(2));
        adapter.bindViewHolder(holder, 2);
        assertEquals("second", ((TextView) holder.getView(android.R.id.text1)).getText().toString());
    }

    @Test
    public void multiItemRowsUseTheLayoutOfTheirType() {
        List<Row> rows = Arrays.asList(new Row(1, "one"), new Row(2, "two"));
        BaseMultiItemQuickAdapter<Row, BaseViewHolder> adapter = new BaseMultiItemQuickAdapter<Row, BaseViewHolder>(rows) {
            {
                // The types are registered in the instance initializer, before any holder is
                // created.
                addItemType(1, android.R.layout.simple_list_item_1);
                addItemType(2, android.R.layout.simple_list_item_2);
            }

            @Override
            protected void convert(BaseViewHolder helper, Row item) {
                helper.setText(android.R.id.text1, item.text);
            }
        };

        BaseViewHolder second = adapter.createViewHolder(parent, adapter.getItemViewType(1));
        adapter.bindViewHolder(second, 1);
        // Row type 2 maps to simple_list_item_2, which has the text2 view that simple_list_item_1
        // lacks; with no header, position 1 is the second row.
        assertTrue(second.getView(android.R.id.text2) != null);
        assertEquals("two", ((TextView) second.getView(android.R.id.text1)).getText().toString());
    }
}
