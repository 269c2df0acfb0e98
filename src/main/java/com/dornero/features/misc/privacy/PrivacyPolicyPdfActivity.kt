/*
 * onCreate injects dependencies, builds the document and cookie view models, then observes the
 * document state before loading the policy URL. Loading shows a wait dialog; an error goes to the
 * error handler; success opens the file with PdfRenderer, whose pages PdfPageAdapter feeds to the
 * pager. The renderer and adapter live in fields so onDestroy can release them.
 */
package com.dornero.features.misc.privacy

import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import androidx.lifecycle.ViewModelProvider
import com.dornero.features.misc.DocumentViewModel
import com.dornero.features.misc.DocumentViewModel.State
import com.dornero.features.misc.LegalDocumentUrlProvider
import com.dornero.features.misc.databinding.ActivityPrivacyPolicyPdfBinding
import com.dornero.features.misc.di.MiscComponentImpl
import com.dornero.features.misc.media.pdf.PdfPageAdapter
import com.dornero.features.misc.util.LegalDocument
import com.dornero.vpcore.activity.CoreActivity
import com.garrinia.app.ApplicationComponentHolder
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.features.launcher.LauncherErrorHandler
import com.garrinia.features.shared.WaitDialog
import com.garrinia.vpcore.tracking.compliance.CookieComplianceViewModel
import java.io.File
import javax.inject.Inject

/**
 * Shows the privacy policy PDF page by page; the link under the pages opens the cookie preference
 * centre.
 */
class PrivacyPolicyPdfActivity : CoreActivity() {

    /**
     * These four fields are set by injectPrivacyPolicyPdfActivity at the start of onCreate and
     * cannot be read before that.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<DocumentViewModel>

    @Inject
    internal lateinit var cookieComplianceViewModelFactory: ViewModelFactory<CookieComplianceViewModel>

    @Inject
    lateinit var errorHandler: LauncherErrorHandler

    @Inject
    lateinit var pdfConfig: LegalDocumentUrlProvider

    private lateinit var binding: ActivityPrivacyPolicyPdfBinding
    private lateinit var viewModel: DocumentViewModel
    private lateinit var cookieComplianceViewModel: CookieComplianceViewModel
    /**
     * Null until a file opens; onDestroy closes it and releases the adapter's bitmaps.
     */
    private var pdfRenderer: PdfRenderer? = null
    private var pdfAdapter: PdfPageAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first because the factories, the error handler and pdfConfig are
        // lateinit and every later step in onCreate reads them.
        MiscComponentImpl
            .builder()
            .setApplicationComponent(ApplicationComponentHolder.getComponent())
            .build()
            .injectPrivacyPolicyPdfActivity(this)
        super.onCreate(savedInstanceState)
        binding = ActivityPrivacyPolicyPdfBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Both view models come from their injected factories and are scoped to this activity.
        viewModel = ViewModelProvider(this, viewModelFactory).get(DocumentViewModel::class.java)
        cookieComplianceViewModel = ViewModelProvider(this, cookieComplianceViewModelFactory)
            .get(CookieComplianceViewModel::class.java)
        binding.bottomLink.setOnClickListener { cookieComplianceViewModel.showPreferenceCenter(this) }

        viewModel.getResult().observe(this, ::handleState)
        // The load result reaches handleState; on success it carries the local File to render.
        viewModel.loadFile(pdfConfig.getLegalUrl(LegalDocument.PRIVACY_POLICY))
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * Loading shows the wait dialog with a delay, and both end states hide it before reporting or
     * rendering.
     */
    private fun handleState(state: State) {
        when (state) {
            is State.Loading -> WaitDialog.showDelayed(this)
            is State.LoadingError -> {
                WaitDialog.hide()
                errorHandler.handleError(this, state.error)
            }
            is State.Success -> {
                WaitDialog.hide()
                renderPdf(state.file)
            }
        }
    }

    /**
     * A file the renderer cannot open is deleted so the next visit downloads it again.
     */
    private fun renderPdf(file: File) {
        try {
            // If the file cannot be opened, the outer catch deletes it and reports the exception.
            val descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
            // If PdfRenderer rejects the file, the descriptor is closed here because no renderer
            // owns it yet, and the exception is rethrown to the outer catch.
            val renderer = try {
                PdfRenderer(descriptor)
            } catch (e: Exception) {
                descriptor.close()
                throw e
            }
            // Once built, the renderer owns the descriptor and closes it when the renderer is
            // closed.
            pdfRenderer = renderer.also { pdfAdapter = PdfPageAdapter(it) }
            binding.pdfPager.adapter = pdfAdapter
        } catch (e: Exception) {
            file.delete()
            // The exception goes to the same handler as a load error.
            errorHandler.handleError(this, e)
        }
    }

    override fun onDestroy() {
        // Either field may still be null if nothing was rendered, in which case the call is
        // skipped.
        pdfRenderer?.close()
        pdfAdapter?.releaseBitmaps()
        super.onDestroy()
    }
}
