/*
 * A full-width bottom sheet that offers to save a video to the album or cancel. setVideoPath
 * stores the path and attaches the listeners for both buttons, so it must be called before the
 * buttons do anything. Saving passes the path to VideoUtils.saveLocalPathToAlbum. Its success or
 * failure callback shows a toast and closes both the progress dialog and this sheet.
 */
package com.calbeza.forum.wedgit.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.calbeza.forum.R;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.video.VideoUtils;

import java.io.File;

public class VideoLongClickDialog extends Dialog {
    private Context mContext;

    private TextView tvSave;
    private TextView tvCancel;
    private String mVideoPath;
    private ProgressDialog progressDialog;

    public VideoLongClickDialog(@NonNull Context context) {
        this(context, R.style.quick_option_dialog);
    }

    public VideoLongClickDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        // Made once for each sheet with a fixed saving message and shared by both save callbacks.
        progressDialog = BaseProgressDialogFactory.getProgressDialog(context);
        progressDialog.setMessage("保存中...");
        setContentView(R.layout.long_click_dialog);
        tvSave = (TextView) findViewById(R.id.tv_save);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);

        tvSave.setText("保存视频");
        getWindow().setLayout(DeviceUtils.screenWidth(getContext()), ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    public void setVideoPath(String path) {
        mVideoPath = path;
        // The listener reads mVideoPath when clicked, so a later setVideoPath changes which file
        // gets saved.
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveVideo(mContext,new File(mVideoPath));
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Success shows a long toast and failure a short one; in both cases the progress dialog closes
     * before this sheet.
     */
    private void saveVideo(Context context, File file) {
        VideoUtils.saveLocalPathToAlbum(context, file.getPath(), new VideoUtils.SaveVideoListener() {
            @Override
            public void onSuccess() {
                Toast.makeText(mContext, "保存成功", Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
                dismiss();
            }

            @Override
            public void onFail() {
                Toast.makeText(mContext, "保存失败", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
                dismiss();
            }
        });
    }
}
