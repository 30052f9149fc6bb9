/*
 * Shows publish tasks currently uploading, those with task state 1 in
 * PublishUploadFloatViewManager's task list, each with a thumbnail, progress bar and count of
 * uploaded files. setData builds the list and adapter; updateData rebuilds the list in place and
 * redraws. A handler loop started on first visibility calls updateData every second, as do bus
 * events for file progress and for upload success or failure. onDestroy stops the loop and
 * unregisters from the bus. Rows handle three task types, chosen by instanceof.
 */
package com.calbeza.forum.activity.My.fragment;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.infoflowmodule.viewholder.BaseView;
import com.calbeza.forum.base.BaseLazyFragment;
import com.calbeza.forum.entity.forum.OldPublishForumTask;
import com.calbeza.forum.entity.pai.PaiPublishPageData;
import com.calbeza.forum.entity.pai.PaiPublishTask;
import com.calbeza.forum.entity.photo.FileEntity;
import com.calbeza.forum.event.upload.UploadForumFailedlEvent;
import com.calbeza.forum.event.upload.UploadPaiFailedEvent;
import com.calbeza.forum.event.upload.UploadPaiSuccessEvent;
import com.calbeza.forum.event.upload.UploadPublishForumSuccessEvent;
import com.calbeza.forum.newforum.entity.NewAddImgTextEntity;
import com.calbeza.forum.newforum.entity.OldPublishForumPageData;
import com.calbeza.forum.newforum.entity.PublishForumPageData;
import com.calbeza.forum.service.NewForumPublishTask;
import com.calbeza.forum.service.PublishTaskInterface;
import com.calbeza.forum.service.PublishUploadFloatViewManager;
import com.calbeza.forum.wedgit.LinearSpacesBottomItemDecoration;
import com.quadalio.qfimage.QfImage;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.miterix.utilslibrary.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class PublishUploadingFragment extends BaseLazyFragment {

    @BindView(R.id.pull_recyclerView)
    PullRefreshRecycleView pullRecyclerView;
    private List<PublishTaskInterface> list = new ArrayList<>();
    /**
     * Set in onStop and never cleared, so every resume after the first stop calls setData.
     */
    boolean needRefrish = false;
    /**
     * Guards against stacking a new spacing decoration on each setData call.
     */
    private boolean spacingAdded = false;

    /**
     * Created on the main thread without a Looper argument, so the runnable also runs on the main
     * thread and may touch views.
     */
    Handler handler;
    Runnable runnable;

    @Override
    public int getLayoutID() {
        return R.layout.fragment_publish_uploading;
    }

    @Override
    protected void init() {

    }

    @Override
    public void onFirstUserVisible() {
        MyApplication.getBus().register(this);
        mLoadingView.showLoading(false);
        setData();
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                // Refreshes, then reposts itself, forming a one-second loop that lasts until
                // removeCallbacks in onDestroy.
                updateData();
                //每隔1s循环执行run方法
                handler.postDelayed(this, 1000);
            }
        };
        handler.postDelayed(runnable, 1000);
    }

    @Override
    public void onStop() {
        super.onStop();
        needRefrish = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefrish) {
            setData();
        }
    }

    /**
     * Appends to list without clearing it first, so a call from onResume adds tasks that are
     * already present again. It also sets a new adapter each time; the item decoration is added
     * only once.
     */
    private void setData() {
        for (PublishTaskInterface pti : PublishUploadFloatViewManager.getInstance().taskList
        ) {
            // Only tasks in state 1 are shown here.
            if (pti.getTaskState() == 1) {
                list.add(pti);
            }
        }
        if (list.size() == 0) {
            mLoadingView.showEmpty("取消发送或发送失败的内容可以被存为草稿", false);
        } else {
            mLoadingView.dismissLoadingView();
        }
        pullRecyclerView.getRecycleView().setBackgroundColor(getResources().getColor(R.color.color_f7f7f7));
        // The adapter holds the same list object that updateData later clears and refills.
        pullRecyclerView.setAdapter(new BaseQuickAdapter<PublishTaskInterface, BaseView>(R.layout.item_my_draft_uploading, list) {
            @Override
            protected void convert(BaseView holder, PublishTaskInterface data) {
                TextView mTvProgressTip = holder.getView(R.id.tv_progress_tip);
                ImageView mIvVideoBegin = holder.getView(R.id.iv_video_begin);
                ProgressBar mProgress = holder.getView(R.id.progress);
                RImageView mIvPic = holder.getView(R.id.iv_pic);

                if (data instanceof OldPublishForumTask) {
                    OldPublishForumTask task = (OldPublishForumTask) data;
                    OldPublishForumPageData pageData = task.pageData;
                    // The thumbnail comes from the first file of the first content block, so
                    // mAddList must not be empty; type 0 hides the play icon, any other type shows
                    // it.
                    if (pageData.mAddList.get(0).getImagePath().size() > 0) {
                        if (pageData.mAddList.get(0).getImagePath().size() > 0) {
                            QfImage.INSTANCE.loadImage(mIvPic , pageData.mAddList.get(0).getImagePath().get(0).getPath());
                            if (pageData.mAddList.get(0).getImagePath().get(0).getType() == 0) {
                                mIvVideoBegin.setVisibility(View.GONE);
                            } else {
                                mIvVideoBegin.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    // maxSize is the total file count over all blocks, and the next loop counts
                    // files with upload state 2; e.g. blocks of 3 and 2 files with 4 done show
                    // "4/5".
                    int maxSize = 0;
                    for (NewAddImgTextEntity entity : pageData.mAddList
                    ) {
                        maxSize = maxSize + entity.getImagePath().size();
                    }
                    int fileUploadSuccessNum = 0;
                    for (NewAddImgTextEntity entity : pageData.mAddList) {
                        for (FileEntity fileEntity : entity.getImagePath()
                        ) {
                            if (fileEntity.getUploadState() == 2) {
                                fileUploadSuccessNum++;
                            }
                        }
                    }
                    // Progress values are scaled by 100 and truncated to int, keeping two
                    // decimals; e.g. total 5.0 and current 2.37 give max 500 and progress 237.
                    mProgress.setMax((int) (task.getTotalProgress() * 100));
                    mProgress.setProgress((int) (task.getCurrentProgress() * 100));
                    mTvProgressTip.setText("正在上传中（" + fileUploadSuccessNum + "/" + maxSize + ")");
                }

                if (data instanceof NewForumPublishTask) {
                    NewForumPublishTask task = (NewForumPublishTask) data;
                    PublishForumPageData pageData = task.uploadData;
                    // With no files, the image and play icon are not set here and keep whatever
                    // the recycled row last showed.
                    if (pageData.uploadFiles.size() > 0) {
                        QfImage.INSTANCE.loadImage(mIvPic , pageData.uploadFiles.get(0).getPath());
                        if (pageData.uploadFiles.get(0).getType() == 0) {
                            mIvVideoBegin.setVisibility(View.GONE);
                        } else {
                            mIvVideoBegin.setVisibility(View.VISIBLE);
                        }
                    }
                    int fileUploadSuccessNum = 0;
                    for (FileEntity fileEntity : pageData.uploadFiles
                    ) {
                        if (fileEntity.getUploadState() == 2) {
                            fileUploadSuccessNum++;
                        }
                    }
                    // Same 100x scaling as above, here over the task's uploadFiles.
                    mProgress.setMax((int) (task.getTotalProgress() * 100));
                    mProgress.setProgress((int) (task.getCurrentProgress() * 100));
                    mTvProgressTip.setText("正在上传中（" + fileUploadSuccessNum + "/" + pageData.uploadFiles.size() + ")");
                }
                if (data instanceof PaiPublishTask) {
                    PaiPublishTask task = (PaiPublishTask) data;
                    PaiPublishPageData pageData = task.uploadData;
                    if (pageData.fileEntityList.size() > 0) {
                        QfImage.INSTANCE.loadImage(mIvPic , pageData.fileEntityList.get(0).getPath());
                        if (pageData.fileEntityList.get(0).getType() == 0) {
                            mIvVideoBegin.setVisibility(View.GONE);
                        } else {
                            mIvVideoBegin.setVisibility(View.VISIBLE);
                        }
                    }
                    int fileUploadSuccessNum = 0;
                    for (FileEntity fileEntity : pageData.fileEntityList
                    ) {
                        if (fileEntity.getUploadState() == 2) {
                            fileUploadSuccessNum++;
                        }
                    }
                    // Same 100x scaling, with the count taken over fileEntityList.
                    mProgress.setMax((int) (task.getTotalProgress() * 100));
                    mProgress.setProgress((int) (task.getCurrentProgress() * 100));
                    mTvProgressTip.setText("正在上传中（" + fileUploadSuccessNum + "/" + pageData.fileEntityList.size() + ")");
                }

            }
        });
        // A large page size, since the whole task list is shown at once.
        pullRecyclerView.setmPageSize(999);
        if (!spacingAdded) {
            pullRecyclerView.addItemDecoration(new LinearSpacesBottomItemDecoration(DeviceUtils.dp2px(getActivity(), 14), true));
            spacingAdded = true;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        // Both are null if the fragment was never visible, so the check avoids a
        // NullPointerException.
        if (handler != null && runnable != null) {
            //停止每秒刷新的循环任务
            handler.removeCallbacks(runnable);
        }
    }

    public void onEvent(FileEntity entity) {
        // Refreshes at once on file progress instead of waiting for the next one-second tick.
        updateData();
    }

    private void updateData() {
        // Clearing first keeps the list free of duplicates; refilling the same object lets
        // notifyDataSetChanged show the change.
        list.clear();
        for (PublishTaskInterface pti : PublishUploadFloatViewManager.getInstance().taskList
        ) {
            if (pti.getTaskState() == 1) {
                list.add(pti);
            }
        }
        pullRecyclerView.notifyDataSetChanged();
    }

    public void onEvent(UploadPublishForumSuccessEvent event) {
        // A finished or failed upload changes task states, so the filtered list is rebuilt.
        updateData();
    }

    public void onEvent(UploadForumFailedlEvent event) {
        updateData();
    }

    public void onEvent(UploadPaiSuccessEvent event) {
        updateData();
    }

    public void onEvent(UploadPaiFailedEvent event) {
        updateData();
    }
}
