/*
 * Top row of the summary. It shows the product count formatted by the presenter and a
 * CartStepsView built on the same item view, which is given the presenter. Every bind marks step 4
 * as current, whatever the element holds.
 */
package com.garrinia.marketplace.purchase.summary.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.marketplace.R;
import com.garrinia.marketplace.purchase.CartStepsView;
import com.garrinia.marketplace.purchase.summary.model.CountSummaryElement;

public class HeaderViewHolder extends RecyclerView.ViewHolder {

    public final SummaryAdapterPresenter presenter;
    public final CartStepsView stepsView;
    public final TextView productCountLabel;

    public HeaderViewHolder(View itemView, SummaryAdapterPresenter presenter) {
        super(itemView);
        this.presenter = presenter;
        // The presenter can be passed here because SummaryAdapterPresenter extends
        // CartStepsView.CartStepClickListener.
        stepsView = new CartStepsView(itemView, presenter);
        productCountLabel = itemView.findViewById(R.id.summary_nbproducts_lbl);
    }

    public void bind(CountSummaryElement element) {
        setProductCount(element.getCount());
        updateSteps();
    }

    public final void setProductCount(int count) {
        String nbProducts = presenter.formatProductCount(count);
        productCountLabel.setText(nbProducts);
    }

    public final void updateSteps() {
        // The step is fixed at 4 for this screen; the element carries no step value.
        stepsView.setCurrentStep(4);
    }
}
