/*
 * A wrap-content popup that lists theme types in a RecyclerView backed by FilterThemeAdapter.
 * setData copies the given types into its own list and passes that list to the adapter. showPopup,
 * when the popup is not already showing, measures the content and places it centred horizontally
 * on the anchor at a fixed 60 dp from the top of the screen. It then gives the list a fixed
 * 496-pixel height when there are eight or more types and refreshes the adapter.
 */
package com.calbeza.forum.wedgit;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.adapter.FilterThemeAdapter;
import com.miterix.dbhelper.model.TypesBean;
import com.miterix.utilslibrary.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class FilterThemePopupWindow extends PopupWindow {

    private Context mContext;

    private LayoutInflater inflater;
    private View mView;

    private List<TypesBean> mList;

    private RecyclerView rv_title;

    private FilterThemeAdapter mAdapter;


    public FilterThemePopupWindow(Activity context) {
        super(context);
        this.mContext = context;

        inflater = LayoutInflater.from(context);
        mView = inflater.inflate(R.layout.popup_title_change, null);

        setContentView(mView);
        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable());

        mList = new ArrayList<>();
        rv_title = mView.findViewById(R.id.rv_title);
        mAdapter = new FilterThemeAdapter(mContext);
        rv_title.setLayoutManager(new LinearLayoutManager(mContext));
        rv_title.setAdapter(mAdapter);
    }

    public void showPopup(View parent) {
        // Any exception while showing or laying out is ignored, leaving the popup as it was.
        try {
            if (!isShowing()) {
                // measure first so the popup can be centred under the anchor
                mView.measure(0, 0);
                int width = mView.getMeasuredWidth();
                int[] location = new int[2];
                parent.getLocationOnScreen(location);
                // x is the anchor's left edge plus half its width minus half the popup width, e.g.
                // an anchor at 100 that is 200 wide with a popup 160 wide gives 120; y is an
                // absolute 60 dp converted to pixels.
                showAtLocation(parent, Gravity.NO_GRAVITY, location[0] + parent.getWidth() / 2 - width / 2, DeviceUtils.dp2px(mContext, 60));
//                设置对话框大小
                LinearLayout.LayoutParams lp;
                // The height and margins here are raw pixels, not dp.
                if (mList.size() >= 8) {
                    lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 496);
                } else {
                    lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                }
                lp.topMargin = 14;
                lp.bottomMargin = 12;
                rv_title.setLayoutParams(lp);
                mAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {

        }
    }

    /**
     * The size of mList after this call decides the list height on the next show.
     */
    public void setData(List<TypesBean> list) {
        mList.clear();
        mList.addAll(list);
        mAdapter.addAllData(mList);
    }

    public void dismissPopup() {
        if (isShowing()) {
            dismiss();
        }
    }
}
