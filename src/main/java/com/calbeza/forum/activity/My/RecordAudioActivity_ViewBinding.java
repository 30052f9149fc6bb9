/*
 * Binds the record-audio screen's views to the activity's fields and sends clicks on three of them
 * to the activity's single onClick method. The constructor looks up each view by id in the source
 * view tree and throws if a required view is missing or has the wrong type. It also keeps the
 * three clickable views in its own fields. unbind must run once, after construction: it clears the
 * activity's fields and detaches the listeners through those kept references, and a second call
 * throws.
 */
package com.calbeza.forum.activity.My;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class RecordAudioActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value means the bindings have already
     * been released.
     */
    private RecordAudioActivity target;

    /**
     * The clickable views are held here as well as in the activity, so unbind can still detach
     * their listeners after it clears the activity's references.
     */
    private View llYuyintiaoView;
    private View llDeleteView;
    private View rlFinishView;

    /**
     * Searches from the window's decor view, so the activity must have set its content view first;
     * otherwise the required lookups throw.
     */
    public RecordAudioActivity_ViewBinding(RecordAudioActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RecordAudioActivity_ViewBinding(final RecordAudioActivity target, View source) {
        this.target = target;

        View view;
        target.btn_record = Utils.findRequiredViewAsType(source, R.id.btn_record, "field 'btn_record'", Button.class);
        target.tv_text_time = Utils.findRequiredViewAsType(source, R.id.tv_text_time, "field 'tv_text_time'", TextView.class);
        target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
        target.tv_second = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tv_second'", TextView.class);
        // Looked up as a plain View so the same reference can be cast into the field and also
        // receive the listener; the description string names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.ll_yuyintiao, "field 'll_yuyintiao' and method 'onClick'");
        target.ll_yuyintiao = Utils.castView(view, R.id.ll_yuyintiao, "field 'll_yuyintiao'", LinearLayout.class);
        llYuyintiaoView = view;
        // DebouncingOnClickListener drops clicks that follow each other too quickly, so a double
        // tap reaches onClick only once; the activity tells the three views apart by the view it
        // is passed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_delete, "field 'll_delete' and method 'onClick'");
        target.ll_delete = Utils.castView(view, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
        llDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_yuyin_time = Utils.findRequiredViewAsType(source, R.id.tv_yuyin_time, "field 'tv_yuyin_time'", TextView.class);
        target.btn_play_anim = Utils.findRequiredViewAsType(source, R.id.btn_play_anim, "field 'btn_play_anim'", Button.class);
        view = Utils.findRequiredView(source, R.id.rl_finish, "field 'rl_finish' and method 'onClick'");
        target.rl_finish = Utils.castView(view, R.id.rl_finish, "field 'rl_finish'", LinearLayout.class);
        rlFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
        target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
    }

    @Override
    public void unbind() {
        RecordAudioActivity target = this.target;
        // Stops a second unbind, which would otherwise dereference the view fields that were
        // already set to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.btn_record = null;
        target.tv_text_time = null;
        target.ll_time = null;
        target.tv_second = null;
        target.ll_yuyintiao = null;
        target.tv_description = null;
        target.ll_delete = null;
        target.tv_yuyin_time = null;
        target.btn_play_anim = null;
        target.rl_finish = null;
        target.tv_tips = null;
        target.img_head = null;

        // Removing the listeners means the views no longer hold the anonymous listeners, which
        // capture the activity.
        llYuyintiaoView.setOnClickListener(null);
        llYuyintiaoView = null;
        llDeleteView.setOnClickListener(null);
        llDeleteView = null;
        rlFinishView.setOnClickListener(null);
        rlFinishView = null;
    }
}
