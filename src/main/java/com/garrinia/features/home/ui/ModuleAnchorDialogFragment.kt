package com.garrinia.features.home.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.widget.LinearLayout
import com.garrinia.core.utils.ResourceUtils
import com.garrinia.features.base.BaseDialogFragment
import com.garrinia.features.home.presentation.model.ModuleAnchor
import com.garrinia.features.home.presentation.model.ModuleAnchorsView

/**
 * A dialog displaying a list of module anchors (buttons). When an anchor is clicked, the parent
 * [FiltersListener] is notified and the dialog is dismissed. If the home only contains one anchor,
 * the anchor layout is hidden.
 */
class ModuleAnchorDialogFragment : BaseDialogFragment() {

    interface FiltersListener {
        /**
         * Called when an anchor is clicked inside the dialog part of the fragment
         */
        fun onAnchorSelected(moduleId: Long, displayName: String)
    }

    private lateinit var anchorLayout: LinearLayout

    private var filtersListener: FiltersListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // SOFT_INPUT_ADJUST_RESIZE lets the dialog window resize when the soft keyboard opens.
        return super.onCreateDialog(savedInstanceState).also {
            val window = it.window
            window?.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)

            // Touching outside this will dismiss dialog
            it.setCanceledOnTouchOutside(true)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when the parent fragment does not implement FiltersListener; clicks then only run
        // dismiss().
        filtersListener = parentFragment as? FiltersListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_module_anchors, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        anchorLayout = view.findViewById(R.id.dialog_home_anchor_layout)

        // A missing anchors argument goes through dismiss() instead of building any anchor views.
        with(arguments?.getParcelable<ModuleAnchorsParcelable>(EXTRA_ANCHORS)) {
            if (this == null) {
                dismiss()
            } else {
                showAnchors(toModuleAnchors())
            }
        }
    }

    /**
     * Tag returned by getDismissTag for this dialog.
     */
    override fun getDismissTag(): String = "ModuleAnchorsDialogFragment"

    private fun showAnchors(anchors: ModuleAnchorsView) {
        val context = requireContext()
        // Anchors are not shown in this dialog on large screens.
        if (ResourceUtils.isLargeScreen(context)) return

        addAnchors(anchors, context)
        // A single anchor is hidden by addAnchors, so the layout is only made visible for two or
        // more.
        if (anchors.anchors.size > 1) {
            anchorLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Add each anchor view to the layout.
     */
    private fun addAnchors(moduleAnchors: ModuleAnchorsView, context: Context) {
        when {
            // Zero or one anchor adds no views and sets the layout to GONE.
            moduleAnchors.anchors.size > 1 -> {
                for (moduleAnchor in moduleAnchors.anchors) {
                    anchorLayout.addView(createAnchorView(moduleAnchor, context))
                }
            }
            else -> anchorLayout.visibility = View.GONE
        }
    }

    private fun createAnchorView(anchor: ModuleAnchor, context: Context): ModuleAnchorView =
        ModuleAnchorView(context).also {
            // The listener is notified before dismiss(), so the selection is delivered even when no
            // listener is attached.
            it.bind(anchor) { clickedAnchor ->
                filtersListener?.onAnchorSelected(clickedAnchor.moduleId, clickedAnchor.displayName)
                dismiss()
            }
        }

    companion object {

        private const val EXTRA_ANCHORS = "anchors"

        /**
         * The anchors travel in the arguments Bundle so they can be read back in onViewCreated.
         */
        fun createInstance(moduleAnchorsParcelable: ModuleAnchorsParcelable) =
            ModuleAnchorDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_ANCHORS, moduleAnchorsParcelable)
                }
            }
    }
}
