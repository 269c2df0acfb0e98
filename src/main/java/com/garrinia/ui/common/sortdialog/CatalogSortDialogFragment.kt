/*
 * Shows a list of sort options in a dialog and reports the chosen one. Subclasses build the
 * options model from the fragment arguments in onCreate. The view then fills an adapter with the
 * options' display names and a starting selection, and a tap records the position, notifies the
 * listener and dismisses. setListener must be called before any tap or dismissal, since both call
 * the listener.
 */
package com.garrinia.ui.common.sortdialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.garrinia.core.utils.ResourceUtils
import com.garrinia.ui.common.R

internal abstract class CatalogSortDialogFragment<T: Any?> : DialogFragment(), SortDialog<T> {
    companion object {
        private const val PREVIOUSLY_SELECTED_KEY = "previously_selected"
    }

    private lateinit var model: SortDialog.SortModel<T>
    private lateinit var dialogListener: SortDialog.Listener<T>
    private var previouslySelected: Int? = null
    /**
     * Called by the adapter after a tap; the listener gets the method at that position, so
     * position 1 of [A, B, C] sends B.
     */
    private val selectionCallback: (Int) -> Unit = { position ->
        previouslySelected = position
        dialogListener.onSelected(model.sortMethods[position])
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Must run before the dialog's content is set, which the framework does later.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(true) // To dismiss the dialog when touching outside of it

        return dialog
    }

    private fun applyWindowLayout(dialog: Dialog?) {
        // Make dialog full width + change animation style
        val window = dialog?.window ?: return
        val windowLayout = window.attributes
        // Large screens get a content-width window anchored top-right; other screens get a
        // full-width window at the top.
        window.setLayout(
            if (ResourceUtils.isLargeScreen(context)) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        windowLayout.gravity =
            if (ResourceUtils.isLargeScreen(context)) Gravity.TOP or Gravity.RIGHT else Gravity.TOP
        windowLayout.y = model.defaultIndex
        windowLayout.windowAnimations = R.style.WaitDialog
        window.attributes = windowLayout
    }

    open fun setListener(listener: SortDialog.Listener<T>) {
        dialogListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Initialize model
        val arguments = arguments ?: Bundle.EMPTY
        // Built before super.onCreate, so the model exists for every later callback that reads it;
        // missing arguments become an empty bundle.
        model = createModel(arguments)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_sorting_dialog, container, false)
    override fun onDismiss(dialog: DialogInterface) {
        dialogListener.onDismiss()
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        // Applied on each resume, once the dialog window exists, because the size and gravity are
        // window attributes.
        dialog?.let { applyWindowLayout(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved only once a choice has been made; otherwise restoring falls back to the model's
        // selection.
        previouslySelected?.let {
            outState.putInt(PREVIOUSLY_SELECTED_KEY, it)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val savedSelection = if (savedInstanceState != null && savedInstanceState.containsKey(PREVIOUSLY_SELECTED_KEY)) {
            savedInstanceState.getInt(PREVIOUSLY_SELECTED_KEY)
        } else {
            model.selectedIndex
        }
        val sortMethodAdapter = SortMethodAdapter(selectionCallback, model.sortMethods.map { it.displayName }, savedSelection)
        view.findViewById<RecyclerView?>(R.id.sorting_choices_recycler)?.adapter = sortMethodAdapter
        super.onViewCreated(view, savedInstanceState)
    }
}
