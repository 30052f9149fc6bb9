/*
 * Gives the GL surface a circular outline and turns on outline clipping, so only the largest
 * centred circle of the preview shows.
 */
package com.calbeza.forum.wedgit.camera;

import android.content.Context;
import android.graphics.Outline;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * The round camera preview of face recognition: the surface is clipped to a circle.
 */
public class RoundGLSurfaceView extends GLSurfaceView {
    public RoundGLSurfaceView(Context context) {
        this(context, null);
    }

    public RoundGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The oval fills the largest centred square: a 300 by 400 view gets a circle 300
                // across, starting 50 from the top.
                int size = Math.min(view.getWidth(), view.getHeight());
                int left = (view.getWidth() - size) / 2;
                int top = (view.getHeight() - size) / 2;
                outline.setOval(left, top, left + size, top + size);
            }
        });
        // Without this the outline would only shape shadows; the content would not be clipped.
        setClipToOutline(true);
    }
}
