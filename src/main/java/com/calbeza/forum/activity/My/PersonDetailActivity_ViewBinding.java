/*
 * Connects PersonDetailActivity to its layout by filling its view fields from the source view. It
 * attaches debouncing click listeners to nine views, and every one of them forwards to the
 * activity's single onClick. Some views are both a field and a click target. Those are looked up
 * once and then cast. The click views are also kept in private fields so that unbind can remove
 * their listeners after the activity's fields are set to null.
 */
package com.calbeza.forum.activity.My;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class PersonDetailActivity_ViewBinding implements Unbinder {
    private PersonDetailActivity target;

    /**
     * Each of these holds a view that received a click listener. Three of them (rl_finish,
     * gender_view and avatar_view) have no matching field on the activity, so this is the only
     * reference kept for them.
     */
    private View view7f090906;
    private View view7f0909e8;
    private View view7f0900b4;
    private View view7f0900cf;
    private View view7f090ad7;
    private View view7f0900f3;
    private View view7f090946;
    private View view7f090848;
    private View view7f09033e;

    public PersonDetailActivity_ViewBinding(PersonDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PersonDetailActivity_ViewBinding(final PersonDetailActivity target, View source) {
        this.target = target;

        // Reused as a temporary for each view that needs both a field assignment and a listener.
        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
        target.tv_gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tv_gender'", TextView.class);
        target.tv_signature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tv_signature'", TextView.class);
        target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
        target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
        target.tv_percent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tv_percent'", TextView.class);
        // A single lookup serves both roles: castView gives the typed field, and the raw view
        // keeps the listener. The description string names the field and method in the error
        // raised when the id is missing.
        view = Utils.findRequiredView(source, R.id.phone_view, "field 'phone_view' and method 'onClick'");
        target.phone_view = Utils.castView(view, R.id.phone_view, "field 'phone_view'", RelativeLayout.class);
        view7f090848 = view;
        // The debouncing listener ignores rapid repeated taps, so one tap on a row runs onClick
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every click target in this class calls the same onClick, which therefore has to
                // tell the views apart by their id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.birthday_view, "field 'birthday_view' and method 'onClick'");
        target.birthday_view = Utils.castView(view, R.id.birthday_view, "field 'birthday_view'", RelativeLayout.class);
        view7f0900f3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.signature_view, "field 'signature_view' and method 'onClick'");
        target.signature_view = Utils.castView(view, R.id.signature_view, "field 'signature_view'", RelativeLayout.class);
        view7f090ad7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
        view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onClick'");
        target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
        view7f090906 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imvUserNameForward = Utils.findRequiredViewAsType(source, R.id.icon_username_forward, "field 'imvUserNameForward'", ImageView.class);
        target.tvRename = Utils.findRequiredViewAsType(source, R.id.tv_rename, "field 'tvRename'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_username, "field 'rlUsername' and method 'onClick'");
        target.rlUsername = Utils.castView(view, R.id.rl_username, "field 'rlUsername'", RelativeLayout.class);
        view7f0909e8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_auth_list = Utils.findRequiredViewAsType(source, R.id.ll_auth_list, "field 'll_auth_list'", LinearLayout.class);
        // These divider views are bound as plain View with no cast, so any view type in the layout
        // is accepted.
        target.v_long_line = Utils.findRequiredView(source, R.id.v_long_line, "field 'v_long_line'");
        target.v_short_line = Utils.findRequiredView(source, R.id.v_short_line, "field 'v_short_line'");
        target.register_time = Utils.findRequiredViewAsType(source, R.id.register_time, "field 'register_time'", RelativeLayout.class);
        target.tv_register_name = Utils.findRequiredViewAsType(source, R.id.tv_register_name, "field 'tv_register_name'", TextView.class);
        target.tv_register_time = Utils.findRequiredViewAsType(source, R.id.tv_register_time, "field 'tv_register_time'", TextView.class);
        target.rl_item_chat = Utils.findRequiredViewAsType(source, R.id.rl_item_chat, "field 'rl_item_chat'", RelativeLayout.class);
        target.ivAudit = Utils.findRequiredViewAsType(source, R.id.iv_audit_person_detail, "field 'ivAudit'", ImageView.class);
        target.lineAuth = Utils.findRequiredView(source, R.id.auth_line, "field 'lineAuth'");
        view = Utils.findRequiredView(source, R.id.auth_view, "field 'rlAuth' and method 'onClick'");
        target.rlAuth = Utils.castView(view, R.id.auth_view, "field 'rlAuth'", RelativeLayout.class);
        view7f0900b4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivAuth = Utils.findRequiredViewAsType(source, R.id.icon_auth, "field 'ivAuth'", ImageView.class);
        target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tvAuth'", TextView.class);
        // rl_finish, gender_view and avatar_view receive only a listener. The activity has no
        // field for them, so the view is kept only in the private field.
        view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
        view7f090946 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.gender_view, "method 'onClick'");
        view7f09033e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.avatar_view, "method 'onClick'");
        view7f0900cf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Guards against unbinding twice, since target is set to null immediately after this
        // check.
        PersonDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every bound field so the activity holds no view references after unbind.
        target.tvTitle = null;
        target.img_head = null;
        target.tvPhone = null;
        target.tvPhoneNum = null;
        target.tv_gender = null;
        target.tv_signature = null;
        target.tv_birthday = null;
        target.tv_username = null;
        target.tv_percent = null;
        target.phone_view = null;
        target.birthday_view = null;
        target.signature_view = null;
        target.btn_next = null;
        target.rlAddress = null;
        target.imvUserNameForward = null;
        target.tvRename = null;
        target.rlUsername = null;
        target.ll_auth_list = null;
        target.v_long_line = null;
        target.v_short_line = null;
        target.register_time = null;
        target.tv_register_name = null;
        target.tv_register_time = null;
        target.rl_item_chat = null;
        target.ivAudit = null;
        target.lineAuth = null;
        target.rlAuth = null;
        target.ivAuth = null;
        target.tvAuth = null;

        // Listeners are removed through the stored views rather than the target's fields. Those
        // fields were set to null above, and three of the click views never had one.
        view7f090848.setOnClickListener(null);
        view7f090848 = null;
        view7f0900f3.setOnClickListener(null);
        view7f0900f3 = null;
        view7f090ad7.setOnClickListener(null);
        view7f090ad7 = null;
        view7f090906.setOnClickListener(null);
        view7f090906 = null;
        view7f0909e8.setOnClickListener(null);
        view7f0909e8 = null;
        view7f0900b4.setOnClickListener(null);
        view7f0900b4 = null;
        view7f090946.setOnClickListener(null);
        view7f090946 = null;
        view7f09033e.setOnClickListener(null);
        view7f09033e = null;
        view7f0900cf.setOnClickListener(null);
        view7f0900cf = null;
    }
}
