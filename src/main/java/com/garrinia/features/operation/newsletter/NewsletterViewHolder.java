/*
 * Holds a recycled newsletter row whose item view must itself be a NewsletterView, or the cast in
 * the constructor throws ClassCastException. bind delegates so each new operation rewires the
 * form.
 */
package com.garrinia.features.operation.newsletter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.ws.model.Operation;

public class NewsletterViewHolder extends RecyclerView.ViewHolder {
    public final NewsletterView newsletterView;

    public NewsletterViewHolder(View itemView) {
        super(itemView);
        newsletterView = (NewsletterView) itemView;
    }

    public void bind(NewsletterView.NewsletterListener listener, Operation operation) {
        newsletterView.bind(listener, operation);
    }
}
