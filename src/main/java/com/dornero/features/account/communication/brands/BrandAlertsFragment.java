/*
 * Shows a member's brand alert list and lets them edit how those alerts reach them. onViewCreated
 * starts two Rx loads. One fetches subscriptions, and the first matching entry drives the email,
 * mobile and timing controls. The other fetches brand names and builds up to 6 swipeable rows on
 * phones, or a grid of up to 17 on large screens. Each subscription control carries a bit value
 * that is added to or subtracted from the shared memberSubscription.state, and the validate button
 * is enabled only while that state differs from originalState. Brands are removed by swipe buttons
 * or edit-mode checkboxes, and search and all-alerts results come back through activity result
 * launchers.
 */
package com.dornero.features.account.communication.brands;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;
import androidx.gridlayout.widget.GridLayout;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.dornero.features.account.R;
import com.dornero.features.account.communication.CommunicationComponentImpl;
import com.dornero.kawaui.atom.textview.legal.KawaUiPrivacyPolicyView;
import com.dornero.router.features.misc.PrivacyPolicyPdfActivityLink;
import com.dornero.vpcore.route.Router;
import com.garrinia.app.initializers.member.MemberComponentHolder;
import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.core.utils.ResourceUtils;
import com.garrinia.datasource.MemberAddressDataSource;
import com.garrinia.datasource.PreferenceFlags;
import com.garrinia.features.alerts.AlertsService;
import com.garrinia.features.base.BaseFragment;
import com.garrinia.features.base.ToolbarBaseActivity;
import com.garrinia.features.launcher.LauncherErrorHandler;
import com.garrinia.features.partners.BrandAlertsFeatures;
import com.garrinia.features.shared.WaitDialog;
import com.garrinia.manager.ToastUtils;
import com.garrinia.ws.callbacks.alerts.DeleteBrandsAlertsCallbacks;
import com.garrinia.ws.callbacks.alerts.SetSubscriptionsCallbacks;
import com.garrinia.ws.result.WsMsgResult;
import com.garrinia.ws.result.alerts.GetBrandsAlertsResult;
import com.garrinia.ws.result.alerts.GetSubscriptionsResult;
import com.garrinia.ws.service.MemberService;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import timber.log.Timber;

public class BrandAlertsFragment extends BaseFragment {

    /**
     * Also returned as the screen name by getScreenName.
     */
    public static final String TAG = BrandAlertsFragment.class.getSimpleName();

    public static final String CLASS_NAME = BrandAlertsFragment.class.getName();
    /**
     * Each key is prefixed with the full class name so it does not clash with other entries in the
     * same saved-state bundle.
     */
    public static final String KEY_EDIT_MODE = CLASS_NAME + ":SAVE_EDIT_MODE";
    public static final String KEY_SELECTED_BRANDS = CLASS_NAME + ":SAVE_SELECTED_BRANDS";
    public static final String KEY_BRANDS_ALERTS = CLASS_NAME + ":SAVE_BRANDS_ALERTS";
    public static final String KEY_TEMP_STATE = CLASS_NAME + ":SAVE_TEMP_STATE";
    public static final String KEY_STATE = CLASS_NAME + ":SAVE_STATE";

    /**
     * createBrandItemView fills both sets and displayBrands empties them, so they hold only the
     * rows currently shown. The swipe layouts are closed together on touch; the checkboxes are
     * read by save, delete and edit-mode toggling.
     */
    public final Set<SwipeRevealLayout> swipeLayouts = new HashSet<>();
    public final Set<CompoundButton> brandCheckBoxes = new HashSet<>();
    /**
     * Shared by both timing radios and, through wrappers, by the mobile and email checkboxes. Each
     * control's Integer tag is a bit value, added on check and subtracted on uncheck. Example:
     * state 0, checking email gives 256, then checking the day-before radio gives 264.
     */
    public final CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
            // Must be an Integer tag; brand checkboxes carry String tags and never get this
            // listener.
            final int state = (Integer) buttonView.getTag();
            if (isChecked) {
                memberSubscription.state += state;
            } else {
                memberSubscription.state -= state;
            }

            refreshValidateButton();
        }
    };
    public boolean editMode = false;
    public RadioGroup emailingTimeGroup;
    public RadioButton dayBeforeOpeningRadio;
    public RadioButton openingDayRadio;
    public CompoundButton emailCheckBox;
    public CompoundButton mobileCheckBox;
    public Button validateButton;
    public View manageAlertsButton;
    public ViewGroup brandsContainer;
    public TextView brandCountText;
    public List<String> brands = new ArrayList<>();
    /**
     * State last loaded from or saved to the server; comparing it with memberSubscription.state
     * tells whether there are unsaved edits.
     */
    public int originalState;
    /**
     * Names checked before recreation, used only to pre-check rows on the next build and then set
     * to null.
     */
    public ArrayList<String> selectedBrands;
    public boolean emailingTimeEnabled;
    public BrandAlertsTracker controller;
    public LayoutInflater inflater;
    public TextView deleteButton;
    public TextView cancelButton;
    public TextView modifyButton;
    public View searchInput;
    public GetSubscriptionsResult.MemberSubscription memberSubscription;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public MemberAddressDataSource brandsRepository;
    public AlertsService alertsService;
    public Scheduler subscribeScheduler;
    public Scheduler observeScheduler;
    public LauncherErrorHandler errorHandler;
    public Router router;
    public BrandAlertsFeatures brandAlertsFeatures;

    /**
     * Both launchers are registered during construction, as the Activity Result API requires
     * registration before the fragment is created.
     */
    public final ActivityResultLauncher<Intent> searchLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onSearchResult);

    public final ActivityResultLauncher<Intent> allAlertsLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onAllAlertsResult);

    /**
     * Inject the Android components or their support provider equivalent
     *
     * @param context le context
     */
    @Override
    public void onAttach(final Context context) {
        // Injection runs before super.onAttach so dependencies are in place before later lifecycle
        // callbacks start the loads.
        CommunicationComponentImpl.builder()
                .setMemberComponent(MemberComponentHolder.getOrCreateMemberComponent())
                .build().injectBrandAlertsFragment(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Kept because createBrandItemView inflates rows long after this callback.
        this.inflater = inflater;
        return inflater.inflate(R.layout.fragment_my_alerts, container, false);
    }

    @Override
    public void onDestroy() {
        // clear disposes the pending loads so their callbacks do not run on a destroyed fragment.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        super.onPrepareOptionsMenu(menu);

        final FragmentActivity activity = getActivity();
        // The toolbar is changed only when the host is a ToolbarBaseActivity. This callback is
        // active because onViewCreated calls setHasOptionsMenu(true).
        if (activity instanceof ToolbarBaseActivity) {
            final ToolbarBaseActivity baseToolbarActivity = (ToolbarBaseActivity) activity;
            baseToolbarActivity.showToolbarTitle(getLocalizedString(R.string.checkout_my_notifications_brand_alerts_title));
            baseToolbarActivity.animateToBackArrow();
            baseToolbarActivity.restoreNavigationIcon();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Store in saveInstanceState -> editMode, list of selected brands for deletion
        outState.putBoolean(KEY_EDIT_MODE, editMode);
        // Brand names come from the String tags of checked rows. The list is stored only when
        // non-empty, so a restore with nothing checked reads null.
        final ArrayList<String> selectedBrand = new ArrayList<>();
        for (final CompoundButton checkBox : brandCheckBoxes) {
            if (checkBox.isChecked()) {
                selectedBrand.add((String) checkBox.getTag());
            }
        }

        if (!selectedBrand.isEmpty()) {
            outState.putStringArrayList(KEY_SELECTED_BRANDS, selectedBrand);
        }

        // A copy is stored, so later in-place changes to brands do not reach the bundle.
        outState.putStringArrayList(KEY_BRANDS_ALERTS, brands != null ? new ArrayList<>(brands) : null);
        // Saving the edited subscription together with its baseline lets a recreated screen keep
        // unsaved edits and the validate button's enabled state.
        outState.putParcelable(KEY_TEMP_STATE, memberSubscription);
        outState.putInt(KEY_STATE, originalState);
    }

    /**
     * Load and restore Edit Mode
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Header -> Edit Mode actions
        modifyButton = view.findViewById(R.id.my_alerts_modify_btn);
        // These header buttons may be missing from the layout, so each is null-checked here and
        // again in setEditMode.
        if (modifyButton != null) {
            modifyButton.setOnClickListener(this::onModifyClicked);
        }
        deleteButton = view.findViewById(R.id.my_alerts_modify_delete_btn);
        if (deleteButton != null) {
            deleteButton.setOnClickListener(this::onDeleteClicked);
        }
        cancelButton = view.findViewById(R.id.my_alerts_modify_cancel_btn);
        if (cancelButton != null) {
            cancelButton.setOnClickListener(this::onCancelClicked);
        }

        // Brands search input
        searchInput = view.findViewById(R.id.alertSearchInput);
        // Unlike the header buttons, the search input, list, radios, checkboxes and validate
        // button are used without null checks.
        searchInput.setOnClickListener(this::openSearchAlerts);

        brandsContainer = view.findViewById(R.id.alertsList);
        brandCountText = view.findViewById(R.id.nbBrandsTxt);
        manageAlertsButton = view.findViewById(R.id.manage_my_alerts_button);

        // Load SMS Registration Layout
        final View smsLayout = view.findViewById(R.id.layout_notif_sms);

        mobileCheckBox = view.findViewById(R.id.mobileNotificationAlertsCb);
        emailCheckBox = view.findViewById(R.id.configAlertsEmailCb);

        emailingTimeGroup = (RadioGroup) view.findViewById(R.id.my_alerts_emailing_time_rdgp);
        dayBeforeOpeningRadio = view.findViewById(R.id.dayBeforeOpeningSendAlertsRb);
        openingDayRadio = view.findViewById(R.id.openingDaySendAlertsRb);

        validateButton = (Button) view.findViewById(R.id.alertsValidateButton);
        validateButton.setOnClickListener(this::onValidateClicked);

        // Read once; restoreSubscriptionUi and onEmailCheckChanged both check it before showing
        // the timing group.
        emailingTimeEnabled = PreferenceFlags.isShowAlertsFrequency();
        // The email frequency options stay hidden until the email subscription is checked
        emailingTimeGroup.setVisibility(View.GONE);

        // Display SMS registration item based on app config
        if (PreferenceFlags.isSubscriptionShowNotification()) {
            // The SMS section is only ever made visible here, never hidden.
            smsLayout.setVisibility(View.VISIBLE);
        }

        // Set tag for view
        dayBeforeOpeningRadio.setTag(8);
        openingDayRadio.setTag(16);
        mobileCheckBox.setTag(128);
        emailCheckBox.setTag(256);

        /*
         * Set edit mode & selected brands
         */
        if (savedInstanceState != null) {
            // Edit mode is restored before any row exists; selectedBrands waits until
            // createBrandItemView pre-checks those names.
            if (savedInstanceState.getBoolean(KEY_EDIT_MODE, false)) {
                setEditMode(true);
                selectedBrands = savedInstanceState.getStringArrayList(KEY_SELECTED_BRANDS);
            }
        }

        // Get the subscriptions List
        fetchSubscriptions();
        // Load Tracker
        controller = new BrandAlertsTracker(requireContext());

        ((KawaUiPrivacyPolicyView) view.findViewById(R.id.privacy_policy_view))
                .setLinkClickListener(this::openPrivacyPolicy);

        // The condition below assigns brands from the bundle as a side effect. The network load
        // runs only when there is no bundle or no saved list; otherwise onViewStateRestored
        // redraws the saved list.
        setHasOptionsMenu(true);
        // We have to reload list of brands?
        if (savedInstanceState == null || (brands = savedInstanceState.getStringArrayList(KEY_BRANDS_ALERTS)) == null) {
            // Load all brands list
            loadBrands();
        }

    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // Runs after onViewCreated, so brands may already hold the saved list. The fetch started
        // there may deliver later, and applySubscriptions then keeps the restored edits.
        if (savedInstanceState != null) {
            memberSubscription = savedInstanceState.getParcelable(KEY_TEMP_STATE);
            originalState = savedInstanceState.getInt(KEY_STATE);

            // Null when no subscription had loaded before recreation.
            if (memberSubscription != null) {
                restoreSubscriptionUi();
            }

            if (brands != null) {
                showBrands(brands);
            }
        }
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public boolean isTrackingEnabled() {
        // Logs a page view each time the base class asks. It dereferences controller, which is
        // created in onViewCreated.
        controller.trackBrandAlertsPage();
        return super.isTrackingEnabled();
    }

    /**
     * Delete the selected brands
     */
    public final void deleteSelectedBrands() {
        // This local list shadows the field of the same name; names come from checkbox tags.
        final List<String> selectedBrands = new ArrayList<>();

        final Set<CompoundButton> checkBoxes = brandCheckBoxes;

        for (final CompoundButton checkBox : checkBoxes) {
            if (checkBox.isChecked()) selectedBrands.add((String) checkBox.getTag());
        }

        // With nothing checked, no request is sent and edit mode stays on. Otherwise edit mode
        // ends as soon as the request is sent; rows disappear only in the success callback.
        if (!selectedBrands.isEmpty()) {
            deleteBrandsAlerts(selectedBrands.toArray(new String[0]));
            setEditMode(false);
        }
    }

    private void onModifyClicked(final View v) {
        setEditMode(true);
    }

    private void onDeleteClicked(final View v) {
        deleteSelectedBrands();
    }

    private void onCancelClicked(final View v) {
        setEditMode(false);
    }

    private void onSearchResult(ActivityResult result) {
        // The search input hidden by openSearchAlerts is shown again and edit mode ends for every
        // result, including cancellation.
        searchInput.setVisibility(View.VISIBLE);
        setEditMode(false);

        // The list is replaced only for RESULT_OK with data whose "isChangeddetected" extra is
        // true. The returned list is sorted before display.
        if (result.getResultCode() != Activity.RESULT_OK) return;
        if (result.getData() == null) return;
        if (!result.getData().getBooleanExtra("isChangeddetected", false))
            return;

        final ArrayList<String> brands = result.getData().getStringArrayListExtra(SearchAlertsActivity.EXTRA_BRANDS);

        if (brands != null) {
            Collections.sort(brands);
            replaceBrands(brands);
        }
    }

    private void onAllAlertsResult(ActivityResult result) {
        searchInput.setVisibility(View.VISIBLE);
        setEditMode(false);

        if (result.getResultCode() != Activity.RESULT_OK) return;
        if (result.getData() == null) return;

        // This result uses the "brands" key. A list of the same size counts as unchanged, so 5
        // names returned for 5 shown causes no redraw.
        final ArrayList<String> brands = result.getData().getStringArrayListExtra("brands");
        if (this.brands == null || brands == null) {
            return; // nothing to do
        }

        if (brands.size() == this.brands.size()) {
            return; // No changes
        }

        // Display refreshed brands list
        replaceBrands(brands);
    }

    /**
     * LOAD ACTION
     */

    public final void fetchSubscriptions() {
        // The wait dialog appears on subscription and is hidden in doFinally, which runs after
        // success, error or disposal. Errors are only logged.
        disposables.add(brandsRepository.getSubscriptions()
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .doOnSubscribe(this::showLoading)
                .doFinally(WaitDialog::hide)
                .subscribe(this::onSubscriptionsLoaded, this::onLoadError));
    }

    /**
     * The Disposable is unused; the signature matches the doOnSubscribe consumer.
     */
    private void showLoading(Disposable d) throws Exception {
        WaitDialog.showDelayed(getContext());
    }

    public final void onLoadError(Throwable e) {
        Timber.e(e);
    }

    public final void onSubscriptionsLoaded(final List<GetSubscriptionsResult.MemberSubscription> memberSubscriptions) {
        applySubscriptions(memberSubscriptions);
    }

    /**
     * Take the subscriptionList, retrieve the right subscription, handle it and display it to the user.
     */
    public final void applySubscriptions(final List<GetSubscriptionsResult.MemberSubscription> memberSubscriptions) {
        // Only the first subscription with groupId 0 or 4 is used. If none matches, nothing on
        // screen changes.
        for (final GetSubscriptionsResult.MemberSubscription memberSubscription : memberSubscriptions) {
            if (memberSubscription.groupId == 0 || memberSubscription.groupId == 4) {
                // If the user edited settings before this result arrived, the edited value
                // survives while originalState takes the server value. Example: restored baseline
                // 256 with edits giving 264, server returns 256: originalState becomes 256, state
                // stays 264, and validate stays enabled.
                final boolean keepEdits = this.memberSubscription != null && this.memberSubscription.state != originalState;
                final int editedState = keepEdits ? this.memberSubscription.state : memberSubscription.state;
                this.memberSubscription = memberSubscription;
                originalState = memberSubscription.state;
                // The kept value is written into the received object, which becomes the shared
                // memberSubscription.
                memberSubscription.state = editedState;
                restoreSubscriptionUi();
                break;
            }
        }
    }

    public final void setEditMode(boolean enabled) {
        editMode = enabled;
        // Buttons and checkboxes change only on large screens where all three header buttons
        // exist. Elsewhere only the flag changes, which createBrandItemView still reads for new
        // rows.
        if (ResourceUtils.isLargeScreen(requireActivity())) {
            if ((cancelButton != null) && (deleteButton != null) && (modifyButton != null)) {
                if (enabled) {
                    cancelButton.setVisibility(View.VISIBLE);
                    deleteButton.setVisibility(View.VISIBLE);
                    modifyButton.setVisibility(View.GONE);
                } else {
                    cancelButton.setVisibility(View.GONE);
                    deleteButton.setVisibility(View.GONE);
                    modifyButton.setVisibility(View.VISIBLE);
                }
                for (CompoundButton checkBox : brandCheckBoxes) {
                    checkBox.setVisibility(enabled ? View.VISIBLE : View.GONE);
                    // Every mode switch, on or off, clears all brand selections.
                    checkBox.setChecked(false);
                }
            }
        }
    }

    /**
     * swipe is true for phone rows and false for grid cells, where dragging is locked and removal
     * goes through edit mode.
     */
    public final View createBrandItemView(String brand, boolean swipe) {
        final View view = inflater.inflate(R.layout.item_my_brands_alerts, brandsContainer, false);
        final FrameLayout unregister = view.findViewById(R.id.item_my_brands_alerts_unregister_button);
        final TextView nameText = view.findViewById(R.id.item_my_brands_alerts_name_text);
        final SwipeRevealLayout swipeLayout = view.findViewById(R.id.swipe);
        final CompoundButton checkBox = view.findViewById(R.id.brand_selection_rdb);
        // Each row is registered in both sets so the touch handler and edit mode reach it.
        swipeLayout.setOnTouchListener(this::onListTouch);
        swipeLayout.setLockDrag(!swipe);

        swipeLayouts.add(swipeLayout);

        brandCheckBoxes.add(checkBox);

        // Feed view with brand name
        nameText.setText(brand);

        // Remove brand listener
        unregister.setOnClickListener(new BrandRemoveClickListener(brand));

        // Register Brand as a tag to store it for action process
        view.setTag(brand);

        // Set checkbox Brand !
        checkBox.setTag(brand);
        checkBox.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // Rows named in the restored selection start checked.
        if (!CollectionUtils.isEmptyList(selectedBrands) && selectedBrands.contains(brand)) {
            checkBox.setChecked(true);
        }

        return view;
    }

    private boolean onListTouch(final View v, final MotionEvent event) {
        // On any touch down every row closes with animation, including the touched one. Returning
        // false lets the swipe layout still handle the gesture.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // On touch down, close all items
            for (SwipeRevealLayout layout : swipeLayouts) {
                layout.close(true);
            }
        }
        return false;
    }

    public final void showBrands(List<String> brands) {
        // Stores the list by reference, so deletion and replaceBrands later change this same list
        // in place.
        this.brands = brands;

        displayBrands(this.brands);
        setBrandCount(this.brands.size());
    }

    public final void displayBrands(final List<String> brands) {
        // Clearing the container and both sets first keeps the sets in step with the rebuilt rows.
        brandsContainer.removeAllViews();
        swipeLayouts.clear();
        brandCheckBoxes.clear();

        if (ResourceUtils.isLargeScreen(requireActivity())) {
            displayBrandsGrid(brands);
        } else {
            // Only displays 6 brands on Smartphone screen
            for (int i = 0; i < brands.size() && i < 6; i++) {
                final View view = createBrandItemView(brands.get(i), true);
                brandsContainer.addView(view);
            }
        }

        // Cleared after the first build so a restored selection pre-checks rows only once.
        selectedBrands = null;

        // Set Action for the dedicated brand alerts page
        if (brandAlertsFeatures.shouldUseNewAllBrandAlertsActivity()) {
            manageAlertsButton.setOnClickListener(this::onNewAllAlertsClicked);
        } else {
            manageAlertsButton.setOnClickListener(this::onAllAlertsClicked);
        }
    }

    public final void displayBrandsGrid(final List<String> brands) {
        final int size = brands.size();
        // Indices 0 through 16 are shown, so at most 17 cells.
        for (int i = 0; i < size && i <= 16; i++) {
            final View view = createBrandItemView(brands.get(i), false);
            // Each item takes an equal share of the grid width
            final GridLayout.Alignment alignment = GridLayout.FILL;
            // Integer.MIN_VALUE is GridLayout's undefined index, so each cell takes the next free
            // position. Weight 1.0 with width 0 splits each row's width equally; the height is the
            // view's minimum height.
            final ViewGroup.MarginLayoutParams params = new GridLayout.LayoutParams(
                    GridLayout.spec(Integer.MIN_VALUE, 1, alignment, 1.0F),
                    GridLayout.spec(Integer.MIN_VALUE, 1, alignment, 1.0F));
            params.height = view.getMinimumHeight();
            params.width = 0;
            view.setLayoutParams(params);
            brandsContainer.addView(view);
        }
    }

    private void onNewAllAlertsClicked(View view) {
        // The current list is passed on, wrapped in AllAlertsActivityData for the newer screen.
        final Intent intent = NewAllAlertsActivity.createIntent(requireActivity(), new AllAlertsActivityData(brands));
        allAlertsLauncher.launch(intent);
    }

    private void onAllAlertsClicked(View view) {
        final Intent intent = AllAlertsActivity.createIntent(requireActivity(), brands);
        allAlertsLauncher.launch(intent);
    }

    public final void setBrandCount(int count) {
        brandCountText.setText(Integer.toString(count));
    }

    public final void loadBrands() {
        // Unlike fetchSubscriptions, no wait dialog is shown. Errors go through the shared error
        // handler, with logError as its listener.
        disposables.add(alertsService.getBrandsAlerts()
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(
                        this::onBrandsLoaded,
                        this::onBrandsError
                )
        );
    }

    private void onBrandsError(Throwable throwable) throws Exception {
        errorHandler.withErrorListener(BrandAlertsFragment::logError)
                .handleError(requireContext(), throwable);
    }

    /**
     * Returns Unit so the method reference fits a Kotlin function type that returns Unit.
     */
    public static Unit logError(final Throwable throwable) {
        Timber.e(throwable);
        return Unit.INSTANCE;
    }

    private void onBrandsLoaded(final GetBrandsAlertsResult brandsAlerts) throws Exception {
        showBrands(brandsAlerts.getDatas().getBrands());
    }

    /**
     * ACTION PROCESS : Methods that perform actions
     */
    public final void deleteBrandsAlerts(final String[] brandsToDelete) {
        // Null or empty input returns before any dialog or request.
        if (CollectionUtils.isEmptyArray(brandsToDelete)) {
            return;
        }

        final DeleteBrandsAlertsCallbacks deleteBrandsAlertsCallbacks = new DeleteBrandsAlertsCallbacks(getActivity()) {
            @Override
            public void onRequestSuccess(final WsMsgResult result) {
                // Only on success is each deleted name removed from the shared list; names not in
                // it are ignored by List.remove. The redraw that follows also resets checkboxes
                // and swipe positions.
                for (final String element : brandsToDelete) {
                    brands.remove(element);
                }

                displayBrands(brands);
                setBrandCount(brands.size());
                ToastUtils.showConfirmDeleteToast(BrandAlertsFragment.this.getActivity());

                // track successful deletion of brand alerts
                controller.trackDeleteBrandAlerts(brandsToDelete);
            }
        };

        // Show wait dialog during process
        WaitDialog.showDelayed(getActivity());

        // Call service
        MemberService.deleteBrandsAlerts(brandsToDelete, this, deleteBrandsAlertsCallbacks);
    }

    public final void saveSubscriptions() {
        // Nothing to edit
        if (memberSubscription == null) {
            return;
        }

        final SparseIntArray states = new SparseIntArray();
        // Only one subscription is edited, so the array holds at most one entry, keyed by
        // typologySubDetailId. If the state is unchanged, nothing is sent.
        if (memberSubscription.state != originalState) {
            states.put(memberSubscription.typologySubDetailId, memberSubscription.state);
        }

        if (states.size() > 0) {
            final SetSubscriptionsCallbacks setSubscriptionsCallbacks_ = new SetSubscriptionsCallbacks(getActivity()) {
                @Override
                public void onRequestSuccess(WsMsgResult wsMsgResult) {
                    ToastUtils.showConfirmModifyToast(BrandAlertsFragment.this.getActivity());
                    // The saved state becomes the new baseline, which disables the validate button
                    // until the next change.
                    originalState = memberSubscription.state;
                    refreshValidateButton();

                    // track successful update of alerts settings
                    controller.trackSaveSettings();
                }
            };
            WaitDialog.showDelayed(getActivity());
            MemberService.setSubscriptions(states, this, setSubscriptionsCallbacks_);
        }
    }

    public final void restoreSubscriptionUi() {
        boolean email = false;
        boolean mobile = false;
        String emailFreq = "";

        // Listeners are detached so the setChecked calls below do not add bits to the state a
        // second time. They are reattached at the end.
        dayBeforeOpeningRadio.setOnCheckedChangeListener(null);
        openingDayRadio.setOnCheckedChangeListener(null);
        mobileCheckBox.setOnCheckedChangeListener(null);
        emailCheckBox.setOnCheckedChangeListener(null);

        // Controls are only ever set to checked here; a control whose bit is clear keeps its
        // current checked value.
        if ((memberSubscription.state & 0x100) == 0x100) {
            // Check email subscription UI
            emailCheckBox.setChecked(true);
            if (emailingTimeEnabled) {
                emailingTimeGroup.setVisibility(View.VISIBLE);
            }
            email = true;
        }

        if ((memberSubscription.state & 0x80) == 0x80) {
            // Check mobile notification subscription UI
            mobileCheckBox.setChecked(true);
            mobile = true;
        }

        // Select Rdbtn regarding state
        if ((memberSubscription.state & 0x8) == 0x8) {
            // Check day before opening subscription UI
            dayBeforeOpeningRadio.setChecked(true);
            emailFreq = "Day Before Opening";
        }
        // If both timing bits are set, this check runs last and the radio group leaves opening day
        // selected, so emailFreq ends as "Opening Day".
        if ((memberSubscription.state & 0x10) == 0x10) {
            // Check opening day subscription UI
            openingDayRadio.setChecked(true);
            emailFreq = "Opening Day";
        }

        controller.restoreState(email, mobile, emailFreq);

        // Switching radios fires both listeners. Example: from 264, unchecking day-before gives
        // 256, then checking opening day gives 272.
        dayBeforeOpeningRadio.setOnCheckedChangeListener(checkedChangeListener);
        openingDayRadio.setOnCheckedChangeListener(checkedChangeListener);
        mobileCheckBox.setOnCheckedChangeListener(this::onMobileCheckChanged);
        emailCheckBox.setOnCheckedChangeListener(this::onEmailCheckChanged);

        refreshValidateButton();

        // The group listener only reports the chosen timing to the tracker; bit changes come from
        // the per-radio listener.
        emailingTimeGroup.setOnCheckedChangeListener(this::onEmailingTimeChanged);
    }

    private void onMobileCheckChanged(CompoundButton buttonView, boolean isChecked) {
        // Tracks first, then hands the bit arithmetic to the shared listener.
        controller.trackSmsSettings(isChecked);
        checkedChangeListener.onCheckedChanged(buttonView, isChecked);
    }

    private void onEmailCheckChanged(CompoundButton buttonView, boolean isChecked) {
        controller.trackMailSettings(isChecked);
        // The timing group shows only while email is checked and the flag is on. Hiding it does
        // not uncheck the radios or clear their bits.
        if (isChecked && (emailingTimeEnabled)) {
            emailingTimeGroup.setVisibility(View.VISIBLE);
        } else {
            emailingTimeGroup.setVisibility(View.GONE);
        }
        checkedChangeListener.onCheckedChanged(buttonView, isChecked);
    }

    private void onEmailingTimeChanged(RadioGroup radioGroup, int id) {
        // Any id other than the day-before radio is reported as "Opening Day".
        String emailingTimeOption = id == R.id.dayBeforeOpeningSendAlertsRb ? "Day Before Opening" : "Opening Day";
        controller.trackMailingTime(emailingTimeOption);
    }

    /**
     * Refresh the state (enable/disable) of the validate button
     */
    public final void refreshValidateButton() {
        // Needs memberSubscription to be non-null. It is called from restoreSubscriptionUi, from
        // listeners attached there, and after a save that requires a subscription.
        validateButton.setEnabled(memberSubscription.state != originalState);
    }

    public final void replaceBrands(List<String> newBrands) {
        // The list is emptied and refilled in place, keeping the same object that showBrands
        // stored, then redrawn with its count.
        brands.clear();
        brands.addAll(newBrands);
        final List<String> currentBrands = brands;
        if (currentBrands != null) {
            displayBrands(currentBrands);
            setBrandCount(brands.size());
        } else {
            setBrandCount(0);
        }
        displayBrands(brands);
    }

    /**
     * ESSENTIAL NAVIGATION
     */

    private void onValidateClicked(View v) {
        // has to save setting
        saveSubscriptions();
    }

    private void openSearchAlerts(View v) {
        // The search input's screen position and size are passed so the search screen receives its
        // bounds; the orientation extra is always portrait. A copy of the list is sent.
        final int[] locationOnScreen = new int[]{0, 0};
        searchInput.getLocationOnScreen(locationOnScreen);
        final int width = searchInput.getWidth();
        final int height = searchInput.getHeight();

        final Intent intent = new Intent(getActivity(), SearchAlertsActivity.class)
                .putExtra(SearchAlertsActivity.EXTRA_PREFIX + ".orientation", Configuration.ORIENTATION_PORTRAIT)
                .putExtra(SearchAlertsActivity.EXTRA_PREFIX + ".left", locationOnScreen[0])
                .putExtra(SearchAlertsActivity.EXTRA_PREFIX + ".top", locationOnScreen[1])
                .putExtra(SearchAlertsActivity.EXTRA_PREFIX + ".width", width)
                .putExtra(SearchAlertsActivity.EXTRA_PREFIX + ".height", height)
                .putStringArrayListExtra(SearchAlertsActivity.EXTRA_BRANDS, new ArrayList<>(brands));

        // After launch the transition is disabled and the search input hidden; onSearchResult
        // shows it again.
        searchLauncher.launch(intent);

        // disable animations
        requireActivity().overridePendingTransition(0, 0);

        // hide the search button
        searchInput.setVisibility(View.INVISIBLE);
    }

    private void openPrivacyPolicy(String link) {
        // The link argument is unused; the router always opens the privacy policy screen.
        startActivity(router.createIntent(requireActivity(), PrivacyPolicyPdfActivityLink.INSTANCE));
    }

    /**
     * Each row's swipe button gets its own listener, holding that row's brand name.
     */
    public class BrandRemoveClickListener implements View.OnClickListener {

        public String brandName;

        public BrandRemoveClickListener(String brandName) {
            this.brandName = brandName;
        }

        @Override
        public void onClick(View v) {
            // Tracks the removal before the request; the list changes only if the request
            // succeeds.
            controller.trackDeleteBrandAlert(brandName);
            deleteBrandsAlerts(new String[]{brandName});
        }
    }

    /**
     * No arguments are needed, because all data is loaded in onViewCreated.
     */
    public static BrandAlertsFragment newInstance() {
        return new BrandAlertsFragment();
    }
}
