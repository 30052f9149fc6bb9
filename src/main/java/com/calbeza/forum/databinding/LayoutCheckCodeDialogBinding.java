/*
 * Binds the layout_check_code_dialog layout, a RelativeLayout root with an EditText, an ImageView
 * and a TextView, to typed fields. Inflation goes through bind, which finds et_code, imv_close and
 * tv_confirm in that order. It builds the binding only when all three exist, and otherwise throws
 * NullPointerException with the missing ID's resource name.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

public final class LayoutCheckCodeDialogBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final EditText etCode;

    public final ImageView imvClose;

    public final TextView tvConfirm;

    private LayoutCheckCodeDialogBinding(RelativeLayout rootView, EditText etCode,
            ImageView imvClose, TextView tvConfirm) {
        this.rootView = rootView;
        this.etCode = etCode;
        this.imvClose = imvClose;
        this.tvConfirm = tvConfirm;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static LayoutCheckCodeDialogBinding inflate(LayoutInflater inflater) {
        // Without a parent, the layout root is neither given container layout parameters nor
        // attached; the caller adds getRoot where needed.
        return inflate(inflater, null, false);
    }

    public static LayoutCheckCodeDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Detached inflation keeps bind working on this layout's own root. addView then attaches
        // it, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_check_code_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutCheckCodeDialogBinding bind(View rootView) {
        // The labeled block is left with the ID of the first missing view.
        int id;
        missingId: {
            id = R.id.et_code;
            EditText etCode = rootView.findViewById(id);
            if (etCode == null) {
                break missingId;
            }

            id = R.id.imv_close;
            ImageView imvClose = rootView.findViewById(id);
            if (imvClose == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            // Casting after the lookups means a root that is not a RelativeLayout surfaces as
            // ClassCastException, not as a missing view.
            return new LayoutCheckCodeDialogBinding((RelativeLayout) rootView, etCode, imvClose,
                    tvConfirm);
        }
        // getResourceName turns the int ID into a readable name such as package:id/tv_confirm. It
        // can itself throw Resources.NotFoundException if these resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
