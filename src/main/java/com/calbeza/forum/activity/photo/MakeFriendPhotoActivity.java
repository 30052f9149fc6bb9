/*
 * Shows a three-column grid of photos passed in the launching Intent, and decides on each tap
 * whether to open the photo viewer or show a dialog. initData reads the extras and sets the mask
 * status on each photo. It also builds a matching viewer list and hands the photos to the adapter.
 * Taps go to doClickTips, which gates them by the user's own review status and then by the tips
 * status. The activity listens on the app bus between init and onDestroy, so a ReviewStatusEvent
 * changes how later taps are handled.
 */
package com.calbeza.forum.activity.photo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.activity.My.EditPersonInfoActivity;
import com.calbeza.forum.activity.photo.adapter.MakeFriAdapter;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.entity.AttachesEntity;
import com.calbeza.forum.entity.my.PhotoInfoEntity;
import com.calbeza.forum.event.ReviewStatusEvent;
import com.calbeza.forum.wedgit.Custom2ItemDialog;
import com.calbeza.forum.wedgit.Custom2btnDialog;

import java.util.ArrayList;
import java.util.List;

public class MakeFriendPhotoActivity extends BaseActivity {
    @Override
    protected void setAppTheme() {
    }

    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    private MakeFriAdapter mAdapter;
    private List<PhotoInfoEntity> mList;
    /**
     * Read from the MASK_STATUS extra, default 0. A value of 3 lets the first tile open every
     * photo, and 1 turns on the review-status check for the other tiles.
     */
    private int maskStatus;
    /**
     * Read from the TIPS_STATUS extra, default 0. It picks the switch branch in doClickTips, and
     * values outside 0 to 4 make a tap on a later tile do nothing.
     */
    private int tipsStatus;
    /**
     * Holds one viewer entry per photo, in the same order as mList, so an adapter position indexes
     * it directly.
     */
    private ArrayList<AttachesEntity> mBigUrlList;
    private Custom2btnDialog mConfirmDialog;
    private Custom2ItemDialog mTipsDialog;
    /**
     * A value of -1 means unknown and skips the review check. It is set from the Intent and then
     * from onEvent.
     */
    private int review_status_me = -1;


    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_make_friend_photo);
        ButterKnife.bind(this);
        super.setSlideBack();

        // Must be paired with the unregister in onDestroy, or the bus keeps posting events to a
        // destroyed activity.
        MyApplication.getBus().register(this);
        initData();
    }

    private void initData() {
        mTipsDialog = new Custom2ItemDialog(this);
        mConfirmDialog = new Custom2btnDialog(this);
        mList = new ArrayList<>();
        mBigUrlList = new ArrayList<>();
        // Null when the extra is absent, in which case both lists stay empty.
        List<PhotoInfoEntity> photoList = (List<PhotoInfoEntity>) getIntent().getSerializableExtra("PHOTO_DETAIL");
        maskStatus = getIntent().getIntExtra("MASK_STATUS", 0);
        tipsStatus = getIntent().getIntExtra("TIPS_STATUS",0);
        review_status_me = getIntent().getIntExtra("review_status_me",-1);
        if (photoList != null) {
            mList.addAll(photoList);
            for (int i = 0; i < photoList.size(); i++) {
                AttachesEntity entity = new AttachesEntity();
                PhotoInfoEntity info = photoList.get(i);
                // Sets the mask status on the incoming photo objects themselves, before the
                // adapter receives them through mList.
                info.setMaskStatus(maskStatus);
                entity.setUrl(info.getUrl());
                entity.setBig_url(info.getBig_url());
                entity.setWidth(info.getWidth());
                entity.setHeight(info.getHeight());
                entity.setVideo_url(info.getVideo_url());
                mBigUrlList.add(entity);
            }
        }
        mAdapter = new MakeFriAdapter(this, mList);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rv_content.setLayoutManager(manager);
        rv_content.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MakeFriAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                doClickTips(position);
            }
        });
    }

    @OnClick({R.id.rl_finish})
    public void onClick(View v) {
        finish();
    }

    /**
     * 处理不同状态下图片的点击事件
     */
    private void doClickTips(int position) {
        // The first tile skips every gate. With 5 photos and maskStatus 3, the viewer gets all 5
        // entries starting at index 0. With any other mask status, it gets a one-item list holding
        // only the first photo.
        if (position==0){
            ArrayList<AttachesEntity> photos = new ArrayList<>();
            if (maskStatus==3){
                photos.addAll(mBigUrlList);
            }else {
                photos.add(mBigUrlList.get(0));
            }
            Intent intent = new Intent(this, PhotoSeeAndSaveActivity.class);
            intent.putExtra("photo_list", photos);
            intent.putExtra("position", position);
            startActivity(intent);
        }else {
            // The review check runs only when maskStatus is 1 and the review status is known.
            // Status 2 or 0 shows a dialog and returns before tipsStatus is consulted, while any
            // other value falls through to the switch.
            if (maskStatus==1){
                if (review_status_me!=-1){
                    // review_status_me = 0 审核中，2 审核未通过
                    if (review_status_me==2){
                        // The confirm button closes the dialog and opens EditPersonInfoActivity,
                        // and cancel only closes it.
                        mConfirmDialog.showInfo("对不起，您的资料未通过审核。更新资料并且通过，才能查看隐藏信息哦！",
                                "去更新", "取消");
                        mConfirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mConfirmDialog.dismiss();
                            }
                        });
                        mConfirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mConfirmDialog.dismiss();
                                Intent intent = new Intent(MakeFriendPhotoActivity.this, EditPersonInfoActivity.class);
                                // Only this path passes type 2. The tipsStatus 3 path starts the
                                // same activity with no extras.
                                intent.putExtra("type",2);
                                startActivity(intent);
                            }
                        });
                        return;
                    }else if (review_status_me==0){
                        //审核中
                        mTipsDialog.setText("资料审核中，请耐心等待","确定");
                        mTipsDialog.show();
                        mTipsDialog.setOnItem2ClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mTipsDialog.dismiss();
                            }
                        });
                        return;
                    }
                }

            }

            // Status 0 opens the viewer, 1 and 2 show single-button notices, 3 asks the user to
            // complete their profile, and 4 asks them to log in.
            switch (tipsStatus){
                case 0:
                    Intent intent = new Intent(this, PhotoSeeAndSaveActivity.class);
                    // Unlike the first tile, this opens the full list at the tapped index. For
                    // example, tapping position 2 opens the viewer on the third entry.
                    intent.putExtra("photo_list", mBigUrlList);
                    intent.putExtra("position", position);
                    startActivity(intent);
                    break;
                case 2:
                    mTipsDialog.setText("对不起，该用户设置了仅好友查看，需要相互关注哦","知道了");
                    mTipsDialog.show();
                    mTipsDialog.setOnItem2ClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mTipsDialog.dismiss();
                        }
                    });
                    break;
                case 3:
                    //提示完善个人资料
                    mConfirmDialog.showInfo("查看隐藏信息，需要先完善自己的资料哦！",
                            "去完善", "取消");
                    mConfirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mConfirmDialog.dismiss();
                        }
                    });
                    // The listeners are set again on every tap, replacing those from an earlier
                    // branch, since both dialogs are shared by all branches.
                    mConfirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mConfirmDialog.dismiss();
                            Intent intent = new Intent(MakeFriendPhotoActivity.this, EditPersonInfoActivity.class);
                            startActivity(intent);
                        }
                    });
                    break;
                case 4:
                    mConfirmDialog.showInfo("想看隐藏信息，也先登录下嘛~",
                            "立即登录", "取消");
                    mConfirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mConfirmDialog.dismiss();
                        }
                    });
                    mConfirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mConfirmDialog.dismiss();
                            Intent intent = new Intent(MakeFriendPhotoActivity.this, LoginActivity.class);
                            startActivity(intent);
                        }
                    });
                    break;
                case 1:
                    mTipsDialog.setText("对不起，此信息私密无权查看","知道了");
                    mTipsDialog.show();
                    mTipsDialog.setOnItem2ClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mTipsDialog.dismiss();
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Called by the app bus. doClickTips reads the field on each tap, so a new status affects only
     * taps made after the event.
     */
    public void onEvent(ReviewStatusEvent event) {
        this.review_status_me = event.getStatus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Closes the activity directly, just as the rl_finish button does.
        finish();
    }
}
