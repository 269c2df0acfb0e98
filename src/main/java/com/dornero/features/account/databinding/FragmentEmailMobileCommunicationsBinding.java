/*
 * Holds typed references to the email and mobile communications screen: a FrameLayout root, a
 * channel radio group, a segmented frequency container, a notification, a privacy policy link and
 * a progress indicator. inflate builds the layout and feeds its root to bind. bind finds each
 * child by id in a fixed order and throws on the first one absent.
 */
package com.dornero.features.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.features.account.R;
import com.dornero.kawaui.atom.notification.KawaUiNotification;
import com.dornero.kawaui.atom.progressbar.KawaUiCircularProgressBar;
import com.dornero.kawaui.atom.radio.KawaUiRadioGroup2;
import com.dornero.kawaui.atom.radio.segmented.KawaUiSegmentedRadioContainer;
import com.dornero.kawaui.atom.textview.legal.KawaUiPrivacyPolicyView;

public final class FragmentEmailMobileCommunicationsBinding implements ViewBinding {

   public final FrameLayout rootView;

   /**
    * Several fields differ from the layout ids they come from. channelRadioGroup comes from
    * channelRadioGroupLayout, frequencyRadioGroup from frequencyRadioGroupLayout, and
    * notificationView from notification, so searching the layout for the field names finds
    * nothing.
    */
   public final KawaUiRadioGroup2 channelRadioGroup;

   public final KawaUiSegmentedRadioContainer frequencyRadioGroup;

   public final KawaUiNotification notificationView;

   public final KawaUiPrivacyPolicyView privacyPolicyLink;

   public final KawaUiCircularProgressBar progressView;

   public FragmentEmailMobileCommunicationsBinding(FrameLayout rootView,
       KawaUiRadioGroup2 channelRadioGroup,
       KawaUiSegmentedRadioContainer frequencyRadioGroup, KawaUiNotification notificationView,
       KawaUiPrivacyPolicyView privacyPolicyLink,
       KawaUiCircularProgressBar progressView) {
      this.rootView = rootView;
      this.channelRadioGroup = channelRadioGroup;
      this.frequencyRadioGroup = frequencyRadioGroup;
      this.notificationView = notificationView;
      this.privacyPolicyLink = privacyPolicyLink;
      this.progressView = progressView;
   }

   @Override
   public FrameLayout getRoot() {
      return rootView;
   }

   public static FragmentEmailMobileCommunicationsBinding bind(View rootView) {
      int id;
      missingId: {
         // A missing view is reported by its layout id, not its field name. For example, a layout
         // without channelRadioGroupLayout produces "Missing required view with ID:
         // <package>:id/channelRadioGroupLayout", and none of the later lookups run.
         id = R.id.channelRadioGroupLayout;
         KawaUiRadioGroup2 channelRadioGroup = ViewBindings.findChildViewById(rootView, id);
         if (channelRadioGroup == null) {
            break missingId;
         }

         id = R.id.frequencyRadioGroupLayout;
         KawaUiSegmentedRadioContainer frequencyRadioGroup = ViewBindings.findChildViewById(rootView, id);
         if (frequencyRadioGroup == null) {
            break missingId;
         }

         id = R.id.notification;
         KawaUiNotification notificationView = ViewBindings.findChildViewById(rootView, id);
         if (notificationView == null) {
            break missingId;
         }

         id = R.id.privacyPolicyLink;
         KawaUiPrivacyPolicyView privacyPolicyLink = ViewBindings.findChildViewById(rootView, id);
         if (privacyPolicyLink == null) {
            break missingId;
         }

         id = R.id.progressView;
         KawaUiCircularProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
         if (progressView == null) {
            break missingId;
         }

         // The cast requires the layout's root view to be a FrameLayout and throws
         // ClassCastException otherwise.
         return new FragmentEmailMobileCommunicationsBinding((FrameLayout) rootView,
             channelRadioGroup, frequencyRadioGroup, notificationView, privacyPolicyLink,
             progressView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static FragmentEmailMobileCommunicationsBinding inflate(LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent) {
      // Inflating with false gives the root the parent's layout params without attaching it.
      // addView then attaches it when asked, which needs parent to be non-null.
      View root = inflater.inflate(R.layout.fragment_email_mobile_communications, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
