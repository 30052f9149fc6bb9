/*
 * Shows a grid of the files picked for a forum post, followed by one add cell, and keeps each
 * file's upload progress visible. The add cell opens PictureSelector, capped at the remaining
 * upload allowance. Each returned FileEntity is queued on the PublishTaskInterface and appended to
 * fileEntityList. Picture cells load the thumbnail and register an upload listener that drives the
 * progress bar and centre overlay through updateVideoState; they also offer a preview and an
 * animated delete. fileEntityList is shared with the caller through updateData and getDatas, while
 * the allowance is counted from the image paths in mList, not from fileEntityList.
 */
package com.calbeza.forum.activity.Forum.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.Forum.explosion.ExplosionField;
import com.calbeza.forum.activity.photo.PhotoAndVideoPreviewActivity;
import com.calbeza.forum.activity.photo.refactor.OnResultCallbackListener;
import com.calbeza.forum.activity.photo.refactor.PictureSelector;
import com.calbeza.forum.activity.publish.camera.CameraConfig;
import com.calbeza.forum.entity.photo.FileEntity;
import com.calbeza.forum.newforum.callback.ChooseImageTouchCallbackForPublish;
import com.calbeza.forum.newforum.callback.GetDataListener;
import com.calbeza.forum.newforum.entity.NewAddImgTextEntity;
import com.calbeza.forum.service.PublishTaskInterface;
import com.calbeza.forum.util.BaseSettingUtils;
import com.calbeza.forum.util.ConfigUtils;
import com.calbeza.forum.wedgit.custom.JsReplyProgressBar;
import com.quadalio.qfimage.QfImage;
import com.miterix.utilslibrary.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Also serves as the drag target for ChooseImageTouchCallbackForPublish; of its callbacks only
 * onMove does any work, reordering the pictures.
 */
public class NewForumAddPhotoAdapter extends RecyclerView.Adapter implements ChooseImageTouchCallbackForPublish.ItemTouchAdapter {

    /**
     * TYPE_ADD marks the single trailing add cell; every other position is TYPE_PICTURE.
     */
    public static final int TYPE_ADD = 1, TYPE_PICTURE = 2;
    private int windowWidth;
    /**
     * Text-and-image entries whose image path counts are summed by getSelectPicSize; this adapter
     * uses them for nothing else.
     */
    private List<NewAddImgTextEntity> mList;
    PublishTaskInterface publishForumTask;
    private ExplosionField mExplosionField;
    private Activity mActivity;
    private Context mContext;
    /**
     * Files shown as picture cells, in display order. It starts empty, so the grid shows only the
     * add cell until updateData or a selection result fills it.
     */
    List<FileEntity> fileEntityList = new ArrayList<>();
    /**
     * Set by updateData and read only by the log line in the selection callback, so updateData
     * must run before a selection result arrives or that line throws a NullPointerException.
     */
    private NewAddImgTextEntity entity;

    public NewForumAddPhotoAdapter(Activity c, ExplosionField explosionField, PublishTaskInterface forumTask, List<NewAddImgTextEntity> mList) {
        mExplosionField=explosionField;
        this.mContext = c;
        this.mActivity = c;
        this.mList = mList;
        publishForumTask = forumTask;

        // The screen width is read once here; onBindViewHolder derives each cell's side from it.
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        windowWidth = displayMetrics.widthPixels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.old_forum_photo_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ItemViewHolder viewHolder = (ItemViewHolder) holder;
        ImageView image = viewHolder.image;
        image.setVisibility(View.VISIBLE);
        // Four cells per row with a 14 px margin: a 1080 px wide screen gives 1080 / 4 - 14 = 256
        // px square cells.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(windowWidth / 4 - 14, windowWidth / 4 - 14);
        viewHolder.fl_content.setLayoutParams(layoutParams);

        // Registered on every cell, but the add cell hides the delete icon further down, so only
        // picture cells can trigger it.
        viewHolder.icon_pic_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time because the bound position can be stale;
                // NO_POSITION means the holder is no longer tied to an item.
                int adapterPosition = viewHolder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // The entity is captured rather than its index, so the delayed remove(Object)
                // still drops the right file if the list shifts during the animation.
                final FileEntity removedEntity = fileEntityList.get(adapterPosition);
                v.setVisibility(View.INVISIBLE);
                viewHolder.imv_center.setVisibility(View.GONE);
                mExplosionField.explode(viewHolder.image);

                // The item leaves the list and the grid refreshes only after the
                // explosion animation has had 490 ms to play.

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fileEntityList.remove(removedEntity);
                        notifyDataSetChanged();
                    }
                }, 490);
            }
        });

        // Position fileEntityList.size() is the add cell: it shows the add icon, hides the
        // progress bar, overlay and delete icon, and opens the picker.
        if (getItemViewType(position) == TYPE_ADD) {
            //添加一张照片
            image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            QfImage.INSTANCE.loadImage(image,R.mipmap.ic_photoboard_add_nomal);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //如果图片的个数大于最大的上传数
                    if (getSelectPicSize() >= BaseSettingUtils.getInstance().getBbs_Upload_Num()) {
                        Toast.makeText(mContext, "单帖最多上传" + BaseSettingUtils.getInstance().getBbs_Upload_Num() + "个附件", Toast.LENGTH_LONG).show();
                        return;
                    }
                    int chooseModel;
                    // When ConfigUtils reports video upload enabled for the forum camera mode, -1
                    // is passed instead of the image-only 0.
                    if (ConfigUtils.isOpenUploadVideo(CameraConfig.CAMERA_USE_MODE.FORUM)) {
                        chooseModel = -1;
                    } else {
                        chooseModel = 0;//默认选择图片，不能选视频
                    }

                    // Compression and original-image options are off, and the picker may return at
                    // most the remaining allowance: a limit of 9 with 4 selected allows 5.
                    PictureSelector.create().setChoosePicModel(chooseModel)
                            .setNeedPictureSelectHelpCompress(false)
                            .setChooseOriginOpen(false)
                            .setPhotoNum(BaseSettingUtils.getInstance().getBbs_Upload_Num() - getSelectPicSize()).forResult(new OnResultCallbackListener() {
                        @Override
                        public void onResult(List<FileEntity> result) {
                            // Each result is queued for upload before it is shown, and the grid
                            // then refreshes once for the whole batch.
                            for (FileEntity fileEntity : result) {
                                addFileUploadTask(fileEntity);
                                fileEntityList.add(fileEntity);
                            }
                            LogUtils.e("imagePath" + entity.getImagePath().size());
                            notifyDataSetChanged();
                        }
                    });
                }
            });
            viewHolder.imv_center.setVisibility(View.GONE);
            viewHolder.progressBar.setVisibility(View.GONE);
            viewHolder.icon_pic_del.setVisibility(View.GONE);
        }

        if (getItemViewType(position) == TYPE_PICTURE) {
            //图片
            FileEntity fileEntity = fileEntityList.get(position);
            viewHolder.icon_pic_del.setVisibility(View.VISIBLE);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            QfImage.INSTANCE.loadImage(image,fileEntity.getPath());

            // The listener is tied to this holder's views. Progress arrives as a fraction and is
            // scaled against a maximum of 100, so 0.42 shows as 42.
            fileEntity.setUploadListener(new FileEntity.UploadListener() {
                @Override
                public void onProgressUpdate(double progress) {
                    if (viewHolder instanceof ItemViewHolder) {
                        viewHolder.progressBar.setMProgress(100);
                        viewHolder.progressBar.setProgress((int) (progress * 100));
                        //UI上更新进度
                    }
                }

                @Override
                public void onUploadStateChange(FileEntity file) {
                    // State changes re-run the same overlay logic that is applied at bind time.
                    updateVideoState(fileEntity, viewHolder.imv_center, viewHolder.progressBar);
                }
            });

            // Applied at once so that a recycled cell reflects the upload state the file has
            // already reached.
            updateVideoState(fileEntity, viewHolder.imv_center, viewHolder.progressBar);

            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The preview receives the whole list and the current position. When it
                    // reports a deletion, intValue() selects remove(int), so the reported index is
                    // removed rather than an Integer object being searched for.
                    int position = viewHolder.getAdapterPosition();
                    PhotoAndVideoPreviewActivity.navToActivity(mContext, fileEntityList, position, new GetDataListener<Integer>() {
                        @Override
                        public void getData(Integer data) { //删除item
                            fileEntityList.remove(data.intValue());
                            notifyDataSetChanged();
                        }
                    });
                }
            });

        }
    }

    /**
     * Maps the file's upload state onto the overlay and progress bar. State 1 shows the progress
     * bar; 2 hides it and shows a play icon only for type 2 files. State 3 shows a tappable resend
     * icon that restarts the upload through publishForumTask, and any other value only makes the
     * overlay unclickable.
     */
    private void updateVideoState(FileEntity fileEntity, ImageView imv_center, JsReplyProgressBar progressBar) {
        int uploadState = fileEntity.getUploadState();
        switch (uploadState) {
            case 1: // uploading
                progressBar.setVisibility(View.VISIBLE);
                imv_center.setVisibility(View.GONE);
                break;
            case 2: // uploaded
                imv_center.setClickable(false);
                if (fileEntity.getType() == 2) {
                    imv_center.setImageResource(R.mipmap.ic_js_reply_attach_play);
                    imv_center.setVisibility(View.VISIBLE);
                } else {
                    imv_center.setVisibility(View.GONE);
                }
                progressBar.setVisibility(View.GONE);
                break;
            case 3: // failed, tap to resend
                imv_center.setImageResource(R.mipmap.ic_js_attach_resend);
                imv_center.setVisibility(View.VISIBLE);
                imv_center.setClickable(true);
                // This listener stays attached after later state changes; state 2 and the default
                // case disable it by making the overlay unclickable rather than removing it.
                imv_center.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        publishForumTask.restartTask(fileEntity);
                    }
                });
                progressBar.setVisibility(View.GONE);
                break;
            default:
                imv_center.setClickable(false);
                break;
        }
    }

    /**
     * Adopts the caller's list itself rather than a copy, so later changes made through getDatas
     * or by the caller are shared; the grid then fully refreshes.
     */
    public void updateData(NewAddImgTextEntity entity, List<FileEntity> fileEntityList) {

        this.fileEntityList = fileEntityList;
        this.entity = entity;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One extra slot for the add cell, so an empty list still yields one cell.
        return fileEntityList.size() + 1;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        ImageView image, icon_pic_del;
        ImageView imv_center;
        RelativeLayout fl_content;
        JsReplyProgressBar progressBar;

        public ItemViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.item_image);
            icon_pic_del = (ImageView) itemView.findViewById(R.id.icon_pic_del);
            imv_center = (ImageView) itemView.findViewById(R.id.imv_center);
            fl_content = (RelativeLayout) itemView.findViewById(R.id.fl_content);
            progressBar = (JsReplyProgressBar) itemView.findViewById(R.id.progressBar);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 files, positions 0 to 2 are pictures and position 3 is the add cell.
        if (position == fileEntityList.size()) {
            return TYPE_ADD;
        }
        return TYPE_PICTURE;
    }

    @Override
    public void onMove(int fromPosition, int toPosition, RecyclerView.ViewHolder viewHolder) {
        // Both ends must be picture positions, so the add cell can neither be dragged nor
        // displaced: with 3 files, a move to position 3 is ignored. Swapping and then notifying
        // the move keeps list order and display in step.
        if (fromPosition < fileEntityList.size() && toPosition < fileEntityList.size()) {
            Collections.swap(fileEntityList, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
        }

    }

    @Override
    public void onSwiped(int position) {

    }

    @Override
    public void onFinishDrag(int position, RecyclerView.ViewHolder viewHolder) {

    }

    @Override
    public void onStartDrag(int position, RecyclerView.ViewHolder viewHolder) {

    }

    /**
     * Returns the live list, in the order the user arranged by dragging.
     */
    public List<FileEntity> getDatas() {
        return fileEntityList;
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class BottomViewHolder extends RecyclerView.ViewHolder {

        public BottomViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Hands the file to the publish task's upload queue.
     */
    private void addFileUploadTask(FileEntity fileEntity) {
        publishForumTask.addEveryUploadFileTask(fileEntity);
    }

    /**
     * 得到已选择图片的个数.
     */
    public int getSelectPicSize() {
        // Sums the image paths over every entry in mList: entries with 2 and 3 paths give 5, and
        // an empty mList gives 0.
        int size = 0;
        for (NewAddImgTextEntity addImgTextEntity : mList) {
            size += addImgTextEntity.getImagePath().size();
        }
        return size;
    }
}
