/*
 * Binds the catalog insert item layout, whose root LinearLayout holds a title, content text,
 * call-to-action text and separator view. inflate delegates to inflateAndAttach with no parent,
 * which inflates the layout and passes the root to bind. bind resolves each child by ID and
 * returns a binding, or throws naming the first absent view.
 */
package com.garrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrinia.R;
import com.garrinia.ui.widget.formatedview.FormatedTextView;

public final class CatalogInsertItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FormatedTextView contentInsertCatalog;

  @NonNull
  public final FormatedTextView ctaInsertCatalog;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final View separatorInsertCatalog;

  @NonNull
  public final FormatedTextView titleInsertCatalog;

  public CatalogInsertItemBinding(@NonNull LinearLayout rootView,
      @NonNull FormatedTextView contentInsertCatalog, @NonNull FormatedTextView ctaInsertCatalog,
      @NonNull LinearLayout layout, @NonNull View separatorInsertCatalog,
      @NonNull FormatedTextView titleInsertCatalog) {
    this.rootView = rootView;
    this.contentInsertCatalog = contentInsertCatalog;
    this.ctaInsertCatalog = ctaInsertCatalog;
    this.layout = layout;
    this.separatorInsertCatalog = separatorInsertCatalog;
    this.titleInsertCatalog = titleInsertCatalog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogInsertItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes get no parent-derived layout params and the
    // view is never attached.
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static CatalogInsertItemBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot stays false keeps the parent's layout params for the root.
    // The addView below must only run with a non-null parent.
    View root = inflater.inflate(R.layout.item_catalog_insert_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatalogInsertItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the exception after the block names the first view
    // not found. A layout lacking both cta_insert_catalog and title_insert_catalog reports only
    // cta_insert_catalog.
    missingId: {
      id = R.id.content_insert_catalog;
      FormatedTextView contentInsertCatalog = ViewBindings.findChildViewById(rootView, id);
      if (contentInsertCatalog == null) {
        break missingId;
      }

      id = R.id.cta_insert_catalog;
      FormatedTextView ctaInsertCatalog = ViewBindings.findChildViewById(rootView, id);
      if (ctaInsertCatalog == null) {
        break missingId;
      }

      // layout is not looked up: it is the root itself, so layout and rootView reference the same
      // LinearLayout and no ID check applies to it.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.separator_insert_catalog;
      View separatorInsertCatalog = ViewBindings.findChildViewById(rootView, id);
      if (separatorInsertCatalog == null) {
        break missingId;
      }

      id = R.id.title_insert_catalog;
      FormatedTextView titleInsertCatalog = ViewBindings.findChildViewById(rootView, id);
      if (titleInsertCatalog == null) {
        break missingId;
      }

      return new CatalogInsertItemBinding((LinearLayout) rootView, contentInsertCatalog,
          ctaInsertCatalog, layout, separatorInsertCatalog, titleInsertCatalog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
