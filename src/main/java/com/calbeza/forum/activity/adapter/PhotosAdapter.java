/*
 * Shows a grid of square photo tiles for editing a profile's photo list, where an entry whose url
 * is "ADD" is drawn as an add-photo tile instead of a picture. Rows are sized from the window
 * width, and each row is drawn either from a remote url with a review-status badge or from a local
 * path. A local video that still needs compressing causes a message to be sent to the supplied
 * Handler. Deleting, dragging and swiping all change the shared list in place, and delete and move
 * also post a MyInfoEvent on the application bus so listeners can follow each change.
 */
package com.calbeza.forum.activity.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.helper.MyItemTouchCallback;
import com.calbeza.forum.entity.my.PhotoInfoEntity;
import com.calbeza.forum.event.my.MyInfoEvent;
import com.calbeza.forum.util.StaticUtil;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.StringUtils;

import java.util.Collections;
import java.util.List;

public class PhotosAdapter extends RecyclerView.Adapter<PhotosAdapter.MyViewHolder> implements MyItemTouchCallback.ItemTouchAdapter{
    private int windowWidth;
    /**
     * The caller's list is kept by reference, not copied, and remove, add and swap all change it
     * in place, so the owner of the list sees every edit made here.
     */
    private List<PhotoInfoEntity> results;
    /**
     * Filled in by onCreateViewHolder, so it is set before any bind reads it for dp conversion or
     * for the delete toast.
     */
    private Context context;
    private int layoutId;
    /**
     * Receives the request to compress a local video, sent from onBindViewHolder.
     */
    private Handler mHandler;

    public PhotosAdapter(int layoutId, int windowWidth, List<PhotoInfoEntity> results, Handler mHandler) {
        this.results = results;
        this.layoutId = layoutId;
        this.windowWidth = windowWidth;
        this.mHandler = mHandler;
    }

    @Override
    public PhotosAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        context = parent.getContext();
        View v = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        MyViewHolder holder = new MyViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final PhotosAdapter.MyViewHolder holder, final int position) {
        ViewGroup.LayoutParams lp = holder.framlayout.getLayoutParams();
        // Four tiles fit across the window, each with a 14dp margin taken off. For example, a
        // 1080px window at 3x density gives 270 - 42 = 228px for both width and height.
        lp.width = (windowWidth / 4) - DeviceUtils.dp2px(context, 14f);
        lp.height = (windowWidth / 4) - DeviceUtils.dp2px(context, 14f);
        holder.framlayout.setLayoutParams(lp);
        // The add tile hides every overlay: delete, review badge, play icon and progress. This
        // matters because holders are reused and may still show overlays from a photo row.
        if ("ADD".equals(results.get(position).getUrl())){
            holder.sdv_photo.setScaleType(ImageView.ScaleType.FIT_XY);
            holder.sdv_photo.setImageResource(R.mipmap.icon_add_photo);
            holder.iv_delete.setVisibility(View.GONE);
            holder.iv_no_pass.setVisibility(View.GONE);
            holder.imv_play.setVisibility(View.GONE);
            holder.pgb_holder.setVisibility(View.GONE);

        }else {
            holder.sdv_photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
            PhotoInfoEntity photoInfoEntity = results.get(position);
            // A non-zero type loads the remote url. A type of 0 falls to the local-file branch
            // below.
            if (photoInfoEntity.getType() != 0) {
                holder.pgb_holder.setVisibility(View.GONE);
                // Status 2 shows the icon_no_pass badge, status 0 shows the icon_reviewed badge,
                // and any other status hides the badge.
                if (photoInfoEntity.getStatus() == 2) {
                    holder.iv_no_pass.setVisibility(View.VISIBLE);
                    holder.iv_no_pass.setBackgroundResource(R.mipmap.icon_no_pass);
                }else if(photoInfoEntity.getStatus() == 0){
                    holder.iv_no_pass.setVisibility(View.VISIBLE);
                    holder.iv_no_pass.setBackgroundResource(R.mipmap.icon_reviewed);
                }else {
                    holder.iv_no_pass.setVisibility(View.GONE);
                }
                if (!StringUtils.isEmpty(photoInfoEntity.getVideo_url())) {
                    holder.imv_play.setVisibility(View.VISIBLE);
                } else {
                    holder.imv_play.setVisibility(View.GONE);
                }
                QfImage.INSTANCE.loadImage(holder.sdv_photo, photoInfoEntity.getUrl() + "",
                        ImageOptions.Companion
                                .placeholder(R.color.color_333333)
                                .centerCrop()
                                .errorImage(R.mipmap.icon_pai_friend_failure)
                                .build());
            } else {
                // Local entries never show a review badge. Whether they show a play icon or a
                // progress bar depends on the file name suffix.
                String loaclUrl = photoInfoEntity.getLoaclUrl();
                QfImage.INSTANCE.loadImage(holder.sdv_photo, loaclUrl,
                        ImageOptions.Companion
                                .placeholder(R.color.color_333333)
                                .centerCrop()
                                .errorImage(R.mipmap.icon_pai_friend_failure)
                                .build());
                holder.iv_no_pass.setVisibility(View.GONE);

                // An .mp4 that does not end in "comp.mp4" shows progress, sets the application's
                // compressing flag, and sends message what=2 with the path under "video_path".
                // This repeats on every rebind of the row.
                if (loaclUrl.endsWith(".mp4")&&!loaclUrl.endsWith("comp.mp4")) {
                    holder.pgb_holder.setVisibility(View.VISIBLE);
                    MyApplication.setComressing(true);
                    Message message = new Message();
                    message.what = 2;
                    Bundle bundle = new Bundle();
                    bundle.putString("video_path",loaclUrl);
                    message.setData(bundle);
                    mHandler.sendMessage(message);
                } else {
                    // A path ending in "comp.mp4" is treated as a finished video and gets the play
                    // icon.
                    if (loaclUrl.endsWith("comp.mp4")) {
                        holder.imv_play.setVisibility(View.VISIBLE);
                    }else{
                        holder.imv_play.setVisibility(View.GONE);
                    }
                    holder.pgb_holder.setVisibility(View.GONE);
                }

            }
            holder.iv_delete.setVisibility(View.VISIBLE);
        }
        // The listener is replaced on every bind, so it always uses the holder's current data.
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // When exactly two entries remain, deletion is refused and a toast is shown
                    // instead.
                    if (results.size() == 2){
                        Toast.makeText(context, "交友用户至少保留1张封面照片哦~", Toast.LENGTH_SHORT).show();
                    }else {
                        // The layout position is read at click time, not the bound position. This
                        // is because earlier moves or removals may have shifted this row since it
                        // was bound.
                        int layoutPosition = holder.getLayoutPosition();
                        PhotoInfoEntity photoInfoEntity = results.get(layoutPosition);
                        String loaclUrl = photoInfoEntity.getLoaclUrl();
                        removeItem(layoutPosition);
                        MyInfoEvent myInfoEvent = new MyInfoEvent();
                        myInfoEvent.setType(StaticUtil.EditPersonInfoActivity.STATE_DELETE_PHOTO);
                        // The event carries the removed entry's id as a string. It also carries
                        // the local path only when that path is an .mp4.
                        myInfoEvent.setContent(String.valueOf(photoInfoEntity.getId()));
                        if (!StringUtils.isEmpty(loaclUrl)&&loaclUrl.endsWith(".mp4")){
                            myInfoEvent.setUrl(loaclUrl);
                        }
                        MyApplication.getBus().post(myInfoEvent);
                        // Puts the add tile back at the end when removal leaves 11 entries with no
                        // add tile last. For example, 12 photos plus a delete gives 11 entries,
                        // and the tile is inserted at index 11.
                        if (results.size() == 11){
                            PhotoInfoEntity addTile = new PhotoInfoEntity();
                            addTile.setUrl("ADD");
                            if (!"ADD".equals(results.get(results.size() - 1).getUrl())){
                                addLastAddItem(addTile,11);
                            }

                        }
                    }
                }catch (Exception e){

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView sdv_photo;
        private ImageView iv_delete;
        private ImageView iv_no_pass;
        private FrameLayout framlayout;
        ImageView imv_play;
        ProgressBar pgb_holder;
        public MyViewHolder(View itemView) {
            super(itemView);
            sdv_photo = (ImageView) itemView.findViewById(R.id.sdv_photo);
            framlayout = (FrameLayout) itemView.findViewById(R.id.fl_content);
            iv_delete = (ImageView) itemView.findViewById(R.id.iv_delete);
            iv_no_pass = (ImageView) itemView.findViewById(R.id.iv_no_pass);
            imv_play = (ImageView) itemView.findViewById(R.id.imv_play);
            pgb_holder = (ProgressBar) itemView.findViewById(R.id.pgb_holder);
        }
    }
    /**
     * RecyclerView移动的时候回调
     *
     * @param srcPosition  拖拽的item的下标
     * @param targetPosition 目标position
     */
    @Override
    public void onMove(RecyclerView.ViewHolder viewHolder,int srcPosition, int targetPosition) {
        // The add tile can neither be dragged nor used as a drop target, so it stays in place.
        if ("ADD".equals(results.get(srcPosition).getUrl())||"ADD".equals(results.get(targetPosition).getUrl())){
            ;
        }else {
            // Repeated adjacent swaps carry the dragged item to the target and shift the others by
            // one. For example, src 1 and target 3 swap (1,2) then (2,3), so the old items 2 and 3
            // move to 1 and 2.
            if (srcPosition < targetPosition) {
                for (int i = srcPosition; i < targetPosition; i++) {
                    Collections.swap(results, i, i + 1);
                }
            } else {
                for (int i = srcPosition; i > targetPosition; i--) {
                    Collections.swap(results, i, i - 1);
                }
            }
            //通知 RecyclerView 移动 item
            notifyItemMoved(srcPosition, targetPosition);
            // Rebinds the target row after the move so its contents are redrawn from the reordered
            // list.
            notifyItemChanged(targetPosition);
            MyInfoEvent myInfoEvent = new MyInfoEvent();
            myInfoEvent.setType(StaticUtil.EditPersonInfoActivity.STATE_MOVE_PHOTO);
            MyApplication.getBus().post(myInfoEvent);
        }


    }

    /**
     * RecyclerView删除item的时候回调
     *
     * @param srcPosition 要删除的item的position
     */
    @Override
    public void onSwiped(int srcPosition) {
        // Removes the swiped row from the shared list without posting any bus event. Then it
        // rebinds the rows from that position on so their positions are current.
        results.remove(srcPosition);
        //通知RecyclerView删除item
        notifyItemRemoved(srcPosition);
        //修改Adapter的监听的集合长度
        notifyItemRangeChanged(srcPosition, results.size());
    }

    /**
     * 把列表中的数据移动到新的位置
     *
     * @param srcPosition  要移动数据的Position
     * @param targetPosition 目标Positon
     */
    private void moveDataInList(int srcPosition, int targetPosition) {
        // Moving an item onto its own position does nothing.
        if (srcPosition == targetPosition) {
            return;
        }

        // The entry is removed by value, not by index, and then reinserted at the target index of
        // the shortened list.
        PhotoInfoEntity photo = results.get(srcPosition);
        results.remove(photo);
        //添加到新的位置
        results.add(targetPosition, photo);
    }

    public void removeItem(int position) {
        results.remove(position);
        // Posts an event of type 14 when the removal leaves exactly one entry.
        if (results.size() == 1){
            MyInfoEvent myInfoEvent = new MyInfoEvent();
            myInfoEvent.setType(14);
            MyApplication.getBus().post(myInfoEvent);
        }
        notifyItemRemoved(position);
        // Rebinds the rows after the removed one so their positions match the list again.
        notifyItemRangeChanged(position, results.size());
    }

    public void addLastAddItem(PhotoInfoEntity photoInfoEntity,int position){
        // Inserts at the given index; the caller must pass an index no greater than the list size.
        results.add(position,photoInfoEntity);
        notifyItemInserted(position);
    }
}
