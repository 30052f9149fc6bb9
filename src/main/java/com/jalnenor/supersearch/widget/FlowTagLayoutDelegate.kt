package com.jalnenor.supersearch.widget

import android.content.Context
import android.util.AttributeSet
import com.calbeza.forum.wedgit.FlowTagLayout

/**
 * Subclass so the search-history tags can be declared in data-binding layouts.
 */
class FlowTagLayoutDelegate @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FlowTagLayout(context, attrs)
