/*
 * RecyclerView adapter that shows each PhotoInfoEntity as an image tile with optional play, lock
 * and gray overlays, chosen from the entry's video URL, its mask status and its position. Only
 * tiles after the first can be masked. Mask status 1 adds the gray and lock overlays over a clear
 * image. Mask status 2 adds the lock over a blurred image. Taps on the image report the bound
 * position to an optional listener.
 */
package com.calbeza.forum.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calbeza.forum.R;
import com.calbeza.forum.entity.my.PhotoInfoEntity;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.miterix.utilslibrary.StringUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 水平照片列表适配器
 */

public class HorizontalPhotoAdapter extends RecyclerView.Adapter<HorizontalPhotoAdapter.ViewHolder> {

    /**
     * The list is used as given; its size and order define the tiles, so changes to it need a
     * matching notify call before they show.
     */
    private List<PhotoInfoEntity> mList;
    private Context mContext;
    /**
     * Optional; taps are ignored while it is null.
     */
    private OnItemClickListener onItemClickListener;

    public HorizontalPhotoAdapter(Context mContext, List<PhotoInfoEntity> mList) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent with attachToRoot false, as RecyclerView requires, so the
        // parent's layout params apply to the item root.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_other_jiaoyou, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        PhotoInfoEntity infoEntity = mList.get(position);
        // The play icon is set first from the video URL; the masked branches below may hide it
        // again for locked tiles.
        if (!StringUtils.isEmpty(infoEntity.getVideo_url())) {
            holder.imv_play.setVisibility(View.VISIBLE);
        } else {
            holder.imv_play.setVisibility(View.GONE);
        }

        // Position 0 is never masked, whatever the status. Example: status 2 at position 3 shows
        // the lock over a blurred image, while the same status at position 0 shows the clear image
        // with no lock.
        if (infoEntity.getMaskStatus() == 1) {
            if (position == 0) {
                holder.iv_gray.setVisibility(View.GONE);
                holder.iv_lock.setVisibility(View.GONE);
            } else {
                holder.iv_gray.setVisibility(View.VISIBLE);
                holder.iv_lock.setVisibility(View.VISIBLE);
                holder.imv_play.setVisibility(View.GONE);
            }
            loadImg(infoEntity.getUrl(), holder.sdv_photo, false);
        } else if (infoEntity.getMaskStatus() == 2) {
            holder.iv_gray.setVisibility(View.GONE);
            if (position == 0) {
                holder.iv_lock.setVisibility(View.GONE);
                loadImg(infoEntity.getUrl(), holder.sdv_photo, false);
            } else {
                holder.iv_lock.setVisibility(View.VISIBLE);
                holder.imv_play.setVisibility(View.GONE);
                loadImg(infoEntity.getUrl(), holder.sdv_photo, true);
            }
        } else {
            holder.iv_gray.setVisibility(View.GONE);
            holder.iv_lock.setVisibility(View.GONE);
            loadImg(infoEntity.getUrl(), holder.sdv_photo, false);
        }

        // A new listener is set on every bind, replacing the one left from the view's previous
        // item.
        holder.sdv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    /**
     * An empty URL loads nothing. Blurred tiles go through Glide with a BlurTransformation of
     * radius 8; clear tiles go through QfImage. Both use the same gray color resource as
     * placeholder and error image, and both crop to fill.
     */
    private void loadImg(String url, ImageView sdv_photo, boolean isMosaic) {

        if (!StringUtils.isEmpty(url)) {

            if (isMosaic) {
                Glide.with(mContext)
                        .load(url)
                        .placeholder(R.color.color_c3c3c3)
                        .error(R.color.color_c3c3c3)
                        .centerCrop()
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(8)))
                        .into(sdv_photo);
            } else {

                QfImage.INSTANCE.loadImage(sdv_photo, url, ImageOptions.Companion.
                        placeholder(R.color.color_c3c3c3)
                        .errorImage(R.color.color_c3c3c3).centerCrop().build());
            }


        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up the image and its three overlays once for each inflated item.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView sdv_photo;   //图片
        private ImageView iv_lock;     //锁
        private ImageView iv_gray; //模糊
        private ImageView imv_play; //播放

        public ViewHolder(View itemView) {
            super(itemView);

            sdv_photo = itemView.findViewById(R.id.sdv_photo);
            iv_lock = itemView.findViewById(R.id.iv_lock);
            iv_gray = itemView.findViewById(R.id.iv_gray);
            imv_play = itemView.findViewById(R.id.imv_play);
        }
    }

    /**
     * Receives the adapter position of the tapped image.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
