/*
 * Collects the views of a ConstraintLayout as final fields: a Barrier, a RecyclerView and two
 * KawaUiTextViews. Only bind exists, so it runs on a tree that is already built. It resolves
 * payment_barrier, payment_info_show_more, payment_multiple_list and payment_single_info in that
 * order and stops at the first missing one, throwing a NullPointerException that carries that
 * view's resource name.
 */
package com.dornero.flashsales.productdetails.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.flashsales.productdetails.R;
import com.dornero.kawaui.atom.textview.KawaUiTextView;

public final class PaymentDetailsBinding implements ViewBinding {
    /**
     * A Barrier is a ConstraintLayout helper view. It must still be present as a child with this
     * id, or bind fails.
     */
    @NonNull
    public final Barrier paymentBarrier;
    @NonNull
    public final KawaUiTextView paymentInfoShowMore;
    @NonNull
    public final RecyclerView paymentMultipleList;
    @NonNull
    public final KawaUiTextView paymentSingleInfo;
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * paymentInfoShowMore and paymentSingleInfo share a type, so their positions in this argument
     * list must match bind's call.
     */
    public PaymentDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier paymentBarrier, @NonNull KawaUiTextView paymentInfoShowMore, @NonNull RecyclerView paymentMultipleList, @NonNull KawaUiTextView paymentSingleInfo) {
        this.rootView = rootView;
        this.paymentBarrier = paymentBarrier;
        this.paymentInfoShowMore = paymentInfoShowMore;
        this.paymentMultipleList = paymentMultipleList;
        this.paymentSingleInfo = paymentSingleInfo;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PaymentDetailsBinding bind(@NonNull View rootView) {
        int id = R.id.payment_barrier;
        Barrier paymentBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
        if (paymentBarrier != null) {
            id = R.id.payment_info_show_more;
            KawaUiTextView paymentInfoShowMore = (KawaUiTextView) ViewBindings.findChildViewById(rootView, id);
            if (paymentInfoShowMore != null) {
                id = R.id.payment_multiple_list;
                RecyclerView paymentMultipleList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (paymentMultipleList != null) {
                    id = R.id.payment_single_info;
                    KawaUiTextView paymentSingleInfo = (KawaUiTextView) ViewBindings.findChildViewById(rootView, id);
                    if (paymentSingleInfo != null) {
                        return new PaymentDetailsBinding((ConstraintLayout) rootView, paymentBarrier, paymentInfoShowMore, paymentMultipleList, paymentSingleInfo);
                    }
                }
            }
        }
        // If the barrier and the show-more view are found but the list is not, id holds
        // R.id.payment_multiple_list and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
