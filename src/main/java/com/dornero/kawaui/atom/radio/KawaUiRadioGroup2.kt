package com.dornero.kawaui.atom.radio

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.dornero.kawaui.viewgroups.StateSavingLinearLayout

class KawaUiRadioGroup2(context: Context, attrs: AttributeSet?) : StateSavingLinearLayout(context, attrs) {
    private var checkedChangeListener: ((KawaUiRadioButton2, Boolean) -> Unit)? = null

    /**
     * Id of the checked radio button in this group, or -1 when none is checked.
     */
    private var checkedId: Int = NO_ID
    private var ignoreChanges: Boolean = false

    /**
     *
     * Register a callback to be invoked when the checked radio button
     * changes in this group.
     *
     * @param listener the callback to call on checked state change
     */
    var onCheckedChangeListener: OnCheckedChangeListener? = null
    private val hierarchyListener: HierarchyListener = HierarchyListener()

    /* ---- OnCheckedChangeWidgetListener is called from RadioButton or RadioGroup -------- */
    private val internalCheckListener: (KawaUiRadioButton2, Boolean) -> Unit =
        { buttonView, _ ->
            // Listen to the child checked state change. If we have another child
            // checked already, we uncheck it.
            if (!ignoreChanges) {
                // Unchecking the previously checked child calls back into this listener. The flag
                // makes that nested call a no-op.
                ignoreChanges = true

                if (checkedId != -1) {
                    setChildChecked(checkedId, false)
                }

                ignoreChanges = false

                // The group's id is updated only after the flag is cleared, so the group listener
                // fires once with the new id.
                setCheckedId(buttonView.id) // Also trigger the group state change listener
            }
        }

    init {
        initListeners()
    }

    /**
     *
     * Sets the selection to the radio button whose identifier is passed in
     * parameter. Using -1 as the selection identifier clears the selection.
     *
     * @param id the unique id of the radio button to select in this group
     *
     * @see .getCheckedRadioButtonId
     */
    fun check(id: Int) {
        // Re-checking the current id returns early. An id of -1 always falls through so that the
        // selection can be cleared.
        if (id != -1 && id == checkedId) {
            return
        }

        // The old child is unchecked before the new one is checked, so at most one child is
        // checked at a time.
        if (checkedId != -1) {
            setChildChecked(checkedId, false)
        }
        if (id != -1) {
            setChildChecked(id, true)
        }
        setCheckedId(id)

    }

    /**
     *
     * Returns the identifier of the selected radio button in this group.
     * Upon empty selection, the returned value is -1.
     *
     * @return the unique id of the selected radio button in this group
     *
     */
    fun getCheckedRadioButtonId(): Int = checkedId

    private fun setCheckedId(id: Int) {
        if (id != checkedId) {
            checkedId = id
            onCheckedChangeListener?.onCheckedChanged(this, id)
        }
    }

    /**
     * A child that arrives already checked takes over the selection, and the previously checked
     * child is unchecked.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if (child is KawaUiRadioButton2) {
            if (child.isChecked) {
                ignoreChanges = true
                if (checkedId != -1) {
                    setChildChecked(checkedId, false)
                }
                ignoreChanges = false
                setCheckedId(child.id)
            }
        }
        super.addView(child, index, params)
    }

    private fun initListeners() {
        checkedChangeListener = internalCheckListener
        @Suppress("LeakingThis")
        super.setOnHierarchyChangeListener(hierarchyListener)
    }

    private fun setChildChecked(id: Int, checked: Boolean) {
        (findViewById<View>(id) as? KawaUiRadioButton2)?.isChecked = checked
    }

    /**
     * Reapplies the checked id that was recorded while the XML children were being added, once
     * inflation has finished.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        // checks the appropriate radio button as requested in the XML file
        if (checkedId != -1) {
            ignoreChanges = true
            setChildChecked(checkedId, true)
            ignoreChanges = false
            setCheckedId(checkedId)
        }
    }

    /**
     * The hierarchy listener set in init stays installed. A caller's listener is only chained
     * behind it.
     */
    override fun setOnHierarchyChangeListener(listener: ViewGroup.OnHierarchyChangeListener) {
        // the user listener is delegated to our pass-through listener
        hierarchyListener.delegate = listener
    }

    /**
     * Interface definition for a callback to be invoked when the checked
     * radio button changed in this group.
     */
    fun interface OnCheckedChangeListener {
        /**
         * Called when the checked radio button has changed. When the
         * selection is cleared, checkedId is -1.
         *
         * @param group the group in which the checked radio button has changed
         * @param checkedId the unique identifier of the newly checked radio button
         */
        fun onCheckedChanged(group: KawaUiRadioGroup2, checkedId: Int)
    }


    /* ---- HierarchyListener is used in order to pass through the user HierarchyListener -------- */
    private inner class HierarchyListener : ViewGroup.OnHierarchyChangeListener {
        var delegate: ViewGroup.OnHierarchyChangeListener? = null

        override fun onChildViewAdded(parent: View, child: View) {
            if (parent === this@KawaUiRadioGroup2 && child is KawaUiRadioButton2) {
                // Each button is given an id so that findViewById can find it by checkedId.
                if (child.id == View.NO_ID) {
                    child.id = LinearLayout.generateViewId()
                }
                // According to the proper state change listener
                child.onCheckedChangeWidgetListener = checkedChangeListener
            }

            delegate?.onChildViewAdded(parent, child)
        }

        override fun onChildViewRemoved(parent: View, child: View) {
            if (parent === this@KawaUiRadioGroup2 && child is KawaUiRadioButton2) {
                // According to the proper state change listener
                child.onCheckedChangeWidgetListener = null
            }

            delegate?.onChildViewRemoved(parent, child)
        }
    }
}
