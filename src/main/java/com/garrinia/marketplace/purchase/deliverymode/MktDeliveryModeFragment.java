/*
 * Shows the delivery-mode step of the cart purchase flow and carries out the view side of the
 * contract for DeliveryModeOrderPresenter. onViewCreated builds a DeliveryModeFactory holding this
 * fragment weakly, injects the presenter, attaches it and then either loads the cart or restores
 * the saved step state and reloads. The presenter then pushes labels, blocks and navigation back
 * through the view methods, most of which forward to DeliveryModeViewHolder. Results from the
 * pickup-point screen, back presses and the up button are routed back to the presenter. The host
 * activity must implement MktPurchaseCallback for step navigation.
 */
package com.garrinia.marketplace.purchase.deliverymode;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;

import com.garrinia.core.utils.ResourceUtils;
import com.garrinia.dialogs.AlertDialogs;
import com.garrinia.features.base.BaseActivity;
import com.garrinia.features.base.ToolbarBaseActivity;
import com.garrinia.marketplace.R;
import com.garrinia.marketplace.injection.MarketplaceComponentProvider;
import com.garrinia.marketplace.purchase.MktPurchaseCallback;
import com.garrinia.marketplace.purchase.OrderPipeAbortingFragment;
import com.garrinia.marketplace.purchase.deliverymode.view.DeliveryModeSectionsViewHolder;
import com.garrinia.marketplace.purchase.deliverymode.viewmodel.DeliveryModeViewModel;
import com.garrinia.marketplace.purchase.deliverymode.model.DeliveryModeState;
import com.garrinia.marketplace.purchase.pickuppoints.PickupPointsActivity;
import com.garrinia.ws.model.MemberAddress;
import com.garrinia.ws.model.PickupPoint;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MktDeliveryModeFragment extends OrderPipeAbortingFragment implements DeliveryModeContract.DeliveryModeView {

    /**
     * These keys store the presenter's step pair and contact fields across recreation;
     * onSaveInstanceState writes them and onViewCreated reads them back.
     */
    private static final String KEY_STATE_CURRENT_STEP  = "state_current_step";
    private static final String KEY_STATE_TOTAL_STEPS   = "state_total_steps";
    private static final String KEY_STATE_PHONE_NUMBER  = "state_phone";
    private static final String KEY_STATE_FIRSTNAME     = "state_first_name";
    private static final String KEY_STATE_LASTNAME      = "state_last_name";
    /**
     * This argument is read in onViewCreated to call presenter.setStartFromLast before the view is
     * attached.
     */
    private static final String ARG_HAS_REVERSE_ORDER = "reverse_order";

    public static final String TAG = MktDeliveryModeFragment.class.getSimpleName();

    public DeliveryModeOrderPresenter presenter;

    public MktPurchaseCallback purchaseCallback;

    public DeliveryModeViewHolder viewHolder;

    /**
     * There is one holder per delivery block currently shown; showDeliveryModes replaces the list
     * and refreshDeliveryBlocks walks it.
     */
    public List<DeliveryModeSectionsViewHolder> deliveryItemViews = new ArrayList<>();

    /**
     * Registering in a field initializer happens at construction, before the fragment is created,
     * which is when androidx requires result callbacks to be registered.
     */
    public final ActivityResultLauncher<Intent> pickupLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPickupResult);

    /**
     * On RESULT_OK with data, the id (-1 when absent), the chosen point and the phone go to the
     * presenter. On RESULT_CANCELED only the validate button state is refreshed. Any other case,
     * including OK without data, is ignored.
     */
    private void onPickupResult(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() == Activity.RESULT_OK && data != null) {
            int nationalId = data.getIntExtra("EXTRA_PICKUP_POINT_ID", -1);
            PickupPoint point = data.getParcelableExtra("EXTRA_SELECTED_PICKUP_POINT");
            String phone = data.getStringExtra("android.intent.extra.PHONE_NUMBER");
            presenter.onPickupPointSelected(nationalId, point, phone);
        } else if (result.getResultCode() == Activity.RESULT_CANCELED) {
            presenter.refreshValidateButton();
        }
    }

    public MktDeliveryModeFragment() {
        super();
    }

    public static MktDeliveryModeFragment newInstance() {
        return new MktDeliveryModeFragment();
    }

    @Override
    public void onDeliveryConfirmed() {
        // The callback is null once onDetach has run, and a confirmation arriving then changes
        // nothing on screen.
        if (purchaseCallback != null) {
            purchaseCallback.showSummary();
        }
    }

    @Override
    public void showDeliveryError() {
        BaseActivity baseActivity = getBaseActivity();
        if (baseActivity != null) {
            // On a delivery error this step is popped off the back stack, if the host is still a
            // BaseActivity.
            baseActivity.getFragmentManagerWrapper().popBackStack();
        }
    }

    @Override
    public boolean consumesBackPress() {
        // Back always goes to the presenter's previous-merchant handling and reports the press as
        // consumed, so the default back behaviour never runs here.
        presenter.goToPreviousMerchant();
        return true;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public int getPurchaseStep() {
        // This matches the step that DeliveryModeViewHolder marks in its CartStepsView.
        return 2;
    }

    @Override
    public boolean isTrackingEnabled() {
        // The page view is tracked every time this is queried, before the inherited answer is
        // returned.
        presenter.trackPageView();
        return super.isTrackingEnabled();
    }

    @Override
    public void refreshDeliveryBlocks() {
        for (DeliveryModeSectionsViewHolder item : deliveryItemViews) {
            item.refreshSections();
        }
    }

    /**
     * The result is false when the arguments are missing, lack the key or hold false.
     */
    public final boolean isReverseOrder(Bundle arguments) {
        return arguments != null
                && arguments.containsKey(ARG_HAS_REVERSE_ORDER)
                && arguments.getBoolean(ARG_HAS_REVERSE_ORDER);
    }

    @Override
    public void showCancelDialog() {
        // If the dialog is cancelled, the screen switches to its error state through
        // onDialogCancel.
        AlertDialogs.createUnknownErrorDialog(getContext(), this::onDialogCancel);
    }

    private void onDialogCancel(DialogInterface dialogInterface) {
        showErrorState();
    }

    /**
     * Existing arguments are reused so other entries are kept. setArguments is rejected once the
     * fragment's state has been saved, so this must run before that.
     */
    public void setReverseOrder(boolean newOrder) {
        Bundle args = getArguments();

        if (args == null) {
            args = new Bundle();
        }

        args.putBoolean(ARG_HAS_REVERSE_ORDER, newOrder);
        setArguments(args);
    }


    public final void updateToolbar() {
        FragmentActivity activity = getParentActivity();
        if (activity instanceof ToolbarBaseActivity) {
            ToolbarBaseActivity toolbarBaseActivity = (ToolbarBaseActivity) activity;
            // The title is only set when the host is a ToolbarBaseActivity and the screen is not
            // large.
            if (!ResourceUtils.isLargeScreen(activity)) {
                toolbarBaseActivity.showToolbarTitle(presenter.deliveryMethodHeader());
            }
        }
    }


    @Override
    public void openPickupPoints(int merchantId, int productId, MemberAddress memberAddress) {
        Intent intent = PickupPointsActivity.createIntent(getContext(), merchantId, productId, memberAddress);
        pickupLauncher.launch(intent);
    }

    @Override
    public void setValidateButtonEnabled(boolean isEnabled) {
        viewHolder.setValidateEnabled(isEnabled);
    }

    @Override
    public void setProductCount(int productCount) {
        viewHolder.setProductsCount(productCount);
    }

    @Override
    public void setDeliveryFees(String shiipingPriceText) {
        viewHolder.setDeliveryFees(shiipingPriceText);
    }

    @Override
    public void showDeliveryModes(List<DeliveryModeViewModel> modes) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Old views are removed from the layout and their holders from deliveryItemViews, so
        // refreshDeliveryBlocks only reaches holders from this call.
        viewHolder.clearDeliveryViews();
        deliveryItemViews.clear();
        boolean first = true;
        for (DeliveryModeViewModel mode : modes) {

            // Inflating with attachToRoot false returns the block itself, which the holder then
            // adds. With three modes, three blocks are added in order and only the first has its
            // divider hidden.
            View modeView = inflater.inflate(R.layout.item_mkt_tha_delivery_bloc, viewHolder.getDeliveryListLayout(), false);
            DeliveryModeSectionsViewHolder sectionsViewHolder = new DeliveryModeSectionsViewHolder(modeView, presenter);
            deliveryItemViews.add(sectionsViewHolder);
            viewHolder.addDeliveryView(modeView);
            sectionsViewHolder.bind(mode);
            if (first) {
                first = false;
                sectionsViewHolder.hideDivider();
            }
        }
    }

    @Override
    public void goToStep(int step) {
        // This relies on purchaseCallback, which is set in onAttach and cleared in onDetach.
        purchaseCallback.goToStep(step);
    }

    @Override
    public void setLoading(boolean isLoading) {
        viewHolder.setProgressVisible(isLoading);
    }

    @Override
    public void setValidateLabelForStep(int currentStepNumber, int validModesCount) {
        viewHolder.setValidateLabelForStep(currentStepNumber, validModesCount);
    }

    @Override
    public void setValidateLabelForState(int selectedState, int validStateCount) {
        viewHolder.setValidateLabelForState(selectedState, validStateCount);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement MktPurchaseCallback fails here, with a message naming the
        // host.
        try {
            purchaseCallback = ((MktPurchaseCallback) context);
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement MktPurchaseCallback");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mkt_tha_delivery_mode, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // When the view goes away, the presenter and the holder are both detached; the next
        // onViewCreated creates a new holder and attaches again.
        presenter.detachView();
        viewHolder.detach();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        purchaseCallback = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            // The toolbar's up button is handled exactly like a back press.
            consumesBackPress();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // State can be saved before onViewCreated has injected the presenter, so nothing is
        // written then. The step pair's first value is stored as the current step and its second
        // as the total.
        if (presenter != null) {
            DeliveryModeState modeState = presenter.values();
            savedInstanceState.putInt(KEY_STATE_CURRENT_STEP, modeState.getSteps().getFirst());
            savedInstanceState.putInt(KEY_STATE_TOTAL_STEPS, modeState.getSteps().getSecond());
            savedInstanceState.putString(KEY_STATE_FIRSTNAME, modeState.getFirstName());
            savedInstanceState.putString(KEY_STATE_LASTNAME, modeState.getLastName());
            savedInstanceState.putString(KEY_STATE_PHONE_NUMBER, modeState.getPhone());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Until this injection runs, presenter is null, so every step below it depends on this
        // happening first.
        DeliveryModeFactory factory = new DeliveryModeFactory(new WeakReference<>(this));
        MarketplaceComponentProvider.requireComponent()
                .deliveryModeSubComponent(factory)
                .inject(this);

        Bundle arguments = getArguments();
        boolean isMktReverseOrder = isReverseOrder(arguments);
        // The direction is set before attachView and before any load, so the first load already
        // uses it.
        presenter.setStartFromLast(isMktReverseOrder);

        // The holder exists before attachView because the view methods the presenter calls forward
        // to viewHolder.
        viewHolder = new DeliveryModeViewHolder(view, presenter);
        presenter.attachView(this);
        if (savedInstanceState != null) {
            // Missing values are restored as 0 for the steps and as an empty string for the names
            // and phone.
            presenter.onStart(savedInstanceState.getInt(KEY_STATE_CURRENT_STEP),
                    savedInstanceState.getInt(KEY_STATE_TOTAL_STEPS),
                    savedInstanceState.getString(KEY_STATE_FIRSTNAME, ""),
                    savedInstanceState.getString(KEY_STATE_LASTNAME, ""),
                    savedInstanceState.getString(KEY_STATE_PHONE_NUMBER, ""));
        }
        updateToolbar();
        if (savedInstanceState == null) {
            // A fresh start loads the cart, while a recreated view reloads it after onStart has
            // restored the saved values.
            presenter.loadCart();
        } else {
            presenter.reloadCart();
        }

    }

    @Override
    public void setExpeditionLabel(int currentStepNumber, int validModesCount) {
        viewHolder.setExpeditionLabel(currentStepNumber, validModesCount);
    }

    @Override
    public void setMerchantName(String shippingPartnerName) {
        viewHolder.setMerchantName(shippingPartnerName);
    }

    @Override
    public void setTotalAmount(String totalAmount) {
        this.viewHolder.setTotalAmount(totalAmount);
    }
}
