/*
 * Gives dialog fragments a typed view binding: bindingInflater builds it in onCreateView, binding
 * serves it while the view exists, and onDestroyView drops it so no view outlives teardown.
 */
package com.garrinia.core.base.viewbinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

abstract class ViewBindingDialog<T : ViewBinding> : DialogFragment() {

    private var _binding: T? = null

    /**
     * Throws IllegalStateException if read before onCreateView or after onDestroyView.
     */
    val binding: T
        get() = _binding ?: throw IllegalStateException()

    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> T

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = bindingInflater(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
