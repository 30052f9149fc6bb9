/*
 * Pages a ViewPager through chat photo previews, showing each entity's normal image and, when a
 * separate larger source exists, a button that downloads the original. instantiateItem picks per
 * page between the normal image alone, an already cached original, or the normal image plus the
 * button, whose label comes from a size query and the download state kept on the entity. That
 * state (0 before a download, 1 while downloading, 2 when done) and the progress text live on the
 * PhotoPreviewEntity, so a page rebuilt after swiping shows where its download stands. Taps are
 * sent to the activity's handler as message 1203.
 */
package com.calbeza.forum.activity.photo.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.photo.PhotoSeeAndSaveChatActivity;
import com.calbeza.forum.apiservice.ImageService;
import com.calbeza.forum.base.ImageDownLoader.PicDownloadCallback;
import com.calbeza.forum.base.ImageDownLoader.PicDownloader;
import com.calbeza.forum.entity.QiNiuImageInfo;
import com.calbeza.forum.entity.photo.PhotoPreviewEntity;
import com.calbeza.forum.photoview.PhotoImageView.OnFileReadyListener;
import com.calbeza.forum.photoview.PhotoImageView.OnTapListener;
import com.calbeza.forum.photoview.PhotoImageView.PhotoImageView;
import com.calbeza.forum.wedgit.dialog.PhotoLongClickDialog;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.HandlerUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.file.FileSizeUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhotoSeeAndSaveChatAdapter extends PagerAdapter {

    LayoutInflater inflate;
    private Activity mContext;
    /**
     * The caller's list is held by reference, not copied, so getCount follows any changes made to
     * it.
     */
    private List<PhotoPreviewEntity> infos;
    private PhotoSeeAndSaveChatActivity.MyHandler mHandler;

    public PhotoSeeAndSaveChatAdapter(Activity context, List<PhotoPreviewEntity> infos, PhotoSeeAndSaveChatActivity.MyHandler mHandler) {
        this.mContext = context;
        this.infos = infos;
        this.mHandler = mHandler;
        inflate = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return infos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the object returned by instantiateItem, which is the inflated page itself.
        View view = (View) object;
        container.removeView(view);
    }


    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final PhotoPreviewEntity photoPreviewEntity = infos.get(position);
        View view = inflate.inflate(R.layout.item_big_photo_preview, container, false);
        final PhotoImageView photoImageView = (PhotoImageView) view.findViewById(R.id.image);
        final RelativeLayout rl_orignal = view.findViewById(R.id.rl_orignal);
        final TextView tv_state = view.findViewById(R.id.tv_state);

        // The long-press dialog is attached only after the image file is ready; each press builds
        // a new dialog on the top activity for the entity's download picture URL.
        photoImageView.setOnFileReadyListener(new OnFileReadyListener() {
            @Override
            public void onFileReady(File file, String key) {
                LogUtils.d("onFileReady");
                //监听图片长按操作
                photoImageView.setOnImageLongClickListener(new PhotoImageView.OnImageLongClickListener() {
                    @Override
                    public void onLongClick() {
                        new PhotoLongClickDialog(ApplicationUtils.getTopActivity()).showRemoteImage(photoPreviewEntity.getDownLoadPic());
                    }
                });
            }
        });


        // There is no original to offer when big_src is empty or equals src, so the button is
        // hidden and src is shown.
        if (StringUtils.isEmpty(photoPreviewEntity.big_src) || photoPreviewEntity.src.equals(photoPreviewEntity.big_src)) {
            rl_orignal.setVisibility(View.GONE);

            photoImageView.loadImage(photoPreviewEntity.src);
        } else {
            // Checks whether the original is already in the picture download cache; if it is, the
            // cached file is shown directly and the button stays hidden.
            String downLoadPictureCacheFilePath = PicDownloadCallback.getDownLoadPictureCacheFilePath(photoPreviewEntity.big_src);
            if (!new File(downLoadPictureCacheFilePath).exists()) {
                photoImageView.loadImage(photoPreviewEntity.src);


                // Builds the image info query by appending imageInfo with ? or, when the URL
                // already has a query string, with |; for example a.jpg becomes a.jpg?imageInfo
                // and a.jpg?w=200 becomes a.jpg?w=200|imageInfo.
                String big_src = photoPreviewEntity.big_src;
                if (big_src.contains("?")) {
                    big_src = photoPreviewEntity.big_src + "|imageInfo";
                } else {
                    big_src = photoPreviewEntity.big_src + "?imageInfo";
                }
                RetrofitUtils.getInstance().creatBaseApi(ImageService.class).getImageInfo(big_src).enqueue(new Callback<QiNiuImageInfo>() {
                    @Override
                    public void onResponse(Call<QiNiuImageInfo> call, Response<QiNiuImageInfo> response) {
                        // On HTTP 200 the label follows the entity's state: view original with the
                        // formatted file size for 0, the stored progress text for 1, and the
                        // completed text for anything else.
                        if (response.code() == 200) {
                            rl_orignal.setVisibility(View.VISIBLE);

                            QiNiuImageInfo body = response.body();
                            if (photoPreviewEntity.state == 0) {
                                tv_state.setText("查看原图(" + FileSizeUtils.formatIntFileSize(body.size) + ")");
                            } else if (photoPreviewEntity.state == 1) {
                                tv_state.setText(photoPreviewEntity.progress);
                            } else {
                                tv_state.setText("已完成");
                            }
                        } else {
                            // Any other response code, and a failed request below, still show the
                            // button, just labelled view original without a size.
                            rl_orignal.setVisibility(View.VISIBLE);
                            tv_state.setText("查看原图");
                        }
                    }

                    @Override
                    public void onFailure(Call<QiNiuImageInfo> call, Throwable t) {
                        rl_orignal.setVisibility(View.VISIBLE);
                        tv_state.setText("查看原图");
                    }
                });
            } else {
                rl_orignal.setVisibility(View.GONE);
                photoImageView.loadImage(downLoadPictureCacheFilePath);
            }
        }
        rl_orignal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only state 0 starts a download, so taps during or after a download do nothing;
                // the state becomes 1 and the label 0% before the request is made.
                if (photoPreviewEntity.state == 0) {
                    photoPreviewEntity.state = 1;
                    tv_state.setText("0%");
                    PicDownloader.getInstance().loadImage(photoPreviewEntity.big_src, new PicDownloadCallback() {

                        @Override
                        protected void onStartDownload(okhttp3.Call c) {

                        }

                        @Override
                        protected void onDownloadSuccess(String path) {

                            // Posted to the main handler and skipped once the activity is
                            // destroyed; otherwise the state becomes 2 and the downloaded file
                            // replaces the normal image.
                            HandlerUtils.getInstance().post(new Runnable() {
                                @Override
                                public void run() {
                                    if (!mContext.isDestroyed()) {
                                        photoPreviewEntity.state = 2;
                                        photoImageView.loadImage(path, false);
                                    }
                                }
                            });
                        }

                        @Override
                        protected void onDownloadProgress(long bytesRead, long contentLength, boolean done) {
                            // On completion the state becomes 2 and the button hides itself one
                            // second after showing the completed text.
                            if (done) {
                                photoPreviewEntity.state = 2;
                                tv_state.setText("已完成");
                                HandlerUtils.getInstance().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        rl_orignal.setVisibility(View.GONE);
                                    }
                                }, 1000);

                            } else {
                                DecimalFormat df = new DecimalFormat("00");
                                // The percentage is rounded to a whole number with %.0f, e.g. 512
                                // of 2048 bytes gives 25.0 and the text 25%; it is kept on the
                                // entity so a rebuilt page can show it.
                                photoPreviewEntity.progress = (String.format("%.0f", Long.valueOf(bytesRead).longValue() / (double) contentLength * 100) + "%");
                                tv_state.setText(photoPreviewEntity.progress);
                            }
                        }

                        @Override
                        protected void onDownloadFailure(String errorInfo) {
                            LogUtils.e("PicDownloader............." + errorInfo);

                            HandlerUtils.getInstance().post(new Runnable() {
                                @Override
                                public void run() {
                                    // A failure resets the state to 0 and the label to view
                                    // original, so a later tap can start the download again.
                                    photoPreviewEntity.state = 0;
                                    tv_state.setText("查看原图");
                                }
                            });

                        }

                        @Override
                        protected void onCancel() {

                        }
                    });
                }
            }
        });
        photoImageView.setOnTapListener(new OnTapListener() {
            @Override
            public void onTap() {
                // Taps are forwarded as an empty message 1203 to the activity's handler; this
                // adapter does not close anything itself.
                mHandler.sendEmptyMessage(1203);
            }
        });
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }
}
