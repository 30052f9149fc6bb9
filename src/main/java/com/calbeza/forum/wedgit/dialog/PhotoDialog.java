/*
 * Shows a centered choice dialog that answers a WebView file-chooser request with camera or album
 * results. A page's request arrives through setMfilePathCallback or setMfilePathCallbackX5. These
 * store the callback, read the accepted MIME types into choosePhoto and chooseVideo, and derive
 * choosePicModel and the left label. Camera and album clicks pass choosePicModel to
 * PictureSelector, and dealWithDate turns the picked files into URIs; cancel, picker cancellation
 * or a plain dismiss answer null instead. isNeedToSetNull, reset by show, decides whether
 * dismissal still owes a null answer, and getUse_x5_core picks which stored callback is answered.
 */
package com.calbeza.forum.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.photo.refactor.OnResultCallbackListener;
import com.calbeza.forum.activity.photo.refactor.PictureSelector;
import com.calbeza.forum.entity.photo.FileEntity;
import com.calbeza.forum.util.BaseSettingUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.uri.Path2UriUtils;

import java.io.File;
import java.util.List;

public class PhotoDialog extends Dialog {
    @BindView(R.id.linear_cancel)
    LinearLayout linear_cancel;
    @BindView(R.id.relative_camera)
    RelativeLayout relative_camera;
    @BindView(R.id.relative_album)
    RelativeLayout relative_album;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    private boolean choosePhoto = false;//是否需要选择照片
    private boolean chooseVideo = false;//是否需要选择视频
    /**
     * Pending chooser callback for the platform WebView; it is set to null once answered so later
     * paths skip it.
     */
    private ValueCallback<Uri[]> mfilePathCallback;
    private com.tencent.smtt.sdk.ValueCallback<Uri[]> mfilePathCallbackX5;
    /**
     * -1 when both or neither type is accepted, 0 for images only, 1 for video only, as derived in
     * the setters; passed unchanged to PictureSelector.
     */
    public int choosePicModel;
    /**
     * False while a picker launched from this dialog owns the reply, so the dismiss listener does
     * not answer null ahead of the picker's result.
     */
    boolean isNeedToSetNull = true;//关闭时是否需要回调null
    Context mContext;
    public PhotoDialog(Context context) {
        super(context, R.style.DialogTheme);
        mContext = context;
        // Views are inflated and bound here, so tvLeft exists before any setter writes to it.
        initView();
    }

    public PhotoDialog(Context context, int themeResId) {
        super(context, R.style.DialogTheme);
        mContext = context;
        initView();
    }

    public void setMfilePathCallback(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams){
        // An earlier request still waiting is answered with null before it is replaced, so it is
        // not left without a reply.
        if (mfilePathCallback != null ){
            mfilePathCallback.onReceiveValue(null);
        }
        mfilePathCallback = filePathCallback;
        // Accept types are only read on API 21 and above; below that the flags keep whatever
        // values they already hold.
        if (Build.VERSION.SDK_INT >= 21) {
            String[] acceptTypes = fileChooserParams.getAcceptTypes();
            if (acceptTypes != null) {
                for (int i =0 ;i<acceptTypes.length;i++){
                    if (acceptTypes[i].contains("image")){
                        this.choosePhoto = true;
                    } else if (acceptTypes[i].contains("video")){
                        this.chooseVideo = true;
                    }
                }
            }
        }
        if (choosePhoto && chooseVideo){
            choosePicModel = -1;
            tvLeft.setText("拍摄");
        }
        if (choosePhoto && !chooseVideo){
            choosePicModel = 0;
            tvLeft.setText("拍照");
        }
        if (!choosePhoto && chooseVideo){
            choosePicModel = 1;
            tvLeft.setText("拍摄");
        }
        if (!choosePhoto && !chooseVideo){
            choosePicModel = -1;
            tvLeft.setText("拍摄");
        }
    }

    /**
     * Same steps as setMfilePathCallback for the X5 callback type; the flags are shared, so either
     * setter also sees types recorded earlier by the other.
     */
    public void setMfilePathCallbackX5(com.tencent.smtt.sdk.ValueCallback<Uri[]> filePathCallback, com.tencent.smtt.sdk.WebChromeClient.FileChooserParams fileChooserParams) {
        if (mfilePathCallbackX5 != null ){
            mfilePathCallbackX5.onReceiveValue(null);
        }
        mfilePathCallbackX5 = filePathCallback;

        if (Build.VERSION.SDK_INT >= 21) {
            String[] acceptTypes = fileChooserParams.getAcceptTypes();
            if (acceptTypes != null) {
                for (int i =0 ;i<acceptTypes.length;i++){
                    if (acceptTypes[i].contains("image")){
                        this.choosePhoto = true;
                    } else if (acceptTypes[i].contains("video")){
                        this.chooseVideo = true;
                    }
                }
            }
        }
        if (choosePhoto && chooseVideo){
            choosePicModel = -1;
            tvLeft.setText("拍摄");
        }
        if (choosePhoto && !chooseVideo){
            choosePicModel = 0;
            tvLeft.setText("拍照");
        }
        if (!choosePhoto && chooseVideo){
            choosePicModel = 1;
            tvLeft.setText("拍摄");
        }
        if (!choosePhoto && !chooseVideo){
            choosePicModel = -1;
            tvLeft.setText("拍摄");
        }
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_photo, null, false);
        setContentView(view);
        ButterKnife.bind(this, view);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.AnimBottom);
        // Width is 78% of the screen width truncated to int, e.g. 1080 px gives 842; height wraps
        // the content.
        window.setLayout((int) (DeviceUtils.screenWidth(mContext) * 0.78), LinearLayout.LayoutParams.WRAP_CONTENT);
        initListener();
    }

    private void initListener() {
        linear_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared first so the dismiss below sends no second null; the callback is also
                // nulled after answering.
                isNeedToSetNull = false;
                // The setting read now, not which setter stored a callback, decides which callback
                // gets the answer.
                if (BaseSettingUtils.getInstance().getUse_x5_core()){
                    if (mfilePathCallbackX5 != null){
                        mfilePathCallbackX5.onReceiveValue(null);
                        mfilePathCallbackX5 = null;
                    }
                } else {
                    if (mfilePathCallback != null){
                        mfilePathCallback.onReceiveValue(null);
                        mfilePathCallback = null;
                    }
                }
                dismiss();
            }
        });
        relative_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker now owns the reply, so the dismiss at the end of this handler sends
                // nothing.
                isNeedToSetNull = false;
                PictureSelector.create()
                        .setChoosePicModel(choosePicModel)
                   .setGotoRecordPage(true).setCancelListener(new PictureSelector.CancelListener() {
                    @Override
                    public void cancel() {
                        // The picker was cancelled, so the reply falls back to null; the flag
                        // check that follows is always true here.
                        isNeedToSetNull = true;
                        Log.e("setOnDismissListener","isNeedToSetNull:"+isNeedToSetNull);
                        if (BaseSettingUtils.getInstance().getUse_x5_core()){
                            if (mfilePathCallbackX5 != null && isNeedToSetNull){
                                mfilePathCallbackX5.onReceiveValue(null);
                                mfilePathCallbackX5 = null;
                            }
                        } else {
                            if (mfilePathCallback != null && isNeedToSetNull) {
                                mfilePathCallback.onReceiveValue(null);
                                mfilePathCallback = null;
                            }
                        }
                    }
                }).forResult(new OnResultCallbackListener() {
                    @Override
                    public void onResult(List<FileEntity> files) {
                        dealWithDate(files);
                    }
                });
                dismiss();
            }
        });
        relative_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNeedToSetNull = false;
                // At most nine items can be picked from the album.
                int choosePhotoNum = 9;
                PictureSelector.create()
                        .setChoosePicModel(choosePicModel)
                        .setPhotoNum(choosePhotoNum)
                        .setCancelListener(new PictureSelector.CancelListener() {
                            @Override
                            public void cancel() {
                                isNeedToSetNull = true;
                                Log.e("setOnDismissListener","isNeedToSetNull:"+isNeedToSetNull);
                                if (BaseSettingUtils.getInstance().getUse_x5_core()){
                                    if (mfilePathCallbackX5 != null && isNeedToSetNull){
                                        mfilePathCallbackX5.onReceiveValue(null);
                                        mfilePathCallbackX5 = null;
                                    }
                                } else {
                                    if (mfilePathCallback != null && isNeedToSetNull) {
                                        mfilePathCallback.onReceiveValue(null);
                                        mfilePathCallback = null;
                                    }
                                }
                            }
                        })
                        .forResult(new OnResultCallbackListener() {
                            @Override
                            public void onResult(List<FileEntity> files) {
                                dealWithDate(files);
                            }
                        });
                dismiss();
            }
        });
        // Covers back press or an outside touch: if no button has claimed the reply since the last
        // show, the pending request is answered with null.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Log.e("setOnDismissListener","isNeedToSetNull:"+isNeedToSetNull);
                if (BaseSettingUtils.getInstance().getUse_x5_core()){
                    if (mfilePathCallbackX5 != null && isNeedToSetNull){
                        mfilePathCallbackX5.onReceiveValue(null);
                        mfilePathCallbackX5 = null;
                    }
                } else {
                    if (mfilePathCallback != null && isNeedToSetNull) {
                        mfilePathCallback.onReceiveValue(null);
                        mfilePathCallback = null;
                    }
                }
            }
        });
    }
    //处理回调数据
    private void dealWithDate(List<FileEntity> files) {
        // An empty result leaves uris null, so the page gets the same answer as a cancel.
        Uri[] uris = null;
        if (files.size() > 0){
            uris = new Uri[files.size()];
            for (int i = 0; i<files.size();i++){
                // Each file's compressed path is used; e.g. three files give a three-element array
                // in picker order.
                uris[i]=Path2UriUtils.getImageUri(new File(files.get(i).getCompressPath()));
            }
        }
        if (BaseSettingUtils.getInstance().getUse_x5_core()){
            if (mfilePathCallbackX5 != null){
                mfilePathCallbackX5.onReceiveValue(uris);
                // Cleared after answering so the later dismiss or cancel paths find nothing to
                // answer.
                mfilePathCallbackX5 = null;
            }
        } else {
            if (mfilePathCallback != null) {
                mfilePathCallback.onReceiveValue(uris);
                mfilePathCallback = null;
            }
        }
    }
    public boolean isChoosePhoto() {
        return choosePhoto;
    }

    public void setChoosePhoto(boolean choosePhoto) {
        this.choosePhoto = choosePhoto;
    }

    public boolean isChooseVideo() {
        return chooseVideo;
    }

    public void setChooseVideo(boolean chooseVideo) {
        this.chooseVideo = chooseVideo;
    }

    /**
     * Overwrites the label chosen by the setters; a later setter call replaces it again.
     */
    public void setLeftText(final String text) {
        tvLeft.setText(text);
    }
    @Override
    public void show() {
        //每次显示时重置,关闭时默认回调null
        isNeedToSetNull = true;
        super.show();
    }
    public interface OnWebClickListenter{
        void onResult(Uri[] uris);
    }
}
