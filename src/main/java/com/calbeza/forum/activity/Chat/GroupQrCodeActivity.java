/*
 * Shows a chat group's avatar, name, description and QR code image, all taken from intent extras,
 * and lets the user save or share a snapshot of the QR card. The Glide load of the code image sets
 * mIsQrCodeReady only when it succeeds, and both actions are refused with a "loading" snackbar
 * until then. Saving and sharing both render rlQrCode into a JPEG through saveQfLayout, then pass
 * the file to ImageUtils.saveImageWithPath. albumePath holds the last saved path so a later share
 * can reuse it. Every exit that goes through finish clears the temporary picture directory.
 */
package com.calbeza.forum.activity.Chat;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.snackbar.Snackbar;
import com.calbeza.forum.R;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.common.AppConfig;
import com.calbeza.forum.util.ImageUtils;
import com.calbeza.forum.util.IntentUtils;
import com.calbeza.forum.util.QfImageHelper;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.file.FileUtils;
import com.miterix.utilslibrary.image.BitmapUtils;

import java.io.File;

/**
 * Description:群二维码
 */

public class GroupQrCodeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.imv_finish)
    ImageView imvFinish;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.iv_group)
    ImageView ivGroup;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.tv_group_desc)
    TextView tvGroupDesc;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_name)
    TextView tvName;

    /**
     * Stays false if the Glide load fails, so save and share keep answering with the loading
     * snackbar.
     */
    private boolean mIsQrCodeReady = false;

    private String mGroupCover, mGroupName, mGroupDesc, mGroupQrCode;
    private ImageView sdvQrCode;
    private RelativeLayout rlQrCode;


    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_group_qrcode);
        ButterKnife.bind(this);
        setSlideBack();
        ((Toolbar) findViewById(R.id.tool_bar)).setContentInsetsAbsolute(0, 0);
        mGroupCover = getIntent().getStringExtra("group_avatar");
        mGroupName = getIntent().getStringExtra("group_name");
        mGroupDesc = getIntent().getStringExtra("group_desc");
        // Any of these extras may be null. Only the cover and QR code are null-checked below; the
        // name and description go straight to setText.
        mGroupQrCode = getIntent().getStringExtra("qrcode_url");
        initView();
    }

    @BindView(R.id.tv_hello)
    TextView tvHello;
    @BindView(R.id.rl_button)
    RelativeLayout rlButton;
    private void initView() {
        sdvQrCode = findViewById(R.id.sdv_qrcode);
        rlQrCode = findViewById(R.id.rl_qr_code);
        if (mGroupCover != null) {
            QfImageHelper.INSTANCE.loadAvatar(ivGroup, Uri.parse(mGroupCover));
        }
        if (mGroupQrCode != null) {
            Glide.with(sdvQrCode)
                    .load(Uri.parse(mGroupQrCode))
                    .placeholder(R.color.color_grey_no_image)
                    .error(R.color.color_grey_no_image)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Both callbacks return false, so Glide still applies the loaded
                            // drawable or the error colour to the target itself.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Reached only after a successful load. This is the one place the save
                            // and share actions are unlocked.
                            mIsQrCodeReady = true;
                            return false;
                        }
                    })
                    .into(sdvQrCode);
        }
        tvGroupName.setText(mGroupName);
        tvGroupDesc.setText(mGroupDesc);
        tvSave.setOnClickListener(this);
        tvShare.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void finish() {
        // onBackPressed and back both route here, so leaving by either path deletes the temporary
        // share images before the activity closes.
        FileUtils.cleanDir(new File(AppConfig.TEMP_PIC));
        super.finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                if (mIsQrCodeReady) {
                    // The file name is "QR_CODE" followed by the current milliseconds, so repeated
                    // saves write separate files.
                    String path = AppConfig.IMAGE_SAVE_PATH + "QR_CODE" + System.currentTimeMillis() + ".jpg";
                    // The target directory is created before saveQfLayout writes the bitmap into
                    // it.
                    FileUtils.createSDCardDir(AppConfig.IMAGE_SAVE_PATH);
                    saveQfLayout(path);
                    ImageUtils.saveImageWithPath(path, new ImageUtils.SaveImageListenerCallBack() {
                        @Override
                        public void onSuccess(final String path) {
                            // The callback's path replaces the saved value, so a later share
                            // reuses this file instead of writing a temporary one. The snackbar
                            // action opens the same file.
                            albumePath = path;
                            Snackbar.make(rlQrCode, "保存成功", Snackbar.LENGTH_LONG)
                                    .setAction("查看", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            IntentUtils.viewImage(mContext, path);
                                        }
                                    })
                                    .show();
                        }

                        @Override
                        public void onError(String msg) {
                            showToast(msg);
                        }
                    });
                } else {
                    Snackbar.make(rlQrCode, "二维码加载中~", Snackbar.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_share:
                if (mIsQrCodeReady) {
                    // An empty albumePath means nothing has been saved or shared yet, so a fresh
                    // snapshot is written under TEMP_PIC first.
                    if (StringUtils.isEmpty(albumePath)) {
                        FileUtils.createSDCardDir(AppConfig.TEMP_PIC);
                        String path = AppConfig.TEMP_PIC + "QR_CODE" + System.currentTimeMillis() + ".jpg";
                        saveQfLayout(path);
                        ImageUtils.saveImageWithPath(path, new ImageUtils.SaveImageListenerCallBack() {
                            @Override
                            public void onSuccess(String path) {
                                albumePath = path;
                                File file = new File(path);
                                // The authority is the package name plus ".fileprovider". It has
                                // to match a provider declared for this app, and the file must sit
                                // under one of that provider's configured paths, or getUriForFile
                                // throws.
                                Uri uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", file);
                                Intent share_intent = new Intent();
                                share_intent.setAction(Intent.ACTION_SEND);//设置分享行为
                                share_intent.setType("image/*");  //设置分享内容的类型
                                share_intent.putExtra(Intent.EXTRA_STREAM, uri);
                                // Lets the app the user picks in the chooser read the content URI
                                // it receives.
                                share_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                //创建分享的Dialog
                                share_intent = Intent.createChooser(share_intent, "分享群二维码");
                                startActivity(share_intent);
                            }

                            @Override
                            public void onError(String msg) {
                                showToast(msg);
                            }
                        });
                    } else {
                        // Shares the earlier saved or shared file directly, without rendering the
                        // card again.
                        File file = new File(albumePath);
                        Uri uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", file);
                        Intent share_intent = new Intent();
                        share_intent.setAction(Intent.ACTION_SEND);//设置分享行为
                        share_intent.setType("image/*");  //设置分享内容的类型
                        share_intent.putExtra(Intent.EXTRA_STREAM, uri);
                        share_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        //创建分享的Dialog
                        share_intent = Intent.createChooser(share_intent, "分享群二维码");
                        startActivity(share_intent);
                    }
                } else {
                    Snackbar.make(rlQrCode, "二维码加载中~", Snackbar.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Written by the success callbacks of both save and share. Its empty initial value is what
     * selects the "render first" branch of share.
     */
    String albumePath = "";

    /**
     * Shows tvHello and hides rlButton before building the drawing cache, so the snapshot includes
     * the greeting but not the buttons, then restores both. It writes the bitmap at quality 100
     * and returns the same path it was given.
     */
    private String saveQfLayout(String path) {
        tvHello.setVisibility(View.VISIBLE);
        rlButton.setVisibility(View.INVISIBLE);
        rlQrCode.buildDrawingCache();
        Bitmap bitmap = rlQrCode.getDrawingCache();
        BitmapUtils.writeBitmapToFile(bitmap, new File(path), 100, false);
        tvHello.setVisibility(View.INVISIBLE);
        rlButton.setVisibility(View.VISIBLE);
        return path;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycles the cached snapshot bitmap if saveQfLayout built one during this activity's
        // life.
        if (rlQrCode.getDrawingCache() != null) {
            rlQrCode.getDrawingCache().recycle();
        }
    }
}
