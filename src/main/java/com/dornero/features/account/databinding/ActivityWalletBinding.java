/*
 * Holds typed references to the wallet screen's views: a ConstraintLayout root and four required
 * children. inflate builds the layout and hands the root to bind. bind looks up each child by id
 * and either returns a filled binding or throws, naming the first id it could not find.
 */
package com.dornero.features.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.features.account.R;
import com.dornero.kawaui.atom.bottomsheet.empty_state.KawaUiEmptyStateLayout;
import com.dornero.kawaui.atom.notification.KawaUiNotification;
import com.dornero.kawaui.atom.progressbar.KawaUiCircularProgressBar;
import com.dornero.orderpipe.toolbar.NoSolidToolbar;

public final class ActivityWalletBinding implements ViewBinding {

   public final ConstraintLayout rootView;

   public final KawaUiEmptyStateLayout emptyStateLayout;

   public final KawaUiNotification notificationView;

   public final KawaUiCircularProgressBar progressBar;

   public final NoSolidToolbar toolbar;

   public ActivityWalletBinding(ConstraintLayout rootView, KawaUiEmptyStateLayout emptyStateLayout, KawaUiNotification notificationView, KawaUiCircularProgressBar progressBar, NoSolidToolbar toolbar) {
      this.rootView = rootView;
      this.emptyStateLayout = emptyStateLayout;
      this.notificationView = notificationView;
      this.progressBar = progressBar;
      this.toolbar = toolbar;
   }
   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }

   public static ActivityWalletBinding bind(View rootView) {
      int id;
      // Any failed lookup breaks to the error path below while id still holds the failing id.
      // Lookups run in a fixed order, so when several views are missing, only the first is
      // reported.
      missingId: {
         id = R.id.emptyStateLayout;
         KawaUiEmptyStateLayout emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
         if (emptyStateLayout == null) {
            break missingId;
         }

         // The notificationView field is bound from the view with id notification, so an error for
         // it names notification.
         id = R.id.notification;
         KawaUiNotification notificationView = ViewBindings.findChildViewById(rootView, id);
         if (notificationView == null) {
            break missingId;
         }

         id = R.id.progressBar;
         KawaUiCircularProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
         if (progressBar == null) {
            break missingId;
         }

         id = R.id.toolbar;
         NoSolidToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
         if (toolbar == null) {
            break missingId;
         }

         // The cast assumes the root is a ConstraintLayout; any other root type throws
         // ClassCastException here.
         return new ActivityWalletBinding((ConstraintLayout) rootView, emptyStateLayout,
             notificationView, progressBar, toolbar);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static ActivityWalletBinding inflate(LayoutInflater inflater) {
      // Passes a null parent and false, so the inflated root gets no layout params from a parent.
      return inflate(inflater, null, false);
   }

   public static ActivityWalletBinding inflate(LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent) {
      // Inflates with attach set to false, so the parent only supplies layout params. addView
      // below attaches the root, and that path needs a non-null parent.
      View root = inflater.inflate(R.layout.activity_wallet, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
