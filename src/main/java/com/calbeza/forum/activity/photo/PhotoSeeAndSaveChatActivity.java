/*
 * Previews a list of chat image entries from the PHOTO_LIST extra in a swipeable pager that starts
 * at POSITION, with an "n/total" counter that HIDE_NUM can hide. init reads the extras and closes
 * with a toast when the list is missing or empty. Otherwise initView sets up the counter listener
 * and a progress dialog, then setViewPager attaches the adapter. The adapter gets a MyHandler
 * through which it can close the activity. navToActivity builds the matching intent.
 */
package com.calbeza.forum.activity.photo;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.photo.adapter.PhotoSeeAndSaveChatAdapter;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.entity.photo.PhotoPreviewEntity;
import com.calbeza.forum.wedgit.MultiTouchViewPager;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 聊天图片预览
 */
public class PhotoSeeAndSaveChatActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    MultiTouchViewPager viewpager;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.img)
    ImageView imageView;


    List<PhotoPreviewEntity> infos;
    private PhotoSeeAndSaveChatAdapter adapter;
    /**
     * 下载原图的提示dialog
     */
    private ProgressDialog dialog;


    public static final String PHOTO_LIST = "photo_list";
    public static final String POSITION = "position";
    public static final String HIDE_NUM = "hide_num";

    private int position = 0;

    @Override
    protected void setAppTheme() {
        setStatusBarIconDark(false);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_photoseeandsave_chat);
        ButterKnife.bind(this);
        setSlideBack();
        // A failed read leaves infos null, which the check below turns into a toast and finish.
        try {
            infos = (List<PhotoPreviewEntity>) getIntent().getExtras().get(PHOTO_LIST);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // getExtras() is dereferenced, so the activity must be started with extras, as
        // navToActivity does.
        position = getIntent().getExtras().getInt(POSITION, 0);
        if (infos == null || infos.isEmpty()) {
            Toast.makeText(mContext, "图片不能为空", Toast.LENGTH_SHORT).show();
            finish();
            return;
        } else {
            initView();
            setViewPager();
        }

    }

    private void initView() {
        if (getIntent().getBooleanExtra(HIDE_NUM, false)) {
            tv_num.setVisibility(View.GONE);
        } else {
            tv_num.setVisibility(View.VISIBLE);
        }
        tv_num.setText((position + 1) + "/" + infos.size());
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int position) {
                // Uses the listener's own 1-based position, not the field, so the counter follows
                // swipes while the field keeps the start page.
                tv_num.setText((position + 1) + "/" + infos.size());
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        // Built here and checked in onBackPressed, which therefore needs init to have got past the
        // empty-list check.
        dialog = BaseProgressDialogFactory.getProgressDialog(this);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); //设置风格为圆形进度条
        dialog.setMessage("正在加载原图");
        // Keeps every page alive off screen: with 20 images, all 20 pages stay loaded.
        viewpager.setOffscreenPageLimit(infos.size());
    }


    private void setViewPager() {
        viewpager.setVisibility(View.VISIBLE);
        // MyHandler holds the activity through a WeakReference, so a message that arrives after
        // the activity is gone does nothing.
        adapter = new PhotoSeeAndSaveChatAdapter(this, infos, new MyHandler(this));
        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(position);
    }

    @Override
    public void onBackPressed() {
        // Back first closes the progress dialog while it is visible; a back press with no dialog
        // showing finishes the activity.
        if (dialog.isShowing()){
            dialog.dismiss();
        }else {
            finish();
        }
    }

    /**
     * Only what 1203 acts; any other message just gets the default handling.
     */
    public class MyHandler extends Handler {
        private final WeakReference<PhotoSeeAndSaveChatActivity> mActivity;

        MyHandler(PhotoSeeAndSaveChatActivity activityWeakReference) {
            mActivity = new WeakReference<>(activityWeakReference);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 1203: close this activity
            if (msg.what == 1203) {
                PhotoSeeAndSaveChatActivity activity = mActivity.get();
                if (activity != null) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * to photo see and save activity
     *
     * @param context
     * @param infos   user photo info list
     * @param hideNum is hide photo number
     */
    public static void navToActivity(Context context, List<PhotoPreviewEntity> infos, int position, boolean hideNum) {
        // infos is cast to Serializable for the extra, so the list and its entries must be
        // serializable. init reads the list back under the same key.
        Intent it = new Intent(context, PhotoSeeAndSaveChatActivity.class);
        it.putExtra(PhotoSeeAndSaveChatActivity.PHOTO_LIST, (Serializable) infos);
        it.putExtra(PhotoSeeAndSaveChatActivity.POSITION, position);
        it.putExtra(PhotoSeeAndSaveChatActivity.HIDE_NUM, hideNum);
        context.startActivity(it);
    }
}
