/*
 * Hosts the summary step of the purchase inside an activity that must implement
 * MktPurchaseCallback, and acts as the MktSummaryView that its injected presenter drives. Each
 * time the view is created, the fragment injects the presenter, wires the list and the validate
 * button, attaches itself and asks for the cart. The presenter then pushes rows, fees, the total
 * and the enabled state back through the view methods. Step changes always go through the activity
 * callback, which is dropped on detach, so step changes asked for while detached do nothing.
 */
package com.garrinia.marketplace.purchase.summary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.marketplace.R;
import com.garrinia.marketplace.injection.MarketplaceComponentProvider;
import com.garrinia.marketplace.purchase.MktPurchaseActivity;
import com.garrinia.marketplace.purchase.MktPurchaseCallback;
import com.garrinia.marketplace.purchase.OrderPipeAbortingFragment;
import com.garrinia.marketplace.purchase.address.MktAddressActivity;
import com.garrinia.marketplace.purchase.addresschooser.AddressChooserActivity;
import com.garrinia.marketplace.purchase.cgv.MktTermsOfSalesActivity;
import com.garrinia.marketplace.purchase.cgv.model.network.NewsletterWsItem;
import com.garrinia.marketplace.purchase.cgv.model.network.TermOfSalesWsItem;
import com.garrinia.marketplace.purchase.summary.adapter.SummaryAdapter;
import com.garrinia.marketplace.purchase.summary.model.SummaryElement;
import com.garrinia.ws.model.MemberAddress;

import java.util.ArrayList;
import java.util.List;

/**
 * Summary step of the marketplace purchase: the cart's offers, deliveries and addresses, its fees
 * and total; validating goes through the terms of sale (when the cart has some) to the payment.
 */
public class MktSummaryPurchaseFragment extends OrderPipeAbortingFragment implements MktSummaryPurchaseContract.MktSummaryView {

    /**
     * Also returned as the screen name.
     */
    public static final String TAG = MktSummaryPurchaseFragment.class.getSimpleName();

    public MktSummaryPurchasePresenter presenter;

    public MktPurchaseCallback purchaseCallback;

    public SummaryAdapter adapter;

    public TextView deliveryFeesLabel;
    public TextView totalLabel;
    public Button validateButton;
    public View progressView;

    /** The terms accepted, the payment opens. */
    public final ActivityResultLauncher<Intent> termsLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onTermsResult);

    /** The chosen billing address is sent to the cart, which then loads again. */
    public final ActivityResultLauncher<Intent> addressChooserLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onAddressChosen);

    public static MktSummaryPurchaseFragment newInstance() {
        return new MktSummaryPurchaseFragment();
    }

    /**
     * Any result other than RESULT_OK, such as backing out of the terms, leaves the user on the
     * summary.
     */
    private void onTermsResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            onPurchaseFinished();
        }
    }

    private void onAddressChosen(ActivityResult result) {
        Intent data = result.getData();
        // A cancelled chooser, or one that returns no intent or no address, changes nothing. The
        // address is read only under the RESULT_ADDRESS extra.
        if (result.getResultCode() == Activity.RESULT_OK && data != null) {
            MemberAddress address = data.getParcelableExtra("RESULT_ADDRESS");
            if (address != null) {
                presenter.updateDeliveryAddress(address);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails as soon as the fragment attaches to a host that cannot take step changes, with a
        // message naming that host, rather than later at the first goToStep.
        try {
            purchaseCallback = (MktPurchaseCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement MktPurchaseCallback");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot stays false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_mkt_tha_summary, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Injection must come first: the adapter below and the attach and fetch calls all read
        // presenter, which is still null before this runs.
        MarketplaceComponentProvider.requireComponent()
                .summarySubComponent(new SummaryPurchaseFactory(this))
                .inject(this);

        deliveryFeesLabel = view.findViewById(R.id.summary_fees_lbl);
        totalLabel = view.findViewById(R.id.summary_total_lbl);
        progressView = view.findViewById(R.id.summary_progress);
        validateButton = view.findViewById(R.id.summary_validate_btn);
        // The button stays off until the presenter calls enableValidation.
        validateButton.setEnabled(false);
        validateButton.setOnClickListener(v -> presenter.onValidateClicked());

        // Starts empty; rows arrive later through showSummaryElements.
        adapter = new SummaryAdapter(new ArrayList<>(), presenter);
        RecyclerView list = view.findViewById(R.id.summary_list);
        list.setLayoutManager(new LinearLayoutManager(view.getContext()));
        list.setAdapter(adapter);

        // Attaching before fetching gives the cart result a view to land on.
        presenter.attachView(this);
        presenter.fetchCartDetail();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The labels and button held here belong to the destroyed view, so the presenter must stop
        // calling into it. onViewCreated attaches it again if a new view is made.
        presenter.detachView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // onPurchaseFinished and goToStep check for null, so any step change requested after this
        // is dropped.
        purchaseCallback = null;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public int getPurchaseStep() {
        return MktPurchaseActivity.STEP_SUMMARY;
    }

    @Override
    public void showCgvAndNewsletter(List<TermOfSalesWsItem> termsOfSales, List<NewsletterWsItem> newsletterOptins, float totalAmount, float shippingAmount) {
        // A RESULT_OK from this screen ends in onTermsResult, which moves on to the payment step.
        termsLauncher.launch(MktTermsOfSalesActivity.createIntent(requireContext(), termsOfSales, newsletterOptins, totalAmount, shippingAmount));
    }

    @Override
    public void onPurchaseFinished() {
        if (purchaseCallback != null) {
            purchaseCallback.goToStep(MktPurchaseActivity.STEP_PAYMENT);
        }
    }

    @Override
    public void showDeliveryFees(String deliveryFees) {
        deliveryFeesLabel.setText(deliveryFees);
    }

    @Override
    public void showTotal(String total) {
        totalLabel.setText(total);
    }

    @Override
    public void showSummaryElements(List<SummaryElement> elements) {
        adapter.setElements(elements);
    }

    @Override
    public void enableValidation() {
        validateButton.setEnabled(true);
    }

    @Override
    public void openAddressEdit(MemberAddress address) {
        // Started without a result launcher, so nothing here reacts when the edit screen closes.
        startActivity(MktAddressActivity.createIntent(requireContext(), address));
    }

    @Override
    public void openDeliveryAddressChooser() {
        // The delivery address is a purchase step of the activity, not a separate screen.
        goToStep(MktPurchaseActivity.STEP_DELIVERY_ADDRESS);
    }

    @Override
    public void openAddressChooser() {
        // The choice comes back through onAddressChosen.
        addressChooserLauncher.launch(AddressChooserActivity.createIntent(requireContext()));
    }

    @Override
    public void goToStep(int step) {
        if (purchaseCallback != null) {
            purchaseCallback.goToStep(step);
        }
    }

    @Override
    public void setLoading(boolean loading) {
        // GONE rather than INVISIBLE, so the hidden progress view takes no room in the layout.
        progressView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
