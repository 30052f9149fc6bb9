/*
 * Wraps the fragment_login layout, rooted at a FrameLayout, in a holder with final typed
 * references to twenty child views. These include two ClearableEditText inputs, a
 * VariableStateButton, a WarningView and two ConstraintLayout Guidelines. Both inflate overloads
 * call bind, which resolves every child by ID in field order and stops at the first one that is
 * absent. Otherwise bind passes all of them, with the cast root, to the private constructor. No
 * view is optional: each field is non-null once construction succeeds.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.Button.VariableStateButton;
import com.calbeza.forum.wedgit.ClearableEditText;
import com.calbeza.forum.wedgit.WarningView;

public final class FragmentLoginBinding implements ViewBinding {

    /**
     * Returned by getRoot(). Unlike the other fields it is private, so callers reach the root only
     * through that method.
     */
    private final FrameLayout rootView;

    public final VariableStateButton btnLogin;

    public final ImageView btnQq;

    public final ImageView btnWeibo;

    public final ImageView btnWeixin;

    public final RelativeLayout con;

    public final TextView forget;

    public final ImageView givBg;

    /**
     * Guidelines are bound like any other view. The layout must therefore give each of them its
     * ID, or bind fails even though they are only layout helpers.
     */
    public final Guideline guideline2;

    public final Guideline guideline3;

    public final ImageView imageDropdown;

    public final LinearLayout linearName;

    public final LinearLayout llInputPassword;

    public final LinearLayout llThird;

    public final ClearableEditText password;

    public final TextView regist;

    public final RelativeLayout rlDrop;

    public final RelativeLayout rlFinish;

    public final TextView tvSmsLogin;

    public final ClearableEditText username;

    public final WarningView warningview;

    /**
     * The parameter order must match the argument order in bind. Many parameters share a type, so
     * a swap would still compile and silently assign views to the wrong fields.
     */
    private FragmentLoginBinding(FrameLayout rootView, VariableStateButton btnLogin, ImageView btnQq, ImageView btnWeibo, ImageView btnWeixin, RelativeLayout con, TextView forget, ImageView givBg, Guideline guideline2, Guideline guideline3, ImageView imageDropdown, LinearLayout linearName, LinearLayout llInputPassword, LinearLayout llThird, ClearableEditText password, TextView regist, RelativeLayout rlDrop, RelativeLayout rlFinish, TextView tvSmsLogin, ClearableEditText username, WarningView warningview) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.btnQq = btnQq;
        this.btnWeibo = btnWeibo;
        this.btnWeixin = btnWeixin;
        this.con = con;
        this.forget = forget;
        this.givBg = givBg;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.imageDropdown = imageDropdown;
        this.linearName = linearName;
        this.llInputPassword = llInputPassword;
        this.llThird = llThird;
        this.password = password;
        this.regist = regist;
        this.rlDrop = rlDrop;
        this.rlFinish = rlFinish;
        this.tvSmsLogin = tvSmsLogin;
        this.username = username;
        this.warningview = warningview;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent: the root receives no container layout parameters and is not
     * attached.
     */
    public static FragmentLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the inflater returns the layout root itself, which
        // bind needs. When attachToParent is true, the root is added afterwards, and a null parent
        // then throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is overwritten before every lookup, so at a break it equals the first missing ID in the
     * sequence. For example, if password and username were both absent, the block stops at
     * R.id.password and the message names only that one.
     */
    public static FragmentLoginBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.btn_login;
            VariableStateButton btnLogin = rootView.findViewById(id);
            if (btnLogin == null) {
                break missingId;
            }
            id = R.id.btn_qq;
            ImageView btnQq = rootView.findViewById(id);
            if (btnQq == null) {
                break missingId;
            }
            id = R.id.btn_weibo;
            ImageView btnWeibo = rootView.findViewById(id);
            if (btnWeibo == null) {
                break missingId;
            }
            id = R.id.btn_weixin;
            ImageView btnWeixin = rootView.findViewById(id);
            if (btnWeixin == null) {
                break missingId;
            }
            id = R.id.con;
            RelativeLayout con = rootView.findViewById(id);
            if (con == null) {
                break missingId;
            }
            id = R.id.forget;
            TextView forget = rootView.findViewById(id);
            if (forget == null) {
                break missingId;
            }
            id = R.id.giv_bg;
            ImageView givBg = rootView.findViewById(id);
            if (givBg == null) {
                break missingId;
            }
            id = R.id.guideline2;
            // findViewById searches the root and all its descendants, so each view only needs to
            // be somewhere in the inflated tree, not a direct child.
            Guideline guideline2 = rootView.findViewById(id);
            if (guideline2 == null) {
                break missingId;
            }
            id = R.id.guideline3;
            Guideline guideline3 = rootView.findViewById(id);
            if (guideline3 == null) {
                break missingId;
            }
            id = R.id.image_dropdown;
            ImageView imageDropdown = rootView.findViewById(id);
            if (imageDropdown == null) {
                break missingId;
            }
            id = R.id.linear_name;
            LinearLayout linearName = rootView.findViewById(id);
            if (linearName == null) {
                break missingId;
            }
            id = R.id.ll_input_password;
            LinearLayout llInputPassword = rootView.findViewById(id);
            if (llInputPassword == null) {
                break missingId;
            }
            id = R.id.ll_third;
            LinearLayout llThird = rootView.findViewById(id);
            if (llThird == null) {
                break missingId;
            }
            id = R.id.password;
            // findViewById is generic. A view that has this ID but is of another type would throw
            // ClassCastException at this assignment rather than take the missing-view path.
            ClearableEditText password = rootView.findViewById(id);
            if (password == null) {
                break missingId;
            }
            id = R.id.regist;
            TextView regist = rootView.findViewById(id);
            if (regist == null) {
                break missingId;
            }
            id = R.id.rl_drop;
            RelativeLayout rlDrop = rootView.findViewById(id);
            if (rlDrop == null) {
                break missingId;
            }
            id = R.id.rl_finish;
            RelativeLayout rlFinish = rootView.findViewById(id);
            if (rlFinish == null) {
                break missingId;
            }
            id = R.id.tv_sms_login;
            TextView tvSmsLogin = rootView.findViewById(id);
            if (tvSmsLogin == null) {
                break missingId;
            }
            id = R.id.username;
            ClearableEditText username = rootView.findViewById(id);
            if (username == null) {
                break missingId;
            }
            id = R.id.warningview;
            WarningView warningview = rootView.findViewById(id);
            if (warningview == null) {
                break missingId;
            }
            // The FrameLayout cast comes after all twenty lookups, so a wrong root type throws
            // ClassCastException only when every child was found.
            return new FragmentLoginBinding((FrameLayout) rootView, btnLogin, btnQq, btnWeibo,
                    btnWeixin, con, forget, givBg, guideline2, guideline3, imageDropdown,
                    linearName, llInputPassword, llThird, password, regist, rlDrop, rlFinish,
                    tvSmsLogin, username, warningview);
        }
        // Reached only by a break. getResourceName turns the numeric ID into its
        // package:type/entry name, so the exception reports which layout view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
