/*
 * A bottom sheet of actions for one picture. showRemoteImage stores the address and shows the
 * sheet. The save, share and decode actions each dismiss the sheet, then go through
 * ImageUtils.saveImageWithPath to get a local file and work on that file in the success callback.
 * Errors from that step are shown as a toast. readQrCode runs ZXing over the saved file's pixels.
 */
package com.calbeza.forum.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.calbeza.forum.R;
import com.calbeza.forum.util.ImageUtils;
import com.calbeza.forum.util.Utils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;

/**
 * The sheet shown on a long press on a picture (layout long_click_dialog): save it to the album,
 * share it, or read the QR code in it and open its link. setShareInfo tells what the picture
 * belongs to (id, title and the kind of content), which goes with the share.
 */
public class PhotoLongClickDialog extends Dialog {
    private final TextView mTvSave;
    private final TextView mTvShare;
    private final TextView mTvDecode;
    private String mUrl;
    private String mShareId;
    private String mShareTitle;
    /**
     * Stays 0 when setShareInfo is never called.
     */
    private int mShareType;

    public PhotoLongClickDialog(Context context) {
        // The layout must be set before the findViewById calls below, or they would return null.
        super(context, R.style.quick_option_dialog);
        setContentView(R.layout.long_click_dialog);
        mTvSave = findViewById(R.id.tv_save);
        mTvShare = findViewById(R.id.tv_share);
        mTvDecode = findViewById(R.id.tv_decode);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        mTvSave.setOnClickListener(v -> save());
        mTvShare.setOnClickListener(v -> share());
        mTvDecode.setOnClickListener(v -> decode());
        setCanceledOnTouchOutside(true);
        // Full width, bottom gravity: the sheet spans the screen and sits at the bottom.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    public void setShareInfo(String id, String title, int type) {
        mShareId = id;
        mShareTitle = title;
        mShareType = type;
    }

    /**
     * Shows the sheet for the picture at the given address (a URL or a path on the device).
     */
    public void showRemoteImage(String url) {
        mUrl = url;
        // Visibility is chosen at show time, so setShareInfo must come first. A later setShareInfo
        // has no effect until the next showRemoteImage.
        mTvShare.setVisibility(mShareId == null ? View.GONE : View.VISIBLE);
        show();
    }

    private void save() {
        // The sheet closes before the save finishes; the callback toasts through getContext, which
        // still returns the context after dismiss.
        dismiss();
        ImageUtils.saveImageWithPath(mUrl, new ImageUtils.SaveImageListenerCallBack() {
            @Override
            public void onSuccess(String filePath) {
                Toast.makeText(getContext(), "图片保存成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String errorInfo) {
                Toast.makeText(getContext(), errorInfo, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void share() {
        dismiss();
        ImageUtils.saveImageWithPath(mUrl, new ImageUtils.SaveImageListenerCallBack() {
            @Override
            public void onSuccess(String filePath) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/*");
                // The authority packageName + ".fileprovider" must match a FileProvider declared
                // for a path holding the file, or getUriForFile throws. The read grant lets the
                // receiving app open the URI.
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", new File(filePath)));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra(Intent.EXTRA_TITLE, mShareTitle);
                intent.putExtra(Intent.EXTRA_TEXT, mShareTitle);
                intent.putExtra("share_id", mShareId);
                // The content id and kind ride along as extras next to the title, which fills both
                // the title and text extras.
                intent.putExtra("share_type", mShareType);
                getContext().startActivity(Intent.createChooser(intent, getContext().getString(R.string.app_name)));
            }

            @Override
            public void onError(String errorInfo) {
                Toast.makeText(getContext(), errorInfo, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void decode() {
        dismiss();
        ImageUtils.saveImageWithPath(mUrl, new ImageUtils.SaveImageListenerCallBack() {
            @Override
            public void onSuccess(String filePath) {
                // A file that BitmapFactory can't decode, or one holding no code, gives null and
                // the toast. Any decoded text goes to Utils.jumpIntent unchanged.
                String text = readQrCode(filePath);
                if (text == null) {
                    Toast.makeText(getContext(), "未识别到二维码", Toast.LENGTH_SHORT).show();
                } else {
                    Utils.jumpIntent(getContext(), text, false);
                }
            }

            @Override
            public void onError(String errorInfo) {
                Toast.makeText(getContext(), errorInfo, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Static and package-private, so it runs on a file path without a dialog instance.
     */
    static String readQrCode(String filePath) {
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One ARGB int per pixel. For example, a 1080×1920 picture needs 2,073,600 ints, about 8.3
        // MB, on top of the bitmap itself.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            // RGBLuminanceSource turns ARGB into brightness and HybridBinarizer turns that into
            // black and white. MultiFormatReader then tries all its supported formats, so a plain
            // barcode can also yield text.
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
            return result.getText();
        } catch (NotFoundException e) {
            return null;
        }
    }
}
