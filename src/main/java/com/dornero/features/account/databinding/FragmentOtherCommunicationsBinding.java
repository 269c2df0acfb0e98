/*
 * Holds typed references to the other communications screen: a ScrollView root and three option
 * rows (adot, consumption habits, privacy policy), each made of a RelativeLayout, a switch and a
 * text. It also holds an error notification, a privacy policy legal view and a progress bar.
 * inflate creates the layout and passes its root to bind. bind resolves all twelve children by id
 * and either returns the binding or throws for the first absent one.
 */
package com.dornero.features.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.features.account.R;
import com.dornero.kawaui.atom.notification.KawaUiNotification;
import com.dornero.kawaui.atom.progressbar.KawaUiCircularProgressBar;
import com.dornero.kawaui.atom.switchButton.KawaUiSwitch;
import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.dornero.kawaui.atom.textview.legal.KawaUiPrivacyPolicyView;

public final class FragmentOtherCommunicationsBinding implements ViewBinding {

   public final ScrollView rootView;

   /**
    * Row fields come in threes: container, switch and text. Adding an option means adding a field
    * trio, constructor parameters, lookups and constructor arguments, all in matching order.
    */
   public final RelativeLayout adotRow;

   public final KawaUiSwitch adotSwitch;

   public final KawaUiTextView adotText;

   public final RelativeLayout consumptionHabitsRow;

   public final KawaUiSwitch consumptionHabitsSwitch;

   public final KawaUiTextView consumptionHabitsText;

   public final KawaUiNotification errorNotification;

   public final KawaUiPrivacyPolicyView privacyPolicyLegalView;

   public final RelativeLayout privacyPolicyRow;

   public final KawaUiSwitch privacyPolicySwitch;

   public final KawaUiTextView privacyPolicyText;

   public final KawaUiCircularProgressBar progressBar;

   /**
    * The constructor stores its arguments as given, without null checks. bind is the path that
    * guarantees all twelve views exist.
    */
   public FragmentOtherCommunicationsBinding(ScrollView rootView, RelativeLayout adotRow,
       KawaUiSwitch adotSwitch, KawaUiTextView adotText, RelativeLayout consumptionHabitsRow,
       KawaUiSwitch consumptionHabitsSwitch, KawaUiTextView consumptionHabitsText,
       KawaUiNotification errorNotification,
       KawaUiPrivacyPolicyView privacyPolicyLegalView, RelativeLayout privacyPolicyRow,
       KawaUiSwitch privacyPolicySwitch, KawaUiTextView privacyPolicyText,
       KawaUiCircularProgressBar progressBar) {
      this.rootView = rootView;
      this.adotRow = adotRow;
      this.adotSwitch = adotSwitch;
      this.adotText = adotText;
      this.consumptionHabitsRow = consumptionHabitsRow;
      this.consumptionHabitsSwitch = consumptionHabitsSwitch;
      this.consumptionHabitsText = consumptionHabitsText;
      this.errorNotification = errorNotification;
      this.privacyPolicyLegalView = privacyPolicyLegalView;
      this.privacyPolicyRow = privacyPolicyRow;
      this.privacyPolicySwitch = privacyPolicySwitch;
      this.privacyPolicyText = privacyPolicyText;
      this.progressBar = progressBar;
   }

   @Override
   public ScrollView getRoot() {
      return rootView;
   }

   public static FragmentOtherCommunicationsBinding bind(View rootView) {
      int id;
      // Lookups run in alphabetical order of id, adotRow first and progressBar last. When several
      // views are absent, only the first in this order is named, because break leaves the block
      // with id still holding that view's id.
      missingId: {
         // findChildViewById searches only the views beneath rootView, so an id on the root itself
         // does not match. A view found under the id but of another class makes the assignment
         // throw ClassCastException instead of reaching the missing-view path.
         id = R.id.adotRow;
         RelativeLayout adotRow = ViewBindings.findChildViewById(rootView, id);
         if (adotRow == null) {
            break missingId;
         }

         id = R.id.adotSwitch;
         KawaUiSwitch adotSwitch = ViewBindings.findChildViewById(rootView, id);
         if (adotSwitch == null) {
            break missingId;
         }

         id = R.id.adotText;
         KawaUiTextView adotText = ViewBindings.findChildViewById(rootView, id);
         if (adotText == null) {
            break missingId;
         }

         id = R.id.consumptionHabitsRow;
         RelativeLayout consumptionHabitsRow = ViewBindings.findChildViewById(rootView, id);
         if (consumptionHabitsRow == null) {
            break missingId;
         }

         id = R.id.consumptionHabitsSwitch;
         KawaUiSwitch consumptionHabitsSwitch = ViewBindings.findChildViewById(rootView, id);
         if (consumptionHabitsSwitch == null) {
            break missingId;
         }

         id = R.id.consumptionHabitsText;
         KawaUiTextView consumptionHabitsText = ViewBindings.findChildViewById(rootView, id);
         if (consumptionHabitsText == null) {
            break missingId;
         }

         id = R.id.errorNotification;
         KawaUiNotification errorNotification = ViewBindings.findChildViewById(rootView, id);
         if (errorNotification == null) {
            break missingId;
         }

         id = R.id.privacyPolicyLegalView;
         KawaUiPrivacyPolicyView privacyPolicyLegalView = ViewBindings.findChildViewById(rootView, id);
         if (privacyPolicyLegalView == null) {
            break missingId;
         }

         id = R.id.privacyPolicyRow;
         RelativeLayout privacyPolicyRow = ViewBindings.findChildViewById(rootView, id);
         if (privacyPolicyRow == null) {
            break missingId;
         }

         id = R.id.privacyPolicySwitch;
         KawaUiSwitch privacyPolicySwitch = ViewBindings.findChildViewById(rootView, id);
         if (privacyPolicySwitch == null) {
            break missingId;
         }

         id = R.id.privacyPolicyText;
         KawaUiTextView privacyPolicyText = ViewBindings.findChildViewById(rootView, id);
         if (privacyPolicyText == null) {
            break missingId;
         }

         id = R.id.progressBar;
         KawaUiCircularProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
         if (progressBar == null) {
            break missingId;
         }

         // The root cast assumes a ScrollView at the top of the layout. A different root type
         // throws ClassCastException, even after all twelve children were found.
         return new FragmentOtherCommunicationsBinding((ScrollView) rootView, adotRow, adotSwitch,
             adotText, consumptionHabitsRow, consumptionHabitsSwitch, consumptionHabitsText,
             errorNotification, privacyPolicyLegalView, privacyPolicyRow, privacyPolicySwitch,
             privacyPolicyText, progressBar);
      }
      // The message reads like "Missing required view with ID: <package>:id/adotSwitch". The
      // exception type is NullPointerException even though nothing was dereferenced.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static FragmentOtherCommunicationsBinding inflate(LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent) {
      // The parent is passed only so the root gets layout params suited to it. addView attaches
      // the root afterwards when attachToParent is true, which needs a non-null parent, and bind
      // runs on the root either way.
      View root = inflater.inflate(R.layout.fragment_other_communications, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
