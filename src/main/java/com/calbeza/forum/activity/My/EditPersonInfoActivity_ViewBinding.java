/*
 * Connects EditPersonInfoActivity's fields to the views in its layout, and sends clicks on a fixed
 * set of those views to the activity's single onClick method. The constructor looks up each view
 * by resource id under a root view and checks its type. It then stores the view on the activity.
 * For views that take clicks, it also keeps its own reference and installs a debouncing listener.
 * unbind reverses all of this: it nulls every activity field the constructor set, then removes
 * each listener through the references this object kept. A binding is meant to be used once: bind
 * in the constructor, then unbind once.
 */
package com.calbeza.forum.activity.My;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.labelLayout.LabelLayout;

/**
 * Holds the bound activity and one extra View field per click-bound view. The extra fields exist
 * so that unbind can still reach those views to detach their listeners after it has nulled the
 * activity's own fields.
 */
public class EditPersonInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind uses null here to detect and reject a second
     * call.
     */
    private EditPersonInfoActivity target;

    /**
     * This field and the nineteen View fields after it each mirror a view that got a click
     * listener, twenty in all. Each is set in the constructor right after its cast and cleared in
     * unbind after its listener is removed.
     */
    private View rlBirthdayView;

    private View tvAudioView;

    private View rlStatureView;

    private View rlWeightView;

    private View rlEducationView;

    private View rlProfessionView;

    private View rlIncomeView;

    private View rlAddrView;

    private View rlHopeView;

    private View rlCarView;

    private View rlFeelingView;

    private View tvLabelView;

    private View rlDeclarationView;

    private View flSyncAvatarView;

    private View tvCheckTextView;

    private View llSaveView;

    private View rlFinishView;

    private View rlHeadView;

    private View rlGenderView;

    private View llTagsView;

    public EditPersonInfoActivity_ViewBinding(EditPersonInfoActivity target) {
        // Binds against the window's decor view, so the activity must already have set its content
        // view. Otherwise the first required lookup fails, because view_percent is not yet in the
        // hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against any root view. Every lookup goes through Utils.findRequired*, which throws
     * IllegalStateException naming the field from its description string when the id is missing.
     * The typed variants also throw when the view has a different class. A failure aborts the
     * constructor partway, so fields assigned before it stay set and the later ones stay unset.
     */
    public EditPersonInfoActivity_ViewBinding(final EditPersonInfoActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each click-bound view. The view is found once untyped, cast
        // for the activity field, and kept for later listener removal, so the lookup is never
        // repeated.
        View view;
        // Bound as a plain View, so no class check is applied to view_percent; any view type in
        // the layout is accepted.
        target.view_percent = Utils.findRequiredView(source, R.id.view_percent, "field 'view_percent'");
        target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
        target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_renzheng = Utils.findRequiredViewAsType(source, R.id.tv_renzheng, "field 'tv_renzheng'", TextView.class);
        target.tv_no_renzheng = Utils.findRequiredViewAsType(source, R.id.tv_no_renzheng, "field 'tv_no_renzheng'", TextView.class);
        target.tv_signature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tv_signature'", TextView.class);
        target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
        target.tv_constellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation, "field 'tv_constellation'", TextView.class);
        // Each click-bound view follows the same four steps: find it untyped, cast it with a type
        // check, remember it in the matching field, and attach a listener. For example,
        // rl_birthday must be a RelativeLayout. If the layout declared it as another class,
        // castView would throw with a message naming 'rl_birthday' and binding would stop here.
        view = Utils.findRequiredView(source, R.id.rl_birthday, "field 'rl_birthday' and method 'onClick'");
        target.rl_birthday = Utils.castView(view, R.id.rl_birthday, "field 'rl_birthday'", RelativeLayout.class);
        rlBirthdayView = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier click from any
        // such listener is still waiting for its reset on the main thread. A fast double tap on
        // one row, or quick taps on two rows, therefore reach onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All twenty listeners forward to the same onClick with the clicked view. The
                // activity must tell the rows apart from that argument alone, because nothing else
                // is passed.
                target.onClick(clicked);
            }
        });
        // tv_audio is a TextView that takes clicks, unlike the display-only TextViews that are
        // bound with findRequiredViewAsType and get no listener.
        view = Utils.findRequiredView(source, R.id.tv_audio, "field 'tv_audio' and method 'onClick'");
        target.tv_audio = Utils.castView(view, R.id.tv_audio, "field 'tv_audio'", TextView.class);
        tvAudioView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Display-only lookups need no extra field here; the activity field is the only reference,
        // and unbind clears only that.
        target.rl_photo_tips = Utils.findRequiredViewAsType(source, R.id.rl_photo_tips, "field 'rl_photo_tips'", RelativeLayout.class);
        target.tv_value_profile_percent = Utils.findRequiredViewAsType(source, R.id.tv_value_profile_percent, "field 'tv_value_profile_percent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_stature, "field 'rl_stature' and method 'onClick'");
        target.rl_stature = Utils.castView(view, R.id.rl_stature, "field 'rl_stature'", RelativeLayout.class);
        rlStatureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tv_stature = Utils.findRequiredViewAsType(source, R.id.tv_stature, "field 'tv_stature'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_weight, "field 'rl_weight' and method 'onClick'");
        target.rl_weight = Utils.castView(view, R.id.rl_weight, "field 'rl_weight'", RelativeLayout.class);
        rlWeightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_education, "field 'rl_education' and method 'onClick'");
        target.rl_education = Utils.castView(view, R.id.rl_education, "field 'rl_education'", RelativeLayout.class);
        rlEducationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tv_education = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tv_education'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_profession, "field 'rl_profession' and method 'onClick'");
        target.rl_profession = Utils.castView(view, R.id.rl_profession, "field 'rl_profession'", RelativeLayout.class);
        rlProfessionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tv_profession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tv_profession'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_income, "field 'rl_income' and method 'onClick'");
        target.rl_income = Utils.castView(view, R.id.rl_income, "field 'rl_income'", RelativeLayout.class);
        rlIncomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tv_income'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_addr, "field 'rl_addr' and method 'onClick'");
        target.rl_addr = Utils.castView(view, R.id.rl_addr, "field 'rl_addr'", RelativeLayout.class);
        rlAddrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_hope, "field 'rl_hope' and method 'onClick'");
        target.rl_hope = Utils.castView(view, R.id.rl_hope, "field 'rl_hope'", RelativeLayout.class);
        rlHopeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // tv_hope and tv_addr are looked up after rl_hope. Each lookup is independent of the
        // others, so the order of these statements does not change the result.
        target.tv_hope = Utils.findRequiredViewAsType(source, R.id.tv_hope, "field 'tv_hope'", TextView.class);
        target.tv_addr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tv_addr'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_car, "field 'rl_car' and method 'onClick'");
        target.rl_car = Utils.castView(view, R.id.rl_car, "field 'rl_car'", RelativeLayout.class);
        rlCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tv_car = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tv_car'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_feeling, "field 'rl_feeling' and method 'onClick'");
        target.rl_feeling = Utils.castView(view, R.id.rl_feeling, "field 'rl_feeling'", RelativeLayout.class);
        rlFeelingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tv_feeling = Utils.findRequiredViewAsType(source, R.id.tv_feeling, "field 'tv_feeling'", TextView.class);
        // tv_label takes clicks, while lab_tags below is a display-only LabelLayout bound without
        // a listener.
        view = Utils.findRequiredView(source, R.id.tv_label, "field 'tv_label' and method 'onClick'");
        target.tv_label = Utils.castView(view, R.id.tv_label, "field 'tv_label'", TextView.class);
        tvLabelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.lab_tags = Utils.findRequiredViewAsType(source, R.id.lab_tags, "field 'lab_tags'", LabelLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_declaration, "field 'rl_declaration' and method 'onClick'");
        target.rl_declaration = Utils.castView(view, R.id.rl_declaration, "field 'rl_declaration'", RelativeLayout.class);
        rlDeclarationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tv_description_content = Utils.findRequiredViewAsType(source, R.id.tv_description_content, "field 'tv_description_content'", TextView.class);
        // The FrameLayout fl_sync_avatar takes clicks. The two ImageViews that follow it,
        // iv_sync_unselect and iv_sync_select, are bound only for display.
        view = Utils.findRequiredView(source, R.id.fl_sync_avatar, "field 'fl_sync_avatar' and method 'onClick'");
        target.fl_sync_avatar = Utils.castView(view, R.id.fl_sync_avatar, "field 'fl_sync_avatar'", FrameLayout.class);
        flSyncAvatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.iv_sync_unselect = Utils.findRequiredViewAsType(source, R.id.iv_sync_unselect, "field 'iv_sync_unselect'", ImageView.class);
        target.iv_sync_select = Utils.findRequiredViewAsType(source, R.id.iv_sync_select, "field 'iv_sync_select'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_check_text, "field 'tv_check_text' and method 'onClick'");
        target.tv_check_text = Utils.castView(view, R.id.tv_check_text, "field 'tv_check_text'", TextView.class);
        tvCheckTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
        target.tv_commit1 = Utils.findRequiredViewAsType(source, R.id.tv_commit1, "field 'tv_commit1'", TextView.class);
        target.iv_heart = Utils.findRequiredViewAsType(source, R.id.iv_heart, "field 'iv_heart'", ImageView.class);
        // ll_save is cast to LinearLayout. If the layout uses another container class here,
        // binding fails at this point.
        view = Utils.findRequiredView(source, R.id.ll_save, "field 'll_save' and method 'onClick'");
        target.ll_save = Utils.castView(view, R.id.ll_save, "field 'll_save'", LinearLayout.class);
        llSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_finish, "field 'rl_finish' and method 'onClick'");
        target.rl_finish = Utils.castView(view, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        rlFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.ll_set_header = Utils.findRequiredViewAsType(source, R.id.ll_set_header, "field 'll_set_header'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_head, "field 'rl_head' and method 'onClick'");
        target.rl_head = Utils.castView(view, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
        rlHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_gender, "field 'rl_gender' and method 'onClick'");
        target.rl_gender = Utils.castView(view, R.id.rl_gender, "field 'rl_gender'", RelativeLayout.class);
        rlGenderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tv_gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tv_gender'", TextView.class);
        // ll_tags is the last of the twenty click-bound views. Each one bound here must be
        // detached in unbind through its mirror field, or its listener would keep the activity
        // reachable through the captured target.
        view = Utils.findRequiredView(source, R.id.ll_tags, "field 'll_tags' and method 'onClick'");
        target.ll_tags = Utils.castView(view, R.id.ll_tags, "field 'll_tags'", LinearLayout.class);
        llTagsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tv_fengmian = Utils.findRequiredViewAsType(source, R.id.tv_fengmian, "field 'tv_fengmian'", TextView.class);
        target.iv_video_status = Utils.findRequiredViewAsType(source, R.id.iv_video_status, "field 'iv_video_status'", ImageView.class);
        target.iv_dec_status = Utils.findRequiredViewAsType(source, R.id.iv_dec_status, "field 'iv_dec_status'", ImageView.class);
        target.fl_layout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'fl_layout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        EditPersonInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every activity field the constructor assigned, click-bound ones included, so the
        // activity no longer references the view hierarchy.
        target.view_percent = null;
        target.rv_content = null;
        target.img_head = null;
        target.tvTitle = null;
        target.tv_name = null;
        target.tv_renzheng = null;
        target.tv_no_renzheng = null;
        target.tv_signature = null;
        target.tv_birthday = null;
        target.tv_constellation = null;
        target.rl_birthday = null;
        target.tv_audio = null;
        target.rl_photo_tips = null;
        target.tv_value_profile_percent = null;
        target.rl_stature = null;
        target.tv_stature = null;
        target.rl_weight = null;
        target.tv_weight = null;
        target.rl_education = null;
        target.tv_education = null;
        target.rl_profession = null;
        target.tv_profession = null;
        target.rl_income = null;
        target.tv_income = null;
        target.rl_addr = null;
        target.rl_hope = null;
        target.tv_hope = null;
        target.tv_addr = null;
        target.rl_car = null;
        target.tv_car = null;
        target.rl_feeling = null;
        target.tv_feeling = null;
        target.tv_label = null;
        target.lab_tags = null;
        target.rl_declaration = null;
        target.tv_description_content = null;
        target.fl_sync_avatar = null;
        target.iv_sync_unselect = null;
        target.iv_sync_select = null;
        target.tv_check_text = null;
        target.tv_commit = null;
        target.tv_commit1 = null;
        target.iv_heart = null;
        target.ll_save = null;
        target.rl_finish = null;
        target.ll_set_header = null;
        target.rl_head = null;
        target.rl_gender = null;
        target.tv_gender = null;
        target.ll_tags = null;
        target.tv_fengmian = null;
        target.iv_video_status = null;
        target.iv_dec_status = null;
        target.fl_layout = null;

        // Listeners are removed through this object's own view references, because the activity
        // fields were just nulled. Removing them drops the anonymous listeners, each of which
        // holds the activity through the captured final target.
        rlBirthdayView.setOnClickListener(null);
        rlBirthdayView = null;
        tvAudioView.setOnClickListener(null);
        tvAudioView = null;
        rlStatureView.setOnClickListener(null);
        rlStatureView = null;
        rlWeightView.setOnClickListener(null);
        rlWeightView = null;
        rlEducationView.setOnClickListener(null);
        rlEducationView = null;
        rlProfessionView.setOnClickListener(null);
        rlProfessionView = null;
        rlIncomeView.setOnClickListener(null);
        rlIncomeView = null;
        rlAddrView.setOnClickListener(null);
        rlAddrView = null;
        rlHopeView.setOnClickListener(null);
        rlHopeView = null;
        rlCarView.setOnClickListener(null);
        rlCarView = null;
        rlFeelingView.setOnClickListener(null);
        rlFeelingView = null;
        tvLabelView.setOnClickListener(null);
        tvLabelView = null;
        rlDeclarationView.setOnClickListener(null);
        rlDeclarationView = null;
        flSyncAvatarView.setOnClickListener(null);
        flSyncAvatarView = null;
        tvCheckTextView.setOnClickListener(null);
        tvCheckTextView = null;
        llSaveView.setOnClickListener(null);
        llSaveView = null;
        rlFinishView.setOnClickListener(null);
        rlFinishView = null;
        rlHeadView.setOnClickListener(null);
        rlHeadView = null;
        rlGenderView.setOnClickListener(null);
        rlGenderView = null;
        llTagsView.setOnClickListener(null);
        llTagsView = null;
    }
}
