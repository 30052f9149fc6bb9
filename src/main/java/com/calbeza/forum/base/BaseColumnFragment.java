/*
 * Reads the column's arguments once in onCreate, tracks whether its view currently exists, and
 * captures the root frame when the view is built. Subclasses supply their scrollable view, height,
 * floating entrance and share link. They call openShareDialog with their share model, and the
 * column's own link and title fill any gaps in it. isParentHaveData tells a column whether its
 * channel parent has content of its own.
 */
package com.calbeza.forum.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calbeza.forum.entity.forum.ForumPlateShareEntity;
import com.calbeza.forum.entity.webview.LocalShareEntity;
import com.calbeza.forum.entity.webview.ShareEntity;
import com.calbeza.forum.fragment.channel.ChannelAuthEntity;
import com.calbeza.forum.fragment.channel.ChannelFragment;
import com.calbeza.forum.util.StaticUtil;
import com.calbeza.forum.wedgit.dialog.CusShareDialog;
import com.google.android.material.appbar.AppBarLayout;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;

/**
 * A column of the home page or of a channel (see ColumnUtil). The column's tab id, channel id,
 * whether it sits in a channel and the channel's rights come from the arguments; the column fills
 * in its share data and floating entrance as its data arrives.
 */
public abstract class BaseColumnFragment extends BaseHomeFragment {

    /** The app bar of the channel page holding this column, if any. */
    public AppBarLayout parentAppbarLayout;

    protected int tabId;
    protected int channelId;
    protected boolean isInChannel;
    /** The page is a column of the home page or of a channel (argument "isColumn"). */
    protected boolean isColumn;
    /** The page's root frame: holds the floating button of the column. */
    protected FrameLayout flHolder;
    /**
     * Null when the argument is absent.
     */
    protected ChannelAuthEntity channelAuth;

    /**
     * Empty rather than null, so the fallback in openShareDialog never yields a null link or
     * title.
     */
    protected String shareUrl = "";
    protected String shareTitle = "";
    protected ForumPlateShareEntity shareModel;
    protected FloatEntrance floatEntrance;
    /** True from the view's destruction until it is built again. */
    protected boolean isDestroyed = false;

    private CusShareDialog mShareDialog;

    public abstract int getContentHeight();

    public abstract FloatEntrance getFloatEntrance();

    public abstract View getScrollableView();

    public abstract String getShareUrl();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Missing keys give 0 for the ids and false for the flags, so a column made without
            // them sees tab 0, channel 0 and no channel.
            tabId = args.getInt("tab_id");
            channelId = args.getInt("channel_id");
            isInChannel = args.getBoolean("is_in_channel", false);
            isColumn = args.getBoolean(StaticUtil.Channel.IS_COLUMN, false);
            channelAuth = (ChannelAuthEntity) args.getSerializable("channel_auth");
        }
    }

    /**
     * Left empty; subclasses that need it override it.
     */
    @Override
    protected void init() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The fragment can outlive its view, for example on the back stack, so the flag is cleared
        // each time a view is built.
        isDestroyed = false;
        // Any other kind of root leaves flHolder as it was, which is null on the first build.
        if (view instanceof FrameLayout) {
            flHolder = (FrameLayout) view;
        }
        // The fields are set before calling up, so code the superclass runs from onViewCreated
        // already sees them.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Set before the superclass tears down, so callbacks arriving from now on can tell the
        // view is gone.
        isDestroyed = true;
        super.onDestroyView();
    }

    /**
     * True when this column sits in a channel page that shows content of its own above the
     * columns; the channel then does the pull-to-refresh.
     */
    public boolean isParentHaveData() {
        return getParentFragment() instanceof ChannelFragment
                && ((ChannelFragment) getParentFragment()).getMDataExist();
    }

    /**
     * Shares the column as its share model describes it; the column's link and title stand in for
     * what the model leaves empty.
     */
    protected void openShareDialog(String shareUrl, String shareTitle, ForumPlateShareEntity shareModel) {
        // Without a model, nothing is shown.
        if (shareModel == null) {
            return;
        }
        if (mShareDialog == null) {
            // Built on the first share and reused for later ones.
            mShareDialog = new CusShareDialog.CusShareBuilder(mContext, 3).build();
        }
        // For example, an empty model title and a shareTitle of Hot give the title Hot; a
        // non-empty model value always wins.
        String url = TextUtils.isEmpty(shareModel.getUrl()) ? shareUrl : shareModel.getUrl();
        String title = TextUtils.isEmpty(shareModel.getTitle()) ? shareTitle : shareModel.getTitle();
        // The tab id goes in as text, as the share's id.
        ShareEntity shareEntity = new ShareEntity(tabId + "", title, url, shareModel.getDesc(), shareModel.getImage(), 3, 0, 0, 1, shareModel.getDirect());
        mShareDialog.showDialog(shareEntity, new LocalShareEntity(url, null), null);
    }
}
