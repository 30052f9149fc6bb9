package com.yanzhenjie.recyclerview.swipe;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The swipe-menu stand-in tells its listener which menu item of which row was tapped. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SwipeMenuRecyclerViewTest {

    @Test
    public void tappedMenuItemIsReportedWithItsRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SwipeMenuRecyclerView recyclerView = new SwipeMenuRecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setSwipeMenuCreator((leftMenu, rightMenu, viewType) -> {
            rightMenu.addMenuItem(new SwipeMenuItem(activity).setText("编辑").setWidth(100).setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setBackgroundDrawable(new ColorDrawable(Color.BLUE)));
            rightMenu.addMenuItem(new SwipeMenuItem(activity).setText("删除").setWidth(100).setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setBackgroundDrawable(new ColorDrawable(Color.RED)));
        });
        List<int[]> taps = new ArrayList<>();
        recyclerView.setSwipeMenuItemClickListener((closeable, adapterPosition, menuPosition, direction) ->
                taps.add(new int[] {adapterPosition, menuPosition, direction}));
        recyclerView.setAdapter(new SwipeMenuAdapter<RecyclerView.ViewHolder>() {
            @Override
            public View onCreateContentView(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120));
                return row;
            }

            @Override
            public RecyclerView.ViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
                return new RecyclerView.ViewHolder(realContentView) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        activity.setContentView(recyclerView, new ViewGroup.LayoutParams(480, 800));
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 800);

        ViewGroup row = (ViewGroup) recyclerView.getLayoutManager().findViewByPosition(1);
        LinearLayout rightMenu = (LinearLayout) row.getChildAt(1);
        assertEquals("删除", ((TextView) rightMenu.getChildAt(1)).getText().toString());
        rightMenu.getChildAt(1).performClick();

        assertEquals(1, taps.size());
        assertEquals(1, taps.get(0)[0]);
        assertEquals(1, taps.get(0)[1]);
        assertEquals(SwipeMenuRecyclerView.RIGHT_DIRECTION, taps.get(0)[2]);
    }
}
