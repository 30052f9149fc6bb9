/*
 * Follow-up dialog shown to a logged-in user after claiming the new-user gift, built on the
 * BaseDialogFragment hooks for window attributes, layout id, view setup, data and listeners. The
 * caller sets des and url through chained setters before show. initView puts des into the
 * gold-number view. The shop button opens url in a web view activity, then dismisses.
 */
package com.calbeza.forum.wedgit.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.calbeza.forum.R;
import com.calbeza.forum.base.BaseDialogFragment;
import com.calbeza.forum.util.Utils;

public class NewGiftGetDialog extends BaseDialogFragment {

    @BindView(R.id.imv_close)
    ImageView imvClose;
    @BindView(R.id.imv_gift)
    ImageView imvGift;
    @BindView(R.id.tx_gold_num)
    TextView txGoldNum;
    /**
     * The shop-entry button is looked up under the id btn_login_get.
     */
    @BindView(R.id.btn_login_get)
    Button imvEnterShop;

    @BindView(R.id.ll_gold)
    LinearLayout llGold;

    private String url;

    private String des;

    @Override
    protected void setDialogAttr(Dialog mDialog) {
        // Same full-display sizing, transparent background and 0.65 dim as NewGiftDialog, with no
        // window animation set here.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        mDialog.getWindow().setLayout(dm.widthPixels, dm.heightPixels);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        final WindowManager.LayoutParams windowParams = getDialog().getWindow().getAttributes();
        windowParams.dimAmount = 0.65f;
        mDialog.getWindow().setAttributes(windowParams);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_new_gift_get;
    }

    @Override
    protected void initView() {
        // Concatenating with "" means a null des is displayed as the text "null".
        txGoldNum.setText("" + des);
    }

    public void show(FragmentManager manager) {
        // Unlike NewGiftDialog.show, exceptions from the transaction are not caught here and reach
        // the caller.
        show(manager, "newGiftGet");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        imvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        imvEnterShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens url exactly as set, then closes this dialog.
                Utils.toWebviewActivity(getContext(), url);
                dismiss();
            }
        });
    }

    public static class Builder {
        public static NewGiftGetDialog create() {
            return new NewGiftGetDialog();
        }
    }

    public NewGiftGetDialog setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * Must be called before the view is built, since initView reads des only once.
     */
    public NewGiftGetDialog setDes(String des) {
        this.des = des;
        return this;
    }

}
