/*
 * Wraps the app's ShareDialog with extras from the web page. CusShareBuilder forwards each option
 * to a ShareDialog.ShareBuilder, and build() wraps its result. setWebView supplies the page whose
 * address the sheet works on, and resetCusList stores the page's own entries. Every showDialog
 * call records the share entity and a LocalShareEntity, then shows a BottomListDialog of the
 * custom entries if any are stored, or else the wrapped ShareDialog. isShowing and dismiss cover
 * both sheets.
 */
package com.calbeza.forum.wedgit.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.calbeza.forum.entity.CusShareEntity;
import com.calbeza.forum.entity.webview.LocalShareEntity;
import com.calbeza.forum.entity.webview.ShareEntity;
import com.calbeza.forum.js.FunctionCallback;
import com.calbeza.forum.util.Utils;
import com.calbeza.forum.wedgit.BottomListDialog;
import com.calbeza.forum.wedgit.share.OnShareDialogCallBack;
import com.miterix.qfwebview.IWebView;

import java.util.ArrayList;
import java.util.List;

/**
 * The share sheet of pages that show web content: the app's ShareDialog (share platforms and the
 * page's own actions, set up by CusShareBuilder as ShareDialog.ShareBuilder sets them), plus what
 * the web page asks for: with setWebView the actions work on the page's own address, and once the
 * page has given its own share entries (resetCusList) the sheet offers those entries instead,
 * each calling its JS callback on the page, or else opening its link.
 */
public class CusShareDialog {
    private final Context mContext;
    private final ShareDialog mShareDialog;
    /**
     * Entries the page supplied through resetCusList; while the list is non-empty they take the
     * place of the ShareDialog.
     */
    private final List<CusShareEntity> mCusList = new ArrayList<>();
    private IWebView mWebView;
    private ShareEntity mShareEntity;
    private LocalShareEntity mLocalShareEntity;
    /**
     * Recreated on each showCusList call and kept so that isShowing and dismiss can reach the last
     * one.
     */
    private BottomListDialog mCusDialog;

    private CusShareDialog(Context context, ShareDialog shareDialog) {
        mContext = context;
        mShareDialog = shareDialog;
    }

    public void setOnDialogClickCallBack(OnShareDialogCallBack callBack) {
        mShareDialog.setOnDialogClickCallBack(callBack);
    }

    public void setHideOpenInBrowser(boolean hide) {
        mShareDialog.setHideOpenInBrowser(hide);
    }

    public void setHideSharePlat(boolean hide) {
        mShareDialog.setHideSharePlat(hide);
    }

    public void setWebView(IWebView webView) {
        mWebView = webView;
    }

    /**
     * The share entries the web page gives (an empty or null list goes back to the app's sheet).
     */
    public void resetCusList(List<CusShareEntity> list) {
        mCusList.clear();
        if (list != null) {
            mCusList.addAll(list);
        }
    }

    /**
     * What the next showDialog() shares, without showing the sheet now.
     */
    public void updateData(ShareEntity shareEntity, LocalShareEntity localShareEntity) {
        mShareEntity = shareEntity;
        mLocalShareEntity = localShareEntity;
    }

    public void showDialog(ShareEntity shareEntity) {
        // Reuses the LocalShareEntity stored by updateData or by the previous show; if that is
        // null, a new one is built from the page.
        showDialog(shareEntity, mLocalShareEntity, null);
    }

    public void showDialog(ShareEntity shareEntity, Bitmap bitmap) {
        // Passes null for the local entity, so the link is always rebuilt from the web view or the
        // share entity.
        showDialog(shareEntity, null, bitmap);
    }

    public void showDialog(ShareEntity shareEntity, LocalShareEntity localShareEntity, Bitmap bitmap) {
        mShareEntity = shareEntity;
        if (localShareEntity == null) {
            // The web view's address wins over the share entity's webview URL; with neither, the
            // link is null.
            String link = mWebView != null ? mWebView.getUrl2() : shareEntity == null ? null : shareEntity.getWebviewUrl();
            localShareEntity = new LocalShareEntity(link, shareEntity == null ? null : shareEntity.getShareWord());
        }
        // Stored even when the custom list is shown, so a later showDialog(shareEntity) reuses it.
        mLocalShareEntity = localShareEntity;
        // The custom entries take precedence, and the bitmap is not used on that path.
        if (!mCusList.isEmpty()) {
            showCusList();
            return;
        }
        mShareDialog.showDialog(shareEntity, localShareEntity, bitmap);
    }

    private void showCusList() {
        List<String> titles = new ArrayList<>();
        for (CusShareEntity entity : mCusList) {
            titles.add(entity.getName());
        }
        // Titles line up with mCusList by index, so the clicked position picks the matching entry.
        mCusDialog = new BottomListDialog(mContext, titles);
        mCusDialog.setOnItemClickListener(position -> {
            mCusDialog.dismiss();
            CusShareEntity entity = mCusList.get(position);
            // A JS callback is used only when the page's web view is set; otherwise the entry's
            // URL is opened, and with neither nothing happens beyond closing the list.
            if (!TextUtils.isEmpty(entity.getCallback()) && mWebView != null) {
                FunctionCallback.callBack(mWebView, entity.getCallback());
            } else if (!TextUtils.isEmpty(entity.getUrl())) {
                Utils.jumpIntent(mContext, entity.getUrl(), false);
            }
        });
        mCusDialog.show();
    }

    public boolean isShowing() {
        // True if either sheet is up, since both may exist even though each call shows only one.
        return mShareDialog.isShowing() || (mCusDialog != null && mCusDialog.isShowing());
    }

    public void dismiss() {
        mShareDialog.dismiss();
        if (mCusDialog != null) {
            mCusDialog.dismiss();
        }
    }

    /**
     * Builds the sheet for a kind of content (the share type of ShareDialog.ShareBuilder) with the
     * actions it offers.
     */
    public static class CusShareBuilder {
        private final Context mContext;
        private final ShareDialog.ShareBuilder mBuilder;

        public CusShareBuilder(Context context, int shareType) {
            mContext = context;
            mBuilder = new ShareDialog.ShareBuilder(context, shareType);
        }

        /**
         * Each setter forwards its flag to the wrapped ShareDialog.ShareBuilder and returns this
         * for chaining.
         */
        public CusShareBuilder setHasCopy(boolean hasCopy) {
            mBuilder.setHasCopy(hasCopy);
            return this;
        }

        public CusShareBuilder setHasCollect(boolean hasCollect) {
            mBuilder.setHasCollect(hasCollect);
            return this;
        }

        public CusShareBuilder setHasReport(boolean hasReport) {
            mBuilder.setHasReport(hasReport);
            return this;
        }

        public CusShareBuilder setHasRefresh(boolean hasRefresh) {
            mBuilder.setHasRefresh(hasRefresh);
            return this;
        }

        public CusShareBuilder setHasDelete(boolean hasDelete) {
            mBuilder.setHasDelete(hasDelete);
            return this;
        }

        public CusShareBuilder setHasAddSharePacket(boolean hasAddSharePacket) {
            mBuilder.setHasAddSharePacket(hasAddSharePacket);
            return this;
        }

        public CusShareBuilder setHasPacketRecord(boolean hasPacketRecord) {
            mBuilder.setHasPacketRecord(hasPacketRecord);
            return this;
        }

        public CusShareBuilder setHasSavePhoto(boolean hasSavePhoto) {
            mBuilder.setHasSavePhoto(hasSavePhoto);
            return this;
        }

        public CusShareBuilder setHasEdit(boolean hasEdit) {
            mBuilder.setHasEdit(hasEdit);
            return this;
        }

        public CusShareBuilder setManager(boolean isManager) {
            mBuilder.setManager(isManager);
            return this;
        }

        /**
         * The inner builder's result becomes the wrapped ShareDialog; a new CusShareDialog starts
         * with no custom entries and no web view.
         */
        public CusShareDialog build() {
            return new CusShareDialog(mContext, mBuilder.build());
        }
    }
}
