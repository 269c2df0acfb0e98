/*
 * Binds a layout made of a background view, a RecyclerView carousel, a button and a title, all
 * found by ID under a root view. `bind` checks the four IDs in a fixed order and fails on the
 * first one that is absent. `inflate` attaches the layout to a parent and binds that parent. The
 * resulting fields are final and never reassigned, so callers can keep them for the life of the
 * binding.
 */
package com.garrinia.features.home.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.button.KawaUiButton;
import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.garrinia.features.home.ui.R;

import java.util.Objects;

public final class HighlightModuleBinding2 implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final View backgroundGradient;

    /**
     * Only typed as a RecyclerView here; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView highlightCarousel;

    @NonNull
    public final KawaUiButton seeAllButton;

    @NonNull
    public final KawaUiTextView titleText;

    public HighlightModuleBinding2(@NonNull View rootView,
                                   @NonNull View backgroundGradient,
                                   @NonNull RecyclerView highlightCarousel,
                                   @NonNull KawaUiButton seeAllButton,
                                   @NonNull KawaUiTextView titleText) {
        this.rootView = rootView;
        this.backgroundGradient = backgroundGradient;
        this.highlightCarousel = highlightCarousel;
        this.seeAllButton = seeAllButton;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;

    }

    @NonNull
    public static HighlightModuleBinding2 bind(@NonNull View rootView) {
        
        // Tracks the current lookup. For example, if the carousel is found but the button is not,
        // `id` holds the button's ID when the break runs, and the thrown message names that
        // resource.
        int id;
        missingId:
        {
            id = R.id.background_gradient;
            View backgroundGradient = ViewBindings.findChildViewById(rootView, id);
            if (backgroundGradient == null) {
                break missingId;
            }

            id = R.id.highlight_carousel;
            RecyclerView highlightCarousel = ViewBindings.findChildViewById(rootView, id);
            if (highlightCarousel == null) {
                break missingId;
            }

            id = R.id.highlight_module_see_all_redirection;
            KawaUiButton seeAllButton = ViewBindings.findChildViewById(rootView, id);
            if (seeAllButton == null) {
                break missingId;
            }

            id = R.id.highlight_module_title;
            KawaUiTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new HighlightModuleBinding2(rootView, backgroundGradient, highlightCarousel,
                    seeAllButton, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static HighlightModuleBinding2 inflate(@NonNull LayoutInflater inflater,
                                                  @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // Attaches to `parent`, so the views are then searched under `parent` itself rather than
        // under a returned layout root.
        inflater.inflate(R.layout.view_highlight_module, parent);
        return HighlightModuleBinding2.bind(parent);
    }
}
