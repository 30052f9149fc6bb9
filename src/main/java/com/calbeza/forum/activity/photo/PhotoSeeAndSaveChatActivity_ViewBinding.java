/*
 * Binds the three @BindView fields of PhotoSeeAndSaveChatActivity by id and type under a root
 * view, the window's decor view by default. A missing view fails at lookup, naming the field.
 * unbind nulls the fields and the target, and a second call throws IllegalStateException.
 */
package com.calbeza.forum.activity.photo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;
import com.calbeza.forum.wedgit.MultiTouchViewPager;

public class PhotoSeeAndSaveChatActivity_ViewBinding implements Unbinder {
    private PhotoSeeAndSaveChatActivity target;

    public PhotoSeeAndSaveChatActivity_ViewBinding(PhotoSeeAndSaveChatActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PhotoSeeAndSaveChatActivity_ViewBinding(PhotoSeeAndSaveChatActivity target, View source) {
        this.target = target;

        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", MultiTouchViewPager.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.img, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        PhotoSeeAndSaveChatActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewpager = null;
        target.tv_num = null;
        target.imageView = null;
    }
}
