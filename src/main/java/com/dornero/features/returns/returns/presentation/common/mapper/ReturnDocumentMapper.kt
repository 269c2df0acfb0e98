/*
 * Wraps a fetched return document for presentation. It names the file from the supplied id with a
 * .pdf extension, so id 42 gives "42.pdf", and passes data and error through.
 */
package com.dornero.features.returns.returns.presentation.common.mapper

import com.dornero.features.returns.returns.domain.model.ReturnDocument
import com.dornero.features.returns.returns.presentation.common.model.ReturnDocumentPresentation

class ReturnDocumentMapper {

    /**
     * The id comes from the caller, not from the document itself.
     */
    fun toPresentation(id: Long, returnDocument: ReturnDocument): ReturnDocumentPresentation = ReturnDocumentPresentation(
        fileName = "$id.pdf",
        data = returnDocument.data,
        error = returnDocument.error
    )
}
