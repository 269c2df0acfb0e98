/*
 * Sets the ViewModelFactory field on a PromotionActivity. The static injectViewModel does the
 * write; injectMembers feeds it a factory from the held provider, while PromotionComponentImpl
 * calls it with a factory it builds itself.
 */
package com.dornero.promotions.ui;

import com.dornero.promotions.presentation.PromotionViewModel;
import com.garrinia.core.base.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PromotionActivityMembersInjector implements MembersInjector<PromotionActivity> {
	@Override
	public void injectMembers(PromotionActivity instance) {
		injectViewModel(instance, viewModelProvider.get());
	}

	public static void injectViewModel(PromotionActivity instance,
			ViewModelFactory<PromotionViewModel> viewModelProvider) {
		// Writes the activity's field directly, replacing any factory set by an earlier injection.
		instance.viewModelFactory = viewModelProvider;
	}

	private final Provider<ViewModelFactory<PromotionViewModel>> viewModelProvider;

	public PromotionActivityMembersInjector(
			Provider<ViewModelFactory<PromotionViewModel>> viewModelProvider) {
		this.viewModelProvider = viewModelProvider;
	}
}
