/*
 * Builds the scan screen from ActivityCaptureBinding, reads "type" from the intent, and wires up
 * back, the flashlight toggle and the two album buttons. A pick runs through pickPicture, then
 * decode on the chosen path, then handleResult. handleResult either answers the web page or opens
 * or shows the text. The answered flag, set in answer, ensures at most one CaptureEvent is posted
 * per screen, whether from a scan or from back.
 */
package com.calbeza.forum.activity.photo;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.activity.photo.refactor.OnResultCallbackListener;
import com.calbeza.forum.activity.photo.refactor.PictureSelector;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.databinding.ActivityCaptureBinding;
import com.calbeza.forum.entity.photo.FileEntity;
import com.calbeza.forum.event.CaptureEvent;
import com.calbeza.forum.scanner.common.BitmapUtils;
import com.calbeza.forum.util.Utils;
import com.calbeza.forum.wedgit.CustomOneBtnDialog;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Scans a QR code. The camera preview is not run: its frame shows, but no frames are read; a
 * code can be read from a picture picked from the album,
 * decoded with ZXing. With "type" 1 (a web page asked, with "tag" and "functionName") the text
 * goes back to the page through a CaptureEvent, and leaving without a code sends the
 * cancel mark "quadalio##1024"; otherwise a link found is opened and other text is shown.
 */
public class CaptureActivity extends BaseActivity {

    /** What a web page gets when the scan was left without a code. */
    public static final String CANCEL_MARK = "quadalio##1024";

    /**
     * 0 when the intent has no "type"; only the value 1 changes what handleResult and
     * onBackPressed do.
     */
    private int type;
    /**
     * Set by the first answer, after which later calls post nothing.
     */
    private boolean answered = false;

    @Override
    protected void setAppTheme() {
        setTransparencyBar(true);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setIsShowLoadingView(false);
        ActivityCaptureBinding binding = ActivityCaptureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        type = getIntent().getIntExtra("type", 0);
        binding.title.setText("扫一扫");
        binding.captureBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.captureFlashlight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the view's selected state is flipped; nothing else in this class reacts to
                // the tap.
                v.setSelected(!v.isSelected());
            }
        });
        // One listener is shared by the scan-photo button and the title bar's right text, so both
        // open the same picker.
        View.OnClickListener pick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickPicture();
            }
        };
        binding.captureScanPhoto.setOnClickListener(pick);
        binding.right.setText("相册");
        binding.right.setOnClickListener(pick);
    }

    private void pickPicture() {
        // Model 0, one picture and no camera entry. The picker's own compression is turned off,
        // and decode asks BitmapUtils for a bounded picture itself.
        PictureSelector.create().setChoosePicModel(0).setPhotoNum(1).setShowTakePhoto(false)
                .setNeedPictureSelectHelpCompress(false).forResult(new OnResultCallbackListener() {
                    @Override
                    public void onResult(List<FileEntity> result) {
                        // An empty result is ignored, and only the first entry is ever used.
                        if (result.isEmpty()) {
                            return;
                        }
                        String text = decode(result.get(0).getPath());
                        if (text == null) {
                            Toast.makeText(mContext, "未识别到二维码", Toast.LENGTH_SHORT).show();
                        } else {
                            handleResult(text);
                        }
                    }
                });
    }

    /**
     * The text of the QR code in the picture at path, or null when there is none.
     */
    public static String decode(String path) {
        // Asks for a picture within 1024 by 1024; null means it could not be read, which counts
        // the same as no code.
        Bitmap bitmap = BitmapUtils.getCompressedBitmap(path, 1024, 1024);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One ARGB int per pixel, so a 1024 by 768 picture needs 786432 ints. RGBLuminanceSource
        // turns these into grey levels for HybridBinarizer.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER trades speed for accuracy, only QR codes are tried, and the text is read as
        // UTF-8.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Arrays.asList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels))), hints);
            return result.getText();
        } catch (NotFoundException e) {
            return null;
        }
    }

    private void handleResult(String text) {
        // A web page's request gets the raw, untrimmed text, and the screen closes at once.
        if (type == 1) {
            answer(text);
            finish();
            return;
        }
        String trimmed = text.trim();
        if (trimmed.startsWith("http://") || trimmed.startsWith("https://") || trimmed.startsWith(Utils.getScheme() + "://")) {
            Utils.jumpIntent(mContext, trimmed, false);
            finish();
        } else {
            // The screen stays open behind the dialog so another picture can be picked; the dialog
            // shows the untrimmed text.
            final CustomOneBtnDialog dialog = new CustomOneBtnDialog(mContext);
            dialog.showInfo("扫描结果", text, "确定");
            dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    private void answer(String text) {
        // The flag makes any second answer, such as a back press after a result, post nothing.
        if (!answered) {
            answered = true;
            MyApplication.getBus().post(new CaptureEvent(getIntent().getStringExtra("tag"),
                    getIntent().getStringExtra("functionName"), text));
        }
    }

    @Override
    public void onBackPressed() {
        if (type == 1) {
            // The cancel mark is sent only if no text has been sent yet; otherwise answer's flag
            // drops it.
            answer(CANCEL_MARK);
        }
        finish();
    }
}
