/*
 * Hosts the filters flow inside a dialog: on phones it is a fully expanded bottom sheet, and on
 * tablets it is the plain dialog from the base class. onCreate builds a lazily created DI
 * component from the dependencies the host exposes and injects the dependency map. The fragment
 * then offers that map to its own children through getDependencies. Once the view exists, the
 * nested navigation host gets the filters graph, with the route parameter packed into a bundle as
 * its start arguments.
 */
package com.dornero.sales.catalog.filter.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dornero.flashsales.core.di.ComponentDependencies
import com.dornero.flashsales.core.di.HasComponentDependencies
import com.dornero.flashsales.core.di.dependenciesFor
import com.dornero.flashsales.core.entity.FiltersParameter
import com.dornero.sales.catalog.filter.R
import com.dornero.sales.catalog.filter.databinding.FilterBottomSheetBinding
import com.dornero.sales.catalog.filter.di.FiltersMainComponent
import com.dornero.sales.catalog.filter.di.FiltersMainComponentImpl
import com.dornero.sales.catalog.filter.di.FiltersMainDependencies
import com.dornero.vpcore.route.requireParameterFromFragment
import com.dornero.vpcore.route.toBundle
import com.garrinia.core.utils.kotlinx.android.content.res.isNotTablet
import javax.inject.Inject

internal class FiltersBottomSheet : AppCompatDialogFragment(), HasComponentDependencies {

    /**
     * Filled by component.inject in onCreate. Because the property is lateinit, reading it through
     * getDependencies before then throws.
     */
    @Inject
    lateinit var dependencyMap: Map<@JvmSuppressWildcards Class<out ComponentDependencies>, @JvmSuppressWildcards ComponentDependencies>

    override fun getDependencies() = dependencyMap

    /**
     * Resolved on first access from the entry that dependenciesFor returns for
     * FiltersMainDependencies; an absent or mismatched entry makes the cast throw.
     */
    private val component: FiltersMainComponent by lazy {
        FiltersMainComponentImpl.factory().create(
            dependenciesFor()[FiltersMainDependencies::class.java] as FiltersMainDependencies
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The resource check alone chooses between the styled bottom sheet and the base dialog.
        return if (resources.isNotTablet) {
            BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme).apply {
                // Starts fully expanded instead of at the default collapsed peek height.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        } else {
            super.onCreateDialog(savedInstanceState)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before a child screen reads dependencyMap through getDependencies.
        component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FilterBottomSheetBinding.inflate(inflater, container, false).root
    }

    override fun onStart() {
        super.onStart()
        // Let the dialog container take the full available height
        val parent = requireView().parent as? ViewGroup ?: return
        parent.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Passed as the graph's start arguments, so the start destination of filters_flow receives
        // the parameter in its own arguments.
        val parameter = requireParameterFromFragment<FiltersParameter>()

        (childFragmentManager.findFragmentById(R.id.filter_nav_host_fragment) as NavHostFragment)
            .navController
            .setGraph(R.xml.filters_flow, parameter.toBundle())
    }
}
