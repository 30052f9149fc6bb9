/*
 * Subclasses UserLevelLayout without adding behaviour; JvmOverloads lets it be built with or
 * without attributes.
 */
package com.jalnenor.follow

import android.content.Context
import android.util.AttributeSet
import com.calbeza.forum.wedgit.UserLevelLayout

class UserLevelLayoutDelegate @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : UserLevelLayout(context, attrs) {
}
