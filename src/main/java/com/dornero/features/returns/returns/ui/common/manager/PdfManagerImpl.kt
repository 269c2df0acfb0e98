/*
 * Writes a return document's bytes to a file in app-specific external storage and opens it in an
 * external viewer. FileProvider exposes the file as a content URI and grants read access. IO
 * errors and a missing viewer are reported to CrashReporter rather than shown to the user.
 */
package com.dornero.features.returns.returns.ui.common.manager

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import com.dornero.features.returns.returns.presentation.common.model.ReturnDocumentPresentation
import com.garrinia.vpcore.tracking.CrashReporter
import org.apache.commons.io.FileUtils
import java.io.File
import java.io.IOException

@SuppressLint("Recycle")
internal class PdfManagerImpl(
    private val context: Context,
    private val errorTracking: CrashReporter
) : PdfManager {

    @Suppress("MaxLineLength")
    override fun openPdf(returnDocumentPresentation: ReturnDocumentPresentation) {
        // Documents flagged as errors and documents with no bytes are skipped without logging or
        // any feedback.
        if (!returnDocumentPresentation.error && returnDocumentPresentation.data.isNotEmpty()) {
            val file = File(context.getExternalFilesDir(null), returnDocumentPresentation.fileName)
            try {
                // A file from an earlier call with the same fileName is overwritten.
                FileUtils.writeByteArrayToFile(file, returnDocumentPresentation.data)
                // The authority is the application package name plus a fixed suffix. FileProvider
                // resolves the file against the provider registered under that authority.
                val authority = context.applicationContext.packageName + ".providers.FileProvider"
                val uri = FileProvider.getUriForFile(context, authority, file)
                // FileProvider reports the MIME type from the file name's extension, so fileName
                // needs a pdf extension for viewers to recognise the document.
                val mimType = context.contentResolver.getType(uri)
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.setDataAndType(uri, mimType)
                // Without this flag the receiving app could not read the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                context.startActivity(intent)
            } catch (e: IOException) {
                errorTracking.logException(e)
            } catch (e: ActivityNotFoundException) {
                errorTracking.logException(e)
            }
        }
    }

    companion object
}
