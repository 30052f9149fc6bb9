/*
 * Item kind constants 2 to 7 for post items; 1 is not among them. The IntDef is source-only, so
 * only lint checks annotated ints.
 */
package com.calbeza.forum.newforum.entity;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({ForumItemType.FUJIAN, ForumItemType.TOUPIAO, ForumItemType.ADDRESS, ForumItemType.PRODUCT,
        ForumItemType.ACTIVITY,ForumItemType.TEXTIMAGE})
public @interface ForumItemType {
    int FUJIAN = 2;
    int TOUPIAO = 3;
    int PRODUCT = 4;
    int ACTIVITY = 6;
    int ADDRESS = 5;
    int TEXTIMAGE = 7;
    
}
