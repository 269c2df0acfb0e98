/*
 * Analytics hooks for the step-based registration form. They cover a step shown with its opt-in
 * flags, a registered member, and a submission with its error count and key field values. They
 * also cover per-field errors and changes addressed by position, and opt-in overlay visibility.
 * Every event except trackMember carries the campaign id.
 */
package com.garrinia.features.userengagement.registration.presentation.tracker;

import com.garrinia.features.userengagement.registration.presentation.model.MemberModel;
import com.garrinia.model.Member;

public interface StepFormTracker {

    void trackStepView(MemberModel formView,
                       int campaignId,
                       boolean hasOptInCRM,
                       boolean hasOptInPartner);

    void trackMember(Member member);

    void trackFormSubmit(int campaignId,
                         int totalErrors,
                         String firstName,
                         String phone,
                         String birthday);

    void trackFieldError(int campaignId,
                         int position,
                         String errorCode);

    void trackFieldChange(int campaignId,
                          int position,
                          String fieldName);

    void trackOptIn(int campaignId, boolean isOptInOverlayVisible);
}
