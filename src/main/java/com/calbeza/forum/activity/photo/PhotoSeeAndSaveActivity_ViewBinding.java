/*
 * Binds the four @BindView fields of PhotoSeeAndSaveActivity by looking each id up under a root
 * view, the window's decor view by default, and checking its type. A missing view fails at lookup,
 * with the field name in the message. unbind nulls those fields and the target reference, so a
 * second call throws IllegalStateException.
 */
package com.calbeza.forum.activity.photo;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.MultiTouchViewPager;

public class PhotoSeeAndSaveActivity_ViewBinding implements Unbinder {
    private PhotoSeeAndSaveActivity target;

    public PhotoSeeAndSaveActivity_ViewBinding(PhotoSeeAndSaveActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PhotoSeeAndSaveActivity_ViewBinding(PhotoSeeAndSaveActivity target, View source) {
        this.target = target;

        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", MultiTouchViewPager.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        PhotoSeeAndSaveActivity target = this.target;
        // Clearing target before the fields makes unbind usable once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewpager = null;
        target.tv_num = null;
        target.btn_save = null;
        target.tvContent = null;
    }
}
