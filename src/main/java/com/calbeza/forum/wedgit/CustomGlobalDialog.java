/*
 * A modal ad dialog that shows one image, a close button and an ad label. The constructor inflates
 * the layout and sizes the image from the ad's pixel width and height, scaled to fit width and
 * height caps. showInfo loads the image, picks which ad label to show, then shows the dialog. show
 * and dismiss set and clear an app-wide flag through MyApplication, so the flag stays true only
 * while this dialog is open.
 */
package com.calbeza.forum.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.entity.QfAdEntity;
import com.quadalio.qfimage.ImageOptions;
import com.quadalio.qfimage.QfImage;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.SystemUtils;
import com.miterix.utilslibrary.ThemeUtils;

public class CustomGlobalDialog extends Dialog {
    private ImageView btn_close;
    private ImageView sdv_image;
    private TextView tvAdTag;
    private SmartAdTag smartAdTag;
    /**
     * Pixel size of the ad image; init caps mWidth at 550, so the stored value can differ from the
     * one passed in.
     */
    private int mWidth, mHeight;
    private Context context;

    public CustomGlobalDialog(@NonNull Context context, int width, int height) {
        super(context, R.style.DialogTheme);
        mWidth = width;
        mHeight = height;
        this.context = context;
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_global_ad);
        // Touching outside does not close the dialog; callers close it through the button returned
        // by getOkButton.
        setCanceledOnTouchOutside(false);
        btn_close = findViewById(R.id.btn_close);
        sdv_image = findViewById(R.id.sdv_image);
        tvAdTag = findViewById(R.id.tv_ad_tag);
        smartAdTag = findViewById(R.id.smart_ad_tag);
        try {
            //图片的最大宽度550 最大高度取决于底部安全区域 标准屏幕高度1500
            float rate = mWidth * 1.0f / mHeight;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) sdv_image.getLayoutParams();
            int max_width = 550;
            if (mWidth > max_width) mWidth = max_width;

            float temp_h = mWidth / rate;
            int max_height = 1400;
            // The height cap is 1500 only when there is no navigation bar, or when there is one
            // and both system checks pass; every other case uses 1400.
            if (ThemeUtils.isHasNavigationBar(context)) {
                //有导航栏时 仅小米全面屏使用1500
                if (SystemUtils.isMiuiSystem() && ThemeUtils.isXiaomiFullScreen(context)) {
                    max_height = 1500;
                } else {
                    max_height = 1400;
                }
            } else {
                max_height = 1500;
            }
            int temp_w = 0;
            // Example: 600 x 2000 gives rate 0.3, width capped to 550, temp_h about 1833; with a
            // cap of 1400 this becomes 1400 x 420. A 1100 x 2000 image gives 550 x 1000 and is
            // left uncapped.
            if (temp_h > max_height) {
                temp_h = max_height;
                temp_w = (int) (rate * max_height);
            } else {
                temp_w = mWidth;
            }
            // The capped pixel values are halved and used as dp. 1400 x 420 becomes 700 dp by 210
            // dp; the height is cast to int before the integer division.
            layoutParams.height = DeviceUtils.dp2px(context, (int) temp_h / 2);
            layoutParams.width = DeviceUtils.dp2px(context, temp_w / 2);
            sdv_image.setLayoutParams(layoutParams);
        } catch (Exception e) {
            // Any failure, such as layout params that are not RelativeLayout params, is printed
            // and construction continues.
            e.printStackTrace();
        }
    }

    public void showInfo(String imgUrl, QfAdEntity qfAdEntity) {
        // With an empty URL no image is loaded and the image view keeps whatever it already had.
        if (!StringUtils.isEmpty(imgUrl)) {
            QfImage.INSTANCE.loadImage(sdv_image, imgUrl,
                    ImageOptions.Companion.centerCrop()
                            .errorImage(R.color.color_c3c3c3)
                            .placeholder(R.color.color_c3c3c3)
                            .crossFadeEnable(true)
                            .build());
        }
        //ad_content_type值
        if (qfAdEntity.getAdContentType() == 1) {
            tvAdTag.setVisibility(View.GONE);
            //如果show_ad=1展示广告
            if (qfAdEntity.getShow_ad() == 1) {
                smartAdTag.setVisibility(View.VISIBLE);
            } else {
                smartAdTag.setVisibility(View.GONE);
            }
            smartAdTag.setAttribute(qfAdEntity.getTag_text(), null);
            smartAdTag.setCloseVisibility(View.GONE);
        } else {
            smartAdTag.setVisibility(View.GONE);
            if (qfAdEntity.getShow_ad() == 1) {
                tvAdTag.setVisibility(View.VISIBLE);
            } else {
                tvAdTag.setVisibility(View.GONE);
            }
            tvAdTag.setText("广告");
        }
        show();
    }

    @Override
    public void show() {
        super.show();
        // The flag is set after the dialog is shown and cleared after it is dismissed.
        MyApplication.setmGlobalAdOpen(true);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        MyApplication.setmGlobalAdOpen(false);
    }

    public ImageView getOkButton() {
        return btn_close;
    }

    public ImageView getImage() {
        return sdv_image;
    }
}
