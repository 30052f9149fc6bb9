package com.jalnenor.supersearch.widget

import android.content.Context
import android.util.AttributeSet
import com.calbeza.forum.wedgit.SearchForumBar

/**
 * Subclass so the search bar can be declared in data-binding layouts.
 */
class SearchBarDelegate @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SearchForumBar(context, attrs)
