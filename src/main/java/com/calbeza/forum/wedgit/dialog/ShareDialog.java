/*
 * A bottom sheet with two horizontal rows: share targets from ShareDialogAdapter and action items
 * from ShareManagerAdapter. The nested ShareBuilder chooses the action items as integer codes,
 * based on the share type and its flags. Both adapters get the dialog's Handler and report taps as
 * messages; the handler closes the sheet and passes the matching event to the
 * OnShareDialogCallBack. Callers create the sheet with ShareBuilder.build(), may change flags with
 * the setters, then call showDialog. showDialog loads the share data, refreshes the action row,
 * picks a banner ad if one is configured and shows the sheet only while its activity is alive.
 */
package com.calbeza.forum.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.entity.webview.LocalShareEntity;
import com.calbeza.forum.entity.webview.ShareEntity;
import com.calbeza.forum.util.BaseSettingUtils;
import com.calbeza.forum.util.GDTUtils;
import com.calbeza.forum.util.ShareUtil;
import com.calbeza.forum.wedgit.share.OnShareDialogCallBack;
import com.calbeza.forum.wedgit.share.adapter.ShareDialogAdapter;
import com.calbeza.forum.wedgit.share.adapter.ShareManagerAdapter;
import com.miterix.utilslibrary.DeviceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ShareDialog extends Dialog {
    private RecyclerView shareRecyclerView;
    private Button btn_cancel;
    private RecyclerView forumRecyclerView;
    private ShareDialogAdapter shareDialogAdapter;
    private ShareManagerAdapter forumManageAdapter;

    /**
     * Only passed to the share adapter inside showDialog, so they must be set before that call to
     * take effect.
     */
    private boolean hideOpenInBrowser, hideSharePlat;

    private OnShareDialogCallBack callBack;


    private FrameLayout flContainer;
    /**
     * Chooses which configured banner ad each showDialog call displays.
     */
    private Random random;
    /**
     * Kept after construction so the setters can rebuild the builder's item list.
     */
    private ShareBuilder builder;
    private Context mContext;
    /**
     * Both adapters receive this handler in the constructor and send tap events to it as messages.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // msg.what selects the event, and for codes 7, 12 and 13 the value in arg1 is passed
            // on unchanged. Unknown codes are ignored and leave the sheet open.
            switch (msg.what) {
                // 999 only closes the sheet and notifies no one.
                case 999:
                    dismiss();
                    break;
                case 1:
                    dismiss();
                    if (callBack != null) {
                        callBack.onRefresh();
                    }
                    break;
                case 4:
                    dismiss();
                    if (callBack != null) {
                        callBack.onDelete();
                    }
                    break;
                case 7:
                    dismiss();
                    if (callBack != null) {
                        callBack.onCollectStateChanged(msg.arg1);
                    }
                    break;
                case 10:
                    dismiss();
                    if (callBack != null) {
                        callBack.onIntoBlacklist();
                    }
                    break;
                case 11:
                    dismiss();
                    if (callBack != null) {
                        callBack.onOutBlacklist();
                    }
                    break;
                // From code 12 on, the callback runs before dismiss; the earlier cases dismiss
                // first.
                case 12:
                    if (callBack != null) {
                        callBack.onViewMaster(msg.arg1);
                    }
                    dismiss();
                    break;
                case 13:
                    if (callBack != null) {
                        callBack.onOrderDesc(msg.arg1);
                    }
                    dismiss();
                    break;
                case 14:
                    if (callBack != null) {
                        callBack.onJumpPage();
                    }
                    dismiss();
                    break;
                case 15:
                    if (callBack != null) {
                        callBack.onEdit();
                    }
                    dismiss();
                    break;
                case 16:
                    if (callBack != null) {
                        callBack.onManager();
                    }
                    dismiss();
                    break;
                default:
                    break;
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });

    /**
     * Private, so instances only come from ShareBuilder.build(), which has already filled
     * builder.localShareItem when the manager adapter receives it here.
     */
    private ShareDialog(@NonNull ShareBuilder builder) {
        super(builder.mContext, R.style.DialogTheme);
        this.builder = builder;
        this.mContext = builder.mContext;
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_forum_share, null);
        setContentView(rootView);

        Window window = this.getWindow();
        // Without a window the layout step is skipped; otherwise the sheet spans the screen width,
        // wraps its content height and sits at the bottom.
        if (null != window) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.AnimBottom);
            window.setLayout(DeviceUtils.screenWidth(mContext), ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        setCanceledOnTouchOutside(true);

        shareRecyclerView = (RecyclerView) rootView.findViewById(R.id.share_recyclerView);
        forumRecyclerView = (RecyclerView) rootView.findViewById(R.id.forum_recyclerView);
        btn_cancel = (Button) rootView.findViewById(R.id.btn_cancel);
        flContainer = rootView.findViewById(R.id.fl_container);
        // Hidden by default and shown only when a share-layer ad list is configured and not empty.
        flContainer.setVisibility(View.GONE);

        shareDialogAdapter = new ShareDialogAdapter(mContext, handler);
        shareRecyclerView.setAdapter(shareDialogAdapter);
        shareRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        shareRecyclerView.setItemAnimator(new DefaultItemAnimator());

        forumManageAdapter = new ShareManagerAdapter(mContext, handler, builder.localShareItem);
        forumRecyclerView.setAdapter(forumManageAdapter);
        forumRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        forumRecyclerView.setItemAnimator(new DefaultItemAnimator());

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // At construction the first configured ad is loaded; each showDialog may replace it with a
        // randomly chosen one.
        if (BaseSettingUtils.getInstance().getShare_layer_top_ad() != null
                && BaseSettingUtils.getInstance().getShare_layer_top_ad().size() > 0) {
            flContainer.setVisibility(View.VISIBLE);
            GDTUtils.showQfBanner(mContext, flContainer, "3", BaseSettingUtils.getInstance().getShare_layer_top_ad().get(0), true, 9);
        }
        random = new Random();
    }

    public void setOnDialogClickCallBack(OnShareDialogCallBack callBack) {
        this.callBack = callBack;
    }

    //分享页面
    public void showDialog(ShareEntity shareEntity, Bitmap bitmap) {
        // Builds the local share data from the entity's web URL and share word, for callers that
        // have no LocalShareEntity of their own.
        showDialog(shareEntity, new LocalShareEntity(shareEntity.getWebviewUrl(), shareEntity.getShareWord()), bitmap);
    }

    public void showDialog(ShareEntity shareEntity, LocalShareEntity localShareEntity, Bitmap bitmap) {
        if (BaseSettingUtils.getInstance().getShare_layer_top_ad() != null
                && BaseSettingUtils.getInstance().getShare_layer_top_ad().size() > 0) {
            flContainer.setVisibility(View.VISIBLE);
            // nextInt(size) returns 0 to size−1, so with three ads, index 0, 1 or 2 is picked.
            int adNumber = random.nextInt(BaseSettingUtils.getInstance().getShare_layer_top_ad().size());
            GDTUtils.showQfBanner(mContext, flContainer, "3", BaseSettingUtils.getInstance().getShare_layer_top_ad().get(adNumber), true, 9);
        }
        // The hide flags are read here, so later calls to their setters do not change the share
        // row until the next showDialog.
        shareDialogAdapter.setShareEntity(shareEntity, bitmap, hideOpenInBrowser, hideSharePlat);
        forumManageAdapter.setData(localShareEntity);
        forumManageAdapter.notifyDataSetChanged();
        // The adapters are updated either way, but the sheet is shown only when an activity is
        // found and it is not finishing.
        if (ShareUtil.findActivity(getContext()) != null && !ShareUtil.findActivity(getContext()).isFinishing()) {
            this.show();
        }
    }

    public void setHideOpenInBrowser(boolean hide) {
        hideOpenInBrowser = hide;
    }

    /**
     * hasCopy is set to the opposite of hide, then the list is rebuilt with the web rule whatever
     * the shareType. For example, hide=true with hasRefresh=true leaves only code 1.
     */
    public void setHideSharePlat(boolean hide) {
        hideSharePlat = hide;
        if (hide) {
            builder.hasCopy = false;
        } else {
            builder.hasCopy = true;
        }
        builder.resetWebData();
    }

    /**
     * Rebuilds with the resetPaiData ordering, where code 8 comes after 7 and 16 and before 9.
     */
    public void setShowRemarkName(boolean hasRemark) {
        builder.hasRemarkName = hasRemark;
        builder.resetPaiData();
    }

    /**
     * Both packet flags change before one rebuild, so codes 5 and 6 appear or vanish together in a
     * single pass.
     */
    public void setSharePacketData(boolean hasAddSharePakcet, boolean hasPacketRecord) {
        builder.hasAddSharePacket = hasAddSharePakcet;
        builder.hasPacketRecord = hasPacketRecord;
        builder.resetPaiData();
    }

    /**
     * 对话框的建造者
     */
    public static class ShareBuilder {
        private Context mContext;
        private int shareType;
        /**
         * Ordered integer codes for the action row; the build and reset methods decide which codes
         * appear and in what order.
         */
        private List<Integer> localShareItem;
        private boolean hasBlackList, hasRemarkName, hasDelete, hasCollect, hasPacketRecord, hasAddSharePacket, hasEdit;
        private boolean hasRefresh, hasCopy, hasReport, isManager, hasSavePhoto;

        public ShareBuilder(Context context, int shareType) {
            mContext = context;
            this.localShareItem = new ArrayList<>();
            this.shareType = shareType;
        }

        public ShareBuilder setManager(boolean isManager) {
            this.isManager = isManager;
            return this;
        }

        public ShareBuilder setHasDelete(boolean hasDelete) {
            this.hasDelete = hasDelete;
            return this;
        }

        public ShareBuilder setHasEdit(boolean hasEdit) {
            this.hasEdit = hasEdit;
            return this;
        }

        public ShareBuilder setHasAddSharePacket(boolean hasAddSharePacket) {
            this.hasAddSharePacket = hasAddSharePacket;//这里的true代表增加红包分享，false代表隐藏入口或者不允许分享
            return this;
        }

        public ShareBuilder setHasPacketRecord(boolean hasPacketRecord) {
            this.hasPacketRecord = hasPacketRecord;
            return this;
        }

        public ShareBuilder setHasCollect(boolean hasCollect) {
            this.hasCollect = hasCollect;
            return this;
        }

        /**
         * 是否显示说客修改入口
         */
        public ShareBuilder setHasRemarkName(boolean hasRemarkName) {
            this.hasRemarkName = hasRemarkName;
            return this;
        }

        public ShareBuilder setHasBlackList(boolean hasBlackList) {
            this.hasBlackList = hasBlackList;
            return this;
        }

        public ShareBuilder setHasCopy(boolean hasCopy) {
            this.hasCopy = hasCopy;
            return this;
        }

        public ShareBuilder setHasRefresh(boolean hasRefresh) {
            this.hasRefresh = hasRefresh;
            return this;
        }

        public ShareBuilder setHasReport(boolean hasReport) {
            this.hasReport = hasReport;
            return this;
        }

        public ShareBuilder setHasSavePhoto(boolean hasSavePhoto) {
            this.hasSavePhoto = hasSavePhoto;
            return this;
        }

        //创建说客Dialog
        private ShareDialog buildPai() {
            // Fills the list before construction, because the constructor hands it to the manager
            // adapter.
            resetPaiData();
            return new ShareDialog(this);
        }

        /**
         * Clears and refills the list in a fixed order, and code 2 is always included. For
         * example, isManager and hasRefresh true with all other flags false gives [3, 2, 1].
         */
        private void resetPaiData() {
            localShareItem.clear();
            if (isManager) {   //自己
                localShareItem.add(3);
            }
            if (hasDelete) { //管理员
                localShareItem.add(4);
            }
            if (hasAddSharePacket) {
                localShareItem.add(5);
            }
            if (hasPacketRecord) {
                localShareItem.add(6);
            }
            if (hasCollect) {
                localShareItem.add(7);
            }
            if (hasSavePhoto) {
                localShareItem.add(16);
            }
            if (hasRemarkName) {
                localShareItem.add(8);
            }
            if (hasReport) {
                localShareItem.add(9);
            }
            localShareItem.add(2);
            if (hasRefresh) {
                localShareItem.add(1);  //复制链接和刷新
            }
            if (hasBlackList) {
                localShareItem.add(10);
            }
        }

        /**
         * Adds the conditional codes 3, 4, 15, 5 and 6, then always 7, 12, 14, 9, 13, 2 and 1. For
         * example, hasDelete alone gives [4, 7, 12, 14, 9, 13, 2, 1]. It appends to the list
         * without clearing it first.
         */
        private ShareDialog buildPost() {
            if (isManager) {   //自己
                localShareItem.add(3);
            }
            if (hasDelete) { //管理员
                localShareItem.add(4);
            }
            if (hasEdit) { //管理员
                localShareItem.add(15);
            }
            if (hasAddSharePacket) {
                localShareItem.add(5);
            }
            if (hasPacketRecord) {
                localShareItem.add(6);
            }
            localShareItem.add(7);
            localShareItem.add(12);
            localShareItem.add(14);
            localShareItem.add(9);
            localShareItem.add(13);
            localShareItem.add(2);
            localShareItem.add(1);  //复制链接和刷新
            return new ShareDialog(this);
        }

        //创建Web Dialog
        private ShareDialog buildWeb() {
            resetWebData();
            return new ShareDialog(this);
        }

        /**
         * Public so that setHideSharePlat can call it. With both hasCopy and hasRefresh false, the
         * list ends up empty.
         */
        public void resetWebData() {
            localShareItem.clear();
            if (hasCopy) {
                localShareItem.add(2);
            }
            if (hasRefresh) {
                localShareItem.add(1);
            }
        }

        /**
         * Always produces [7, 2] and ignores every flag.
         */
        private ShareDialog buildForumPlate() {
            localShareItem.clear();
            localShareItem.add(7);
            localShareItem.add(2);
            return new ShareDialog(this);
        }

        private ShareDialog buildClassify() {
            resetClassifyData();
            return new ShareDialog(this);
        }

        /**
         * Uses the same codes as resetPaiData, but the packet, edit and manager items come first.
         * For example, hasEdit and isManager give [15, 3, 2].
         */
        private void resetClassifyData() {
            localShareItem.clear();
            if (hasAddSharePacket) {
                localShareItem.add(5);
            }
            if (hasPacketRecord) {
                localShareItem.add(6);
            }
            if (hasEdit) {
                localShareItem.add(15);
            }
            if (isManager) {   //自己
                localShareItem.add(3);
            }
            if (hasCollect) {
                localShareItem.add(7);
            }
            if (hasDelete) { //管理员
                localShareItem.add(4);
            }
            if (hasSavePhoto) {
                localShareItem.add(16);
            }
            if (hasRemarkName) {
                localShareItem.add(8);
            }
            if (hasReport) {
                localShareItem.add(9);
            }
            localShareItem.add(2);
            if (hasRefresh) {
                localShareItem.add(1);  //复制链接和刷新
            }
            if (hasBlackList) {
                localShareItem.add(10);
            }
        }

        /**
         * shareType selects the layout: 3 is web, 0 is post, 6 is forum plate, and any other value
         * uses the pai layout.
         */
        public ShareDialog build() {
            if (shareType == 3) {
                return buildWeb();
            } else if (shareType==0){
                return buildPost();
            }else if (shareType == 6) {
                return buildForumPlate();
            } else {
                return buildPai();
            }
        }
    }
}
