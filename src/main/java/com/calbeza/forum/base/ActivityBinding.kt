/*
 * Kotlin delegate for activities: reflection calls the binding class's static
 * inflate(LayoutInflater) once, on first access, and NONE thread safety means it must be read from
 * the main thread only.
 */
package com.calbeza.forum.base

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * The screen's view binding of type [T]: on first use the layout is inflated and becomes the
 * screen's content.
 */
inline fun <reified T : ViewBinding> AppCompatActivity.binding(): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) {
    @Suppress("UNCHECKED_CAST")
    val binding = T::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as T
    setContentView(binding.root)
    binding
}
