/*
 * Lets the user choose how a post being written looks in lists and which attachments feed that
 * look, with a live preview on top. navToActivity parks the attachments and the callback in static
 * fields, and for a draft also the starting style. init takes them, clears them and picks a style.
 * Two widget lists report back: setCoverRecycleview calls showPreview when the picks change, and
 * rv_choose_style calls changeStyle, which reselects attachments and redraws. Every step reads the
 * same state: the chosen list, the isChooseForPreview flags on the attachments, and style.
 */
package com.calbeza.forum.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.infoflowmodule.viewholder.BaseView;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.entity.common.CommonAttachEntity;
import com.calbeza.forum.newforum.entity.PublishForumPageData;
import com.calbeza.forum.newforum.widget.ChooseCoverStyleRecycleView;
import com.calbeza.forum.newforum.widget.SetCoverRecycleView;
import com.calbeza.forum.util.DateUtil;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.qianfanyun.qfui.rlayout.RLinearLayout;
import com.qianfanyun.qfui.rlayout.RRelativeLayout;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * How a post being written shows in the lists: no picture (style 0), one picture (1), three
 * pictures (2) or a video cover (3), and which of the post's attachments are shown. The preview
 * on top follows the choice; done hands the chosen attachments and the style back.
 */
public class SetCoverActivity extends BaseActivity {

    /**
     * Gets the chosen attachments and the style (0 none, 1 one picture, 2 three, 3 video).
     */
    public interface SetCoverCallBack {
        void getData(List<CommonAttachEntity> attaches, int showType);
    }

    /**
     * Handed from navToActivity to init and cleared once read.
     */
    private static List<CommonAttachEntity> sAttaches;
    private static SetCoverCallBack sCallBack;
    /** The draft's own style to start from, -1 for none. */
    private static int sStartStyle = -1;

    @BindView(R.id.rl_video_style)
    RelativeLayout rl_video_style;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.title)
    TextView tv_title;
    @BindView(R.id.tv_data)
    TextView tv_data;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_user_name_single)
    TextView tv_user_name_single;
    @BindView(R.id.recyclerView_mulity)
    RecyclerView recyclerViewMulity;
    @BindView(R.id.single_video_cover)
    ImageView singleVideoCover;
    @BindView(R.id.single_image_cover)
    ImageView single_image_cover;
    @BindView(R.id.rl_single_pic)
    RRelativeLayout rl_single_pic;
    @BindView(R.id.single_pic_title)
    TextView single_pic_title;
    @BindView(R.id.iv_single_play_icon)
    ImageView iv_single_play_icon;
    @BindView(R.id.rl_mulity_or_nopic)
    RLinearLayout rl_mulity_or_nopic;
    @BindView(R.id.set_cover_recycleview)
    SetCoverRecycleView setCoverRecycleview;
    @BindView(R.id.rl_set_cover)
    RRelativeLayout rl_set_cover;
    @BindView(R.id.tv_set_cover)
    TextView tv_set_cover;
    @BindView(R.id.rv_choose_style)
    ChooseCoverStyleRecycleView rv_choose_style;

    /**
     * The caller's own list object, not a copy, so isChooseForPreview flags set here stay on the
     * caller's entries.
     */
    private List<CommonAttachEntity> allAttaches;
    /**
     * The attachments shown in the preview; PreviewAdapter reads this list directly.
     */
    private final List<CommonAttachEntity> chosen = new ArrayList<>();
    private SetCoverCallBack callBack;
    /**
     * 0 none, 1 one picture, 2 three pictures, 3 video.
     */
    private int style;
    private PreviewAdapter previewAdapter;

    /**
     * Opens the screen over the post's attachments and its title; the callback hears the choice.
     */
    public static void navToActivity(Context context, List<CommonAttachEntity> attaches, String title, SetCoverCallBack callBack) {
        sAttaches = attaches;
        sCallBack = callBack;
        Intent intent = new Intent(context, SetCoverActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * As {@link #navToActivity(Context, List, String, SetCoverCallBack)} for a draft: its title, and
     * its chosen style (show_type 0-3) as the starting choice.
     */
    public static void navToActivity(Context context, List<CommonAttachEntity> attaches, PublishForumPageData draft, SetCoverCallBack callBack) {
        // A show_type outside 0–3, or no draft at all, leaves -1, so init falls back to
        // firstStyle.
        sStartStyle = draft != null && draft.show_type >= 0 && draft.show_type <= 3 ? draft.show_type : -1;
        // A null draft gives an empty title.
        navToActivity(context, attaches, draft == null ? "" : draft.title, callBack);
    }

    @Override
    protected void setAppTheme() {
        setStatusBarIconDark(true);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_set_cover);
        ButterKnife.bind(this);
        // A launch that does not come through navToActivity works over an empty list.
        allAttaches = sAttaches == null ? new ArrayList<CommonAttachEntity>() : sAttaches;
        callBack = sCallBack;
        sAttaches = null;
        sCallBack = null;
        String title = getIntent().getStringExtra("title");
        tv_title.setText(title == null ? "" : title);
        single_pic_title.setText(title == null ? "" : title);
        tv_user_name.setText(UserDataUtils.getInstance().getUserName());
        tv_user_name_single.setText(UserDataUtils.getInstance().getUserName());
        tv_data.setText(DateUtil.getTimestampString(new Date()));
        // The starting picks are whatever entries are already flagged, however many there are.
        for (CommonAttachEntity attach : allAttaches) {
            if (attach.isChooseForPreview()) {
                chosen.add(attach);
            }
        }
        // For example, a draft with show_type 2 starts on three pictures; without a draft,
        // firstStyle decides.
        style = sStartStyle >= 0 ? sStartStyle : firstStyle();
        // Reset so a later launch through the title-only navToActivity does not inherit this
        // draft's style.
        sStartStyle = -1;
        previewAdapter = new PreviewAdapter();
        recyclerViewMulity.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerViewMulity.setAdapter(previewAdapter);
        // chosen is shared with the widget, and its listener redraws the preview whenever the
        // picks change.
        setCoverRecycleview.dealWithData(allAttaches, style, chosen, new com.calbeza.forum.newforum.adapter.SetCoverAdapter.SelectImagesChangeListener() {
            @Override
            public void change() {
                showPreview();
            }
        });
        rv_choose_style.dealWithData(allAttaches, style, new ChooseCoverStyleRecycleView.ChooseStyleListener() {
            @Override
            public void getChooseStyle(int chooseStyle) {
                changeStyle(chooseStyle);
            }
        });
        showPreview();
    }

    /** A video gives the video style, three pictures the three-picture one, and so on. */
    private int firstStyle() {
        for (CommonAttachEntity attach : allAttaches) {
            // Type 2 counts as video everywhere here, and any video gives style 3: [picture,
            // video] gives 3. Otherwise four pictures give 2, two give 1 and none give 0.
            if (attach.getType() == 2) {
                return 3;
            }
        }
        if (allAttaches.size() >= 3) {
            return 2;
        }
        return allAttaches.isEmpty() ? 0 : 1;
    }

    private void changeStyle(int newStyle) {
        style = newStyle;
        // Flags are cleared on every attachment first, so picks from the previous style do not
        // linger.
        for (CommonAttachEntity attach : allAttaches) {
            attach.setChooseForPreview(false);
        }
        chosen.clear();
        // How many to pick: three for style 2, none for 0, one for 1 and 3.
        int want = style == 2 ? 3 : style == 0 ? 0 : 1;
        // Takes the first matching entries in list order. For example, style 2 over [a, b, c, d]
        // picks a, b, c, and style 3 over [picture, video1, video2] picks video1. With too few
        // entries, fewer get picked.
        for (CommonAttachEntity attach : allAttaches) {
            if (chosen.size() >= want) {
                break;
            }
            if (style == 3 && attach.getType() != 2) {
                continue;
            }
            attach.setChooseForPreview(true);
            chosen.add(attach);
        }
        // The cover widget gets the new style, so its own selection follows it.
        setCoverRecycleview.setCurrentStyle(style);
        showPreview();
    }

    private void showPreview() {
        // Styles 1 and 3 share the single-picture layout.
        boolean single = style == 1 || style == 3;
        rl_single_pic.setVisibility(single ? View.VISIBLE : View.GONE);
        rl_mulity_or_nopic.setVisibility(single ? View.GONE : View.VISIBLE);
        rl_set_cover.setVisibility(style == 0 ? View.GONE : View.VISIBLE);
        recyclerViewMulity.setVisibility(style == 2 ? View.VISIBLE : View.GONE);
        tv_set_cover.setText(style == 2 ? "选择3张预览图" : style == 3 ? "选择视频封面" : "选择封面");
        // With nothing chosen, the single cover keeps whatever it showed before.
        if (single && !chosen.isEmpty()) {
            CommonAttachEntity first = chosen.get(0);
            // The type of the first pick, not the style, decides between the video cover and the
            // picture cover.
            boolean video = first.getType() == 2;
            singleVideoCover.setVisibility(video ? View.VISIBLE : View.GONE);
            single_image_cover.setVisibility(video ? View.GONE : View.VISIBLE);
            iv_single_play_icon.setVisibility(video ? View.VISIBLE : View.GONE);
            QfImage.INSTANCE.loadImage(video ? singleVideoCover : single_image_cover, first.getUrl(), ImageOptions.Companion.centerCrop().build());
        }
        // Refreshes the three-picture grid from chosen.
        previewAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_complete, R.id.tv_cancel})
    public void onViewClicked(View view) {
        // Only Done reports back. Cancel closes without the callback, though flags changeStyle
        // already set stay on the shared entries.
        if (view.getId() == R.id.tv_complete && callBack != null) {
            // The callback gets a copy, so whatever it does with the list cannot change chosen.
            callBack.getData(new ArrayList<>(chosen), style);
        }
        finish();
    }

    /** The three chosen pictures of the three-picture preview. */
    private class PreviewAdapter extends RecyclerView.Adapter<BaseView> {

        @NonNull
        @Override
        public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BaseView(LayoutInflater.from(mContext).inflate(R.layout.item_preview_cover, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BaseView holder, int position) {
            // The position indexes chosen directly; getItemCount keeps it in range as long as
            // every change to chosen is followed by notifyDataSetChanged.
            CommonAttachEntity attach = chosen.get(position);
            QfImage.INSTANCE.loadImage((ImageView) holder.getView(R.id.sdv_cover), attach.getUrl(), ImageOptions.Companion.centerCrop().build());
            // setGone for the play icon is given whether this entry is type 2.
            holder.setGone(R.id.play_icon, attach.getType() == 2);
        }

        @Override
        public int getItemCount() {
            // In style 2, changeStyle leaves at most three entries in chosen; in the other styles
            // the grid is hidden.
            return chosen.size();
        }
    }
}
