/*
 * Adds no behaviour of its own: both constructors pass straight to NewUserLevelLayout, so this
 * type only lets layouts and code refer to the badge row from this package.
 */
package com.calbeza.forum.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import com.calbeza.forum.wedgit.video.NewUserLevelLayout;

/**
 * The row of a user's group badges in lists and profiles; it is NewUserLevelLayout, which draws
 * them (addUserGroup).
 */
public class UserLevelLayout extends NewUserLevelLayout {
    public UserLevelLayout(Context context) {
        super(context);
    }

    public UserLevelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
