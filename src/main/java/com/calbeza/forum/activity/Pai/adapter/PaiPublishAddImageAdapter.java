/*
 * Drives the photo grid of the publish screen. Each FileEntity in the list shows as a square tile
 * with a delete mark and upload overlays, and one add tile follows them while there are fewer than
 * selectMax entries. Binding a tile hooks it to its entity's upload callbacks, so progress and
 * state changes redraw that tile through updateState. Deletion, preview results, drag moves and
 * swipes all change the same list object the adapter holds. A tile in upload state 3 shows a
 * resend icon that hands its entity to the PaiPublishTask given to the constructor.
 */
package com.calbeza.forum.activity.Pai.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.Forum.explosion.ExplosionField;
import com.calbeza.forum.activity.photo.PhotoAndVideoPreviewActivity;
import com.calbeza.forum.entity.pai.PaiPublishTask;
import com.calbeza.forum.entity.photo.FileEntity;
import com.calbeza.forum.newforum.callback.ChooseImageTouchCallback;
import com.calbeza.forum.newforum.callback.GetDataListener;
import com.calbeza.forum.wedgit.ScreenTools;
import com.calbeza.forum.wedgit.custom.JsReplyProgressBar;
import com.calbeza.forum.wedgit.listener.NoDoubleClickListener;
import com.quadalio.qfimage.QfImage;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.LogUtils;

import java.util.Collections;
import java.util.List;

public class PaiPublishAddImageAdapter extends RecyclerView.Adapter<PaiPublishAddImageAdapter.ViewHolder>
        implements ChooseImageTouchCallback.ItemTouchAdapter {
    /**
     * Upper bound on image entries. Once the list reaches it, getItemCount stops adding the add
     * tile.
     */
    private int selectMax = 9;
    /**
     * 点击添加图片跳转
     */
    NoDoubleClickListener addClickListener;
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private int imageHeight;
    private LayoutInflater mInflater;
    private List<FileEntity> list;
    private Context context;
    PaiPublishTask paiPublishTask;//发布帖子类

    /**
     * Shared by every tile. Its explode call animates a tile's photo away when the delete mark is
     * tapped.
     */
    ExplosionField explosionField;

    public PaiPublishAddImageAdapter(Context context, List<FileEntity> list, PaiPublishTask paiPublishTask) {
        this.list = list;
        this.context = context;
        this.paiPublishTask = paiPublishTask;
        int screenWidth = ScreenTools.instance(context).getScreenWidth();
        // Side length in pixels of each square tile: the screen width less 50dp, split four ways.
        // For example, a 1080px screen at density 3 gives (1080 - 150) / 4 = 232.
        imageHeight = (screenWidth - DeviceUtils.dp2px(context, 50)) / 4;
        mInflater = LayoutInflater.from(context);
        explosionField = new ExplosionField(context);
    }

    public NoDoubleClickListener getAddClickListener() {
        return addClickListener;
    }

    public void setAddClickListener(NoDoubleClickListener addClickListener) {
        this.addClickListener = addClickListener;
    }

    /**
     * 显示添加按钮
     */
    private boolean isShowAddItem(int position) {
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public int getItemCount() {
        // With 3 entries this returns 4, the extra slot being the add tile. With 9 entries it
        // returns 9, so no add tile appears.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The slot equal to list.size() is the add tile. When the list is full, that slot lies
        // past getItemCount, so every row is a picture.
        if (position == list.size()) {
            return PaiPublishAddImageAdapter.TYPE_CAMERA;
        } else {
            return PaiPublishAddImageAdapter.TYPE_PICTURE;
        }
    }

    @Override
    public PaiPublishAddImageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_photo_nine, parent, false);
        final PaiPublishAddImageAdapter.ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The square size comes from imageHeight and not from the inflated layout, so it is
        // applied again on every bind.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.sdv_photo.getLayoutParams();
        layoutParams.width = imageHeight;
        layoutParams.height = imageHeight;
        holder.sdv_photo.setLayoutParams(layoutParams);
        // The center icon is reset first because a recycled holder may still show the previous
        // entity's icon. updateState shows it again where needed.
        holder.imv_center.setVisibility(View.GONE);//中央状态显示为不可见
        if (getItemViewType(position) == TYPE_CAMERA) {
            //图片设置为添加图片的icon
            QfImage.INSTANCE.loadImage(holder.sdv_photo, R.mipmap.ic_photoboard_add_press);
            holder.sdv_del.setVisibility(View.GONE);//图片上的x号不可见
            // The add tile uses whatever listener was set from outside. If none was set this
            // passes null, which clears any click handler left over from a recycled picture tile.
            holder.sdv_photo.setOnClickListener(addClickListener);
        } else {
            final FileEntity fileEntity = list.get(holder.getAdapterPosition());
            holder.sdv_del.setVisibility(View.VISIBLE);
            String url = fileEntity.getPath();
            LogUtils.e("当前url为" + url);


            //本地图：使用本地地址
            QfImage.INSTANCE.loadImage(holder.sdv_photo, url);
            holder.sdv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setVisibility(View.INVISIBLE);
                    explosionField.explode(holder.sdv_photo);
                    // The entry is removed by reference, since adapter positions stay stale until
                    // the delayed refresh runs.
                    list.remove(fileEntity);

                    // A Handler built with no arguments posts to the current thread's looper, here
                    // the main thread handling the click. The refresh therefore runs on the UI
                    // thread 490 ms later, and the explosion plays on the still-bound views before
                    // they are rebound.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                notifyDataSetChanged();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 490);
                }
            });

            // The listener captures this holder, so upload progress and state changes for this
            // entity redraw this tile.
            fileEntity.setUploadListener(new FileEntity.UploadListener() {
                @Override
                public void onProgressUpdate(double progress) {
                    //更新进度就需要在Adapter中更新item的UI
                    updateState(holder, fileEntity);
                    // Progress is multiplied by 100 and truncated against the 100 passed to
                    // setMProgress: a progress of 0.375 becomes 37.
                    holder.progressBar.setMProgress(100);
                    holder.progressBar.setProgress((int) (progress * 100));
                }

                @Override
                public void onUploadStateChange(FileEntity entity) {

                    updateState(holder, entity);

                }
            });

            // Draws the entity's current state now instead of waiting for the next upload
            // callback.
            updateState(holder, fileEntity);

            holder.sdv_photo.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    //当前点击图片位置
                    int position = holder.getAdapterPosition();
                    // The preview screen receives the whole list and the tapped index, and reports
                    // back the index of an entry to delete.
                    PhotoAndVideoPreviewActivity.navToActivity(context, list, position, new GetDataListener<Integer>() {
                        // The (int) cast selects List.remove(int index). Passing the Integer
                        // itself would call remove(Object) and search for an equal element
                        // instead.
                        @Override
                        public void getData(Integer data) {
                            //回调处理删除的图片
                            list.remove((int) data);
                            notifyDataSetChanged();
                        }
                    });
                }
            });

        }
    }

    /**
     * Maps the entity's upload state onto the tile overlays. State 1 shows only the progress bar.
     * State 2 hides the bar and makes the center icon unclickable. State 3 shows a clickable
     * resend icon. Any other value only makes the center icon unclickable and leaves visibility as
     * it was.
     */
    private void updateState(ViewHolder holder, FileEntity fileEntity) {
        int state = fileEntity.getUploadState();
        switch (state) {
            case 1:
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.imv_center.setVisibility(View.GONE);
                break;
            case 2:
                holder.imv_center.setClickable(false);
                // Only entities of type 2 get the play icon; all others keep the center hidden.
                if (fileEntity.getType() == 2) {
                    holder.imv_center.setImageResource(R.mipmap.ic_js_reply_attach_play);
                    holder.imv_center.setVisibility(View.VISIBLE);
                } else {
                    holder.imv_center.setVisibility(View.GONE);
                }
                holder.progressBar.setVisibility(View.GONE);
                break;
            case 3:
                holder.imv_center.setImageResource(R.mipmap.ic_js_attach_resend);
                holder.imv_center.setVisibility(View.VISIBLE);
                holder.imv_center.setClickable(true);
                // The click listener is attached only in this state and calls
                // paiPublishTask.restartTask with this same entity.
                holder.imv_center.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        paiPublishTask.restartTask(fileEntity);
                    }
                });
                holder.progressBar.setVisibility(View.GONE);
                break;
            default:
                holder.imv_center.setClickable(false);
                break;
        }
    }


    /**
     * Swaps in a new list object. Later deletions and moves change that list, not the one given to
     * the constructor.
     */
    public void updateData(List<FileEntity> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    @Override
    public void onMove(int srcPosition, int targetPosition, RecyclerView.ViewHolder viewHolder) {
        // Moves the entry through a chain of adjacent swaps, so the items in between shift by one,
        // as notifyItemMoved expects. From 0 to 2 on [A, B, C]: swap(0,1) gives [B, A, C], then
        // swap(1,2) gives [B, C, A].
        if (srcPosition < targetPosition) {
            for (int i = srcPosition; i < targetPosition; i++) {
                Collections.swap(list, i, i + 1);
            }
        } else {
            for (int i = srcPosition; i > targetPosition; i--) {
                Collections.swap(list, i, i - 1);
            }
        }
        notifyItemMoved(srcPosition, targetPosition);
    }

    @Override
    public void onSwiped(int position) {
        list.remove(position);
    }

    /**
     * Drag start and finish need no handling, because onMove already reorders the list step by
     * step.
     */
    @Override
    public void onStartDrag(int position, RecyclerView.ViewHolder viewHolder) {
    }

    @Override
    public void onFinishDrag(int position, RecyclerView.ViewHolder viewHolder) {
    }

    /**
     * Holds one tile's views. The constructor fills the four annotated fields from itemView
     * through the generated binding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sdv_photo)
        ImageView sdv_photo;
        @BindView(R.id.sdv_del)
        ImageView sdv_del;
        @BindView(R.id.imv_center)
        ImageView imv_center;
        @BindView(R.id.progressBar)
        JsReplyProgressBar progressBar;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }

}
