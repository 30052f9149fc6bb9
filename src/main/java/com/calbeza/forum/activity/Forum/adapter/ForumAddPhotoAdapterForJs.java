/*
 * Shows the files picked for a post as a grid of square cells, followed by one trailing add cell.
 * Tapping the add cell opens a picture selector limited to the remaining upload slots, and the
 * selector's results are appended to the shared list. Tapping a file cell opens a preview, which
 * can report an index to remove. The delete icon plays an explosion animation, removes the file at
 * once and refreshes the grid 490 ms later. Every path changes the same list passed in by the
 * caller and then calls notifyDataSetChanged.
 */
package com.calbeza.forum.activity.Forum.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.Forum.explosion.ExplosionField;
import com.calbeza.forum.activity.photo.PhotoAndVideoPreviewActivity;
import com.calbeza.forum.activity.photo.refactor.OnResultCallbackListener;
import com.calbeza.forum.activity.photo.refactor.PictureSelector;
import com.calbeza.forum.entity.js.JsUploadOptions;
import com.calbeza.forum.entity.photo.FileEntity;
import com.calbeza.forum.newforum.callback.GetDataListener;
import com.calbeza.forum.wedgit.custom.ReplyConfig;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.miterix.utilslibrary.StringUtils;

import java.util.List;

/**
 * 用于发帖选择图片的RecyclerView的适配器
 */

public class ForumAddPhotoAdapterForJs extends RecyclerView.Adapter {

    /**
     * The caller's list is kept as the same object, not copied, so every add or remove here also
     * changes the caller's data.
     */
    private List<FileEntity> fileEntityList;
    private Activity mActivity;
    private Context mContext;
    public static final int ITEM_TYPE_CONTENT = 0x00000001;

    // 添加按钮和图片项的类型
    public static final int TYPE_ADD = 1;
    public static final int TYPE_PICTURE = 2;


    /**
     * The screen width in pixels, read once in the constructor and used to size each cell.
     */
    private int windowWidth;
    // 控制动画
    private ExplosionField explosionField;

    private int lastPositin;
    private JsUploadOptions mOptions;
    private ReplyConfig mConfig;

    /**
     * The upload limit comes from the options taken from coreOptions, and the screen width is read
     * from the activity's display metrics.
     */
    public ForumAddPhotoAdapterForJs(Activity activity, List<FileEntity> list, ReplyConfig coreOptions) {
        fileEntityList = list;
        mActivity = activity;
        mContext = activity;
        explosionField = new ExplosionField(activity);
        this.mConfig = coreOptions;
        mOptions = coreOptions.getOptions();
        windowWidth = mContext.getResources().getDisplayMetrics().widthPixels;

    }


    /**
     * Both item types inflate the same layout; onBindViewHolder decides which views are shown.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(mContext).inflate(R.layout.item_forum_add_recyclerview, parent, false);
        return new ItemViewHolder(view);
    }

    @Override

    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;

        // The add cell is the position just past the last file, so with three files it is position
        // 3.
        if (getItemViewType(position) == TYPE_ADD) {
            //设置+图标的图片
            QfImage.INSTANCE.loadImage(viewHolder.image, R.mipmap.ic_photoboard_add_nomal, ImageOptions.Companion.centerCrop().build());

            //响应+的点击事件
            viewHolder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int maxImages = mOptions.getUploadNum();

                    // The add cell is shown even when the list is full, so this check is what
                    // enforces the limit. For example, with an upload limit of 9 and 9 files, a
                    // tap only shows the toast.
                    if (fileEntityList.size() >= mOptions.getUploadNum()) {
                        Toast.makeText(mContext, "最多上传" + maxImages + "个附件", Toast.LENGTH_LONG).show();
                    } else {
                        try {
                            // 跳到图片选择页面
                            PictureSelector pictureSelector = com.calbeza.forum.activity.photo.refactor.PictureSelector.create();
                            pictureSelector.setJsUploadOptions(mOptions);
                            // Only the remaining slots may be picked. With a limit of 9 and 3
                            // files already chosen, the selector allows 6.
                            pictureSelector.setNeedPictureSelectHelpCompress(false)
                                    .setPhotoNum(mOptions.getUploadNum() - fileEntityList.size())
                                    .forResult(new OnResultCallbackListener() {
                                        @Override
                                        public void onResult(List<FileEntity> resultList) {
                                            // 图片选择成功回调
                                            fileEntityList.addAll(resultList);
                                            notifyDataSetChanged();
                                        }
                                    });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

            // Holders are recycled, so overlays left visible by an earlier file cell must be
            // hidden for the add cell.
            viewHolder.imv_play.setVisibility(View.GONE);
            viewHolder.pgb_holder.setVisibility(View.GONE);
            viewHolder.icon_pic_del.setVisibility(View.GONE);

        }
        //图片或视频项
        if (getItemViewType(position) == TYPE_PICTURE) {
            // Positions below the list size are always file cells, so this index is in range.
            FileEntity entity = fileEntityList.get(position);
            viewHolder.icon_pic_del.setVisibility(View.VISIBLE);
            // The tag stores the entity for this cell, and the delete listener below removes the
            // file by this tag.
            viewHolder.icon_pic_del.setTag(entity);
            if (!StringUtils.isEmpty(entity.getPath())) {
                QfImage.INSTANCE.loadImage(viewHolder.image, entity.getPath(), ImageOptions.Companion.centerCrop().errorImage(R.color.color_c3c3c3).placeholder(R.color.color_c3c3c3).build());
                // The check is a case-sensitive match on the path ending, and only paths ending in
                // .mp4 get the play overlay.
                if (entity.getPath().endsWith(".mp4")) {
                    viewHolder.imv_play.setVisibility(View.VISIBLE);

                } else {

                    viewHolder.imv_play.setVisibility(View.GONE);
                }
                viewHolder.pgb_holder.setVisibility(View.GONE);

            }

            //添加点击事件
            viewHolder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The holder's current position is read at click time, not the bound
                        // position, because the list may have shifted since the cell was bound.
                        int pos = viewHolder.getAdapterPosition();
                        PhotoAndVideoPreviewActivity.navToActivity(mContext, fileEntityList, pos, new GetDataListener<Integer>() {
                            @Override
                            public void getData(Integer position2) {
                                // intValue() makes this call remove(int index). Passing the
                                // Integer itself would select remove(Object) and look for an equal
                                // element instead.
                                fileEntityList.remove(position2.intValue());
                                notifyDataSetChanged();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        viewHolder.image.setVisibility(View.VISIBLE);

        // The cell is a quarter of the screen width minus 14 px. On a 1080 px screen that is 270 -
        // 14 = 256 px square.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(windowWidth / 4 - 14, windowWidth / 4 - 14);
        viewHolder.fl_content.setLayoutParams(params);

        // This listener is also set on the add cell, but the delete icon is hidden there.
        viewHolder.icon_pic_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon is hidden at once so it cannot be tapped twice while the refresh is
                // still waiting.
                v.setVisibility(View.INVISIBLE);
                viewHolder.imv_play.setVisibility(View.GONE);
                // The list entry is removed at once, but the refresh waits 490 ms so the explosion
                // animation on the image can play out before rebinding. Adapter positions stay
                // stale until then, so the entry is removed by the file bound to this cell.
                explosionField.explode(viewHolder.image);
                // remove(Object) finds the file through the FileEntity's equals, not through its
                // position.
                fileEntityList.remove(v.getTag());
                // A Handler created this way uses the current thread's looper, which here is the
                // main thread that runs click callbacks.
                Handler handler = new Handler();  //在主线程中刷新控件
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        notifyDataSetChanged();
                    }
                }, 490);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The extra item is the trailing add cell, so an empty list still shows one cell.
        return fileEntityList.size() + 1;
    }


    /**
     * 根据 Item 的类型返回对应的布局样式 Type
     *
     * @param position 位置
     * @return 类型
     */
    @Override
    public int getItemViewType(int position) {
        // The add cell's position equals the list size; every smaller position is a file.
        if (position == fileEntityList.size()) {
            return TYPE_ADD;
        } else {
            return TYPE_PICTURE;
        }
    }

    /**
     * Fields are package-visible so the generated binding class can assign and clear them.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_image)
        ImageView image;

        @BindView(R.id.icon_pic_del)
        ImageView icon_pic_del;

        @BindView(R.id.fl_content)
        FrameLayout fl_content;

        @BindView(R.id.imv_play)
        ImageView imv_play;

        @BindView(R.id.pgb_holder)
        ProgressBar pgb_holder;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // This bind fills all five annotated fields before the holder is first bound.
            ButterKnife.bind(this, itemView);
        }
    }
}
