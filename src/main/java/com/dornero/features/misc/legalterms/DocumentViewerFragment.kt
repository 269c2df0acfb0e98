/*
 * Shows a downloaded PDF as a list of rendered pages, with the file fetched through
 * DocumentViewModel from a URL passed in the fragment arguments. onViewCreated starts observing
 * the view model and then asks it to load the URL. Loading states show a delayed wait dialog, an
 * error state shows a generic error dialog, and a success hands the local file to renderPdf.
 * renderPdf opens a PdfRenderer and wraps it in a PdfPageAdapter, and both are released in
 * onDestroy.
 */
package com.dornero.features.misc.legalterms

import android.content.Context
import android.content.DialogInterface
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dornero.features.misc.DocumentViewModel
import com.dornero.features.misc.DocumentViewModel.State
import com.dornero.features.misc.databinding.FragmentLegalTermsBinding
import com.dornero.features.misc.di.MiscComponentImpl
import com.dornero.features.misc.media.pdf.PdfPageAdapter
import com.garrinia.app.ApplicationComponentHolder
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.dialogs.AlertDialogs
import com.garrinia.features.shared.WaitDialog
import java.io.File
import javax.inject.Inject

class DocumentViewerFragment : Fragment() {

    /**
     * Filled in by the injection at the start of onCreate; the view model is built from it right
     * after.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<DocumentViewModel>
    private lateinit var viewModel: DocumentViewModel

    private lateinit var binding: FragmentLegalTermsBinding
    /**
     * Both stay null until a document has loaded, so onDestroy's safe calls do nothing when
     * loading never succeeded.
     */
    private var pdfRenderer: PdfRenderer? = null
    private var pdfAdapter: PdfPageAdapter? = null

    /**
     * Computed on first access and then kept, so it must not be read before onCreateView has
     * assigned binding.
     */
    private val fragmentContext: Context by lazy { binding.root.context }

    /**
     * Hides any pending wait dialog first, so the spinner does not stay on screen behind the
     * error.
     */
    private fun showErrorDialog() {
        WaitDialog.hide()
        AlertDialogs.createUnknownErrorDialog(fragmentContext, null)
    }

    private fun showProgress() {
        WaitDialog.showDelayed(fragmentContext)
    }

    private fun onDocumentLoaded(state: State.Success) {
        WaitDialog.hide()
        renderPdf(state.file)
    }

    private fun observeViewModel() {
        viewModel.getResult().observe(viewLifecycleOwner, this::handleViewModelState)
    }

    private fun handleViewModelState(state: State) {
        when (state) {
            is State.Loading -> showProgress()
            is State.LoadingError -> showErrorDialog()
            is State.Success -> onDocumentLoaded(state)
        }
    }

    /**
     * The descriptor is held in a local variable so the catch block can close it if opening
     * succeeded but creating the renderer or adapter failed. On any failure the downloaded file is
     * deleted and an error dialog is shown. Its dismiss callback then shows the generic error
     * dialog as well.
     */
    private fun renderPdf(file: File) {
        var parcelFileDescriptor: ParcelFileDescriptor? = null
        try {
            parcelFileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
            pdfRenderer = PdfRenderer(parcelFileDescriptor).also {
                pdfAdapter = PdfPageAdapter(it)
            }
            // Assigning the adapter is posted to the pager's message queue, so it runs after this
            // observer callback returns rather than inside it.
            binding.pdfPager.post(this::showPdfPages)
        } catch (e: Exception) {
            parcelFileDescriptor?.close()
            with(file) { delete() }
            AlertDialogs.createUnknownErrorDialog(fragmentContext, ::onErrorDialogDismissed)
        }
    }

    private fun showPdfPages() {
        binding.pdfPager.adapter = pdfAdapter
    }

    /**
     * Receives the dismissed dialog from the renderPdf error path. Only the callback signature
     * needs the parameter.
     */
    private fun onErrorDialogDismissed(@Suppress("UNUSED_PARAMETER") dialog: DialogInterface) {
        showErrorDialog()
    }

    /**
     * Injection runs before anything reads viewModelFactory. Reading a lateinit field before it is
     * set throws UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        MiscComponentImpl
            .builder()
            .setApplicationComponent(ApplicationComponentHolder.getComponent())
            .build()
            .injectDocumentViewerFragment(this)
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(DocumentViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLegalTermsBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Closes the renderer before releasing the adapter's bitmaps.
     */
    override fun onDestroy() {
        pdfRenderer?.close()
        pdfAdapter?.releaseBitmaps()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to viewLifecycleOwner, so it is removed with the view and added
        // again each time the view is recreated, and the load request is repeated at that point.
        observeViewModel()
        // Throws if the argument is absent; newInstance always puts it into the bundle.
        val url = requireArguments().getString(ARG_DOC_URL)!!
        viewModel.loadFile(url)
    }

    companion object {
        private const val ARG_DOC_URL = "ARG_DOC_URL"

        fun newInstance(documentUrl: String): DocumentViewerFragment {
            return DocumentViewerFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_DOC_URL, documentUrl)
                }
            }
        }
    }
}
