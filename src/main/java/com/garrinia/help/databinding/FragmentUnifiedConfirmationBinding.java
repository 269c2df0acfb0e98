/*
 * View binding for the unified confirmation screen. Its ConstraintLayout root holds a
 * call-to-action button, a description, a navigation icon and a title. inflate creates the layout
 * detached, adds it to the parent when asked, and passes the root to bind. bind resolves the four
 * children by id in order, and a missing child ends the lookup with an exception naming its
 * resource.
 */
package com.garrinia.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.button.KawaUiButton;
import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.garrinia.help.R;

public final class FragmentUnifiedConfirmationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KawaUiButton ctaButton;

  @NonNull
  public final KawaUiTextView description;

  @NonNull
  public final AppCompatImageView navigationIcon;

  @NonNull
  public final KawaUiTextView title;

  public FragmentUnifiedConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull KawaUiButton ctaButton, @NonNull KawaUiTextView description,
      @NonNull AppCompatImageView navigationIcon, @NonNull KawaUiTextView title) {
    this.rootView = rootView;
    this.ctaButton = ctaButton;
    this.description = description;
    this.navigationIcon = navigationIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnifiedConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the inflated root itself, while the parent, if any, shapes its
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_unified_confirmation, parent, false);
    // A true flag requires a non-null parent, which then receives the root as a child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnifiedConfirmationBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved so the error path can name it.
    int id;
    // Breaking out of this block skips construction. Only when all four views are found does
    // control reach the return.
    missingId: {
      id = R.id.ctaButton;
      KawaUiButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.description;
      KawaUiTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.navigationIcon;
      AppCompatImageView navigationIcon = ViewBindings.findChildViewById(rootView, id);
      if (navigationIcon == null) {
        break missingId;
      }

      id = R.id.title;
      KawaUiTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentUnifiedConfirmationBinding((ConstraintLayout) rootView, ctaButton,
          description, navigationIcon, title);
    }
    // For example, if navigationIcon is absent, this reports that id's resource name, and title is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
