/*
 * Stacks two full-size children: the loading view underneath and a RandomLinearlayout of user
 * items on top. One listener serves both, because it is handed to the loading view for start and
 * stop calls and also kept here to receive the layout's item clicks. Starting a search clears the
 * people already placed. setUserData rebuilds the items from scratch each time and tags each one
 * with its list position.
 */
package com.calbeza.forum.wedgit.RadarView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbeza.forum.R;
import com.calbeza.forum.entity.chat.InfoFlowNearByPeople;
import com.calbeza.forum.radar.RandomLinearlayout;
import com.calbeza.forum.util.QfImageHelper;

import java.util.List;

/**
 * The radar of the nearby-people screen: a RadarLoadingView that sweeps while searching, with the
 * people found scattered over it (layout radar_user: avatar, ripples, name). A tap on a person is
 * reported with its index in the list given to setUserData.
 */
public class RadarView extends FrameLayout {
    private final RadarLoadingView mLoadingView;
    private final RandomLinearlayout mUsersLayout;
    private RadarLoadingView.OnLoadingStateChangedListener mListener;

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLoadingView = new RadarLoadingView(context);
        addView(mLoadingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Added second, so it draws over the sweep and receives touches first.
        mUsersLayout = new RandomLinearlayout(context);
        addView(mUsersLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Clicks are passed on only when a listener is set; the id passed on is the index given to
        // addRippleView below.
        mUsersLayout.setOnRippleViewClickListener((v, id) -> {
            if (mListener != null) {
                mListener.onRippleViewClicked(v, id);
            }
        });
    }

    public void setOnLoadingStateChangedListener(RadarLoadingView.OnLoadingStateChangedListener listener) {
        mListener = listener;
        // The same object also gets onLoadingStart and onLoadingStop from the loading view.
        mLoadingView.setOnLoadingStateChangedListener(listener);
    }

    public void showLoading() {
        // Clears previous results before the sweep begins, so old avatars never show during a new
        // search.
        mUsersLayout.removeAllViews();
        mLoadingView.showLoading();
    }

    public void stopLoading() {
        mLoadingView.stopLoading();
    }

    public void setUserData(List<InfoFlowNearByPeople> users) {
        // Clearing first makes repeated calls replace the items rather than add to them; a null
        // list leaves the radar empty.
        mUsersLayout.removeAllViews();
        if (users == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < users.size(); i++) {
            InfoFlowNearByPeople user = users.get(i);
            // Inflated against the users layout without attaching, so the item gets that layout's
            // params and addRippleView does the adding.
            View item = inflater.inflate(R.layout.radar_user, mUsersLayout, false);
            ((TextView) item.findViewById(R.id.tv_username)).setText(user.getUser_name());
            QfImageHelper.INSTANCE.loadAvatar((ImageView) item.findViewById(R.id.avatar), user.getUser_icon());
            // The loop index becomes the click id, so the third user reports 2, matching
            // users.get(2).
            mUsersLayout.addRippleView(item, i);
        }
    }
}
