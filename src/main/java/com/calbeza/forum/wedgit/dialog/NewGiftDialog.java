/*
 * Full-screen new-user gift dialog. The caller chains setUrl, setGold and setGetDes on a fresh
 * instance from Builder.create(), then calls show(FragmentManager). onCreateView inflates and
 * binds the layout, then fills it from those fields. The action button checks login state at click
 * time: a logged-in user gets a NewGiftGetDialog carrying the same description and url, while a
 * logged-out user's description and url are stored in MyApplication before LoginActivity starts.
 * onStart stretches the window to the display and applies the dim and animation.
 */
package com.calbeza.forum.wedgit.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.entity.gold.JudgeNewGiftEntity;
import com.calbeza.forum.util.BaseSettingUtils;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.utilslibrary.StringUtils;

/**
 * <p>类显示新人福利领取dialog</p>
 */
public class NewGiftDialog extends DialogFragment {

    /**
     * Mall url, passed unchanged either to NewGiftGetDialog.setUrl or into the stored DataEntity
     * as mall_url.
     */
    private String url;

    private String gold;

    /**
     * Description passed on either as NewGiftGetDialog's des or as the DataEntity's gift_back_str.
     */
    private String getDes;

    @BindView (R.id.imv_close)
    ImageView imv_close;

    @BindView (R.id.tv_gold_num)
    TextView tv_gold_num;

    @BindView (R.id.btn_login_get)
    Button btnLoginGet;

    @BindView(R.id.tv_gold_name)
    TextView tv_gold_name;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Themed dialog with no content of its own; DialogFragment installs the view returned by
        // onCreateView as its content.
        return new Dialog(getContext(), R.style.DialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.dialog_new_gift, container);
        // Binding has to come before initView, because every setter there works on the bound view
        // fields.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // The label reflects the login state at creation only; the click handler reads the state
        // again, so the branch taken follows the state at the moment of the tap.
        if (UserDataUtils.getInstance().isLogin()) {
            btnLoginGet.setText("立即领取");
        } else {
            btnLoginGet.setText("登录领取");
        }
        // When setGold was not called, the gold view keeps the text from the layout.
        if (gold != null) {
            tv_gold_num.setText(gold);
        }
        // The gold name is replaced only when base settings are initialised and the name is
        // non-empty; otherwise the layout's text stays.
        if(BaseSettingUtils.getInstance().isInit()
                && !StringUtils.isEmpty(BaseSettingUtils.getInstance().getGold_Name())){
            tv_gold_name.setText(BaseSettingUtils.getInstance().getGold_Name());
        }
        initListener();
    }

    private void initListener() {
        imv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });
        btnLoginGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This dialog closes first, so the follow-up dialog or the login screen appears
                // without it behind.
                dismiss();
                if(UserDataUtils.getInstance().isLogin()){
                    new NewGiftGetDialog.Builder().create().setDes(getDes).setUrl(url).show(getFragmentManager());
                }else{
                    //判断存储用户点击数据
                    JudgeNewGiftEntity.DataEntity dataEntity = new JudgeNewGiftEntity.DataEntity();
                    dataEntity.setGift_back_str(getDes);
                    dataEntity.setMall_url(url);
                    // The user's pending gift text and mall url are kept in application state
                    // before the login screen opens.
                    MyApplication.setJudgeNewData(dataEntity);
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    public static class Builder {
        public static NewGiftDialog create() {
            return new NewGiftDialog();
        }
    }

    public NewGiftDialog setUrl(String url) {
        this.url = url;
        return this;
    }

    public NewGiftDialog setGold(String gold) {
        this.gold = gold;
        return this;
    }

    public NewGiftDialog setGetDes(String getDes) {
        this.getDes = getDes;
        return this;
    }

    /**
     * Shows under the tag "newGift". Any exception from the transaction is printed and swallowed,
     * so a failed show leaves no dialog and reports nothing to the caller.
     */
    public void show(FragmentManager manager) {
        try {
            show(manager,"newGift");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Window sized to the full pixel width and height of the default display. ColorDrawable(0)
        // is a fully transparent colour, so only the layout and the 0.65 dim are visible behind
        // it.
        getDialog().getWindow().setLayout(dm.widthPixels, dm.heightPixels);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        final WindowManager.LayoutParams windowParams = getDialog().getWindow().getAttributes();
        windowParams.dimAmount = 0.65f;
        getDialog().getWindow().setAttributes(windowParams);
        getDialog().getWindow().setWindowAnimations(R.style.new_gift_dialog_anim);
    }
}
