/*
 * The first read calls the producer, caches the binding and watches the fragment's view lifecycle;
 * that lifecycle's destroy clears the cache and reports the old binding.
 */
package com.calbeza.forum.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A fragment's view binding, made on first use from the fragment's view and let go when that view
 * is destroyed; a [BindingLifecycleOwner] fragment is told then.
 */
class FragmentBindingDelegate<T : ViewBinding>(private val viewBindingProducer: () -> T) : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }
        val created = viewBindingProducer()
        binding = created
        // The observer sits on the view's lifecycle, not the fragment's, so each binding lives as
        // long as its view; reading before a view exists fails in viewLifecycleOwner.
        thisRef.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                owner.lifecycle.removeObserver(this)
                val old = binding
                // Cleared before the fragment is told, so the next view's first read builds a
                // fresh binding.
                binding = null
                if (old != null && thisRef is BindingLifecycleOwner) {
                    thisRef.onDestroyViewBinding(old)
                }
            }
        })
        return created
    }
}
