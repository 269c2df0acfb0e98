package com.dornero.features.returns.returnsrevamp.ui.common.fragment

import androidx.viewbinding.ViewBinding
import com.dornero.features.returns.returnsrevamp.presentation.common.fragment.ToolbarOwner
import com.dornero.features.returns.returnsrevamp.presentation.common.mainviewmodel.state.MainViewState
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampToolbarState
import com.garrinia.core.base.viewbinding.ViewBindingFragment

/**
 * A screen of the revamp return flow: its binding, its tag, the toolbar it shows, and, for a
 * screen that hides the toolbar, the action back sends to the flow's view model.
 */
abstract class ReturnsBaseFragment<T : ViewBinding> : ViewBindingFragment<T>(), ToolbarOwner {

    abstract val screenTag: String

    abstract val toolbarModel: RevampToolbarState

    open val state: MainViewState? = null

    open val isToolbarVisible: Boolean = true

    override fun getToolbarState(): RevampToolbarState = toolbarModel
}
