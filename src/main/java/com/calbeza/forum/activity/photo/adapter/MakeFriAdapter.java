/*
 * Feeds a RecyclerView of photo tiles, each bound from a PhotoInfoEntity: a play badge appears
 * when the entry has a video URL, and the mask status decides whether the tile is grayed with a
 * lock, blurred with a lock, or shown plainly. The first item is never grayed, blurred or locked.
 * Blurred tiles load through Glide with a blur transformation, the rest through QfImage. Taps on a
 * tile's image go to an optional OnItemClickListener with the bound position.
 */
package com.calbeza.forum.activity.photo.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calbeza.forum.R;
import com.calbeza.forum.entity.my.PhotoInfoEntity;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.StringUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class MakeFriAdapter extends RecyclerView.Adapter<MakeFriAdapter.ViewHolder> {
    private List<PhotoInfoEntity> mList;
    private OnItemClickListener onItemClickListener;

    private Context mContext;

    /**
     * The context must be an Activity, because binding casts it to read the screen width.
     */
    public MakeFriAdapter(Context context, List<PhotoInfoEntity> datas) {
        mList = datas;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mf_photo, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final PhotoInfoEntity  entity = mList.get(position);

        if(StringUtils.isEmpty(entity.getVideo_url())) {
            holder.imv_play.setVisibility(View.GONE);
        } else {
            holder.imv_play.setVisibility(View.VISIBLE);
        }

        // Tile height is a third of the screen width less 23 dp on each side, divided by 0.89;
        // e.g. width 1080 with a 138-pixel margin gives (1080 - 138) / 3 / 0.89 ≈ 352.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.sdv_photo.getLayoutParams();
        layoutParams.height = (int)((DeviceUtils.getScreenWidth((Activity)mContext) - (DeviceUtils.dp2px(mContext, 23*2))) / 3 / 0.89f);
        FrameLayout.LayoutParams lockLayoutParams = (FrameLayout.LayoutParams) holder.iv_gray.getLayoutParams();
        // The gray overlay uses the same formula without the division by three.
        lockLayoutParams.height = (int)((DeviceUtils.getScreenWidth((Activity)mContext) - (DeviceUtils.dp2px(mContext, 23*2))) / 0.89f);

        // Set only for status 2 past the first item; loadImg uses it to choose the blurred path.
        boolean need_blue = false;
        if (entity.getMaskStatus() == 1) {//免费置灰
            if(position==0){
                holder.iv_gray.setVisibility(View.GONE);
                holder.iv_lock.setVisibility(View.GONE);
            } else {
                // Masked items after the first also hide the play badge, overriding the visibility
                // set from the video URL above.
                holder.iv_gray.setVisibility(View.VISIBLE);
                holder.iv_lock.setVisibility(View.VISIBLE);
                holder.imv_play.setVisibility(View.GONE);
            }
        } else if (entity.getMaskStatus() == 2) {//付费加锁模糊
            holder.iv_gray.setVisibility(View.GONE);
            if(position==0){
                holder.iv_lock.setVisibility(View.GONE);
            } else {
                need_blue = true;
                holder.iv_lock.setVisibility(View.VISIBLE);
                holder.imv_play.setVisibility(View.GONE);
            }
        } else {//正常
            // Any other status clears both overlays but keeps the play badge as the video URL
            // decided.
            holder.iv_gray.setVisibility(View.GONE);
            holder.iv_lock.setVisibility(View.GONE);


        }

        loadImg(entity.getUrl(), holder.sdv_photo, need_blue);
        holder.sdv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Reports the position captured at bind time, not one re-read when the click
                    // happens.
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    private void loadImg(String path, ImageView imageView, boolean need_blur) {
        if (need_blur) {
            // Blur radius 26 with center crop; the other branch uses a 300 ms fade instead, and
            // both share the placeholder color and error image. Concatenating with "" turns a null
            // path into the text "null".
            Glide.with(mContext)
                    .load("" + path)
                    .placeholder(R.color.color_c3c3c3)
                    .error(R.mipmap.icon_pai_friend_failure)
                    .centerCrop()
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(26)))
                    .into(imageView);
        } else {
            ImageOptions imageOptions = ImageOptions.Companion.centerCrop().errorImage(R.mipmap.icon_pai_friend_failure)
                    .placeholder(R.color.color_c3c3c3).fadeDuration(300).build();
            QfImage.INSTANCE.loadImage(imageView, "" + path, imageOptions);
        }
    }


    @Override
    public int getItemCount() {
        // A null list passed to the constructor throws here.
        return mList.size();
    }

    /**
     * Holds the four image views found once in item_mf_photo so each bind reuses them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView sdv_photo;
        private ImageView iv_lock;
        private ImageView iv_gray;
        private ImageView imv_play;

        public ViewHolder(View itemView) {
            super(itemView);

            iv_lock = (ImageView) itemView.findViewById(R.id.iv_lock);
            iv_gray = (ImageView) itemView.findViewById(R.id.iv_gray);
            sdv_photo = (ImageView) itemView.findViewById(R.id.sdv_photo);
            imv_play = (ImageView) itemView.findViewById(R.id.imv_play);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 定义一个回调接口
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
