/*
 * Binds a ScrollView screen offering two option rows, each laid out as an OptionItemBinding row.
 * bind locates each row's container by id and immediately delegates to OptionItemBinding.bind. The
 * finished holder therefore exposes each row's title, description and arrow views through nested
 * holders.
 */
package com.dornero.features.returns.returns.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.features.returns.returns.ui.R;

public final class UserSelectionBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final OptionItemBinding modifyMyReturnOption;

  @NonNull
  public final OptionItemBinding productSelectionOption;

  public UserSelectionBinding(@NonNull ScrollView rootView,
      @NonNull OptionItemBinding modifyMyReturnOption,
      @NonNull OptionItemBinding productSelectionOption) {
    this.rootView = rootView;
    this.modifyMyReturnOption = modifyMyReturnOption;
    this.productSelectionOption = productSelectionOption;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_revamp_user_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSelectionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.modifyMyReturnOption;
      // Only the row's container is found here, as a plain View; its inner views are checked by
      // the OptionItemBinding.bind call that follows.
      View modifyMyReturnOption = ViewBindings.findChildViewById(rootView, id);
      if (modifyMyReturnOption == null) {
        break missingId;
      }
      // Runs before productSelectionOption is looked up. A first row with a missing inner view
      // therefore throws from OptionItemBinding.bind, naming that inner id, and the second row is
      // never checked.
      OptionItemBinding binding_modifyMyReturnOption = OptionItemBinding.bind(modifyMyReturnOption);

      id = R.id.productSelectionOption;
      View productSelectionOption = ViewBindings.findChildViewById(rootView, id);
      if (productSelectionOption == null) {
        break missingId;
      }
      OptionItemBinding binding_productSelectionOption = OptionItemBinding.bind(productSelectionOption);

      return new UserSelectionBinding((ScrollView) rootView, binding_modifyMyReturnOption,
          binding_productSelectionOption);
    }
    // Reached only when a row container itself is absent; a row's inner failure never gets here
    // because OptionItemBinding.bind throws first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
