/*
 * Declares a component exposing a ReturnOrderFragmentComponent and an injection method for
 * ReturnOrderActivity, plus a Builder whose setters take a MemberComponent, a
 * ReturnOrderParameter, an Activity and a FragmentManager. Each setter returns the Builder, so
 * calls can be chained before build().
 */
package com.dornero.features.returns.returns.ui.common.di;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.dornero.features.returns.returns.ui.common.activity.ReturnOrderActivity;
import com.dornero.router.features.orders.returns.ReturnOrderParameter;
import com.garrinia.app.injection.MemberComponent;

public interface ReturnOrderComponent {

    ReturnOrderFragmentComponent getFragmentComponent();

    void injectReturnOrderActivity(ReturnOrderActivity activity);

    interface Builder {
        ReturnOrderComponent build();

        Builder setMemberComponent(MemberComponent memberComponent);

        Builder setRouter(ReturnOrderParameter router);

        Builder setActivity(Activity activity);

        Builder setFragmentManager(FragmentManager fragmentManager);
    }
}
