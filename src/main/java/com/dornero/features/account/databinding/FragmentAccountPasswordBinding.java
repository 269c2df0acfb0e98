/*
 * Holds typed references to the account password form: a RelativeLayout root, three password edit
 * texts, a privacy policy view and a sticky button. inflate creates the layout and passes its root
 * to bind. bind resolves every child by id and returns the binding, or throws when any child is
 * absent.
 */
package com.dornero.features.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.features.account.R;
import com.dornero.kawaui.atom.sticky_button.KawaUiStickyButtonClassic;
import com.dornero.kawaui.atom.textview.legal.KawaUiPrivacyPolicyView;
import com.garrinia.ui.widget.formatedview.FormatedMaterialEditText;

public final class FragmentAccountPasswordBinding implements ViewBinding {

   public final RelativeLayout rootView;

   public final FormatedMaterialEditText newPasswordEditText;

   public final FormatedMaterialEditText newPasswordRepeatEditText;

   public final FormatedMaterialEditText oldPasswordEditText;

   public final KawaUiPrivacyPolicyView privacyPolicyView;

   public final KawaUiStickyButtonClassic stickyButton;

   public FragmentAccountPasswordBinding(RelativeLayout rootView,
       FormatedMaterialEditText newPasswordEditText,
       FormatedMaterialEditText newPasswordRepeatEditText,
       FormatedMaterialEditText oldPasswordEditText, KawaUiPrivacyPolicyView privacyPolicyView,
       KawaUiStickyButtonClassic stickyButton) {
      this.rootView = rootView;
      this.newPasswordEditText = newPasswordEditText;
      this.newPasswordRepeatEditText = newPasswordRepeatEditText;
      this.oldPasswordEditText = oldPasswordEditText;
      this.privacyPolicyView = privacyPolicyView;
      this.stickyButton = stickyButton;
   }

   @Override
   public RelativeLayout getRoot() {
      return rootView;
   }

   public static FragmentAccountPasswordBinding bind(View rootView) {
      int id;
      // Each failed lookup breaks out of this block with id still set to the view being sought, so
      // the message below names exactly that id. Lookups run new password, repeat, old password,
      // privacy policy, sticky button. If several views are missing, only the first in that order
      // is reported.
      missingId: {
         id = R.id.newPasswordEditText;
         FormatedMaterialEditText newPasswordEditText = ViewBindings.findChildViewById(rootView, id);
         if (newPasswordEditText == null) {
            break missingId;
         }

         id = R.id.newPasswordRepeatEditText;
         FormatedMaterialEditText newPasswordRepeatEditText = ViewBindings.findChildViewById(rootView, id);
         if (newPasswordRepeatEditText == null) {
            break missingId;
         }

         id = R.id.oldPasswordEditText;
         FormatedMaterialEditText oldPasswordEditText = ViewBindings.findChildViewById(rootView, id);
         if (oldPasswordEditText == null) {
            break missingId;
         }

         id = R.id.privacyPolicyView;
         KawaUiPrivacyPolicyView privacyPolicyView = ViewBindings.findChildViewById(rootView, id);
         if (privacyPolicyView == null) {
            break missingId;
         }

         id = R.id.stickyButton;
         KawaUiStickyButtonClassic stickyButton = ViewBindings.findChildViewById(rootView, id);
         if (stickyButton == null) {
            break missingId;
         }

         // The cast requires the layout's top view to be a RelativeLayout. Otherwise it throws
         // ClassCastException, even after every child was found.
         return new FragmentAccountPasswordBinding((RelativeLayout) rootView, newPasswordEditText,
             newPasswordRepeatEditText, oldPasswordEditText, privacyPolicyView, stickyButton);
      }
      // getResourceName gives the full package:type/entry name, so the message reads like "Missing
      // required view with ID: <package>:id/stickyButton".
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static FragmentAccountPasswordBinding inflate(LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent) {
      // The parent is given to the inflater only so the root gets matching layout params.
      // Attaching happens through addView, which needs a non-null parent whenever attachToParent
      // is true.
      View root = inflater.inflate(R.layout.fragment_account_password, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
