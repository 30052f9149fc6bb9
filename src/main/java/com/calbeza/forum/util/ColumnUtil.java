package com.calbeza.forum.util;

import android.os.Bundle;
import android.text.TextUtils;

import com.calbeza.forum.base.BaseColumnFragment;
import com.calbeza.forum.fragment.DefaultFragment;
import com.calbeza.forum.fragment.channel.ChannelAuthEntity;
import com.calbeza.forum.fragment.channel.ChannelFragment;
import com.calbeza.forum.fragment.home.FollowInfoFlowFragment;
import com.calbeza.forum.fragment.home.HomeForumFragment;
import com.calbeza.forum.fragment.home.HomeForumHotFragment;
import com.calbeza.forum.fragment.home.HomeInfoFlowFragment;
import com.calbeza.forum.fragment.home.HomeMainFragment;
import com.calbeza.forum.fragment.home.HomePaiFragment;
import com.calbeza.forum.fragment.home.HomeSpecialTopicFragment;
import com.calbeza.forum.fragment.home.HomeTopicFragment;
import com.calbeza.forum.fragment.home.MultiHomeActivityFragment;
import com.calbeza.forum.webviewlibrary.SystemWebViewFragment;

/**
 * Makes the fragment of a home or channel column from the column's type.
 */
public class ColumnUtil {

    /** Column types, as the server sends them in col_type. */
    public static final int TYPE_RECOMMEND = 1;
    public static final int TYPE_INFO_FLOW = 2;
    public static final int TYPE_FORUM_HOT = 3;
    public static final int TYPE_FORUM = 4;
    public static final int TYPE_PAI = 5;
    public static final int TYPE_ACTIVITY = 6;
    public static final int TYPE_WEB = 7;
    public static final int TYPE_TOPIC = 8;
    public static final int TYPE_SPECIAL = 9;
    public static final int TYPE_CHANNEL = 13;
    public static final int TYPE_FOLLOW = 14;

    /**
     * The column's fragment; a type this version does not know gets the empty default page.
     *
     * @param colExtra the column's extra value (a special topic's id for TYPE_SPECIAL)
     */
    public static BaseColumnFragment initFragment(int colType, int colId, String colName, String colExtra,
                                                  int channelId, boolean isInChannel, ChannelAuthEntity channelAuth) {
        switch (colType) {
            case TYPE_RECOMMEND:
                return HomeMainFragment.newInstance(colId, channelId, isInChannel, channelAuth);
            case TYPE_INFO_FLOW:
                return HomeInfoFlowFragment.newInstance(colId, channelId, isInChannel, channelAuth);
            case TYPE_FORUM_HOT:
                return HomeForumHotFragment.newInstance(colId, channelId, isInChannel, channelAuth);
            case TYPE_FORUM:
                return HomeForumFragment.newInstance(colId, channelId, isInChannel, channelAuth);
            case TYPE_PAI:
                return HomePaiFragment.newInstance(colId, channelId, isInChannel, channelAuth);
            case TYPE_ACTIVITY:
                return MultiHomeActivityFragment.newInstance(colId, channelId, isInChannel, "", 1, "0", channelAuth);
            case TYPE_WEB:
                return SystemWebViewFragment.newInstance(colId, colName, channelId, isInChannel, false, false, true, channelAuth);
            case TYPE_TOPIC:
                return HomeTopicFragment.newInstance(colId, channelId, isInChannel, channelAuth);
            case TYPE_SPECIAL:
                return HomeSpecialTopicFragment.newInstance(colId, colId, parseInt(colExtra), isInChannel, channelAuth);
            case TYPE_CHANNEL: {
                Bundle args = new Bundle();
                args.putString("cid", String.valueOf(colId));
                args.putInt("col_id", colId);
                args.putInt("tab_id", colId);
                args.putInt("channel_id", channelId);
                args.putBoolean("is_in_channel", isInChannel);
                args.putBoolean(StaticUtil.Channel.IS_COLUMN, true);
                args.putSerializable("channel_auth", channelAuth);
                args.putBoolean("isFromModule", false);
                args.putString("pagettitle", colName);
                return ChannelFragment.newInstance(args);
            }
            case TYPE_FOLLOW:
                return FollowInfoFlowFragment.newInstance(colId, channelId, isInChannel, channelAuth);
            default:
                return DefaultFragment.newInstance(String.valueOf(colType), colName == null ? "" : colName);
        }
    }

    private static int parseInt(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
