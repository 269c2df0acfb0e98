/*
 * Declares the two reads the sponsorship domain needs: the user's sponsorship info as one value
 * and the list of godchildren. Each is delivered as an RxJava Single that emits once or fails.
 */
package com.garrinia.features.userengagement.sponsorship.domain.repository;

import com.garrinia.features.userengagement.sponsorship.domain.model.Godchild;
import com.garrinia.features.userengagement.sponsorship.domain.model.SponsorshipInfo;

import io.reactivex.Single;

import java.util.List;

public interface SponsorshipRepository {
    Single<SponsorshipInfo> getSponsorshipInfo();
    Single<List<Godchild>> getGodchildren();
}
