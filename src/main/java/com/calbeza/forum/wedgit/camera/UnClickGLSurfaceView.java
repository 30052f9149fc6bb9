/*
 * Overrides only performClick, so touch handlers that call it get true back.
 */
package com.calbeza.forum.wedgit.camera;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/**
 * The camera preview surface. Its touches go to the page's touch listener (focus, zoom, filters);
 * performClick is answered without a click action of its own.
 */
public class UnClickGLSurfaceView extends GLSurfaceView {
    public UnClickGLSurfaceView(Context context) {
        super(context);
    }

    public UnClickGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean performClick() {
        // super still runs any click listener and sends the accessibility click event; the result
        // is true whether or not a listener was set.
        super.performClick();
        return true;
    }
}
