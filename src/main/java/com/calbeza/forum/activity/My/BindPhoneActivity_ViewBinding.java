/*
 * Binds the phone-binding screen's views into the activity's fields and routes clicks on the
 * send-SMS, bind and finish buttons to the activity's single onClick, which receives the clicked
 * view to tell them apart. The constructor does all lookups and listener setup in one pass and
 * throws on the first missing or mistyped view. Unbind nulls every field and detaches the three
 * listeners. It can run once, because target is cleared at its start.
 */
package com.calbeza.forum.activity.My;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
    private BindPhoneActivity target;

    /**
     * These three views are kept here only so unbind can remove their click listeners; btn_finish
     * has no field on the activity, so this is the only reference to it.
     */
    private View btnSendSmsView;
    private View btnBindView;
    private View btnFinishView;

    public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Target is final because the anonymous click listeners capture it and call its onClick.
     */
    public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ll_pic_code = Utils.findRequiredViewAsType(source, R.id.ll_pic_code, "field 'll_pic_code'", LinearLayout.class);
        target.edit_check = Utils.findRequiredViewAsType(source, R.id.edit_check, "field 'edit_check'", EditText.class);
        target.img_check = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'img_check'", ImageView.class);
        // The button is fetched as a plain View and then cast, because the same view is needed
        // both for the typed field and for attaching the listener.
        View view = Utils.findRequiredView(source, R.id.btn_send_sms, "field 'btn_send_sms' and method 'onClick'");
        target.btn_send_sms = Utils.castView(view, R.id.btn_send_sms, "field 'btn_send_sms'", Button.class);
        btnSendSmsView = view;
        // ButterKnife's debouncing listener ignores a second click that arrives before the first
        // one's handling has been reset, so a fast double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_bind, "field 'btn_bind' and method 'onClick'");
        target.btn_bind = Utils.castView(view, R.id.btn_bind, "field 'btn_bind'", Button.class);
        btnBindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
        // Edit_sms_code is looked up as a TextView, so any TextView subclass in the layout, an
        // EditText included, passes the type check.
        target.edit_sms_code = Utils.findRequiredViewAsType(source, R.id.edit_sms_code, "field 'edit_sms_code'", TextView.class);
        target.ll_change_pic = Utils.findRequiredViewAsType(source, R.id.ll_change_pic, "field 'll_change_pic'", LinearLayout.class);
        target.ll_manager = Utils.findRequiredViewAsType(source, R.id.ll_manager, "field 'll_manager'", LinearLayout.class);
        target.ll_national = Utils.findRequiredViewAsType(source, R.id.ll_national, "field 'll_national'", LinearLayout.class);
        target.tv_national = Utils.findRequiredViewAsType(source, R.id.tv_national, "field 'tv_national'", TextView.class);
        target.tv_phone_title = Utils.findRequiredViewAsType(source, R.id.tv_phone_title, "field 'tv_phone_title'", TextView.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.divider_national = Utils.findRequiredView(source, R.id.divider_national, "field 'divider_national'");
        target.divider_phone = Utils.findRequiredView(source, R.id.divider_phone, "field 'divider_phone'");
        target.divider_pic_code = Utils.findRequiredView(source, R.id.divider_pic_code, "field 'divider_pic_code'");
        target.divider_sms_code = Utils.findRequiredView(source, R.id.divider_sms_code, "field 'divider_sms_code'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_verify_code, "field 'tvVerifyCode'", TextView.class);
        target.tvManager = Utils.findRequiredViewAsType(source, R.id.tv_manager, "field 'tvManager'", TextView.class);
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
        // Btn_finish is bound only for its click handler; no activity field receives it.
        view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onClick'");
        btnFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BindPhoneActivity target = this.target;
        // Throws if unbind already ran, since target is nulled on the next line.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.ll_pic_code = null;
        target.edit_check = null;
        target.img_check = null;
        target.btn_send_sms = null;
        target.btn_bind = null;
        target.edit_phone = null;
        target.edit_sms_code = null;
        target.ll_change_pic = null;
        target.ll_manager = null;
        target.ll_national = null;
        target.tv_national = null;
        target.tv_phone_title = null;
        target.line = null;
        target.divider_national = null;
        target.divider_phone = null;
        target.divider_pic_code = null;
        target.divider_sms_code = null;
        target.tvTitle = null;
        target.tvVerifyCode = null;
        target.tvManager = null;
        target.tv_tip = null;

        // Removing the listeners drops the views' references to the anonymous listeners, which
        // hold the activity.
        btnSendSmsView.setOnClickListener(null);
        btnSendSmsView = null;
        btnBindView.setOnClickListener(null);
        btnBindView = null;
        btnFinishView.setOnClickListener(null);
        btnFinishView = null;
    }
}
