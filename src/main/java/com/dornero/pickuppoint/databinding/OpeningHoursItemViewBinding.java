/*
 * Binds one opening-hours row: a ConstraintLayout root holding two text views found by the ids day
 * and hours. inflate creates opening_hours_item_view and attaches it only when asked. bind returns
 * a holder only when both children exist.
 */
package com.dornero.pickuppoint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.dornero.pickuppoint.R;

public final class OpeningHoursItemViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KawaUiTextView dayText;

  @NonNull
  public final KawaUiTextView hoursText;

  public OpeningHoursItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull KawaUiTextView dayText, @NonNull KawaUiTextView hoursText) {
    this.rootView = rootView;
    this.dayText = dayText;
    this.hoursText = hoursText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpeningHoursItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView after inflation, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.opening_hours_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpeningHoursItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checks run in order, so when both views are missing the error names R.id.day, the
      // first failure, and never R.id.hours.
      id = R.id.day;
      KawaUiTextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.hours;
      KawaUiTextView hoursText = ViewBindings.findChildViewById(rootView, id);
      if (hoursText == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or it throws ClassCastException.
      return new OpeningHoursItemViewBinding((ConstraintLayout) rootView, dayText, hoursText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
