/*
 * Gives typed access to the unsubscribe survey layout: a RelativeLayout root holding a CTA button,
 * description text, a circular loading indicator and a scrollable RadioGroup of reasons. inflate
 * builds R.layout.fragment_unsubscribe_survey and passes the result to bind. bind resolves each
 * child by ID and fails fast with the name of the missing ID. Callers either run inflate, which
 * calls bind, or call bind alone on an existing tree; either way the returned binding has every
 * field non-null.
 */
package com.dornero.features.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.features.account.R;
import com.dornero.kawaui.atom.button.KawaUiButton;
import com.dornero.kawaui.atom.progressbar.KawaUiCircularProgressBar;
import com.dornero.kawaui.atom.textview.KawaUiTextView;

public final class FragmentUnsubscribeSurveyBinding implements ViewBinding {
  public final RelativeLayout root;

  public final KawaUiButton ctaButton;

  public final KawaUiTextView descriptionText;

  public final KawaUiCircularProgressBar loadingView;

  public final ScrollView reasonRadioGroupContainer;

  public final RadioGroup reasonRadioGroupLayout;

  public FragmentUnsubscribeSurveyBinding(RelativeLayout root,
      KawaUiButton ctaButton, KawaUiTextView descriptionText,
      KawaUiCircularProgressBar loadingView, ScrollView reasonRadioGroupContainer,
      RadioGroup reasonRadioGroupLayout) {
    this.root = root;
    this.ctaButton = ctaButton;
    this.descriptionText = descriptionText;
    this.loadingView = loadingView;
    this.reasonRadioGroupContainer = reasonRadioGroupContainer;
    this.reasonRadioGroupLayout = reasonRadioGroupLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Always inflates with attach set to false, then adds the view itself when asked. Layout
   * parameters still come from parent, and the binding wraps the inflated view rather than parent.
   * parent must be non-null when attachToParent is true, or addView fails with a
   * NullPointerException.
   */
  public static FragmentUnsubscribeSurveyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_unsubscribe_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentUnsubscribeSurveyBinding bind(View rootView) {
    int id;
    // Lookups run in the order ctaButton, descriptionText, loadingView, reasonRadioGroupContainer,
    // reasonRadioGroupLayout; the first null breaks out with id set to it, so only that first
    // missing ID is reported.
    missingId: {
      id = R.id.ctaButton;
      KawaUiButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      KawaUiTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.loadingView;
      KawaUiCircularProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.reasonRadioGroupContainer;
      ScrollView reasonRadioGroupContainer = ViewBindings.findChildViewById(rootView, id);
      if (reasonRadioGroupContainer == null) {
        break missingId;
      }

      id = R.id.reasonRadioGroupLayout;
      RadioGroup reasonRadioGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (reasonRadioGroupLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all five children were found.
      return new FragmentUnsubscribeSurveyBinding((RelativeLayout) rootView, ctaButton,
          descriptionText, loadingView, reasonRadioGroupContainer, reasonRadioGroupLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
