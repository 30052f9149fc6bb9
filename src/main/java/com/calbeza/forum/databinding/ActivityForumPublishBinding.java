/*
 * Binds the activity_forum_publish layout: a FrameLayout root plus thirty required descendants,
 * exposed as typed public fields. Both inflate overloads inflate the layout without attaching it,
 * optionally add the root to a parent, and then hand the root to bind. bind casts the root, checks
 * each descendant id in turn, and builds the object only when all are present. Otherwise it throws
 * a NullPointerException naming the first missing id. The binding keeps no state beyond these
 * final references, so views must be updated through the fields and not by rebinding.
 */
package com.calbeza.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.CircleIndicator;
import com.calbeza.forum.wedgit.CustomRecyclerView;
import com.calbeza.forum.wedgit.MyScrollView;
import com.qianfanyun.qfui.rlayout.RTextView;

@SuppressWarnings("deprecation")
public final class ActivityForumPublishBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * This is the same object as rootView, because bind passes the cast root for both. A change
     * made through one field shows through the other.
     */
    @NonNull
    public final FrameLayout activityPublish;

    @NonNull
    public final CircleIndicator circleIndicator;

    @NonNull
    public final ViewPager emojiViewpager;

    @NonNull
    public final EditText forumPublishEtTitle;

    @NonNull
    public final ImageView imgAt;

    @NonNull
    public final ImageView imgFace;

    @NonNull
    public final ImageView imgPhoto;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivFunSplash;

    /**
     * The public view fields are grouped by widget type only in their declaration order, which
     * follows the id names alphabetically. bind looks them up in the same order, so the first
     * missing id in that order is the one reported.
     */
    @NonNull
    public final LinearLayout linBottom;

    @NonNull
    public final LinearLayout linFace;

    @NonNull
    public final LinearLayout llAddImgtxt;

    @NonNull
    public final LinearLayout llClassifyInfo;

    @NonNull
    public final LinearLayout llSelectTheme;

    @NonNull
    public final LinearLayout llSort;

    @NonNull
    public final TextView publishForumTitle;

    @NonNull
    public final Toolbar publishForumToolbar;

    @NonNull
    public final TextView rlFinish;

    @NonNull
    public final RelativeLayout rlTips;

    /**
     * Declared with the custom CustomRecyclerView and MyScrollView types, so those ids must point
     * to exactly those classes in the layout, or the assignment in bind fails with a
     * ClassCastException.
     */
    @NonNull
    public final CustomRecyclerView rvAddContent;

    @NonNull
    public final RecyclerView rvThemes;

    @NonNull
    public final MyScrollView svInputContent;

    @NonNull
    public final MyScrollView svRoot;

    @NonNull
    public final TextView tvAddImageText;

    @NonNull
    public final TextView tvForumPublish;

    @NonNull
    public final RTextView tvNiming;

    @NonNull
    public final TextView tvSelectTheme;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final View vClassifyDivider;

    @NonNull
    public final View vDivider;

    /**
     * Takes thirty-one views in a fixed order that the single call in bind must match. Many
     * neighbours share a type, such as the five ImageViews and the six LinearLayouts. Swapping two
     * of them still compiles but silently binds the wrong views, so new parameters must be added
     * here, to the assignments, and to that call together.
     */
    private ActivityForumPublishBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout activityPublish,
            @NonNull CircleIndicator circleIndicator, @NonNull ViewPager emojiViewpager,
            @NonNull EditText forumPublishEtTitle, @NonNull ImageView imgAt, @NonNull ImageView imgFace,
            @NonNull ImageView imgPhoto, @NonNull ImageView ivArrow, @NonNull ImageView ivFunSplash,
            @NonNull LinearLayout linBottom, @NonNull LinearLayout linFace, @NonNull LinearLayout llAddImgtxt,
            @NonNull LinearLayout llClassifyInfo, @NonNull LinearLayout llSelectTheme, @NonNull LinearLayout llSort,
            @NonNull TextView publishForumTitle, @NonNull Toolbar publishForumToolbar, @NonNull TextView rlFinish,
            @NonNull RelativeLayout rlTips, @NonNull CustomRecyclerView rvAddContent, @NonNull RecyclerView rvThemes,
            @NonNull MyScrollView svInputContent, @NonNull MyScrollView svRoot, @NonNull TextView tvAddImageText,
            @NonNull TextView tvForumPublish, @NonNull RTextView tvNiming, @NonNull TextView tvSelectTheme,
            @NonNull TextView tvTips, @NonNull View vClassifyDivider, @NonNull View vDivider) {
        this.rootView = rootView;
        this.activityPublish = activityPublish;
        this.circleIndicator = circleIndicator;
        this.emojiViewpager = emojiViewpager;
        this.forumPublishEtTitle = forumPublishEtTitle;
        this.imgAt = imgAt;
        this.imgFace = imgFace;
        this.imgPhoto = imgPhoto;
        this.ivArrow = ivArrow;
        this.ivFunSplash = ivFunSplash;
        this.linBottom = linBottom;
        this.linFace = linFace;
        this.llAddImgtxt = llAddImgtxt;
        this.llClassifyInfo = llClassifyInfo;
        this.llSelectTheme = llSelectTheme;
        this.llSort = llSort;
        this.publishForumTitle = publishForumTitle;
        this.publishForumToolbar = publishForumToolbar;
        this.rlFinish = rlFinish;
        this.rlTips = rlTips;
        this.rvAddContent = rvAddContent;
        this.rvThemes = rvThemes;
        this.svInputContent = svInputContent;
        this.svRoot = svRoot;
        this.tvAddImageText = tvAddImageText;
        this.tvForumPublish = tvForumPublish;
        this.tvNiming = tvNiming;
        this.tvSelectTheme = tvSelectTheme;
        this.tvTips = tvTips;
        this.vClassifyDivider = vClassifyDivider;
        this.vDivider = vDivider;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the FrameLayout that inflate produced or bind received. This is the view to pass
        // to setContentView or to add to a container.
        return rootView;
    }

    @NonNull
    public static ActivityForumPublishBinding inflate(@NonNull LayoutInflater inflater) {
        // A shortcut for inflating with no parent and no attaching. Layout attributes on the root
        // element therefore get no parent to resolve against until something adds the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityForumPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false here, so the inflater returns the layout root rather than the
        // parent, and bind receives the view it expects. With attachToParent true, a null parent
        // fails at the addView call below.
        View root = inflater.inflate(R.layout.activity_forum_publish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityForumPublishBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Leaving this labeled block early skips the return and falls through to the error path,
        // with id still holding the resource id that was just looked up.
        missingId: {
            // The root is cast before any lookup, so a root that is not a FrameLayout fails with
            // ClassCastException before a missing child could be reported.
            FrameLayout activityPublish = (FrameLayout) rootView;

            // findViewById searches rootView and its descendants. Its generic return type is cast
            // to the declared variable type at assignment, so a view of another class under this
            // id throws ClassCastException rather than breaking out.
            id = R.id.circleIndicator;
            CircleIndicator circleIndicator = rootView.findViewById(id);
            if (circleIndicator == null) {
                break missingId;
            }

            id = R.id.emoji_viewpager;
            ViewPager emojiViewpager = rootView.findViewById(id);
            if (emojiViewpager == null) {
                break missingId;
            }

            id = R.id.forum_publish_et_title;
            EditText forumPublishEtTitle = rootView.findViewById(id);
            if (forumPublishEtTitle == null) {
                break missingId;
            }

            id = R.id.img_at;
            ImageView imgAt = rootView.findViewById(id);
            if (imgAt == null) {
                break missingId;
            }

            id = R.id.img_face;
            ImageView imgFace = rootView.findViewById(id);
            if (imgFace == null) {
                break missingId;
            }

            id = R.id.img_photo;
            ImageView imgPhoto = rootView.findViewById(id);
            if (imgPhoto == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            ImageView ivArrow = rootView.findViewById(id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.iv_fun_splash;
            ImageView ivFunSplash = rootView.findViewById(id);
            if (ivFunSplash == null) {
                break missingId;
            }

            id = R.id.lin_bottom;
            LinearLayout linBottom = rootView.findViewById(id);
            if (linBottom == null) {
                break missingId;
            }

            id = R.id.lin_face;
            LinearLayout linFace = rootView.findViewById(id);
            if (linFace == null) {
                break missingId;
            }

            id = R.id.ll_add_imgtxt;
            LinearLayout llAddImgtxt = rootView.findViewById(id);
            if (llAddImgtxt == null) {
                break missingId;
            }

            id = R.id.ll_classify_info;
            LinearLayout llClassifyInfo = rootView.findViewById(id);
            if (llClassifyInfo == null) {
                break missingId;
            }

            id = R.id.ll_select_theme;
            LinearLayout llSelectTheme = rootView.findViewById(id);
            if (llSelectTheme == null) {
                break missingId;
            }

            id = R.id.ll_sort;
            LinearLayout llSort = rootView.findViewById(id);
            if (llSort == null) {
                break missingId;
            }

            id = R.id.publish_forum_title;
            TextView publishForumTitle = rootView.findViewById(id);
            if (publishForumTitle == null) {
                break missingId;
            }

            id = R.id.publish_forum_toolbar;
            // The Toolbar type here is the androidx.appcompat one from the imports. A platform
            // Toolbar under this id would fail the implicit cast.
            Toolbar publishForumToolbar = rootView.findViewById(id);
            if (publishForumToolbar == null) {
                break missingId;
            }

            id = R.id.rl_finish;
            TextView rlFinish = rootView.findViewById(id);
            if (rlFinish == null) {
                break missingId;
            }

            id = R.id.rl_tips;
            RelativeLayout rlTips = rootView.findViewById(id);
            if (rlTips == null) {
                break missingId;
            }

            id = R.id.rv_add_content;
            CustomRecyclerView rvAddContent = rootView.findViewById(id);
            if (rvAddContent == null) {
                break missingId;
            }

            id = R.id.rv_themes;
            RecyclerView rvThemes = rootView.findViewById(id);
            if (rvThemes == null) {
                break missingId;
            }

            id = R.id.sv_input_content;
            MyScrollView svInputContent = rootView.findViewById(id);
            if (svInputContent == null) {
                break missingId;
            }

            id = R.id.sv_root;
            MyScrollView svRoot = rootView.findViewById(id);
            if (svRoot == null) {
                break missingId;
            }

            id = R.id.tv_add_image_text;
            TextView tvAddImageText = rootView.findViewById(id);
            if (tvAddImageText == null) {
                break missingId;
            }

            id = R.id.tv_forum_publish;
            TextView tvForumPublish = rootView.findViewById(id);
            if (tvForumPublish == null) {
                break missingId;
            }

            id = R.id.tv_niming;
            // RTextView comes from an outside UI library. Like the other typed lookups, this one
            // fails with ClassCastException if the layout puts a different view class under
            // tv_niming.
            RTextView tvNiming = rootView.findViewById(id);
            if (tvNiming == null) {
                break missingId;
            }

            id = R.id.tv_select_theme;
            TextView tvSelectTheme = rootView.findViewById(id);
            if (tvSelectTheme == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = rootView.findViewById(id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.v_classify_divider;
            // These two lookups keep the plain View type, so any view class under
            // v_classify_divider or v_divider is accepted; only absence fails.
            View vClassifyDivider = rootView.findViewById(id);
            if (vClassifyDivider == null) {
                break missingId;
            }

            id = R.id.v_divider;
            View vDivider = rootView.findViewById(id);
            if (vDivider == null) {
                break missingId;
            }

            // Reached only when all thirty lookups returned non-null. rootView appears twice: as
            // the root and again as activityPublish.
            return new ActivityForumPublishBinding((FrameLayout) rootView, activityPublish, circleIndicator,
                    emojiViewpager, forumPublishEtTitle, imgAt, imgFace, imgPhoto, ivArrow, ivFunSplash, linBottom,
                    linFace, llAddImgtxt, llClassifyInfo, llSelectTheme, llSort, publishForumTitle, publishForumToolbar,
                    rlFinish, rlTips, rvAddContent, rvThemes, svInputContent, svRoot, tvAddImageText, tvForumPublish,
                    tvNiming, tvSelectTheme, tvTips, vClassifyDivider, vDivider);
        }
        // getResourceName turns the numeric id into the package:type/entry form. For instance, a
        // missing img_face yields a message ending in id/img_face, and the views found before it
        // are discarded. If the id has no resource entry, getResourceName throws its own exception
        // instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
