/*
 * Wires and injects the sponsorship-code screen from a member component supplied through the
 * builder. At construction it links a provider chain from the shared HTTP client through Retrofit,
 * the sponsorship service, the remote store and the repository to the info interactor. It then
 * adds clipboard, string-resource, tracker, crash-reporter and scheduler providers and joins all
 * six in the view-model factory provider. One context provider feeds the clipboard, string and
 * tracker providers. Injection wraps the final provider in a new ViewModelFactory and assigns it
 * to the fragment, and the member component is read only when a provider's get runs.
 */
package com.garrinia.features.userengagement.sponsorship.ui.di;

import android.content.ClipboardManager;
import android.content.Context;

import com.garrinia.app.injection.MemberComponent;
import com.garrinia.core.base.scheduler.SchedulersProvider;
import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.features.userengagement.sponsorship.data.SponsorshipRepository_Factory;
import com.garrinia.features.userengagement.sponsorship.data.SponsorshipRepositoryImpl;
import com.garrinia.features.userengagement.sponsorship.data.mapper.GodchildListMapper_Factory;
import com.garrinia.features.userengagement.sponsorship.data.mapper.SponsorshipMapper_Factory;
import com.garrinia.features.userengagement.sponsorship.domain.GetSponsorshipInfoInteractor;
import com.garrinia.features.userengagement.sponsorship.domain.SponsorshipInfoUseCaseFactory;
import com.garrinia.features.userengagement.sponsorship.presentation.SponsorshipCodeViewModelFactory;
import com.garrinia.features.userengagement.sponsorship.presentation.SponsorshipInfoViewModel;
import com.garrinia.features.userengagement.sponsorship.presentation.tracker.SponsorshipTrackerImpl;
import com.garrinia.features.userengagement.sponsorship.presentation.tracker.SponsorshipTrackerImpl_Factory;
import com.garrinia.features.userengagement.sponsorship.remote.SponsorshipRemoteDataSourceFactory;
import com.garrinia.features.userengagement.sponsorship.remote.SponsorshipRemoteStoreImpl;
import com.garrinia.features.userengagement.sponsorship.remote.service.SponsorshipService;
import com.garrinia.features.userengagement.sponsorship.ui.SponsorshipFragment;
import com.garrinia.features.userengagement.sponsorship.ui.SponsorshipFragmentMembersInjector;
import com.garrinia.utils.ContextProviderFactory;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.vpcore.tracking.AnalyticsFactory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerSponsorshipComponent implements SponsorshipComponent {
    /**
     * Each provider field is assigned once inside initialize and is read afterwards only through
     * the chain or viewModelFactory.
     */
    public Provider<GetSponsorshipInfoInteractor> useCaseProvider;

    public Provider<Context> contextProvider;

    public Provider<ClipboardManager> clipboardManagerProvider;

    public Provider<ResourceStrings> resourceHelperProvider;

    public Provider<SponsorshipTrackerImpl> trackerProvider;

    public Provider<OkHttpClient> okHttpClientProvider;

    public Provider<Retrofit> retrofitProvider;

    public Provider<SponsorshipService> sponsorshipServiceProvider;

    public Provider<SponsorshipRemoteStoreImpl> remoteDataSourceProvider;

    public Provider<SponsorshipRepositoryImpl> repositoryProvider;

    public Provider<SchedulersProvider> schedulersProvider;

    public Provider<SponsorshipInfoViewModel> viewModelFactoryProvider;

    public final DaggerSponsorshipComponent component = this;

    /**
     * All wiring happens here through initialize, but no dependency is resolved yet.
     */
    public DaggerSponsorshipComponent(MemberComponent memberComponent) {

        initialize(memberComponent);
    }

    public static SponsorshipComponent.Builder builder() {
        return new SponsorshipComponentBuilder();
    }

    /**
     * The unchecked suppression covers the raw Provider casts. Java generics are invariant, so a
     * provider of an Impl type is not a provider of its interface without a cast.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final MemberComponent memberComponent) {
        // Order matters because create captures each field's current value. A provider must be
        // assigned before any later line passes it on, or a null is stored and fails on the first
        // get.
        this.okHttpClientProvider = new OkHttpClientProvider(memberComponent);
        // BaseUrlProvider.create returns a shared instance, so both components use the same
        // base-URL factory object.
        this.retrofitProvider = RetrofitFactory.create(BaseUrlProvider.create(), okHttpClientProvider);
        this.sponsorshipServiceProvider = SponsorshipServiceFactory.create(retrofitProvider);
        this.remoteDataSourceProvider = SponsorshipRemoteDataSourceFactory.create(sponsorshipServiceProvider);
        // These are the same three inputs as in the godchild-list graph: the remote store and both
        // mapper factories, wired separately in each component.
        this.repositoryProvider = SponsorshipRepository_Factory.create((Provider) remoteDataSourceProvider, GodchildListMapper_Factory.create(), SponsorshipMapper_Factory.create());
        // The cast is needed because SponsorshipInfoUseCaseFactory.create expects a provider of
        // the SponsorshipRepository interface, while this field is typed to
        // SponsorshipRepositoryImpl.
        this.useCaseProvider = SponsorshipInfoUseCaseFactory.create((Provider) repositoryProvider);
        this.contextProvider = new ContextProvider(memberComponent);
        // The clipboard, string and tracker providers share this one context provider, and each
        // asks the member component for its context only at get time.
        this.clipboardManagerProvider = ClipboardManagerFactory.create(contextProvider);
        // String resources come from ContextProviderFactory, built over the same context provider.
        this.resourceHelperProvider = ContextProviderFactory.create(contextProvider);
        this.trackerProvider = SponsorshipTrackerImpl_Factory.create(contextProvider);
        this.schedulersProvider = new SchedulersProviderProvider(memberComponent);
        // Arguments must follow SponsorshipCodeViewModelFactory.create's order: interactor,
        // clipboard, strings, tracker, crash reporter, schedulers. The tracker cast bridges the
        // Impl provider to the SponsorshipTracker parameter.
        this.viewModelFactoryProvider =
                SponsorshipCodeViewModelFactory.create(
                        useCaseProvider,
                        clipboardManagerProvider,
                        resourceHelperProvider,
                        (Provider) trackerProvider,
                        AnalyticsFactory.getInstance(),
                        schedulersProvider);
    }

    @Override
    public void inject(SponsorshipFragment fragment) {
        injectSponsorshipFragment(fragment);
    }

    /**
     * Assigns a fresh view-model factory to the fragment and returns the same fragment so callers
     * can chain on it.
     */
    public final SponsorshipFragment injectSponsorshipFragment(SponsorshipFragment instance) {
        SponsorshipFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactory());
        return instance;
    }

    /**
     * Each call builds a new wrapper, but all wrappers delegate to the same
     * viewModelFactoryProvider.
     */
    public final ViewModelFactory<SponsorshipInfoViewModel> viewModelFactory() {
        return new ViewModelFactory<SponsorshipInfoViewModel>(viewModelFactoryProvider);
    }

    /**
     * Adapts memberComponent.getOkHttpClient to a Provider, reading it on every get. A null result
     * fails with a NullPointerException.
     */
    public static final class OkHttpClientProvider implements Provider<OkHttpClient> {
        public final MemberComponent memberComponent;

        public OkHttpClientProvider(MemberComponent memberComponent) {
            this.memberComponent = memberComponent;
        }

        @Override
        public OkHttpClient get() {
            return Preconditions.checkNotNullFromComponent(memberComponent.getOkHttpClient());
        }
    }

    public static final class ContextProvider implements Provider<Context> {
        public final MemberComponent memberComponent;

        public ContextProvider(MemberComponent memberComponent) {
            this.memberComponent = memberComponent;
        }

        @Override
        public Context get() {
            return Preconditions.checkNotNullFromComponent(memberComponent.getContext());
        }
    }

    /**
     * Like the other adapters, this defers to the member component on each get and null-checks the
     * result.
     */
    public static final class SchedulersProviderProvider implements Provider<SchedulersProvider> {
        public final MemberComponent memberComponent;

        public SchedulersProviderProvider(MemberComponent memberComponent) {
            this.memberComponent = memberComponent;
        }

        @Override
        public SchedulersProvider get() {
            return Preconditions.checkNotNullFromComponent(memberComponent.getSchedulers());
        }
    }

    /**
     * Holds the member component until build. setMemberComponent throws at once on null, and build
     * throws IllegalStateException if the setter was never called, so the component is never
     * constructed without its parent.
     */
    public static final class SponsorshipComponentBuilder implements SponsorshipComponent.Builder {
        public MemberComponent memberComponent;

        @Override
        public SponsorshipComponentBuilder setMemberComponent(MemberComponent memberComponent) {
            this.memberComponent = Preconditions.checkNotNull(memberComponent);
            return this;
        }

        @Override
        public SponsorshipComponent build() {
            Preconditions.checkBuilderRequirement(memberComponent, MemberComponent.class);
            return new DaggerSponsorshipComponent(memberComponent);
        }
    }
}
