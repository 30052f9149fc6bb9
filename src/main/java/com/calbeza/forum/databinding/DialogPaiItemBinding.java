/*
 * Binds the dialog_pai_item layout to typed fields. inflate builds the view tree from that layout
 * and hands its root to bind, which looks up seven LinearLayout children by ID and passes them,
 * with the root, to the private constructor. Every field is final and set once, so a binding keeps
 * referring to the views found in the tree it was built from. bind also accepts a root inflated
 * elsewhere, as long as it is a LinearLayout holding all seven IDs; otherwise it throws rather
 * than returning a partial binding.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calbeza.forum.R;

@SuppressWarnings("unused")
public final class DialogPaiItemBinding implements ViewBinding {
    /**
     * The root of the inflated tree. It is kept private and exposed through getRoot, while the
     * public fields are views found beneath it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llCancenlFollow;

    @NonNull
    public final LinearLayout paiItemBlacklist;

    @NonNull
    public final LinearLayout paiItemCancel;

    @NonNull
    public final LinearLayout paiItemCopy;

    @NonNull
    public final LinearLayout paiItemDelete;

    @NonNull
    public final LinearLayout paiItemManager;

    @NonNull
    public final LinearLayout paiItemReport;

    /**
     * Only bind calls this, and bind passes each argument only after a non-null lookup result
     * under the same root.
     */
    private DialogPaiItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCancenlFollow,
            @NonNull LinearLayout paiItemBlacklist, @NonNull LinearLayout paiItemCancel,
            @NonNull LinearLayout paiItemCopy, @NonNull LinearLayout paiItemDelete,
            @NonNull LinearLayout paiItemManager, @NonNull LinearLayout paiItemReport) {
        this.rootView = rootView;
        this.llCancenlFollow = llCancenlFollow;
        this.paiItemBlacklist = paiItemBlacklist;
        this.paiItemCancel = paiItemCancel;
        this.paiItemCopy = paiItemCopy;
        this.paiItemDelete = paiItemDelete;
        this.paiItemManager = paiItemManager;
        this.paiItemReport = paiItemReport;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPaiItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is
        // attached to nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPaiItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with attachToRoot set to false. The inflater then builds layout
        // params for the parent's type but leaves attaching to the explicit addView below, and the
        // returned view is the layout's own root rather than the parent.
        final var root = inflater.inflate(R.layout.dialog_pai_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPaiItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The labeled block is the only success path. Each failed lookup breaks out with id still
        // holding the ID just tried, so the code after the block reports exactly the first missing
        // view and never checks the remaining ones.
        missingId: {
            id = R.id.ll_cancenl_follow;
            LinearLayout llCancenlFollow = rootView.findViewById(id);
            
            if (llCancenlFollow == null) {
                break missingId;
            }

            id = R.id.pai_item_blacklist;
            LinearLayout paiItemBlacklist = rootView.findViewById(id);
            if (paiItemBlacklist == null) {
                break missingId;
            }

            id = R.id.pai_item_cancel;
            LinearLayout paiItemCancel = rootView.findViewById(id);
            
            if (paiItemCancel == null) {
                break missingId;
            }

            id = R.id.pai_item_copy;
            LinearLayout paiItemCopy = rootView.findViewById(id);
            if (paiItemCopy == null) {
                break missingId;
            }

            id = R.id.pai_item_delete;
            LinearLayout paiItemDelete = rootView.findViewById(id);
            if (paiItemDelete == null) {
                break missingId;
            }

            id = R.id.pai_item_manager;
            LinearLayout paiItemManager = rootView.findViewById(id);
            if (paiItemManager == null) {
                break missingId;
            }

            id = R.id.pai_item_report;
            LinearLayout paiItemReport = rootView.findViewById(id);
            if (paiItemReport == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a LinearLayout; any other root type
            // fails here with a ClassCastException.
            return new DialogPaiItemBinding((LinearLayout) rootView, llCancenlFollow, paiItemBlacklist,
                    paiItemCancel, paiItemCopy, paiItemDelete, paiItemManager, paiItemReport);
        }
        // getResourceName turns the numeric ID into its full resource name. For example, a missing
        // pai_item_copy gives a name ending in id/pai_item_copy in the exception message.
        var missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
