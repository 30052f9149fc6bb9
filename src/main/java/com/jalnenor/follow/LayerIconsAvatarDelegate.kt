package com.jalnenor.follow

import android.content.Context
import android.util.AttributeSet
import com.calbeza.forum.wedgit.LayerIconsAvatar

/**
 * 头像委托类
 */
class LayerIconsAvatarDelegate @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : LayerIconsAvatar(context, attrs, defStyleAttr) {

}
