/*
 * Base for Material alert dialogs whose content comes from a view binding. The binding is inflated
 * in onCreateDialog, its root becomes both the dialog's view and the fragment's view, and it is
 * cleared when the view is destroyed.
 */
package com.garrinia.ui.common

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.viewbinding.ViewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

abstract class MaterialBindingDialogFragment<T : ViewBinding> : AppCompatDialogFragment() {
    protected var rootView: View? = null
        private set
    private var _binding: T? = null

    abstract fun createBinding(): (LayoutInflater, ViewGroup?, Boolean) -> T
    /**
     * Throws before onCreateDialog has run and after onDestroyView.
     */
    val binding: T get() = _binding!!

    @CallSuper
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = createBinding()(LayoutInflater.from(context), null, false).also {
            rootView = it.root
        }
        return MaterialAlertDialogBuilder(requireContext(), R.style.MaterialAlertDialog_Rounded)
            .setView(rootView)
            .create()
    }

    /**
     * Final so the fragment's view stays the same root that the dialog already holds.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = rootView
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
