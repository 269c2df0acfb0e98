/*
 * Abstract base for order list rows: it captures the item view's Context once, for subclasses'
 * resource lookups, and requires each subclass to bind an order item with an optional listener.
 */
package com.dornero.features.orders.historic;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseOrderViewHolder extends RecyclerView.ViewHolder {

  public Context context;

  public BaseOrderViewHolder(View itemView) {
    super(itemView);
    context = itemView.getContext();
  }

  public abstract void bind(@NonNull final OrdersListAdapter.OrderItem orderItem,
      @Nullable OrdersListAdapter.OrdersListListener listener);
}
