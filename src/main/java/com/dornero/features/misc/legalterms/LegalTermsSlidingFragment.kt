/*
 * Shows a PDF from a URL in the fragment parameters by embedding a DocumentViewerFragment. On
 * tablets it uses the default dialog and hides the sheet indicator. Elsewhere it uses a themed
 * BottomSheetDialog. The tablet check is repeated in onCreateDialog and onViewCreated, so both
 * always agree.
 */
package com.dornero.features.misc.legalterms

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dornero.features.misc.R
import com.dornero.features.misc.databinding.FragmentLegalTermsSlidingBinding
import com.dornero.router.features.misc.LegalTermsSlidingFragmentParameters
import com.dornero.vpcore.route.requireParameterFromBundle
import com.garrinia.core.utils.kotlinx.android.content.res.isTablet
import com.garrinia.core.utils.kotlinx.android.view.hide

class LegalTermsSlidingFragment : AppCompatDialogFragment() {

    private lateinit var binding: FragmentLegalTermsSlidingBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return if (resources.isTablet) {
            super.onCreateDialog(savedInstanceState)
        } else {
            // The dialog style comes from the theme passed here, not from the fragment's own
            // style.
            BottomSheetDialog(requireContext(), R.style.AppTheme_BottomSheetDialog)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLegalTermsSlidingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (resources.isTablet) {
            binding.bottomSheetIndicator.hide()
        }

        val parameters = requireArguments().requireParameterFromBundle<LegalTermsSlidingFragmentParameters>()
        val pdfUrl = parameters.pdfUrl

        // The child fragment manager restores the viewer after recreation, so the viewer is added
        // only on first creation.
        if (savedInstanceState == null) {
            childFragmentManager
                .beginTransaction()
                .add(binding.fragmentContainer.id, DocumentViewerFragment.newInstance(pdfUrl))
                .commit()
        }
    }
}
