/*
 * Binds the guide fragment's SurfaceView field to the view with id surfaceview inside the
 * fragment's root view, and unbind clears that field. Only the (target, view) constructor exists,
 * so the caller must pass in the inflated view.
 */
package com.calbeza.forum.activity.guide;

import android.view.SurfaceView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbeza.forum.R;

public class GuideSurfaceViewFragment_ViewBinding implements Unbinder {
    private GuideSurfaceViewFragment target;

    public GuideSurfaceViewFragment_ViewBinding(GuideSurfaceViewFragment target, View view) {
        this.target = target;

        target.surfaceView = Utils.findRequiredViewAsType(view, R.id.surfaceview, "field 'surfaceView'", SurfaceView.class);
    }

    @Override
    public void unbind() {
        GuideSurfaceViewFragment target = this.target;
        // A repeated unbind throws instead of clearing the field again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.surfaceView = null;
    }
}
