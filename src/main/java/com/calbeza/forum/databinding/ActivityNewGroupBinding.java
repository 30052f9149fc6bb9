/*
 * Binds the layout R.layout.activity_new_group to an object with public final references to its
 * root and twelve children found by id. It also holds newGroupLayout, which is the root itself.
 * inflate creates the tree, may attach it to a parent, and then passes the root to bind. bind
 * looks up each child in order, stops at the first absent one, and throws with its resource name.
 * Only when every lookup succeeds does it call the private constructor.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.Button.VariableStateButton;

public final class ActivityNewGroupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as VariableStateButton. The implicit cast in bind throws ClassCastException if
     * R.id.btn_commit is a different class.
     */
    @NonNull
    public final VariableStateButton btnCommit;

    @NonNull
    public final EditText etGroupDescription;

    @NonNull
    public final EditText etGroupName;

    @NonNull
    public final ImageView imvFinish;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final ImageView ivGroupAvatar;

    @NonNull
    public final LinearLayout llBack;

    /**
     * Same object as rootView, obtained by casting the root rather than by id, so it cannot be
     * missing.
     */
    @NonNull
    public final LinearLayout newGroupLayout;

    /**
     * Typed as the androidx Toolbar. A platform android.widget.Toolbar under R.id.tool_bar is an
     * unrelated class and would fail the cast in bind.
     */
    @NonNull
    public final Toolbar toolBar;

    @NonNull
    public final TextView tvDescriptionNum;

    @NonNull
    public final TextView tvGroupCreate;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNameNum;

    /**
     * Private, so bind is the only caller and every argument has already passed its null check.
     */
    private ActivityNewGroupBinding(@NonNull LinearLayout rootView,
            @NonNull VariableStateButton btnCommit, @NonNull EditText etGroupDescription,
            @NonNull EditText etGroupName, @NonNull ImageView imvFinish, @NonNull ImageView ivCover,
            @NonNull ImageView ivGroupAvatar, @NonNull LinearLayout llBack,
            @NonNull LinearLayout newGroupLayout, @NonNull Toolbar toolBar,
            @NonNull TextView tvDescriptionNum, @NonNull TextView tvGroupCreate,
            @NonNull TextView tvName, @NonNull TextView tvNameNum) {
        this.rootView = rootView;
        this.btnCommit = btnCommit;
        this.etGroupDescription = etGroupDescription;
        this.etGroupName = etGroupName;
        this.imvFinish = imvFinish;
        this.ivCover = ivCover;
        this.ivGroupAvatar = ivGroupAvatar;
        this.llBack = llBack;
        this.newGroupLayout = newGroupLayout;
        this.toolBar = toolBar;
        this.tvDescriptionNum = tvDescriptionNum;
        this.tvGroupCreate = tvGroupCreate;
        this.tvName = tvName;
        this.tvNameNum = tvNameNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching; the caller adds the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attach is false lets the inflater size the root's layout params for
        // that parent without adding it.
        View root = inflater.inflate(R.layout.activity_new_group, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        // Child lookup happens after any attaching, so a failed bind can leave the root already
        // added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityNewGroupBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // id is assigned before each lookup, so after a break it holds the first missing view's
        // id. For example, a missing et_group_name reports R.id.et_group_name even if later views
        // are also absent.
        missingId: {
            id = R.id.btn_commit;
            VariableStateButton btnCommit = rootView.findViewById(id);
            if (btnCommit == null) {
                break missingId;
            }

            id = R.id.et_group_description;
            EditText etGroupDescription = rootView.findViewById(id);
            if (etGroupDescription == null) {
                break missingId;
            }

            id = R.id.et_group_name;
            EditText etGroupName = rootView.findViewById(id);
            if (etGroupName == null) {
                break missingId;
            }

            id = R.id.imv_finish;
            ImageView imvFinish = rootView.findViewById(id);
            if (imvFinish == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            ImageView ivCover = rootView.findViewById(id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.iv_group_avatar;
            ImageView ivGroupAvatar = rootView.findViewById(id);
            if (ivGroupAvatar == null) {
                break missingId;
            }

            id = R.id.ll_back;
            LinearLayout llBack = rootView.findViewById(id);
            if (llBack == null) {
                break missingId;
            }

            // Cast from the root between two lookups, without touching id. A root that is not a
            // LinearLayout throws ClassCastException here only after the first seven lookups pass,
            // so a view missing earlier is reported first.
            LinearLayout newGroupLayout = (LinearLayout) rootView;

            id = R.id.tool_bar;
            Toolbar toolBar = rootView.findViewById(id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.tv_description_num;
            TextView tvDescriptionNum = rootView.findViewById(id);
            if (tvDescriptionNum == null) {
                break missingId;
            }

            id = R.id.tv_group_create;
            TextView tvGroupCreate = rootView.findViewById(id);
            if (tvGroupCreate == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_name_num;
            TextView tvNameNum = rootView.findViewById(id);
            if (tvNameNum == null) {
                break missingId;
            }

            // Reached only with all twelve lookups non-null; the cast repeats the one already done
            // for newGroupLayout.
            return new ActivityNewGroupBinding((LinearLayout) rootView, btnCommit,
                    etGroupDescription, etGroupName, imvFinish, ivCover, ivGroupAvatar, llBack,
                    newGroupLayout, toolBar, tvDescriptionNum, tvGroupCreate, tvName, tvNameNum);
        }
        // Reached only through a break. getResourceName converts the failing id into a readable
        // name for the exception below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
