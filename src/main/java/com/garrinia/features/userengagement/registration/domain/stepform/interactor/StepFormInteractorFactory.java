/*
 * Dagger factory for RetrieveStepFormInteractorImpl with a single StepFormRepository dependency.
 * get fetches the repository from its provider and hands it to newInstance, which constructs a new
 * implementation on each call.
 */
package com.garrinia.features.userengagement.registration.domain.stepform.interactor;

import com.garrinia.features.userengagement.registration.domain.stepform.repository.StepFormRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StepFormInteractorFactory implements Factory<RetrieveStepFormInteractorImpl> {
    public final Provider<StepFormRepository> stepFormRepositoryProvider;

    public StepFormInteractorFactory(Provider<StepFormRepository> stepFormRepositoryProvider) {
        this.stepFormRepositoryProvider = stepFormRepositoryProvider;
    }

    public static StepFormInteractorFactory create(Provider<StepFormRepository> stepFormRepositoryProvider) {
        return new StepFormInteractorFactory(stepFormRepositoryProvider);
    }

    public static RetrieveStepFormInteractorImpl newInstance(StepFormRepository stepFormRepository) {
        return new RetrieveStepFormInteractorImpl(stepFormRepository);
    }

    @Override
    public RetrieveStepFormInteractorImpl get() {
        // The repository is looked up on every call and never stored, so its lifetime is set by
        // the provider's scoping.
        return newInstance(stepFormRepositoryProvider.get());
    }
}
