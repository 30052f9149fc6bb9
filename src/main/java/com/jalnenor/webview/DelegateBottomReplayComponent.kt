package com.jalnenor.webview

import android.content.Context
import android.util.AttributeSet
import com.calbeza.forum.wedgit.custom.BottomReplayComponent

/**
 * Subclass so the page's bottom button bar can be declared in data-binding layouts.
 */
class DelegateBottomReplayComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BottomReplayComponent(context, attrs)
