/*
 * Shows a payment page in a web view and reacts to where it navigates. The page comes from one of
 * two routes: a cart payment is fetched through PaymentViewModel, while a frozen payment supplies
 * its address and patterns directly. PaymentWebViewClient reports web view state to the view
 * model. The view model's state then drives render, which opens external pages, shows errors, or
 * starts the confirmation screen and closes the activity.
 */
package com.garrinia.payment.feature.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dornero.orderpipe.common.model.PaymentParameter;
import com.dornero.vpcore.route.ParameterExtensionsKt;
import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.payment.feature.abstraction.dto.PaymentData;
import com.garrinia.payment.feature.databinding.FragmentPaymentBinding;
import com.garrinia.payment.feature.di.PaymentComponentFactory;
import com.garrinia.payment.feature.presentation.PaymentViewModel;
import com.garrinia.payment.feature.presentation.PaymentWebViewClient;
import com.garrinia.router.intentbuilder.ConfirmationViewIntentBuilder;
import com.garrinia.router.intentbuilder.MiscIntentBuilder;

import kotlin.text.Regex;

/**
 * The payment screen; PaymentComponent fills its fields. It loads the payment page of the cart (or
 * the frozen cart's page) in its web view and, once the page returns to the success address, opens
 * the confirmation with the return address's parameters.
 */
public class PaymentFragment extends Fragment {
    public ConfirmationViewIntentBuilder intentFactory;

    public MiscIntentBuilder intentBuilder;

    public PaymentWebViewClient presenter;

    public ViewModelFactory<PaymentViewModel> viewModelFactory;

    private FragmentPaymentBinding binding;

    private PaymentViewModel viewModel;

    private PaymentFragmentContract contract;

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection runs before super.onAttach so the injected fields are set before any later
        // callback uses them.
        PaymentComponentFactory.create().inject(this);
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity does not implement
        // PaymentFragmentContract.
        contract = (PaymentFragmentContract) context;
    }

    @Override
    public void onDetach() {
        // Cleared so that render, which returns early on null, stops calling into a detached
        // activity.
        contract = null;
        super.onDetach();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPaymentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to this fragment, so it outlives a recreated view and keeps its
        // state.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(PaymentViewModel.class);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(presenter);
        // Both observers are bound to the view lifecycle and stop when the view is destroyed. This
        // keeps render from touching a null binding.
        presenter.getWebViewState().observe(getViewLifecycleOwner(), viewModel::onWebViewStateChanged);
        viewModel.getState().observe(getViewLifecycleOwner(), this::render);

        // A cart payment waits for the view model to emit Success, which render turns into
        // showPayment. A frozen payment loads at once. Any other parameter type loads nothing.
        PaymentParameter parameter = ParameterExtensionsKt.requireParameterFromFragment(this);
        if (parameter instanceof PaymentParameter.CartPayment) {
            viewModel.loadPayment(((PaymentParameter.CartPayment) parameter).getCartHash());
        } else if (parameter instanceof PaymentParameter.FrozenPayment) {
            PaymentParameter.FrozenPayment frozen = (PaymentParameter.FrozenPayment) parameter;
            showPayment(frozen.getPaymentUrl(), frozen.getSuccessRegex(), frozen.getFailureRegex());
        }
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }

    private void render(PaymentViewState state) {
        if (contract == null) {
            return;
        }
        // Finished matches no branch and leaves the screen unchanged.
        if (state instanceof PaymentViewState.Loading) {
            contract.setLoading(true);
        } else if (state instanceof PaymentViewState.Success) {
            PaymentData data = ((PaymentViewState.Success) state).getData();
            showPayment(data.getUrl(), data.getOkRegex(), data.getKoRegex());
        } else if (state instanceof PaymentViewState.UrlFound) {
            startActivity(intentBuilder.otherTermsIntent(requireActivity(), ((PaymentViewState.UrlFound) state).getUrl()));
        } else if (state instanceof PaymentViewState.ParametersFound) {
            // The cart is refreshed before leaving, and finishing the activity keeps the user from
            // navigating back to the spent payment page.
            viewModel.refreshCart();
            startActivity(intentFactory.confirmationViewIntent(requireContext(), ((PaymentViewState.ParametersFound) state).getParameters()));
            requireActivity().finish();
        } else if (state instanceof PaymentViewState.Empty) {
            contract.showError();
        }
    }

    private void showPayment(String url, String okRegex, String koRegex) {
        // The patterns are set before loadUrl so the client can match the very first navigations.
        // An invalid pattern makes the Regex constructor throw.
        presenter.setOkRegex(new Regex(okRegex));
        presenter.setKoRegex(new Regex(koRegex));
        binding.webView.loadUrl(url);
    }
}
