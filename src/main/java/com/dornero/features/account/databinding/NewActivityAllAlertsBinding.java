/*
 * Binds an alerts screen with a RelativeLayout root: a search field, a RecyclerView of brands, a
 * button to delete selected alerts with a count text, and a toolbar bound through ToolbarBinding.
 * The one-argument inflate delegates with no parent. The three-argument inflate builds
 * R.layout.new_activity_all_alerts and calls bind, which resolves each child by ID in order. A
 * missing view stops bind with a NullPointerException naming the first absent ID, so callers get
 * either a complete binding or none.
 */
package com.dornero.features.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.features.account.R;
import com.garrinia.databinding.ToolbarBinding;
import com.garrinia.ui.widget.formatedview.FormatedTextView;

public final class NewActivityAllAlertsBinding implements ViewBinding {
  public final RelativeLayout root;

  public final LinearLayout deleteSelectedAlertsButton;

  public final EditText editSearchAlert;

  public final RecyclerView recyclerViewBrands;

  /**
   * Holds a nested binding for the toolbar rather than the toolbar view itself; bind creates it
   * from the view found under R.id.toolbar.
   */
  public final ToolbarBinding toolbar;

  public final FormatedTextView txtDeleteCount;

  public NewActivityAllAlertsBinding(RelativeLayout root,
      LinearLayout deleteSelectedAlertsButton, EditText editSearchAlert,
      RecyclerView recyclerViewBrands, ToolbarBinding toolbar,
      FormatedTextView txtDeleteCount) {
    this.root = root;
    this.deleteSelectedAlertsButton = deleteSelectedAlertsButton;
    this.editSearchAlert = editSearchAlert;
    this.recyclerViewBrands = recyclerViewBrands;
    this.toolbar = toolbar;
    this.txtDeleteCount = txtDeleteCount;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Passes a null parent with no attach, so the root's layout attributes are not turned into
   * parent LayoutParams and the root is returned detached.
   */
  public static NewActivityAllAlertsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NewActivityAllAlertsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_activity_all_alerts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NewActivityAllAlertsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.deleteSelectedAlertsButton;
      LinearLayout deleteSelectedAlertsButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteSelectedAlertsButton == null) {
        break missingId;
      }

      id = R.id.edit_search_alert;
      EditText editSearchAlert = ViewBindings.findChildViewById(rootView, id);
      if (editSearchAlert == null) {
        break missingId;
      }

      id = R.id.recyclerViewBrands;
      RecyclerView recyclerViewBrands = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBrands == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is found as a plain View and handed to ToolbarBinding.bind, which resolves the
      // toolbar's own children.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.txt_delete_count;
      FormatedTextView txtDeleteCount = ViewBindings.findChildViewById(rootView, id);
      if (txtDeleteCount == null) {
        break missingId;
      }

      // The cast on the root throws ClassCastException if the layout root is not a RelativeLayout.
      return new NewActivityAllAlertsBinding((RelativeLayout) rootView, deleteSelectedAlertsButton,
          editSearchAlert, recyclerViewBrands, binding_toolbar, txtDeleteCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
