/*
 * Constants 1 to 7 naming the ways into the post publishing page, each described beside its value.
 * Source retention means only lint checks annotated ints against these values; at runtime they are
 * plain ints.
 */
package com.calbeza.forum.newforum.entity;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({ForumPublicEnterFrom.FROMJS, ForumPublicEnterFrom.FROMDRAFT, ForumPublicEnterFrom.FROMEDIT,
    ForumPublicEnterFrom.FROMDEFAULT, ForumPublicEnterFrom.FROMFORUM, ForumPublicEnterFrom.ACTIVITY,
    ForumPublicEnterFrom.DRAFTNETERROR})
public @interface ForumPublicEnterFrom {
    int FROMJS = 1;//一般js 或者 其他地方跳过来的，会携带forumID过来，
    int FROMDRAFT = 2; //从草稿箱进入，这个时候都会有draftEntity，使用这个进行重构
    int FROMEDIT = 3; //发布的过程中如果有编辑，跳到这里
    int FROMDEFAULT = 4;  // 默认  绿色风格
    int FROMFORUM = 5;// forum 兼容老代码
    int ACTIVITY = 6; // 活动 兼容老代码
    int DRAFTNETERROR = 7; // 网络错误,  再次编辑进入
}
