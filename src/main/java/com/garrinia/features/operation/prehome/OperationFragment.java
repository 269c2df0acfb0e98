/*
 * Shows the pre-home screen of one sale operation: a collapsing header with an ambiance image and
 * a logo, a list of universe groups built by PreHomeAdapter, a brands description, a premium
 * message and a delivery-pass bottom sheet. The operation and the universe arrive as parcelable
 * arguments and are read in onCreate. onViewCreated then creates the view model, restores or
 * builds the adapter and asks the view model to load the operation. The view model's state stream
 * drives the wait dialog, errors and the premium block. Adapter clicks go to the host activity
 * through OperationCallback, and cart additions from the delivery-pass sheet run on RxJava and are
 * cancelled in onDestroy.
 */
package com.garrinia.features.operation.prehome;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.dornero.legacycart.abstraction.CartOperationResult;
import com.dornero.vpcore.imageloader.ImageLoader;
import com.dornero.vpcore.imageloader.dornero.DorneroImageRequestBuilder;
import com.garrinia.R;
import com.garrinia.analytics.base.eventbus.AnalyticsEventBus;
import com.garrinia.analytics.base.eventbus.events.ClickEvent;
import com.garrinia.app.config.AppConfig;
import com.garrinia.app.initializers.member.MemberComponentHolder;
import com.garrinia.business.operations.OperationPreferences;
import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.core.media.BitmapUtils;
import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.core.utils.ResourceUtils;
import com.garrinia.core.utils.StringUtils;
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.ViewModelExtensionsKt;
import com.garrinia.features.base.BaseActivity;
import com.garrinia.features.base.BaseFragment;
import com.garrinia.features.base.ToolbarBaseActivity;
import com.garrinia.features.cart.AddProductResultHandler;
import com.garrinia.features.cart.CartRepository2;
import com.garrinia.features.launcher.LauncherErrorHandler;
import com.garrinia.features.operation.injection.OperationFragmentComponentImpl;
import com.garrinia.features.operation.model.Premium;
import com.garrinia.features.operation.prehome.adapter.PreHomeAdapter;
import com.garrinia.features.operation.prehome.adapter.element.ViewAllSaleElement;
import com.garrinia.features.operation.prehome.adapter.element.ChildElement;
import com.garrinia.features.operation.prehome.adapter.element.ParentElement;
import com.garrinia.features.operation.prehome.adapter.element.ViewAllUniverseElement;
import com.garrinia.features.shared.WaitDialog;
import com.garrinia.manager.UserSettings;
import com.garrinia.model.CartDetail;
import com.garrinia.model.deliverypass.DeliveryPassProductFamily;
import com.garrinia.router.intentbuilder.PremiumIntentBuilder;
import com.garrinia.tracking.mixpanel.MixpanelTrackingMapper;
import com.garrinia.ui.common.text.ExpandableTextView;
import com.garrinia.ui.kenburns.DefaultKenBurnsTransitionGenerator;
import com.garrinia.ui.kenburns.KenBurnsView;
import com.garrinia.ui.widget.VPImageView;
import com.garrinia.ui.widget.deliverypass.bottomsheet.DeliveryPassBottomSheet;
import com.garrinia.utils.TextSpanUtils;
import com.garrinia.utils.media.MediaImagesKt;
import com.garrinia.vpcore.theme.res.ThemeResourcesKt;
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2;
import com.garrinia.ws.model.Operation;
import com.garrinia.ws.model.Universe;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public class OperationFragment extends BaseFragment implements PreHomeAdapter.OnItemClickListener {
    public static final String TAG = OperationFragment.class.getSimpleName();
    public static final String PACKAGE_NAME = OperationFragment.class.getPackage().getName();
    /**
     * Argument keys are prefixed with the package name so they do not clash with other keys in the
     * same Bundle.
     */
    public static final String ARG_OPERATION = PACKAGE_NAME + ":ARG_OPERATION";
    public static final String ARG_UNIVERSE = PACKAGE_NAME + ":ARG_UNIVERSE";

    // VIEWS
    public RecyclerView universesList;
    public KenBurnsView headerImage;
    public VPImageView iconView;
    public Toolbar toolbar;
    public AppBarLayout appBarLayout;
    public KawaUiTextView closingDateView;
    public ExpandableTextView brandsDescriptionView;
    public KawaUiTextView premiumMessageView;
    public KawaUiTextView premiumLinkView;
    public View dividerView;
    /**
     * The other views are found in onCreateView, but deliveryPassSheet stays null until
     * onDeliveryPassUnavailable looks it up, so code that touches it either checks for null or
     * runs after that call.
     */
    public DeliveryPassBottomSheet deliveryPassSheet;

    // Injected
    @Inject
    public AppConfig appConfig;
    @Inject
    public ViewModelFactory<PreHomeViewModel> viewModelProvider;
    @Inject
    public LauncherErrorHandler loginHandler;
    @Inject
    public PremiumIntentBuilder intentBuilder;
    @Inject
    public OperationPreferences operationManager;
    @Inject
    public CartRepository2 cartRepository;

    public Operation operation;
    public Universe universe;

    /**
     * Collapse margin in pixels, used by offsetListener and passed to the colour sampler; it holds
     * 1 only until onCreateView reads the toolbar height dimension.
     */
    public int toolbarHeight = 1;
    /**
     * Toolbar action colours sent to the activity: defaultActionsColor while the header is
     * expanded (recomputed from the ambiance image brightness) and scrolledActionsColor once it is
     * collapsed.
     */
    public int defaultActionsColor, scrolledActionsColor;

    /**
     * Holds the cart requests started by addProductToCart, so that clearing it in onDestroy
     * disposes their subscriptions.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public PreHomeAdapter adapter;
    /**
     * Null when the host does not implement OperationCallback or after onDetach; every click
     * handler checks it before forwarding.
     */
    public OperationCallback callback;
    public PreHomeViewModel viewModel;

    /**
     * Sends a header colour change to the host ToolbarBaseActivity only when the header crosses
     * between expanded and collapsed, not on every scrolled pixel.
     */
    public final AppBarLayout.OnOffsetChangedListener offsetListener = new AppBarLayout.OnOffsetChangedListener() {
        // -1 means no colour has been sent yet, 0 means expanded and 1 means collapsed; starting
        // at -1 makes the first callback always send a colour.
        public int scrollState = -1;

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // The cast requires the host to be a ToolbarBaseActivity; any other activity type
            // throws ClassCastException here.
            final ToolbarBaseActivity activity = (ToolbarBaseActivity) getActivity();
            if (activity == null || !isAdded()) {
                return;
            }

            // The header counts as collapsed once the scroll is within toolbarHeight of the full
            // range: with a range of 500 and toolbarHeight 56, an offset of -450 gives 450 >= 444
            // and counts as collapsed, while -400 does not.
            if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange() - toolbarHeight) {
                // Header is collapsed
                if (scrollState == 1) {
                    return;
                }
                activity.onHeaderColorChanged(scrolledActionsColor);
                scrollState = 1;
            } else {
                // Header is expanded
                if (scrollState == 0) {
                    return;
                }
                activity.onHeaderColorChanged(defaultActionsColor);
                scrollState = 0;
            }
        }
    };

    /**
     * Used as the product-added callback in onCartLoaded; it only collapses the sheet and does not
     * read the cart detail.
     */
    private void hideDeliveryPassSheet(CartDetail cartDetail) throws Exception {
        deliveryPassSheet.setSheetExpanded(false);
    }

    /**
     * Both models are stored as fragment arguments so that they are still there when the fragment
     * is recreated; onCreate reads them back.
     */
    public static OperationFragment newInstance(Operation operation, Universe universe) {
        OperationFragment fragment = new OperationFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_OPERATION, operation);
        args.putParcelable(ARG_UNIVERSE, universe);

        fragment.setArguments(args);

        return fragment;
    }


    ///////////////////////////////////////////////////////////////////////////
    // BaseFragment
    ///////////////////////////////////////////////////////////////////////////

    @Nullable
    @Override
    public String getTrackingScreenName() {
        // For example, operation id 42 gives "page_accueil_42"; with no operation there is no
        // screen name.
        return operation != null ? StringUtils.format("page_accueil_%d", operation.id) : null;
    }

    @Override
    public boolean consumesBackPress() {
        // A visible delivery-pass sheet takes the back press: the sheet is collapsed and true is
        // returned so the host does not navigate back.
        if (deliveryPassSheet != null && deliveryPassSheet.isSheetVisible()) {
            deliveryPassSheet.setSheetExpanded(false);
            return true;
        }
        return super.consumesBackPress();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Lifecycle
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // If the host does not implement OperationCallback, the cast error is logged instead of
        // thrown and callback stays null.
        try {
            callback = (OperationCallback) context;
        } catch (ClassCastException e) {
            Timber.e(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the injected fields are already set when
        // BaseFragment's onCreate runs.
        OperationFragmentComponentImpl.builder()
                .memberComponent(MemberComponentHolder.getOrCreateMemberComponent())
                .build()
                .inject(this);

        super.onCreate(savedInstanceState);

        // The operation must be present in the arguments, because onViewCreated and loadUniverses
        // read its fields directly.
        if (getArguments() != null) {
            operation = getArguments().getParcelable(ARG_OPERATION);
            universe = getArguments().getParcelable(ARG_UNIVERSE);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = container.getContext();
        View view = inflater.inflate(R.layout.fragment_operation, container, false);
        universesList = view.findViewById(R.id.operation_universes_list);
        headerImage = view.findViewById(R.id.operation_header_img);
        iconView = view.findViewById(R.id.toolbar_icon);
        toolbar = view.findViewById(R.id.toolbar);

        toolbarHeight = getResources().getDimensionPixelOffset(R.dimen.toolbar_height);
        // Both action colours start from the same resource; defaultActionsColor may later be
        // replaced once the ambiance image has loaded.
        defaultActionsColor = ContextCompat.getColor(context, R.color.toolbar_actions_color);
        scrolledActionsColor = ContextCompat.getColor(context, R.color.toolbar_actions_color);

        appBarLayout = view.findViewById(R.id.app_bar_layout);
        closingDateView = view.findViewById(R.id.closing_date);
        dividerView = view.findViewById(R.id.divider);
        brandsDescriptionView = view.findViewById(R.id.brands_description);
        premiumMessageView = view.findViewById(R.id.member_premium_message);
        premiumLinkView = view.findViewById(R.id.show_more_premium_text);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes any cart request still in flight, so onCartLoaded and onCartError are not
        // called after destruction.
        disposables.clear();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that clicks arriving after detach are not forwarded to an activity that is
        // gone.
        callback = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The adapter copies its elements into the view model, so that onViewCreated can restore
        // them into a new adapter.
        if (adapter != null) {
            adapter.saveToViewModel(viewModel);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Activity activity = getBaseActivity();

        // Without an activity the whole setup is skipped, which leaves viewModel and adapter null.
        if (activity == null) {
            return;
        }

        setupToolbar(toolbar);

        // Pan the content when the soft keyboard is shown
        Window window;
        if ((window = activity.getWindow()) != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }

        // Loading the ambiance image depends only on universe and on the views found in
        // onCreateView, not on the view model.
        loadAmbianceImage(universe);
        // The view model must exist before the adapter is built below, because the adapter
        // restores from it.
        viewModel = ViewModelExtensionsKt.fragmentViewModel(this, PreHomeViewModel.class, viewModelProvider);

        // Observed with the view lifecycle owner, so state updates stop when the view is destroyed
        // even if the fragment instance lives on.
        viewModel.getState().observe(getViewLifecycleOwner(), this::handleViewState);

        adapter = new PreHomeAdapter(universe, operation, this);
        // A non-empty element list already in the view model, such as one saved by
        // onSaveInstanceState, is restored into the new adapter.
        if (!viewModel.getPreHomeElements().isEmpty()) {
            adapter.restoreFromViewModel(viewModel);
        }

        universesList.setLayoutManager(new LinearLayoutManager(getActivity()));
        universesList.setAdapter(adapter);

        // The app logo drawable serves as a placeholder while the operation's logo loads;
        // applyLogoRequest sets it and switches the scale type on success.
        if (iconView != null) {
            int icon = ThemeResourcesKt.getAppLogo(requireActivity());
            Drawable drawable = AppCompatResources.getDrawable(requireContext(), icon);

            MediaImagesKt.loadImage(iconView, operation.getLogo(), builder -> applyLogoRequest(drawable, builder));
        }

        // On tablets the first group is selected only on a fresh start, not when the fragment is
        // recreated from saved state.
        if (ResourceUtils.isTablet(activity) && savedInstanceState == null) {
            adapter.selectFirstGroup();
        }

        showBrandsDescription(operation.description, operation.brands);
        // Starts the load; its results arrive through handleViewState.
        loadUniverses();
    }

    @NotNull
    private Unit logError(@NotNull Throwable throwable) {
        Timber.e(throwable);
        return Unit.INSTANCE;
    }

    public final void onCartError(Throwable throwable) {
        // Closes the wait dialog opened by addProductToCart before the error handler takes over.
        WaitDialog.hide();
        loginHandler.withErrorListener(this::logError).handleError(requireContext(), throwable);
    }

    public final void onCartLoaded(CartOperationResult cart) {
        WaitDialog.hide();
        // A product-added result collapses the sheet through hideDeliveryPassSheet; without a
        // sheet the result is not dispatched at all.
        if (deliveryPassSheet != null) {
            new AddProductResultHandler()
                    .setOnProductAdded(this::hideDeliveryPassSheet)
                    .dispatchResult(cart);
        }
    }

    @NotNull
    public final Unit addProductToCart(@NotNull DeliveryPassProductFamily productFamily) {
        Context context = getContext();

        if (context == null) {
            return Unit.INSTANCE;
        }

        final int familyId = productFamily.getProductFamilyId();
        final int productId = productFamily.getProductId();
        // The dialog is closed in onCartLoaded or in onCartError, whichever ends the request.
        WaitDialog.showDelayed(context);
        // The request runs on the IO scheduler, and its result is delivered on the main thread,
        // where the callbacks touch views.
        Disposable disposable = cartRepository.addProduct(productId, familyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCartLoaded, this::onCartError);

        // Kept so that onDestroy can dispose it.
        disposables.add(disposable);
        return Unit.INSTANCE;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Actions
    ///////////////////////////////////////////////////////////////////////////

    public final void handleViewState(PreHomeState state) {
        // The loading state opens the wait dialog; success, error and any other state close it
        // again.
        if (state instanceof PreHomeState.SuccessState) {
            WaitDialog.hide();
            PreHomeState.SuccessState viewState = (PreHomeState.SuccessState) state;

            Premium premium = viewState.getPremium();
            showPremiumMessage(premium);
        } else if (state instanceof PreHomeState.LoadingState) {
            WaitDialog.showDelayed(requireContext());
        } else if (state instanceof PreHomeState.ErrorState) {
            WaitDialog.hide();
            PreHomeState.ErrorState viewState = (PreHomeState.ErrorState) state;
            Throwable throwable = viewState.getThrowable();
            loginHandler.handleError(requireContext(), throwable);
        } else {
            WaitDialog.hide();
        }
    }

    public final void loadUniverses() {
        final boolean isLargeScreen = ResourceUtils.isLargeScreen(requireActivity());
        // Eight columns on large screens and three otherwise; the view model receives this count
        // together with the operation id.
        final int columnCount = isLargeScreen ? 8 : 3;
        final int operationId = operation.id;
        viewModel.loadOperation(columnCount, operationId);
    }

    public final void launchDeliveryPassIntent() {
        // Request code 101 is the one onActivityResult checks before it reloads the universes.
        startActivityForResult(intentBuilder.premiumOtherIntent(requireActivity()), 101);
    }

    public final void showBrandsDescription(String brandsDescription, String[] brands) {
        // Hidden when the text is null or empty or when no brands array is given; an empty brands
        // array still shows the view.
        if (TextUtils.isEmpty(brandsDescription) || brands == null) {
            brandsDescriptionView.setVisibility(View.GONE);
        } else {
            brandsDescriptionView.setVisibility(View.VISIBLE);
            List brandList = Arrays.asList(brands);
            brandsDescriptionView.setPlainContent(brandsDescription, brandList);
        }
    }

    /**
     * Same pattern for the premium link: hidden on empty text, otherwise shown and wired to open
     * the delivery-pass screen.
     */
    public final void showPremiumLink(String linktext) {
        if (TextUtils.isEmpty(linktext)) {
            premiumLinkView.setVisibility(View.GONE);
        } else {
            premiumLinkView.setVisibility(View.VISIBLE);
            premiumLinkView.setText(linktext);
            premiumLinkView.setOnClickListener(this::onPremiumLinkClicked);
        }
    }

    private void onPremiumLinkClicked(View linkView) {
        launchDeliveryPassIntent();
    }

    public final void showPremiumMessage(Premium premium) {
        // premium must be non-null, since its getters are called directly; the link is handled
        // first and separately from the message.
        showPremiumLink(premium.getLink());
        final int textColor = ContextCompat.getColor(requireContext(), R.color.yellow_light);
        // When the text is empty, the message view keeps whatever visibility it already had;
        // otherwise the text goes through colorBoldTags with the light yellow colour.
        if (!TextUtils.isEmpty(premium.getText())) {
            premiumMessageView.setVisibility(View.VISIBLE);
            premiumMessageView.setText(TextSpanUtils.colorBoldTags(premium.getText(), textColor));
        }
    }

    public final void trackDeliveryPassDiscovery() {
        Context context = getContext();
        if (context != null) {
            MixpanelEvent2.EventBuilder.clickEvent("Discover Delivery Pass").access("Sale Homepage").getEvent().track(context);
        }
    }

    @NonNull
    private DorneroImageRequestBuilder applyLogoRequest(final @Nullable Drawable defaultDrawable, DorneroImageRequestBuilder builder) {
        // The placeholder is set only when the app logo drawable could be resolved.
        if (defaultDrawable != null) {
            builder.setPlaceholder(defaultDrawable);
        }
        builder.setListener(new ImageLoader.ImageRequest.OnImageRequest() {
            @Override
            public void onError(@Nullable Throwable throwable) {
            }

            @Override
            public void onSuccess(@NonNull Drawable drawable) {
                // Once the real logo arrives it is shown with FIT_CENTER; load errors are ignored.
                iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
        });
        return builder;
    }

    public final void loadAmbianceImage(Universe universe) {
        // Each guard returns before any request is made: no activity, a tablet, no universe or
        // ambiance URL, no header view, or the same URL already tagged on the header.
        final BaseActivity activity = getBaseActivity();
        if (activity == null) {
            return;
        }

        if (ResourceUtils.isTablet(activity)) {
            return;
        }

        if (universe == null || TextUtils.isEmpty(universe.ambianceUrl)) {
            return;
        }

        if (headerImage == null) {
            return;
        }

        Object tag = headerImage.getTag();

        // The tag holds the last requested URL, so calling again with the same universe does not
        // reload the image.
        if (tag != null && tag.equals(universe.ambianceUrl)) {
            return;
        }

        final ImageLoader.ImageRequest.OnImageRequest onImageRequest = new ImageLoader.ImageRequest.OnImageRequest() {
            @Override
            public void onError(@Nullable Throwable throwable) {
            }

            @Override
            public void onSuccess(@NonNull Drawable drawable) {
                final Context context = getContext();

                if (context == null) {
                    return;
                }

                // Requires the loaded drawable to be a BitmapDrawable; any other type throws
                // ClassCastException.
                final Bitmap ambianceBitmap = ((BitmapDrawable) drawable).getBitmap();
                final int[] rgb = BitmapUtils.averageColor(ambianceBitmap, toolbarHeight);
                // The three channels are averaged into one brightness value: 100, 120 and 140 give
                // 120, which is below 150, so the actions turn white; 200, 190 and 180 give 190,
                // which keeps the standard colour.
                final int averageColor = (rgb[0] + rgb[1] + rgb[2]) / 3;

                if (averageColor < 150) {
                    defaultActionsColor = ContextCompat.getColor(context, R.color.white);
                } else {
                    defaultActionsColor = ContextCompat.getColor(context, R.color.toolbar_actions_color);
                }

                // Removing the listener before adding it keeps a single registration if a success
                // callback runs more than once.
                appBarLayout.removeOnOffsetChangedListener(offsetListener);
                appBarLayout.addOnOffsetChangedListener(offsetListener);
                headerImage.setTransitionGenerator(new DefaultKenBurnsTransitionGenerator());
            }
        };

        MediaImagesKt.loadImage(headerImage, universe.ambianceUrl, builder -> applyImageRequest(onImageRequest, builder));

        // Tagged right after the request starts, so a repeated call with the same URL returns
        // early even before the image arrives.
        headerImage.setTag(universe.ambianceUrl);
    }

    @NonNull
    public static DorneroImageRequestBuilder applyImageRequest(final @NonNull ImageLoader.ImageRequest.OnImageRequest imageRequest, DorneroImageRequestBuilder builder) {
        // Crossfade is turned off and the given listener is attached, so its callbacks receive the
        // loaded drawable.
        builder.setCrossfade(false).setListener(imageRequest);
        return builder;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The universes are reloaded only when the screen launched with code 101 returns
        // RESULT_OK.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            loadUniverses();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public String getScreenName() {
        return OperationFragment.TAG;
    }

    @Override
    public boolean isTrackingEnabled() {
        // Besides returning the base result, each call sends the "View Sale Homepage" event and
        // publishes a ClickEvent.
        boolean isEligible = UserSettings.isCurrentOperationEligible();

        // Sums the children of each direct sub-universe: two sub-universes with 3 and 4 children
        // give 7, while "# of Universes" reports the direct count, here 2.
        int universesCount = 0;
        Universe[] subUniverses = universe.subUniverses;
        if (subUniverses != null) {
            for (Universe parentUniverse : subUniverses) {
                universesCount += CollectionUtils.lengthOf(parentUniverse.subUniverses);
            }
        }

        MixpanelEvent2.EventBuilder.forEvent("View Sale Homepage")
                .sale(MixpanelTrackingMapper.toOperationTrackingModel(this.operation))
                .operationId(operation.id)
                .putProperty("# of Universes", CollectionUtils.lengthOf(universe.subUniverses))
                .putProperty("# of Sub Universes", universesCount)
                .putProperty("Delivery Pass Eligible", isEligible)
                .saleEligibleCrossSell(operationManager.isAutoCrossSellActivated())
                .preopenedSales(operation.operationDetail.isPreopening)
                .track(getContext());

        AnalyticsEventBus.publish(new ClickEvent());

        return super.isTrackingEnabled();
    }

    @Override
    public void onSubscribed() {
        MixpanelEvent2.EventBuilder
                .clickEvent("Brand newsletter subscription")
                .operationCode(operation.getOperationCode())
                .track(getContext());
    }

    @Override
    public void onUniverseChildClicked(ChildElement childElement) {
        // A child tap passes both the parent universe and the chosen child to the host.
        if (callback != null) {
            callback.onUniverseClicked(childElement.getParentUniverse(), childElement.getUniverse());
        }
    }

    @Override
    public void onViewAllUniverseClicked(ViewAllUniverseElement subUniverseElement) {
        if (callback != null) {
            // A view-all entry opens the whole parent universe, with doPartnership set to false.
            callback.onSubUniverseClicked(subUniverseElement.getParentUniverse(), false);
        }
    }

    @Override
    public void onViewAllSaleSelected(ViewAllSaleElement allSaleElement) {
        if (callback != null) {
            callback.onSubUniverseClicked(allSaleElement.getUniverse(), false);
        }
    }

    @Override
    public void onUniverseGroupClicked(ParentElement universeElement) {
        if (callback != null) {
            // A group tap passes the universe with no child selected.
            callback.onUniverseClicked(universeElement.getUniverse(), null);
        }
    }

    @Override
    public void onDeliveryPassUnavailable() {
        // The sheet is looked up and wired only here, so onDeliveryPassNotEligibleClicked relies
        // on this call having run first.
        deliveryPassSheet = findView(R.id.operation_delivery_pass_bottom_sheet, DeliveryPassBottomSheet.class);
        deliveryPassSheet.setOnPassSubmittedAction(this::addProductToCart);
    }

    @Override
    public void onDeliveryPassNotEligibleClicked() {
        // Reads every stored delivery-pass product family synchronously on the calling thread,
        // then fills the sheet and expands it.
        List<DeliveryPassProductFamily> availableProducts = SQLite.select().from(DeliveryPassProductFamily.class).queryList();
        deliveryPassSheet.setDeliveryPasses(availableProducts);
        deliveryPassSheet.setSheetExpanded(true);
        trackDeliveryPassDiscovery();
    }

    /**
     * Implemented by the host activity; childUniverse is null when a whole group was tapped.
     */
    public interface OperationCallback {
        void onUniverseClicked(Universe universe, @Nullable Universe childUniverse);

        void onSubUniverseClicked(Universe universe, boolean doPartnership);
    }
}
