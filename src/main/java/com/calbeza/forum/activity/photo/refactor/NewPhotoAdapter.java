/*
 * Fills a grid of square cells, each a quarter of the screen wide, from a list of FileEntity
 * items, with an optional camera cell in front, and tracks which images are selected. getView
 * reuses or inflates a cell, then sets it up in one of three ways: as the camera button, as an
 * image with a select toggle and a tap that opens a preview, or as a video whose tap chooses it.
 * The adapter shares state with its host through three channels: the selection list passed in, the
 * PictureSelector singleton, and a Handler that receives numbered messages. mImgFileEntitys must
 * be set through setAllImage before an image is tapped in the "allimgs" folder, and closeCache
 * releases the disk cache.
 */
package com.calbeza.forum.activity.photo.refactor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.calbeza.forum.R;
import com.calbeza.forum.common.AppConfig;
import com.calbeza.forum.entity.photo.FileEntity;
import com.calbeza.forum.util.BaseSettingUtils;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.qianfanyun.cache.disklrucache.DiskLruCache;
import com.miterix.utilslibrary.AppUtils;
import com.miterix.utilslibrary.FastClickUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.file.FileUtils;
import com.miterix.utilslibrary.file.MediaFileUtils;
import com.miterix.utilslibrary.time.DateUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class NewPhotoAdapter extends BaseAdapter {
    private Context mContext;
    private List<FileEntity> mFileEntitys;
    /**
     * Kept by reference, so each add and remove made here also changes the caller's list.
     */
    private List<FileEntity> mSelectEntitys;//选中的图片List
    private DiskLruCache mVideoCoverCache;

    /**
     * Compared with "allimgs" to decide which list gives the preview start index.
     */
    private String mDitPath;
    private LayoutInflater mInflater;
    /**
     * Receives message 1567 from the camera cell, 5678 with the new selection count, and 888 with
     * a chosen video.
     */
    private Handler handler;
    /**
     * Upper bound on mSelectEntitys size when adding an image; it is also sent to the preview
     * screen as "max_size".
     */
    private int maxNum;
    /**
     * When true, grid position 0 is the camera cell and every file sits one position later than
     * its index in mFileEntitys.
     */
    private boolean isShowTakePhoto = true;
    private Activity activity;
    private Executor executor;
    /**
     * The full image list across folders, used only for the preview index when mDitPath is
     * "allimgs".
     */
    private List<FileEntity> mImgFileEntitys;
    private int itemWidth;

    public NewPhotoAdapter(Context mContext, List<FileEntity> mFileEntitys, String mDitPath, List<FileEntity> mSelectEntitys, Handler handler, Activity activity, int maxNum, boolean isShowTakePhoto) {
        this.mContext = mContext;
        this.activity = activity;
        this.handler = handler;
        this.mDitPath = mDitPath;
        this.mFileEntitys = mFileEntitys;
        this.maxNum = maxNum;
        this.isShowTakePhoto = isShowTakePhoto;
        this.mSelectEntitys = mSelectEntitys;

        initVideoCoverCache();
        executor = Executors.newFixedThreadPool(1);

        mInflater = LayoutInflater.from(mContext);
        // Example: a screen 1080 pixels wide gives 1080 / 4 - 1 = 269 pixels per cell side.
        itemWidth = mContext.getResources().getDisplayMetrics().widthPixels / 4 - 1;
        MediaFileUtils.createNoMediaFile(AppConfig.VIDEO_COVER_CACHE_FOLDER);
    }

    /**
     * 初始化视频封面缓存
     */
    private void initVideoCoverCache() {
        File file = new File(AppConfig.VIDEO_COVER_CACHE_FOLDER);
        FileUtils.createSDCardDir(AppConfig.VIDEO_COVER_CACHE_FOLDER);
        try {
            // Opens the cache with one value per entry and a 10 MiB size cap, passing the app's
            // version code as the cache version.
            mVideoCoverCache = DiskLruCache.open(file,
                    AppUtils.getVersionCode(mContext), 1, 10 * 1024 * 1024);// 10M

        } catch (IOException e) {
            // On failure mVideoCoverCache stays null, which is why closeCache checks it first.
            e.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        // Example: 10 files with the camera cell give 11 cells; without it, 10.
        if (isShowTakePhoto) {
            return mFileEntitys.size() + 1;
        } else {
            return mFileEntitys.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return mFileEntitys.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;

        // A recycled cell already carries its ViewHolder in its tag, so inflating and sizing
        // happen only for new cells.
        if (convertView == null) {
            convertView = mInflater.inflate(
                    R.layout.item_photo_activity, parent, false);

            holder = new ViewHolder();
            holder.item_image = (ImageView) convertView.findViewById(R.id.item_image);
            holder.mSelect = (ImageButton) convertView.findViewById(R.id.id_item_select);
            holder.item_take_photo_image = (ImageView) convertView.findViewById(R.id.item_take_photo_image);
            holder.imvVideoMark = (ImageView) convertView.findViewById(R.id.imv_video_mark);
            holder.tvVideoDuration = (TextView) convertView.findViewById(R.id.tv_video_duration);


            int wh = itemWidth;
            // Setting width and height to the same value makes each cell square.
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                    wh, wh);
            convertView.setLayoutParams(params);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every child view's visibility is set on each path because a recycled cell may last have
        // shown an image or a video.
        if (isShowTakePhoto && position == 0) {
            try {
                holder.mSelect.setVisibility(View.GONE); // 隐藏选择框
                holder.item_image.setVisibility(View.GONE);
                holder.item_take_photo_image.setVisibility(View.VISIBLE);
                holder.imvVideoMark.setVisibility(View.GONE);
                holder.tvVideoDuration.setVisibility(View.GONE);

                holder.item_take_photo_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Ignores rapid repeat taps so the camera is not opened twice.
                        if (FastClickUtils.isFastDoubleClick()) {
                            return;
                        }
                        handler.sendEmptyMessage(1567); // 发送此消息打开相机
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                final FileEntity fileEntity;
                // Removes the camera offset: with the camera cell shown, grid position 3 maps to
                // mFileEntitys index 2.
                if (isShowTakePhoto) {
                    fileEntity = mFileEntitys.get(position - 1);
                } else {
                    fileEntity = mFileEntitys.get(position);
                }

                if (fileEntity.getType() == 0) { // 图片
                    holder.item_take_photo_image.setVisibility(View.GONE);
                    holder.item_image.setVisibility(View.VISIBLE);
                    holder.mSelect.setVisibility(View.VISIBLE);
                    holder.imvVideoMark.setVisibility(View.GONE);
                    holder.tvVideoDuration.setVisibility(View.GONE);

                    // 重置imageView和ImageButton的状态
                    holder.mSelect.setImageResource(R.mipmap.picture_unselected);
                    holder.item_image.setColorFilter(null);
                    final String path = fileEntity.getPath();
                    LogUtils.d("file path======>" + path);

                    // Loads the thumbnail from the file path and shows the same placeholder image
                    // while loading and on error.
                    QfImage.INSTANCE.loadImage(holder.item_image, fileEntity.getPath(),
                            ImageOptions.Companion.placeholder(R.mipmap.pictures_no)
                                    .errorImage(R.mipmap.pictures_no)
                                    .build()
                    );

                    // A new listener is attached on every bind, so it always closes over this
                    // cell's current fileEntity and holder.
                    holder.mSelect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The size is read before any change, so the limit check compares
                            // against the count as it was before this tap.
                            final int size = mSelectEntitys.size();
                            if (mSelectEntitys.contains(fileEntity)) {  // 选中了再次点击，取消选中
                                mSelectEntitys.remove(fileEntity);
                                holder.item_image.setColorFilter(null);
                                holder.mSelect.setImageResource(R.mipmap.picture_unselected);

                                Message message = new Message();
                                message.what = 5678; // 选中数量变化
                                message.arg1 = mSelectEntitys.size();
                                handler.sendMessage(message);

                            } else if (size >= maxNum) { // 控制 最大选择数
                                // The tip is formatted with maxNum, and nothing is added.
                                Toast.makeText(mContext, mContext.getResources().getString(R.string.add_image_tips, maxNum + ""), Toast.LENGTH_SHORT).show();
                            } else {
                                if (fileEntity.getType() == 0) {
                                    // When original pictures are allowed, an image larger than the
                                    // configured size only triggers a warning toast; it is still
                                    // selected below. For example, a setting of 5 gives a limit of
                                    // 5,242,880 bytes.
                                    if (!PictureSelector.getInstance().isNotSelectOriginalPic) {
                                        if (fileEntity.getSize() > (int) (BaseSettingUtils.getInstance().getMaxPicSize() * 1024.0F * 1024.0F)) {
                                            Toast.makeText(mContext, "原图过大", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                                // Selecting adds the entity, tints its thumbnail and swaps the
                                // icon. The host then learns the new count through message 5678.
                                mSelectEntitys.add(fileEntity);
                                holder.item_image.setColorFilter(Color.parseColor("#77000000"));
                                holder.mSelect.setImageResource(R.mipmap.pictures_selected);

                                Message message = new Message();
                                message.what = 5678; // 选中数量变化
                                message.arg1 = mSelectEntitys.size();
                                handler.sendMessage(message);
                            }
                        }
                    });

                    // Reapplies the tint and icon from the selection list, because a recycled cell
                    // may still show another item's state.
                    if (mSelectEntitys.contains(fileEntity)) {
                        //信息回传回来时，选中的图片
                        LogUtils.e("filePath", "存在==》" + path);
                        holder.item_image.setColorFilter(Color.parseColor("#77000000"));
                        holder.mSelect.setImageResource(R.mipmap.pictures_selected);
                    } else {
                        holder.item_image.setColorFilter(null);
                        holder.mSelect.setImageResource(R.mipmap.picture_unselected);
                    }

                    // 图片点击事件，进入预览图片界面
                    holder.item_image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The preview starts at this image's index within the list that the
                            // preview shows. indexOf gives -1 if the entity is not in that list.
                            Intent intent = new Intent(mContext, NewFilePhotoSeeSelectedActivity.class);

                            // In "allimgs" the index is taken from the cross-folder list
                            // mImgFileEntitys. In every other folder it is taken from this
                            // folder's images, with videos left out.
                            if (mDitPath.equals("allimgs")) {
                                int position = mImgFileEntitys.indexOf(fileEntity);
                                intent.putExtra("position", position);
                                LogUtils.d("click file path====>" + fileEntity.getPath());
                            } else if (isShowTakePhoto) {
                                // Counts among this folder's images only, as the preview list does.
                                intent.putExtra("position", getImagePath(mFileEntitys).indexOf(fileEntity));
                            } else {
                                intent.putExtra("position", getImagePath(mFileEntitys).indexOf(fileEntity));
                            }
                            intent.putExtra("max_size", maxNum);
                            // The preview receives this folder's images through the
                            // PictureSelector singleton rather than through the Intent.
                            PictureSelector.getInstance().folderFiles = getImagePath(mFileEntitys);
                            // Request code 888 routes the preview's result back to the host
                            // activity's onActivityResult.
                            activity.startActivityForResult(intent, 888);
                        }
                    });
                } else if (fileEntity.getType() == 2) { // 视频
                    holder.item_take_photo_image.setVisibility(View.GONE);
                    holder.item_image.setVisibility(View.VISIBLE);
                    holder.mSelect.setVisibility(View.GONE);
                    holder.imvVideoMark.setVisibility(View.VISIBLE);
                    holder.tvVideoDuration.setVisibility(View.VISIBLE);

                    // Duration is shown as mm:ss, both in the log and on the cell.
                    LogUtils.d("duration====>" + fileEntity.getDuration() + "format duration====>" + DateUtils.timestampToStringFormat(Long.valueOf(fileEntity.getDuration()), "mm:ss"));
                    holder.tvVideoDuration.setText(DateUtils.timestampToStringFormat(Long.valueOf(fileEntity.getDuration()), "mm:ss"));

                    QfImage.INSTANCE.loadImage(holder.item_image, fileEntity.getPath(),
                            ImageOptions.Companion.placeholder(R.mipmap.pictures_no)
                                    .errorImage(R.mipmap.pictures_no)
                                    .build()
                    );

                    // There are three cases: a video already selected is deselected, a video is
                    // refused while PictureSelector holds any selected files, and otherwise the
                    // video is offered to the host.
                    holder.item_image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mSelectEntitys.contains(fileEntity)) {
                                mSelectEntitys.remove(fileEntity);
                                holder.item_image.setColorFilter(null);

                                Message message = new Message();
                                message.what = 5678; // 选中数量变化
                                message.arg1 = mSelectEntitys.size();
                                handler.sendMessage(message);
                            } else if (PictureSelector.getInstance().selectFiles.size() > 0) {
                                Toast.makeText(mContext, "不能同时选择图片和视频", Toast.LENGTH_SHORT).show();
                            } else {
                                // The adapter does not add the video to mSelectEntitys itself. It
                                // sends message 888 with the video's index in mFileEntitys (camera
                                // offset removed) and the entity in obj.
                                Message message = new Message();
                                message.what = 888;
                                if (isShowTakePhoto) {
                                    message.arg1 = position - 1;
                                } else {
                                    message.arg1 = position;
                                }
                                message.obj = fileEntity;
                                handler.sendMessage(message);
                            }
                        }
                    });
                }
            } catch (Exception e) {
                // Any exception while binding a file cell is printed, and the cell is returned as
                // it was.
                e.printStackTrace();
            }
        }

        return convertView;
    }

    /**
     * 保留所有的图片,不保留视频
     */
    private List<FileEntity> getImagePath(List<FileEntity> fileEntitys) {
        // Builds a new list on each call and keeps the original order. Example: [image A, video,
        // image B] gives [A, B], so B's preview index is 1.
        List<FileEntity> list = new ArrayList<>();
        for (FileEntity entity : fileEntitys) {
            if (entity.getType() == 0) {
                list.add(entity);
            }
        }
        return list;
    }


    /**
     * Returns the live selection list, not a copy, so callers see later toggles.
     */
    public List<FileEntity> getmSelectPath() {
        return mSelectEntitys;
    }

    /**
     * 设置选中图片
     */
    public void setmSelectPath(List<FileEntity> selectFiles) {
        // A non-null list replaces the reference, and later toggles write into it. Null clears the
        // current list in place, which also empties the caller's list.
        if (selectFiles != null) {
            mSelectEntitys = selectFiles;
        } else {
            mSelectEntitys.clear();
        }
        // Redraws every visible cell so that tints and icons match the new selection.
        notifyDataSetChanged();
    }

    /**
     * Caches the five child views of a cell, so that a recycled cell needs no findViewById calls.
     */
    private class ViewHolder {
        ImageView item_image;
        ImageButton mSelect;
        ImageView item_take_photo_image;
        ImageView imvVideoMark; // 视频标记
        TextView tvVideoDuration; // 视频时长
    }


    /**
     * Stored by reference and read only when an image is tapped in the "allimgs" folder.
     */
    public void setAllImage(List<FileEntity> imgFileEntitys) {
        mImgFileEntitys = imgFileEntitys;
    }

    /**
     * Closes the disk cache if it was opened. An IOException is printed and not rethrown.
     */
    public void closeCache() {
        if (mVideoCoverCache != null) {
            try {
                mVideoCoverCache.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
