/*
 * A single callback, given the old binding after the delegate has already dropped its own
 * reference.
 */
package com.calbeza.forum.base

import androidx.viewbinding.ViewBinding

/**
 * A fragment told when the view binding that [FragmentBindingDelegate] made for it is let go,
 * with its view.
 */
interface BindingLifecycleOwner {
    fun onDestroyViewBinding(binding: ViewBinding)
}
