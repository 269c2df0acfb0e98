/*
 * Binds the dialog_country_list layout: a ConstraintLayout root with a bottom sheet indicator, a
 * list, a title and an included progress bar. The three-argument inflate inflates the layout and
 * hands the root to bind. bind finds each view in turn, wraps the progress bar view in a
 * RootFrameBinding, and throws at the first view missing.
 */
package com.garrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.garrinia.R;

public final class DialogCountryListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomSheetIndicator;

  @NonNull
  public final RecyclerView list;

  /**
   * Stored as a nested RootFrameBinding, not a view, so callers reach the progress bar's parts
   * through this binding's own fields.
   */
  @NonNull
  public final RootFrameBinding progressBar;

  @NonNull
  public final KawaUiTextView title;

  public DialogCountryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomSheetIndicator, @NonNull RecyclerView list,
      @NonNull RootFrameBinding progressBar, @NonNull KawaUiTextView title) {
    this.rootView = rootView;
    this.bottomSheetIndicator = bottomSheetIndicator;
    this.list = list;
    this.progressBar = progressBar;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate here takes a parent; it may be null when attachToParent is false, but addView
   * is called on it when that flag is true.
   */
  @NonNull
  public static DialogCountryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_country_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCountryListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bottomSheet_indicator;
      ImageView bottomSheetIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetIndicator == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Only the presence of the progress bar view is checked here; wrapping it is left to
      // RootFrameBinding.bind on the next line, before the title is looked up.
      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      RootFrameBinding binding_progressBar = RootFrameBinding.bind(progressBar);

      id = R.id.title;
      KawaUiTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast throws ClassCastException once all four
      // lookups have succeeded.
      return new DialogCountryListBinding((ConstraintLayout) rootView, bottomSheetIndicator, list,
          binding_progressBar, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
