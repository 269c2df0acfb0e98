/*
 * View binding for a document page item whose layout root is itself a PhotoView, so there are no
 * child views to look up.
 */
package com.dornero.features.misc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.dornero.features.misc.R;

import java.util.Objects;

public final class ItemDocumentPageBinding implements ViewBinding {
    @NonNull
    public final PhotoView rootView;

  public ItemDocumentPageBinding(@NonNull PhotoView rootView) {
    this.rootView = rootView;
  }

@Override
  @NonNull
  public PhotoView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the PhotoView root; attachToParent true requires a
    // non-null parent.
    final var root = inflater.inflate(R.layout.item_document_page, parent, false);
    if (attachToParent) {
          parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentPageBinding bind(@NonNull View rootView) {
      // Unlike the other bindings, bind only checks the root for null and casts it; a root that is
      // not a PhotoView throws ClassCastException.
      Objects.requireNonNull(rootView, "rootView");
      return new ItemDocumentPageBinding((PhotoView) rootView);
  }
}
