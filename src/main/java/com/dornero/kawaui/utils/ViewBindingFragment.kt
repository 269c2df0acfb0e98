package com.dornero.kawaui.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Base [androidx.fragment.app.Fragment] that automatically inflate a view binding from [bindingInflater].
 */
abstract class ViewBindingFragment<T : ViewBinding> : Fragment() {

    /**
     * Null outside the onCreateView to onDestroyView span, so the fragment holds no views after
     * its view is destroyed.
     */
    private var binding: T? = null

    /**
     * Function to generate the view binding corresponding the generic type.
     */
    protected abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> T

    /**
     * Return the binding for this fragment. This is only valid between onCreateView and onDestroyView.
     * When accessed before [onCreateView] or after [onDestroyView], IllegalStateException will be thrown
     */
    protected val requireBinding: T get() = binding ?: throw IllegalStateException()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        val viewBinding = bindingInflater(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so subclasses can still use the binding while super.onDestroyView
        // runs.
        binding = null
    }
}
