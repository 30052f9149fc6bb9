/*
 * Shows the attached images of one entry as thumbnails and opens PhotoSeeAndSaveActivity when one
 * is tapped. Each cell loads its URL center-cropped with a colour placeholder and error image, and
 * shows a GIF badge when the URL is a GIF. A tap converts the whole CommonAttachEntity list into
 * AttachesEntity items and passes them with the tapped index.
 */
package com.calbeza.forum.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.photo.PhotoSeeAndSaveActivity;
import com.calbeza.forum.entity.AttachesEntity;
import com.calbeza.forum.entity.common.CommonAttachEntity;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.image.PLUrlFormat;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述: 认证图片列表
 */
class RenZhengImageAdapter extends RecyclerView.Adapter<RenZhengImageAdapter.MyViewHolder> {
    private Context mContext;
    private List<CommonAttachEntity> mListBean;

    public RenZhengImageAdapter(Context context, List<CommonAttachEntity> list) {
        this.mContext = context;
        this.mListBean = list;
        // A null list is treated as empty, so no cells are shown.
        if (mListBean == null) {
            this.mListBean = new ArrayList<>();
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_renzheng_image_detail, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final CommonAttachEntity info = mListBean.get(position);
        // The same flat colour stands in while loading and when loading fails.
        QfImage.INSTANCE.loadImage(holder.sdv_image, info.getUrl(),
                ImageOptions.Companion.option().centerCrop().placeholder(R.color.color_f2f2f2)
                .errorImage(R.color.color_f2f2f2).build());
        // An empty URL never gets the badge; both branches set visibility because cells are
        // recycled.
        if (!StringUtils.isEmpty(info.getUrl())
                && PLUrlFormat.isGifUrl(info.getUrl())) {
            holder.iv_gif.setVisibility(View.VISIBLE);
        } else {
            holder.iv_gif.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is built at tap time from every attachment, so the viewer can page
                // through all of them, not just the one tapped.
                Intent intent = new Intent(mContext, PhotoSeeAndSaveActivity.class);
                ArrayList<AttachesEntity> photoList = new ArrayList<>();
                for (int i = 0; i < mListBean.size(); i++) {
                    CommonAttachEntity item = mListBean.get(i);
                    AttachesEntity img = new AttachesEntity();
                    img.setUrl(item.getUrl());
                    // The large URL falls back to the thumbnail: with origin_url "" and url
                    // "a.jpg", big_url becomes "a.jpg".
                    if (StringUtils.isEmpty(item.getOrigin_url())) {
                        img.setBig_url(item.getUrl());
                    } else {
                        img.setBig_url(item.getOrigin_url());
                    }
                    img.setWidth(item.getWidth());
                    img.setHeight(item.getHeight());
                    photoList.add(img);
                }
                intent.putExtra("photo_list", photoList);
                // The position captured at bind time tells the viewer which item in photo_list to
                // start from.
                intent.putExtra("position", position);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mListBean.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView sdv_image, iv_gif;

        public MyViewHolder(View itemView) {
            super(itemView);
            sdv_image = itemView.findViewById(R.id.sdv_image);
            iv_gif = itemView.findViewById(R.id.iv_gif);
        }
    }

}
