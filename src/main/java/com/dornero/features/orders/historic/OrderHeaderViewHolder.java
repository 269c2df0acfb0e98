/*
 * Abstract base for header rows in the orders list: it holds the header and detail labels and the
 * row's Context, and leaves bind(int memberId) to subclasses, which fill those labels.
 */
package com.dornero.features.orders.historic;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornero.features.orders.R;

public abstract class OrderHeaderViewHolder extends RecyclerView.ViewHolder {

  public final TextView headerLabel;
  public final TextView headerDetailLabel;

  public Context context;

  public OrderHeaderViewHolder(View itemView) {
    super(itemView);
    headerLabel = itemView.findViewById(R.id.order_header_lbl);
    headerDetailLabel = itemView.findViewById(R.id.order_header_lbl_detail);
    context = itemView.getContext();
  }

  public abstract void bind(int memberId);
}
