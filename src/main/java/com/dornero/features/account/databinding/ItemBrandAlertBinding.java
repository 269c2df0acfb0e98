/*
 * Binds the views of a brand alert list item whose root is a SwipeRevealLayout, exposing a
 * selection image, the brand name text, an unregister button container and a trash title. inflate
 * builds R.layout.item_brand_alert and passes it to bind. bind looks up each child by ID and
 * throws with the resource name of the first one that is absent. The root is stored in two fields,
 * rootView and root, and bind sets both to the same SwipeRevealLayout instance.
 */
package com.dornero.features.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.dornero.features.account.R;
import com.garrinia.ui.widget.formatedview.FormatedTextView;

public final class ItemBrandAlertBinding implements ViewBinding {
  /**
   * Returned by getRoot; when built through bind it holds the same instance as root.
   */
  public final SwipeRevealLayout rootView;

  public final ImageView brandSelectionBtn;

  public final FormatedTextView itemMyBrandsAlertsNameText;

  public final LinearLayout itemMyBrandsAlertsUnregisterButton;

  /**
   * Filled from the cast root view in bind, so it is the item root itself and not a separate
   * child.
   */
  public final SwipeRevealLayout root;

  public final FormatedTextView trashTitle;

  public ItemBrandAlertBinding(SwipeRevealLayout rootView,
      ImageView brandSelectionBtn, FormatedTextView itemMyBrandsAlertsNameText,
      LinearLayout itemMyBrandsAlertsUnregisterButton, SwipeRevealLayout root,
      FormatedTextView trashTitle) {
    this.rootView = rootView;
    this.brandSelectionBtn = brandSelectionBtn;
    this.itemMyBrandsAlertsNameText = itemMyBrandsAlertsNameText;
    this.itemMyBrandsAlertsUnregisterButton = itemMyBrandsAlertsUnregisterButton;
    this.root = root;
    this.trashTitle = trashTitle;
  }

  @Override
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  public static ItemBrandAlertBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the binding always wraps the item view itself; attaching
    // afterwards through addView needs a non-null parent.
    View root = inflater.inflate(R.layout.item_brand_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemBrandAlertBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.brand_selection_btn;
      ImageView brandSelectionBtn = ViewBindings.findChildViewById(rootView, id);
      if (brandSelectionBtn == null) {
        break missingId;
      }

      id = R.id.item_my_brands_alerts_name_text;
      FormatedTextView itemMyBrandsAlertsNameText = ViewBindings.findChildViewById(rootView, id);
      if (itemMyBrandsAlertsNameText == null) {
        break missingId;
      }

      id = R.id.item_my_brands_alerts_unregister_button;
      LinearLayout itemMyBrandsAlertsUnregisterButton = ViewBindings.findChildViewById(rootView, id);
      if (itemMyBrandsAlertsUnregisterButton == null) {
        break missingId;
      }

      // The root fills the root field; this cast throws ClassCastException if the layout root is
      // not a SwipeRevealLayout, before the trash_title lookup runs.
      SwipeRevealLayout root = (SwipeRevealLayout) rootView;

      id = R.id.trash_title;
      FormatedTextView trashTitle = ViewBindings.findChildViewById(rootView, id);
      if (trashTitle == null) {
        break missingId;
      }

      // The first and fifth constructor arguments receive the same root instance.
      return new ItemBrandAlertBinding((SwipeRevealLayout) rootView, brandSelectionBtn,
          itemMyBrandsAlertsNameText, itemMyBrandsAlertsUnregisterButton, root, trashTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
