/*
 * Holds either one add placeholder or exactly one chosen image. Tapping the placeholder opens a
 * one-picture selector with the FORUM upload position. A non-empty result replaces the placeholder
 * with the image path and passes the file to the optional callback. The delete icon restores the
 * placeholder, so at most one image is ever shown.
 */
package com.calbeza.forum.activity.Forum.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.photo.refactor.OnResultCallbackListener;
import com.calbeza.forum.activity.photo.refactor.PictureSelector;
import com.calbeza.forum.entity.photo.FileEntity;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.qianfanyun.base.uploadtoken.Position;
import com.qianfanyun.qfui.rlayout.RImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 单张图片选择适配器
 */

public class ImageSelectAdapter extends RecyclerView.Adapter {
    private Activity mActivity;
    /**
     * Each entry is either the literal "ADD" marker or an image path, and the adapter only ever
     * keeps one entry.
     */
    private List<String> mList;
    private Context mContext;
    private int mOptionId;

    public SelectFileLlisenerCallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(SelectFileLlisenerCallBack callBack) {
        this.callBack = callBack;
    }

    //监听选择上传图片跳结果
    public SelectFileLlisenerCallBack callBack;

    /**
     * The list starts with the marker, so the grid first shows only the add button.
     */
    public ImageSelectAdapter(final Activity activity, int optionId) {
        mList = new ArrayList<>();
        mContext = activity;
        mActivity = activity;
        mList.add("ADD");
        // 获取上传选项ID
        mOptionId = optionId;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_forum_classify_image, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final String url = mList.get(position);
        // The marker is matched with "ADD".equals, so a real path that happened to equal "ADD"
        // would be drawn as the add button.
        if ("ADD".equals(url)) {
            QfImage.INSTANCE.loadImage(viewHolder.item_image, R.mipmap.ic_posting_addpictures);
            viewHolder.icon_pic_del.setVisibility(View.GONE);
        } else {
            viewHolder.icon_pic_del.setVisibility(View.VISIBLE);
            QfImage.INSTANCE.loadImage(viewHolder.item_image, url, ImageOptions.Companion.centerCrop().build());
        }
        // The listener is set on every cell, but only the add cell reacts; taps on an image cell
        // do nothing.
        viewHolder.item_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("ADD".equals(url)) {
                    // Choose model 0 with a photo count of 1 allows a single picture per trip to
                    // the selector.
                    com.calbeza.forum.activity.photo.refactor.PictureSelector.create()
                            .setChoosePicModel(0)
                            .setPhotoNum(1).setNeedUpToQiNiu(Position.FORUM).forResult(new OnResultCallbackListener() {
                        @Override
                        public void onResult(List<FileEntity> fileEntityList) {
                            // An empty result leaves the list unchanged and only shows a toast.
                            if (fileEntityList.size() > 0) {
                                FileEntity fileEntity = fileEntityList.get(0);

                                List<String> datas = new ArrayList<>();
                                datas.add(fileEntity.getPath());
                                // addData replaces the marker with this path, so the add button
                                // disappears until the image is deleted.
                                addData(datas);
                                if (callBack != null) {
                                    // The callback runs after the list is updated, so the listener
                                    // sees the new image already shown.
                                    callBack.getFile(fileEntity);
                                }
                            } else {
                                Toast.makeText(mContext, "获取图片失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        });

        viewHolder.icon_pic_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //恢复为仅有添加按钮
                mList.clear();
                mList.add("ADD");
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * 添加数据
     *
     * @param datas
     */
    public void addData(List<String> datas) {
        // The whole list is replaced, not appended to. Passing two paths would remove the add
        // marker and show both.
        mList.clear();
        mList.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Both views are cast to RImageView, so the item layout must declare them with that type.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        RImageView item_image;
        RImageView icon_pic_del;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            item_image = (RImageView) itemView.findViewById(R.id.item_image);
            icon_pic_del = (RImageView) itemView.findViewById(R.id.icon_pic_del);
        }
    }

    public interface SelectFileLlisenerCallBack {
        void getFile(FileEntity fileEntity);
    }
}
