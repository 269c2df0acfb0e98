/*
 * Binds a layout containing one platform ProgressBar. `bind` looks it up under the given root and
 * throws a NullPointerException naming the ID if it is absent. `inflate` adds the layout to a
 * parent before binding that parent.
 */
package com.garrinia.features.home.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrinia.features.home.ui.R;

import java.util.Objects;

public final class ProgressViewBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final ProgressBar progressIndicator;

    public ProgressViewBinding(@NonNull View rootView,
                               @NonNull ProgressBar progressIndicator) {
        this.rootView = rootView;
        this.progressIndicator = progressIndicator;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;

    }

    @NonNull
    public static ProgressViewBinding bind(@NonNull View rootView) {
        
        int id;
        // With a single required view the labeled block has one exit, but it keeps the same
        // break-then-throw shape so the error path names the missing resource.
        missingId:
        {
            id = R.id.progress_indicator;
            ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }

            return new ProgressViewBinding(rootView, progressIndicator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ProgressViewBinding inflate(@NonNull LayoutInflater inflater,
                                              @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // The view returned by `inflate` is ignored; `parent` is bound instead.
        inflater.inflate(R.layout.view_progress, parent);
        return ProgressViewBinding.bind(parent);
    }
}
