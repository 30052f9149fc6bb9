/*
 * Binds the views of the one-click login user-info screen into fields of the activity, and clears
 * them again. Either constructor finds each view by its id under a root view and stores it in the
 * matching field; the one-argument form uses the activity window's decor view as that root. unbind
 * sets those same fields back to null, and it throws if the bindings were already cleared. A
 * constructor must run after the layout is set, because a required view that can't be found makes
 * the lookup fail.
 */
package com.calbeza.forum.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.Button.VariableStateButton;
import com.calbeza.forum.wedgit.ClearableEditText;

public class OneClickLoginUserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind runs; a null value here marks the bindings as cleared.
     */
    private OneClickLoginUserInfoActivity target;

    public OneClickLoginUserInfoActivity_ViewBinding(OneClickLoginUserInfoActivity target) {
        // Uses the whole window as the search root, so each id must exist somewhere in the
        // inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    public OneClickLoginUserInfoActivity_ViewBinding(OneClickLoginUserInfoActivity target, View source) {
        this.target = target;

        target.backRl = Utils.findRequiredViewAsType(source, R.id.rl_finish_oneclick_userinfo, "field 'backRl'", RelativeLayout.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone_oneclick_userinfo, "field 'tvPhone'", TextView.class);
        target.mUsernameEditText = Utils.findRequiredViewAsType(source, R.id.et_username_oneclick_userinfo, "field 'mUsernameEditText'", ClearableEditText.class);
        target.icon_regist_male = Utils.findRequiredViewAsType(source, R.id.icon_regist_male_oneclick_userinfo, "field 'icon_regist_male'", ImageView.class);
        target.icon_regist_female = Utils.findRequiredViewAsType(source, R.id.icon_regist_female_oneclick_userinfo, "field 'icon_regist_female'", ImageView.class);
        target.tv_female_label = Utils.findRequiredViewAsType(source, R.id.tv_female_label_oneclick_userinfo, "field 'tv_female_label'", TextView.class);
        target.tv_male_label = Utils.findRequiredViewAsType(source, R.id.tv_male_label_oneclick_userinfo, "field 'tv_male_label'", TextView.class);
        target.icon_regist_baomi = Utils.findRequiredViewAsType(source, R.id.icon_regist_baomi_oneclick_userinfo, "field 'icon_regist_baomi'", ImageView.class);
        target.tv_baomi_label = Utils.findRequiredViewAsType(source, R.id.tv_baomi_label_oneclick_userinfo, "field 'tv_baomi_label'", TextView.class);
        target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next_oneclick_userinfo, "field 'btn_next'", VariableStateButton.class);
        // The divider is bound as a plain View, so no type is checked for it, unlike the fields
        // above.
        target.v_username_divider = Utils.findRequiredView(source, R.id.v_username_divider_oneclick_userinfo, "field 'v_username_divider'");
    }

    @Override
    public void unbind() {
        OneClickLoginUserInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are reset, so a second unbind call reaches the exception above
        // instead of touching the activity again.
        this.target = null;

        target.backRl = null;
        target.tvPhone = null;
        target.mUsernameEditText = null;
        target.icon_regist_male = null;
        target.icon_regist_female = null;
        target.tv_female_label = null;
        target.tv_male_label = null;
        target.icon_regist_baomi = null;
        target.tv_baomi_label = null;
        target.btn_next = null;
        target.v_username_divider = null;
    }
}
