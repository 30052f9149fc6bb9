/*
 * Integer constants 0 to 3 for cover styles. The source-retained IntDef lets lint flag other ints
 * on annotated values; nothing is checked at runtime.
 */
package com.calbeza.forum.newforum.entity;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef(value = {CoverStyle.NOIMAGE, CoverStyle.ONEIMAGE, CoverStyle.THREEIMAGE, CoverStyle.VIDEO})
@Retention(RetentionPolicy.SOURCE)
public @interface CoverStyle {
    int NOIMAGE = 0;
    int ONEIMAGE = 1;
    int THREEIMAGE = 2;
    int VIDEO = 3;
}
