/*
 * Contract for the misc feature's injector, which fills the fields of the privacy policy PDF
 * activity, the document viewer fragment and the legal terms activity. Its Builder needs an
 * ApplicationComponent before build.
 */
package com.dornero.features.misc.di;

import com.dornero.features.misc.legalterms.DocumentViewerFragment;
import com.dornero.features.misc.legalterms.LegalTermsActivity;
import com.dornero.features.misc.privacy.PrivacyPolicyPdfActivity;
import com.garrinia.app.injection.ApplicationComponent;

public interface MiscComponent {

    void injectPrivacyPolicyPdfActivity(PrivacyPolicyPdfActivity privacyPolicyPdfActivity);

    void injectDocumentViewerFragment(DocumentViewerFragment documentViewerFragment);

    void injectLegalTermsActivity(LegalTermsActivity legalTermsActivity);

    interface Builder {

        MiscComponent build();

        Builder setApplicationComponent(ApplicationComponent applicationComponent);
    }
}
