/*
 * Contract with one method that takes a ReturnDocumentPresentation to open.
 */
package com.dornero.features.returns.returns.ui.common.manager;

import com.dornero.features.returns.returns.presentation.common.model.ReturnDocumentPresentation;

public interface PdfManager {

    void openPdf(ReturnDocumentPresentation returnDoc);

}
