/*
 * Hosts an image editor built around an IMGView canvas. setData must run first: it stores the
 * FileEntity, inflates the layout, wires every button to this view's onClick and loads the file
 * downscaled into the canvas. Clicks go through onClick. Mode buttons call onModeClick, which
 * toggles the mode, notifies the listener, sets the canvas mode and lets updateModeUI sync the
 * selection states and bottom bars. Undo, clip, rotate and mosaic-style buttons act on the canvas
 * directly. hasChangePic and savePic write the outcome back into the same FileEntity.
 */
package com.calbeza.forum.activity.photo.editpic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.photo.editpic.core.IMGImage;
import com.calbeza.forum.activity.photo.editpic.core.IMGMode;
import com.calbeza.forum.activity.photo.editpic.core.MskStyleMode;
import com.calbeza.forum.activity.photo.editpic.wedgit.IMGColorGroup;
import com.calbeza.forum.activity.photo.editpic.wedgit.IMGView;
import com.calbeza.forum.common.AppConfig;
import com.calbeza.forum.entity.photo.FileEntity;
import com.calbeza.forum.newforum.callback.GetDataListener;
import com.calbeza.forum.scanner.common.BitmapUtils;
import com.calbeza.forum.util.ImageUtils;
import com.qianfanyun.qfui.rlayout.RTextView;
import com.miterix.utilslibrary.LogUtils;

import java.io.File;

public class EditCollectView extends LinearLayout implements View.OnClickListener {
    /**
     * Taken from the entity at setData time and decoded once into the canvas; savePic changes the
     * entity's path, not this field.
     */
    public String originalPath;
    /**
     * 绘制和编辑组件
     */
    IMGView image_canvas;
    /**
     * 涂鸦和马赛克时的撤销按钮
     */
    ImageButton btn_undo;
    /**
     * 模式切换监听器
     */
    GetDataListener<IMGMode> stateChangeListener;
    /**
     * 功能切换按钮
     */
    RTextView tv_club, tv_mask, tuya;
    ImageView iv_club_cancel, iv_club_finish;
    /**
     * 涂鸦颜色
     */
    private IMGColorGroup mColorGroup;
    /**
     * 涂鸦底部功能栏
     */
    LinearLayout rl_bottom_tuya;
    /**
     * 完成按钮
     */
    RTextView tv_last_finish;
    /**
     * 裁剪区域
     */
    RelativeLayout rl_club;
    /**
     * 通用底部功能栏
     */
    LinearLayout ll_bottom_normal;
    /**
     * 马赛克和模糊底部功能栏
     */
    RelativeLayout rl_msk_style;
    RTextView tv_msk_style_one, tv_msk_style_two;
    ImageView tv_msk_back;
    private Context mContext;
    FileEntity mFileItem;

    /**
     * Until this runs, every view field is null, so clicks, hasChangePic and savePic all depend on
     * it having been called first.
     */
    public void setData(Context context, FileEntity fileItem, GetDataListener<IMGMode> dataListener) {
        mFileItem = fileItem;
        this.originalPath = fileItem.getPath();
        this.stateChangeListener = dataListener;
        initView(context);
    }

    /**
     * Neither constructor inflates anything; the layout appears only when setData is called.
     */
    public EditCollectView(Context context) {
        super(context);
    }

    public EditCollectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void initView(Context context) {
        mContext = context;
        inflate(context, R.layout.new_edit_pic_item, this);
        tuya = findViewById(R.id.tuya);
        tuya.setOnClickListener(this);
        iv_club_cancel = findViewById(R.id.iv_club_cancel);
        iv_club_cancel.setOnClickListener(this);
        iv_club_finish = findViewById(R.id.iv_club_finish);
        iv_club_finish.setOnClickListener(this);
        mColorGroup = findViewById(R.id.cg_colors);
        tv_club = findViewById(R.id.tv_club);
        tv_club.setOnClickListener(this);
        tv_mask = findViewById(R.id.tv_mask);
        tv_mask.setOnClickListener(this);
        tv_msk_back = findViewById(R.id.tv_msk_back);
        tv_msk_back.setOnClickListener(this);
        rl_bottom_tuya = findViewById(R.id.rl_bottom_tuya);
        tv_last_finish = findViewById(R.id.tv_last_finish);
        btn_undo = findViewById(R.id.btn_undo);
        btn_undo.setOnClickListener(this);
        findViewById(R.id.iv_rotate).setOnClickListener(this);
        findViewById(R.id.tv_original).setOnClickListener(this);
        rl_club = findViewById(R.id.rl_club);
        ll_bottom_normal = findViewById(R.id.ll_bottom_normal);
        rl_msk_style = findViewById(R.id.rl_msk_style);
        tv_msk_style_one = findViewById(R.id.tv_msk_style_one);
        // Mosaic style one starts out shown as selected.
        tv_msk_style_one.setSelected(true);
        tv_msk_style_one.setOnClickListener(this);
        tv_msk_style_two = findViewById(R.id.tv_msk_style_two);
        tv_msk_style_two.setOnClickListener(this);
        image_canvas = findViewById(R.id.image_canvas);
        // The canvas reports changes in undo availability: doodle undo switches the icon of
        // btn_undo, mosaic undo switches the icon of tv_msk_back.
        image_canvas.setDoodleMaskListener(new IMGImage.DoodleMaskListener() {
            @Override
            public void isDoodleEnableCancel(boolean isEnable) {
                if (!isEnable) {
                    btn_undo.setImageResource(R.mipmap.edip_pic_cancel);
                } else {
                    btn_undo.setImageResource(R.mipmap.edip_pic_cancel_enable);
                }
            }

            @Override
            public void isMaskEnableCancel(boolean isEnable) {
                if (!isEnable) {
                    tv_msk_back.setImageResource(R.mipmap.msk_back);
                } else {
                    tv_msk_back.setImageResource(R.mipmap.msk_back_enable);
                }
            }
        });
        // Decoded within the 1024 by 1024 bounds below, so edits and saves work on this reduced
        // bitmap, not the full-size file.
        Bitmap mBitmap = BitmapUtils.getCompressedBitmap(originalPath, MAX_WIDTH, MAX_HEIGHT);
        image_canvas.setImageBitmap(mBitmap);
        // The pen is white until a color is checked in the color group.
        image_canvas.setPenColor(Color.WHITE);
        mColorGroup.setOnCheckedChangeListener((group, checkedId) -> {
            image_canvas.setPenColor(mColorGroup.getCheckColor());
            LogUtils.e(mColorGroup.getCheckColor() + "颜色");
        });
    }

    @Override
    public void onClick(View view) {
        // Each button id matches exactly one of the branches below.
        final int id = view.getId();
        if (id == R.id.tuya) {
            onModeClick(IMGMode.DOODLE);
        }
        if (id == R.id.tv_club) {
            onModeClick(IMGMode.CLIP);
        }
        if (id == R.id.tv_mask) {
            onModeClick(IMGMode.MOSAIC);
        }
        if (id == R.id.btn_undo) {
            // Undo only acts in DOODLE or MOSAIC mode; in any other mode the click does nothing.
            IMGMode mode = image_canvas.getMode();
            if (mode == IMGMode.DOODLE) {
                image_canvas.undoDoodle();
            } else if (mode == IMGMode.MOSAIC) {
                image_canvas.undoMosaic();
            }
        }
        // Both the cancel and finish clip buttons bring back the normal bottom bar that
        // onModeClick hid on entering CLIP.
        if (id == R.id.iv_club_cancel) {
            image_canvas.cancelClip();
            rl_club.setVisibility(GONE);
            ll_bottom_normal.setVisibility(VISIBLE);

        }
        if (id == R.id.iv_club_finish) {
            image_canvas.doClip();
            rl_club.setVisibility(GONE);
            ll_bottom_normal.setVisibility(VISIBLE);

        }
        if (id == R.id.tv_original) {
            image_canvas.resetClip();
        }
        if (id == R.id.iv_rotate) {
            image_canvas.doRotate();
        }
        // Undoes mosaic whatever the current mode is, unlike btn_undo.
        if (id == R.id.tv_msk_back) {
            image_canvas.undoMosaic();
        }
        if (id == R.id.tv_msk_style_one) {
            tv_msk_style_one.setSelected(true);
            tv_msk_style_two.setSelected(false);
            // Stays in MOSAIC and changes only the style; the two style buttons keep their
            // selected states mutually exclusive.
            image_canvas.setMode(IMGMode.MOSAIC, MskStyleMode.COMMONMSK);
        }
        if (id == R.id.tv_msk_style_two) {
            tv_msk_style_one.setSelected(false);
            tv_msk_style_two.setSelected(true);
            image_canvas.setMode(IMGMode.MOSAIC, MskStyleMode.BLUR);
        }
        if (id == R.id.tv_last_finish) {
            // The file is named with the current time in milliseconds under the configured image
            // directory.
            String path = AppConfig.IMAGE_SAVE_PATH + System.currentTimeMillis() + ".jpg";

            // The canvas is written at quality 100, and this path only shows a toast; unlike
            // savePic it leaves the entity's path unchanged.
            ImageUtils.saveImageWithPath(com.miterix.utilslibrary.image.BitmapUtils.writeBitmapToFile(image_canvas.saveBitmap(), new File(path), 100, true), new ImageUtils.SaveImageListenerCallBack() {
                @Override
                public void onSuccess(String path) {
                    Toast.makeText(mContext, "保存编辑图片成功", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(String e) {
                    Toast.makeText(mContext, "保存编辑图片失败", Toast.LENGTH_SHORT).show();
                }
            });

        }
    }

    /**
     * 切换模式
     *
     * @param mode 选中的模式
     */
    public void onModeClick(IMGMode mode) {
        // Tapping the active mode's button toggles it off; for example, tapping tuya while in
        // DOODLE resolves to NONE, and both tool bars are then hidden.
        if (image_canvas.getMode() == mode) { // 点击同一个时会切换回默认模式
            mode = IMGMode.NONE;
        }
        // The listener receives the resolved mode, so NONE after a toggle, before the canvas is
        // switched.
        if (stateChangeListener != null) {
            stateChangeListener.getData(mode);
        }

        image_canvas.setMode(mode);

        // Must run after setMode, because updateModeUI reads the mode back from the canvas.
        updateModeUI();
        // In CLIP the clip bar replaces the normal bar; only the clip cancel and finish buttons
        // restore it.
        if (mode == IMGMode.CLIP) {
            rl_club.setVisibility(VISIBLE);
            ll_bottom_normal.setVisibility(GONE);
        }

    }

    /**
     * Clears every selection and hides both tool bars, then turns back on only what the canvas
     * mode needs; CLIP and NONE leave everything cleared.
     */
    private void updateModeUI() {
        tv_mask.setSelected(false);
        tuya.setSelected(false);
        rl_bottom_tuya.setVisibility(GONE);
        rl_msk_style.setVisibility(GONE);
        IMGMode mode = image_canvas.getMode();
        switch (mode) {
            case DOODLE:
                tuya.setSelected(true);
                rl_bottom_tuya.setVisibility(VISIBLE);
                break;
            case MOSAIC:
                tv_mask.setSelected(true);
                rl_msk_style.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * 判断是否修改过图片
     */
    public void hasChangePic() {
        // Only ever sets the flag to true, so once an entity is marked as edited it stays marked.
        if (image_canvas.getmImage().hasChanged()) {
            mFileItem.setHasEdited(true);
        }
    }

    /**
     * 保存图片
     */
    public void savePic(GetDataListener<Boolean> getDataListener) {
        // On success the entity's path is repointed to the new JPEG, so later readers of the
        // entity get the edited copy; getDataListener must not be null because both outcomes call
        // it.
        ImageUtils.saveImageWithPath(com.miterix.utilslibrary.image.BitmapUtils.writeBitmapToFile(image_canvas.saveBitmap(), new File(AppConfig.IMAGE_SAVE_PATH + System.currentTimeMillis() + ".jpg"), 100, true), new ImageUtils.SaveImageListenerCallBack() {
            @Override
            public void onSuccess(String path) {
                mFileItem.setPath(path);
                getDataListener.getData(true);
            }

            @Override
            public void onError(String e) {
                getDataListener.getData(false);
            }
        });
    }

    /**
     * Decode bounds used by initView for the canvas bitmap.
     */
    private final static int MAX_WIDTH = 1024;
    private final static int MAX_HEIGHT = 1024;
}
