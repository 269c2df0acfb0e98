package com.garrinia.payment.feature.ui;

import androidx.fragment.app.Fragment;

import com.garrinia.core.base.viewmodel.ViewModelFactory;
import com.garrinia.payment.feature.presentation.PaymentViewModel;
import com.garrinia.payment.feature.presentation.PaymentWebViewClient;
import com.garrinia.router.intentbuilder.ConfirmationViewIntentBuilder;
import com.garrinia.router.intentbuilder.MiscIntentBuilder;

/**
 * The payment screen; PaymentComponent fills its fields.
 */
public class PaymentFragment extends Fragment {
    public ConfirmationViewIntentBuilder intentFactory;

    public MiscIntentBuilder intentBuilder;

    public PaymentWebViewClient presenter;

    public ViewModelFactory<PaymentViewModel> viewModelFactory;
}
