/*
 * Wraps one product row for the return selection screen under a constraint layout: a card, an
 * image, a checkbox, a quantity dropdown, a text area, a separator and seven text views. Inflate
 * builds the row and hands it to bind. Bind checks all thirteen children in a fixed order before
 * making an instance, so a returned binding never holds a null field.
 */
package com.dornero.features.returns.returns.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.features.returns.returns.ui.R;
import com.dornero.kawaui.atom.checkbox.KawaUiCheckbox;
import com.dornero.kawaui.atom.dropdown.KawaUiDropdown;
import com.dornero.kawaui.atom.textarea.KawaUiTextArea;
import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.garrinia.ui.widget.VPImageView;

public final class ProductsSelectionItemBinding implements ViewBinding {
  /**
   * The row's top-level view; bind casts the given root to ConstraintLayout.
   */
  public final ConstraintLayout rootView;

  public final KawaUiTextView amountChosenText;

  public final CardView containerCardView;

  public final KawaUiTextView descriptionText;

  public final KawaUiTextView modifierText;

  public final KawaUiTextView priceText;

  public final KawaUiCheckbox productCheckedCheckbox;

  public final VPImageView productImage;

  public final KawaUiDropdown quantityDropdown;

  public final KawaUiTextView returnReasonText;

  /**
   * Typed as a plain View, so any view carrying the separator ID passes.
   */
  public final View separator;

  public final KawaUiTextArea textArea;

  public final KawaUiTextView titleText;

  public final KawaUiTextView whyText;

  /**
   * Arguments follow the same alphabetical order that bind uses for its lookups. Several share one
   * text view type, so swapping two of them still compiles but binds the wrong views.
   */
  public ProductsSelectionItemBinding(ConstraintLayout rootView, KawaUiTextView amountChosenText,
      CardView containerCardView, KawaUiTextView descriptionText, KawaUiTextView modifierText,
      KawaUiTextView priceText, KawaUiCheckbox productCheckedCheckbox, VPImageView productImage,
      KawaUiDropdown quantityDropdown, KawaUiTextView returnReasonText, View separator,
      KawaUiTextArea textArea, KawaUiTextView titleText, KawaUiTextView whyText) {
    this.rootView = rootView;
    this.amountChosenText = amountChosenText;
    this.containerCardView = containerCardView;
    this.descriptionText = descriptionText;
    this.modifierText = modifierText;
    this.priceText = priceText;
    this.productCheckedCheckbox = productCheckedCheckbox;
    this.productImage = productImage;
    this.quantityDropdown = quantityDropdown;
    this.returnReasonText = returnReasonText;
    this.separator = separator;
    this.textArea = textArea;
    this.titleText = titleText;
    this.whyText = whyText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup assigns id before searching, so at any break id names that child. Lookups go in
   * alphabetical order, from amountChosenText through whyText. If both priceText and whyText are
   * missing, the chain stops at priceText and only that ID is reported; whyText surfaces only once
   * priceText is present.
   */
  public static ProductsSelectionItemBinding bind(View rootView) {
    // Any missing view breaks out of the block with its ID set.
    int id;
    missingId: {
      id = R.id.amountChosenText;
      KawaUiTextView amountChosenText = ViewBindings.findChildViewById(rootView, id);
      if (amountChosenText == null) {
        break missingId;
      }

      id = R.id.containerCardView;
      CardView containerCardView = ViewBindings.findChildViewById(rootView, id);
      if (containerCardView == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      KawaUiTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.modifierText;
      KawaUiTextView modifierText = ViewBindings.findChildViewById(rootView, id);
      if (modifierText == null) {
        break missingId;
      }

      id = R.id.priceText;
      KawaUiTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.productCheckedCheckbox;
      KawaUiCheckbox productCheckedCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (productCheckedCheckbox == null) {
        break missingId;
      }

      id = R.id.productImage;
      VPImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.quantityDropdown;
      KawaUiDropdown quantityDropdown = ViewBindings.findChildViewById(rootView, id);
      if (quantityDropdown == null) {
        break missingId;
      }

      id = R.id.returnReasonText;
      KawaUiTextView returnReasonText = ViewBindings.findChildViewById(rootView, id);
      if (returnReasonText == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.textArea;
      KawaUiTextArea textArea = ViewBindings.findChildViewById(rootView, id);
      if (textArea == null) {
        break missingId;
      }

      id = R.id.titleText;
      KawaUiTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.whyText;
      KawaUiTextView whyText = ViewBindings.findChildViewById(rootView, id);
      if (whyText == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the ConstraintLayout cast throws
      // ClassCastException if the root is of another type.
      return new ProductsSelectionItemBinding((ConstraintLayout) rootView, amountChosenText,
          containerCardView, descriptionText, modifierText, priceText, productCheckedCheckbox,
          productImage, quantityDropdown, returnReasonText, separator, textArea, titleText, whyText);
    }
    // Runs only after a break, resolving the missing child's ID to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ProductsSelectionItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the row its parent's layout params. addView
    // runs only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_revamp_products_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ProductsSelectionItemBinding.bind(root);
  }
}
