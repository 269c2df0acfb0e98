/*
 * Builds the promotion screen's object graph from a MemberComponent and a PromotionScope. The
 * builder checks that both are set, and the constructor runs initialize, which chains providers
 * from Retrofit through the two services, the remote source and the two use cases to the
 * PromotionViewModel. inject then hands the activity a ViewModelFactory that wraps the view model
 * provider. Values from the MemberComponent are fetched lazily, whenever a nested provider's get()
 * runs, not while the graph is being wired.
 */
package com.dornero.promotions.di;

import com.dornero.promotions.abstraction.PromotionScope;
import com.dornero.promotions.data.remote.CheckoutPromotionService;
import com.dornero.promotions.data.remote.PromotionRemoteSourceImpl;
import com.dornero.promotions.data.remote.PromotionRepositoryFactory;
import com.dornero.promotions.data.remote.SummaryPromotionService;
import com.dornero.promotions.domain.ApplyPromoCodeUseCase;
import com.dornero.promotions.domain.CombinabilityInteractorFactory;
import com.dornero.promotions.domain.PromotionInteractorFactory;
import com.dornero.promotions.domain.SetPromotionUseCase;
import com.dornero.promotions.presentation.PromotionViewModel;
import com.dornero.promotions.presentation.PromotionViewModelFactory;
import com.dornero.promotions.ui.PromotionActivity;
import com.dornero.promotions.ui.PromotionActivityMembersInjector;
import com.garrinia.app.injection.MemberComponent;
import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.vpcore.tracking.AnalyticsFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PromotionComponentImpl implements PromotionComponent {
	public final PromotionComponentImpl promotionComponentImpl = this;

	public Provider<Retrofit> retrofitProvider;

	public Provider<CheckoutPromotionService> checkoutPromotionServiceProvider;

	public Provider<SummaryPromotionService> summaryPromotionServiceProvider;

	public Provider<PromotionScope> abstractionProvider;

	public Provider<Scheduler> rxSchedulerProvider;

	public Provider<PromotionRemoteSourceImpl> promotionRemoteSourceProvider;

	public Provider<ApplyPromoCodeUseCase> promotionInteractorProvider;

	public Provider<SetPromotionUseCase> combinabilityInteractorProvider;

	public Provider<SchedulersProvider> schedulersProviderProvider;

	public Provider<PromotionViewModel> promotionViewModelProvider;

	public PromotionComponentImpl(MemberComponent memberComponentParam,
			PromotionScope abstractionParam) {
		// Every provider field stays null until initialize runs, so the constructor calls it
		// before inject can be reached.
		initialize(memberComponentParam, abstractionParam);
	}

	public static PromotionComponent.Builder builder() {
		return new PromotionComponentImpl.PromotionComponentBuilder();
	}

	public final void initialize(final MemberComponent memberComponentParam,
			final PromotionScope abstractionParam) {
		// Order matters: each create call below captures providers assigned on earlier lines, so
		// moving a line above its inputs would hand it a null provider.
		this.retrofitProvider = new PromotionRetrofitFactory(memberComponentParam);
		this.checkoutPromotionServiceProvider = CheckoutPromotionServiceFactory.create(retrofitProvider);
		this.summaryPromotionServiceProvider = SummaryPromotionServiceFactory.create(retrofitProvider);
		// InstanceFactory wraps the PromotionScope given to the builder, so every get() returns
		// that same object.
		this.abstractionProvider = InstanceFactory.create(abstractionParam);
		// The remote source gets only the IO scheduler from the MemberComponent, while the view
		// model later gets the whole SchedulersProvider.
		this.rxSchedulerProvider = new RxSchedulerFactory(memberComponentParam);
		this.promotionRemoteSourceProvider = PromotionRepositoryFactory.create(checkoutPromotionServiceProvider, summaryPromotionServiceProvider, AnalyticsFactory.getInstance(), abstractionProvider, rxSchedulerProvider);
		// the implementation provider is handed over as a provider of the source interface
		this.promotionInteractorProvider = PromotionInteractorFactory.create((Provider) promotionRemoteSourceProvider);
		// Both use cases read the same promotionRemoteSourceProvider. No caching wrapper is added
		// here, so whether they share one remote source depends on PromotionRepositoryFactory.
		this.combinabilityInteractorProvider = CombinabilityInteractorFactory.create((Provider) promotionRemoteSourceProvider);
		this.schedulersProviderProvider = new SchedulersProviderFactory(memberComponentParam);
		// AnalyticsFactory.getInstance() fills the Provider<CrashReporter> slot of
		// PromotionViewModelFactory rather than a provider built from this component's inputs.
		this.promotionViewModelProvider = PromotionViewModelFactory.create(promotionInteractorProvider, combinabilityInteractorProvider, AnalyticsFactory.getInstance(), schedulersProviderProvider);
	}

	@Override
	public void inject(PromotionActivity promotionActivity) {
		injectPromotionActivity(promotionActivity);
	}

	public final PromotionActivity injectPromotionActivity(PromotionActivity instance) {
		// A new ViewModelFactory is created for each injection, but all of them wrap the same
		// promotionViewModelProvider.
		PromotionActivityMembersInjector.injectViewModel(instance, viewModelFactory());
		return instance;
	}

	public final ViewModelFactory<PromotionViewModel> viewModelFactory() {
		return new ViewModelFactory<PromotionViewModel>(promotionViewModelProvider);
	}

	/**
	 * Collects the two inputs. Each setter rejects null at once through checkNotNull, and build()
	 * rejects any setter that was never called, so this builder cannot produce a component with a
	 * missing input.
	 */
	public static final class PromotionComponentBuilder implements PromotionComponent.Builder {
		public MemberComponent memberComponent;

		public PromotionScope abstraction;

		public PromotionComponentBuilder() {
		}

		@Override
		public PromotionComponentImpl.PromotionComponentBuilder abstraction(PromotionScope abstraction) {
			this.abstraction = Preconditions.checkNotNull(abstraction);
			return this;
		}

		@Override
		public PromotionComponentImpl.PromotionComponentBuilder memberComponent(
				MemberComponent memberComponent) {
			this.memberComponent = Preconditions.checkNotNull(memberComponent);
			return this;
		}

		@Override
		public PromotionComponent build() {
			// checkBuilderRequirement throws IllegalStateException naming the type if
			// memberComponent or abstraction is still null.
			Preconditions.checkBuilderRequirement(memberComponent, MemberComponent.class);
			Preconditions.checkBuilderRequirement(abstraction, PromotionScope.class);
			return new PromotionComponentImpl(memberComponent, abstraction);
		}
	}

	/**
	 * Reads the operation Retrofit from the MemberComponent on each get(), and a null from the
	 * component fails in checkNotNullFromComponent.
	 */
	public static final class PromotionRetrofitFactory implements Provider<Retrofit> {
		public final MemberComponent memberComponent;

		public PromotionRetrofitFactory(MemberComponent memberComponent) {
			this.memberComponent = memberComponent;
		}

		@Override
		public Retrofit get() {
			return Preconditions.checkNotNullFromComponent(memberComponent.getOperationRetrofit());
		}
	}

	/**
	 * Looks up the schedulers from the MemberComponent on each get() and fails on null.
	 */
	public static final class SchedulersProviderFactory implements Provider<SchedulersProvider> {
		public final MemberComponent memberComponent;

		public SchedulersProviderFactory(MemberComponent memberComponent) {
			this.memberComponent = memberComponent;
		}

		@Override
		public SchedulersProvider get() {
			return Preconditions.checkNotNullFromComponent(memberComponent.getSchedulers());
		}
	}

	/**
	 * Supplies the IO scheduler from the MemberComponent, looked up on each get() and checked for
	 * null.
	 */
	public static final class RxSchedulerFactory implements Provider<Scheduler> {
		public final MemberComponent memberComponent;

		public RxSchedulerFactory(MemberComponent memberComponent) {
			this.memberComponent = memberComponent;
		}

		@Override
		public Scheduler get() {
			return Preconditions.checkNotNullFromComponent(memberComponent.getIoScheduler());
		}
	}
}
