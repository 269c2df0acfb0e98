/*
 * Models the selectable rows of a return-method list. Each row has a checked flag, a view type (1
 * for either home pickup variant, 2 for the drop point list) and a flag for radio button
 * visibility. A row's state changes only through select and uncheck, which mutate the row in
 * place. The drop point list also pushes these calls down to its nested DropPointOption entries,
 * so after select at most one entry is checked.
 */
package com.dornero.features.returns.returnsrevamp.presentation.returntypeselection.model

import com.dornero.features.returns.returnsrevamp.presentation.common.model.ReturnMethodPresentation

sealed class ReturnMethodOption {

    abstract val isChecked: Boolean

    abstract val viewType: Int

    abstract fun uncheck()

    /**
     * Home pickup variants ignore the id; only DropPointList uses it to choose a nested entry.
     */
    abstract fun select(deliveryModeId: Int?)

    abstract val radioButtonVisible: Boolean

    sealed class HomePickUpOption : ReturnMethodOption() {

        abstract val data: ReturnMethodPresentation.HomePickup

        data class HomePickUpOptionWithAddress(
            var checked: Boolean = true,
            override val radioButtonVisible: Boolean,
            override val data: ReturnMethodPresentation.HomePickup,
            val dropdownDisplayed: Boolean = false
        ) : HomePickUpOption() {

            /**
             * Both home pickup variants return 1, so they share a layout, while DropPointList
             * returns 2.
             */
            override val viewType: Int = 1

            override fun uncheck() {
                checked = false
            }

            override fun select(deliveryModeId: Int?) {
                checked = true
            }

            override val isChecked: Boolean
                get() = checked
        }

        data class HomePickUpOptionNoAddress(
            var checked: Boolean = true,
            override val radioButtonVisible: Boolean,
            override val data: ReturnMethodPresentation.HomePickup
        ) : HomePickUpOption() {
            override val viewType: Int = 1

            override fun uncheck() {
                checked = false
            }

            override fun select(deliveryModeId: Int?) {
                checked = true
            }

            override val isChecked: Boolean
                get() = checked
        }
    }

    data class DropPointList(
        var checked: Boolean,
        override val radioButtonVisible: Boolean,
        val itemList: List<DropPointOption>
    ) : ReturnMethodOption() {

        override val isChecked: Boolean
            get() = checked

        override val viewType: Int = 2

        // Unchecks every drop point option in the list.
        fun getData() {
            itemList.forEach {
                it.checked = false
            }
        }

        override fun uncheck() {
            checked = false
            // Clearing the nested entries makes selectedDropPoint return null once the list is
            // unchecked.
            getData()
        }

        override fun select(deliveryModeId: Int?) {
            checked = true
            // Clearing first leaves at most one entry checked. With entries of delivery modes 3
            // and 5, select(5) checks only the mode 5 entry. An id that matches no entry leaves
            // none checked while the list itself stays checked.
            getData()
            itemList.firstOrNull {
                it.data.deliveryMode == deliveryModeId
            }?.also {
                it.checked = true
            }
        }

        val selectedDropPoint: ReturnMethodPresentation.DropPoint?
            get() = itemList.firstOrNull { it.checked }?.data
    }

    /**
     * This does not extend ReturnMethodOption. Its checked flag is a var so that DropPointList can
     * set it in place.
     */
    data class DropPointOption(
        var checked: Boolean = false,
        val radioButtonVisible: Boolean = false,
        val data: ReturnMethodPresentation.DropPoint
    )
}
