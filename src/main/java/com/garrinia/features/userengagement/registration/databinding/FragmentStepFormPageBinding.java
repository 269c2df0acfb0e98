/*
 * Binds the views of fragment_step_form_page: a container for bottom views, a loader, a
 * RecyclerView and four Guidelines. bind() requires only the container, the loader and the
 * RecyclerView; the four Guidelines are looked up but may be null in the binding. The root is kept
 * as a plain View with no cast, so any root type works.
 */
package com.garrinia.features.userengagement.registration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.progressbar.KawaUiCircularProgressBar;
import com.garrinia.features.userengagement.registration.R;
import com.garrinia.ui.widget.RecyclerView;

public final class FragmentStepFormPageBinding implements ViewBinding {

    public final View rootView;

    /**
     * May be null, because bind() stores the lookup result without checking it. The same holds for
     * endGuide, startGuide and topGuide.
     */
    public final Guideline bottomGuide;

    public final LinearLayout bottomViewContainer;
    public final Guideline endGuide;
    public final KawaUiCircularProgressBar pageLoader;

    /**
     * Typed as com.garrinia.ui.widget.RecyclerView, so the layout must declare that type or the
     * cast in bind() fails.
     */
    public final RecyclerView recyclerView;

    public final Guideline startGuide;

    public final Guideline topGuide;

    public FragmentStepFormPageBinding(View view, Guideline guideline, LinearLayout linearLayout, Guideline guideline2,
                                       KawaUiCircularProgressBar kawaUiCircularProgressBar, RecyclerView recyclerView, Guideline guideline3, Guideline guideline4) {
        this.rootView = view;
        this.bottomGuide = guideline;
        this.bottomViewContainer = linearLayout;
        this.endGuide = guideline2;
        this.pageLoader = kawaUiCircularProgressBar;
        this.recyclerView = recyclerView;
        this.startGuide = guideline3;
        this.topGuide = guideline4;
    }

    public static FragmentStepFormPageBinding bind(View view) {
        // Looked up without touching id. If the container lookup then fails, the message names
        // bottom_view_container, never bottom_guide.
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.bottom_guide);
        int id = R.id.bottom_view_container;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            id = R.id.end_guide;
            // end_guide is optional; id is reassigned right after, so a missing guide never shows
            // up in the error.
            Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, id);
            id = R.id.page_loader;
            KawaUiCircularProgressBar kawaUiCircularProgressBar = (KawaUiCircularProgressBar) ViewBindings.findChildViewById(view, id);
            if (kawaUiCircularProgressBar != null) {
                id = R.id.recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {
                    // Once the RecyclerView is found no further check is made, so the two
                    // remaining Guideline lookups cannot reach the error path.
                    id = R.id.start_guide;
                    Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(view, id);
                    id = R.id.top_guide;
                    return new FragmentStepFormPageBinding(view, guideline, linearLayout, guideline2, kawaUiCircularProgressBar, recyclerView, guideline3, (Guideline) ViewBindings.findChildViewById(view, id));
                }
            }
        }
        // Only the three required IDs can reach this line: bottom_view_container, page_loader or
        // recycler_view.
        String concat = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(concat);
    }

    public static FragmentStepFormPageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_step_form_page, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // The view is attached before bind() runs, so it stays attached if binding throws.
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
