/*
 * Drives the image grid of a post editor: one tile for each attachment in list, plus a trailing
 * add tile while fewer than selectMax are held. Tapping the add tile opens the picture picker, and
 * each picked file becomes a CommonAttachEntity with URLs built from the upload prefix, appended
 * to list. Tapping an image opens a preview screen whose callback can replace the whole list and
 * the post's attach_type. Drag reordering through the touch callback swaps entries in list, which
 * the caller shares and which this adapter changes in place.
 */
package com.calbeza.forum.newforum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.photo.refactor.OnResultCallbackListener;
import com.calbeza.forum.activity.photo.refactor.PictureSelector;
import com.calbeza.forum.entity.common.CommonAttachEntity;
import com.calbeza.forum.entity.photo.FileEntity;
import com.calbeza.forum.newforum.activity.ImagePreviewAndPingTuActivity;
import com.calbeza.forum.newforum.callback.ChooseImageTouchCallback;
import com.calbeza.forum.newforum.entity.ForumItemEntity;
import com.calbeza.forum.newforum.utils.ForumPublishDataManager;
import com.calbeza.forum.wedgit.ScreenTools;
import com.calbeza.forum.wedgit.listener.NoDoubleClickListener;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.qianfanyun.base.uploadtoken.Position;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 1.选择图片
 * 2.拖动图片
 */
public class AddImageAdapter extends RecyclerView.Adapter<AddImageAdapter.ViewHolder> implements ChooseImageTouchCallback.ItemTouchAdapter {
    /**
     * View-type values: TYPE_CAMERA marks the trailing add tile, and TYPE_PICTURE marks every
     * attachment tile.
     */
    public static final int TYPE_PICTURE = 2;
    public static final int TYPE_CAMERA = 1;

    private Context context;
    private LayoutInflater mInflater;
    private int selectMax = 9;//最多选择9张
    /**
     * The shared attachment list; changes made here are visible to whoever passed it in, until
     * updateData swaps in another list.
     */
    List<CommonAttachEntity> list;
    private List<FileEntity> selectFiles = new ArrayList<>();
    /**
     * Side length in pixels of every square tile, computed once from the screen width.
     */
    private int imageHeight;
    /**
     * Its attach_type is rewritten when the preview screen returns.
     */
    ForumItemEntity forumItemEntity;

    public AddImageAdapter(Context context, List<CommonAttachEntity> list, ForumItemEntity forumItemEntity) {
        this.list = list;
        this.context = context;
        this.forumItemEntity = forumItemEntity;
        // Screen width minus 72dp of margins and gaps, split over four columns. For example, a
        // 1080px screen at density 3 gives (1080 - 216) / 4 = 216px per tile.
        imageHeight = (ScreenTools.instance(context).getScreenWidth() - DeviceUtils.dp2px(context, 72)) / 4;
        mInflater = LayoutInflater.from(context);
    }

    private boolean isShowAddItem(int position) {
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public int getItemViewType(int position) {
        // The add tile sits right after the last attachment, so with three attachments, positions
        // 0–2 are pictures and position 3 is the add tile.
        if (position == list.size()) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // Both view types inflate the same layout, and onBindViewHolder chooses which image view
        // to show.
        View view = mInflater.inflate(R.layout.item_post_image_add, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        //设置图片的相关属性
        RelativeLayout.LayoutParams ll = (RelativeLayout.LayoutParams) viewHolder.itemImage.getLayoutParams();
        // Sizes are set again on every bind, because a recycled holder may come from either type.
        ll.width = imageHeight;
        ll.height = imageHeight;
        RelativeLayout.LayoutParams lll = (RelativeLayout.LayoutParams) viewHolder.add_image.getLayoutParams();
        lll.width = imageHeight;
        lll.height = imageHeight;
        viewHolder.add_image.setLayoutParams(lll);
        viewHolder.itemImage.setLayoutParams(ll);
        // 最后一项显示继续添加的图标
        if (getItemViewType(position) == TYPE_CAMERA) {
            viewHolder.add_image.setVisibility(View.VISIBLE);
            viewHolder.add_image.setBackgroundColor(context.getResources().getColor(R.color.color_f7f7f7));
            viewHolder.itemImage.setVisibility(View.GONE);
            QfImage.INSTANCE.loadImage(viewHolder.add_image, R.mipmap.add_beauty_pic);

            viewHolder.add_image.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // The picker asks only for the remaining slots; for example, with 3
                    // attachments it allows 6 more.
                    PictureSelector.create()
                            .setNeedUpToQiNiu(Position.FORUM)
                            .setPhotoNum(9 - list.size())
                            .forResult(new OnResultCallbackListener() {
                                @Override
                                public void onResult(List<FileEntity> result) {
                                    // Type 2 entries get a display URL with an extra query suffix
                                    // after the key, while origin_url holds the bare prefixed key.
                                    // Other types use the same URL for both.
                                    for (FileEntity media : result) {
                                        CommonAttachEntity temp = new CommonAttachEntity();
                                        if (media.getType() == 2) {
                                            //视频
                                            temp.setUrl(ForumPublishDataManager.getInstance().publishInitConfig.qiniu_prefix + media.getUrlKey() + "?vframe/png/offset/0");
                                            temp.setOrigin_url(ForumPublishDataManager.getInstance().publishInitConfig.qiniu_prefix + media.getUrlKey());
                                        } else {
                                            //图片
                                            temp.setUrl(ForumPublishDataManager.getInstance().publishInitConfig.qiniu_prefix + media.getUrlKey());
                                            temp.setOrigin_url(ForumPublishDataManager.getInstance().publishInitConfig.qiniu_prefix + media.getUrlKey());

                                        }
                                        temp.setWidth(media.getWidth());
                                        temp.setHeight(media.getHeight());
                                        temp.setType(media.getType());
                                        list.add(temp);
                                    }
                                    // A full refresh is needed, because the add tile moves and
                                    // disappears once the list reaches the limit.
                                    notifyDataSetChanged();
                                }
                            });
                }
            });
        } else {
            viewHolder.add_image.setVisibility(View.GONE);
            viewHolder.itemImage.setVisibility(View.VISIBLE);
            // 正常设置获取images的值 加载图片
            String url = list.get(position).getUrl();


            LogUtils.e("当前url为" + url);
            QfImage.INSTANCE.loadImage(viewHolder.itemImage, url, ImageOptions.Companion.placeholder(R.color.color_c3c3c3).errorImage(R.color.color_c3c3c3).centerCrop().build());
            // The play overlay is set explicitly in both cases, because a recycled holder may
            // still show it from an earlier video.
            if (list.get(position).getType() == 2) {
                viewHolder.imv_play.setVisibility(View.VISIBLE);
            } else {
                viewHolder.imv_play.setVisibility(View.GONE);
            }

            //无需监听整个Item的事件
            //点击图片进入预览
            viewHolder.itemImage.setOnClickListener(v -> {
                // getAdapterPosition is read when the tap happens rather than using the bound
                // position, so the preview opens on the right item even after moves.
                ImagePreviewAndPingTuActivity.navToActivity(context, list, viewHolder.getAdapterPosition() , forumItemEntity.attach_type,new ImagePreviewAndPingTuActivity.PingTuDataCallBack() {
                    @Override
                    public void getData(List<CommonAttachEntity> attachEntities, String attachType) {
                        // The list is cleared and refilled rather than reassigned, so the caller's
                        // list object stays the one this adapter holds.
                        list.clear();
                        list.addAll(attachEntities);
                        forumItemEntity.attach_type = attachType;
                        notifyDataSetChanged();
                    }
                });
            });
        }
    }

    @Override
    public int getItemCount() {
        // For example, 8 attachments give 9 items including the add tile, while 9 attachments give
        // exactly 9 with no add tile.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    /**
     * Replaces the list reference itself, so later changes no longer reach the list given to the
     * constructor.
     */
    public void updateData(List<CommonAttachEntity> list_datas) {
        list = list_datas;
        notifyDataSetChanged();
    }

    @Override
    public void onMove(int fromPosition, int toPosition, RecyclerView.ViewHolder viewHolder) {
        // Moves one item by swapping it step by step with its neighbour. Moving from 0 to 3 swaps
        // (0,1), (1,2) and (2,3), so the item lands at 3 and the former items 1–3 each shift up
        // one place.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(list, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(list, i, i - 1);
            }
        }
        // Only the move is announced, so RecyclerView can animate it without rebinding every row.
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onSwiped(int position) {
        // Removes the attachment at the swiped position from the shared list.
        this.list.remove(position);
    }

    @Override
    public void onStartDrag(int type, RecyclerView.ViewHolder viewHolder) {

    }

    @Override
    public void onFinishDrag(int type, RecyclerView.ViewHolder viewHolder) {

    }

    /**
     * Holds a tile's two alternate image views, plus its play overlay and progress bar, filled in
     * by the matching binding class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_image)
        ImageView itemImage;
        @BindView(R.id.add_image)
        RImageView add_image;
        @BindView(R.id.imv_play)
        ImageView imv_play;
        @BindView(R.id.pgb_holder)
        ProgressBar pgb_holder;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }

    }

}
