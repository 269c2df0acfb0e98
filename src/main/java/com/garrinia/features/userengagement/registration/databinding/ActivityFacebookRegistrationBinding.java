/*
 * Holds typed references to the views of the activity_facebook_registration layout, so callers
 * reach them without their own lookups. inflate() builds the view tree from that layout and passes
 * it to bind(). bind() finds each child by resource ID in a fixed order and hands the views to the
 * constructor, and getRoot() returns the root that was passed in. A binding is created only when
 * all eleven child views are present, so a binding made by bind() never holds a null field.
 */
package com.garrinia.features.userengagement.registration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.button.KawaUiButton;
import com.dornero.kawaui.atom.checkbox.KawaUiCheckbox;
import com.dornero.kawaui.atom.switchButton.KawaUiSwitch;
import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.garrinia.features.userengagement.registration.R;
import com.garrinia.ui.widget.formatedview.FormatedEditText;
import com.garrinia.ui.widget.formatedview.FormatedTextInputLayout;

/**
 * Every field is final and set once in the constructor. The root is a FrameLayout because bind()
 * casts the inflated view to that type.
 */
public final class ActivityFacebookRegistrationBinding implements ViewBinding {

    /**
     * The view that bind() was given, cast to FrameLayout. It is the same object that getRoot()
     * returns.
     */
    public final FrameLayout rootView;

    public final ImageView backgroundImg;

    public final KawaUiTextView cgvLabel;

    /**
     * Typed as FragmentContainerView even though its ID is fb_confirmation_country_spn, so the
     * layout must declare that element as a fragment container.
     */
    public final FragmentContainerView countrySpinner;

    public final KawaUiTextView crmMessage;

    public final KawaUiCheckbox optoutCrmCheckbox;

    /**
     * The sponsorship views are three separate lookups: the input layout, the switch and the edit
     * text. bind() fails if any one of them is absent, so none can be removed from the layout on
     * its own.
     */
    public final FormatedTextInputLayout sponsorshipInputLayout;

    public final KawaUiSwitch sponsorshipSwitch;

    public final FormatedEditText sponsorshipText;

    public final KawaUiButton validateButton;
    /**
     * logoImg and optinPartnerCheckbox are bound from login_logo_img and
     * registration_optin_partner. These are the only two IDs bound here without the
     * fb_confirmation_ prefix.
     */
    public final ImageView logoImg;
    public final KawaUiCheckbox optinPartnerCheckbox;

    /**
     * Arguments map to fields in declaration order, and bind() passes them in this same order.
     * Adding a view means changing both this parameter list and the call in bind().
     */
    public ActivityFacebookRegistrationBinding(FrameLayout rootView, ImageView backgroundImg, KawaUiTextView cgvLabel,
                                               FragmentContainerView countrySpinner, KawaUiTextView crmMessage,
                                               KawaUiCheckbox optoutCrmCheckbox,
                                               FormatedTextInputLayout sponsorshipInputLayout,
                                               KawaUiSwitch sponsorshipSwitch, FormatedEditText sponsorshipText,
                                               KawaUiButton validateButton, ImageView logoImg, KawaUiCheckbox optinPartnerCheckbox) {
        this.rootView = rootView;
        this.backgroundImg = backgroundImg;
        this.cgvLabel = cgvLabel;
        this.countrySpinner = countrySpinner;
        this.crmMessage = crmMessage;
        this.optoutCrmCheckbox = optoutCrmCheckbox;
        this.sponsorshipInputLayout = sponsorshipInputLayout;
        this.sponsorshipSwitch = sponsorshipSwitch;
        this.sponsorshipText = sponsorshipText;
        this.validateButton = validateButton;
        this.logoImg = logoImg;
        this.optinPartnerCheckbox = optinPartnerCheckbox;
    }

    /**
     * Looks views up one by one and stops at the first missing one; id always holds the ID that was
     * last tried, so the error names the missing view.
     */
    public static ActivityFacebookRegistrationBinding bind(View view) {
        // Lookups run in the order the fields are declared. For example, if the crm message is
        // absent, the first three lookups succeed, id is left at fb_confirmation_crm_msg and the
        // remaining seven lookups never run.
        int id = R.id.fb_confirmation_background_img;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.fb_confirmation_cgv_lbl;
            KawaUiTextView kawaUiTextView = (KawaUiTextView) ViewBindings.findChildViewById(view, id);
            if (kawaUiTextView != null) {
                id = R.id.fb_confirmation_country_spn;
                FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, id);
                if (fragmentContainerView != null) {
                    id = R.id.fb_confirmation_crm_msg;
                    KawaUiTextView kawaUiTextView2 = (KawaUiTextView) ViewBindings.findChildViewById(view, id);
                    if (kawaUiTextView2 != null) {
                        id = R.id.fb_confirmation_optout_crm;
                        KawaUiCheckbox kawaUiCheckbox = (KawaUiCheckbox) ViewBindings.findChildViewById(view, id);
                        if (kawaUiCheckbox != null) {
                            id = R.id.fb_confirmation_sponsorship_input_layout;
                            FormatedTextInputLayout formatedTextInputLayout = (FormatedTextInputLayout) ViewBindings.findChildViewById(view, id);
                            if (formatedTextInputLayout != null) {
                                id = R.id.fb_confirmation_sponsorship_switch;
                                KawaUiSwitch kawaUiSwitch = (KawaUiSwitch) ViewBindings.findChildViewById(view, id);
                                if (kawaUiSwitch != null) {
                                    id = R.id.fb_confirmation_sponsorship_txt;
                                    FormatedEditText formatedEditText = (FormatedEditText) ViewBindings.findChildViewById(view, id);
                                    if (formatedEditText != null) {
                                        id = R.id.fb_confirmation_validate;
                                        KawaUiButton kawaUiButton = (KawaUiButton) ViewBindings.findChildViewById(view, id);
                                        if (kawaUiButton != null) {
                                            id = R.id.login_logo_img;
                                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                                            if (imageView2 != null) {
                                                id = R.id.registration_optin_partner;
                                                KawaUiCheckbox kawaUiCheckbox2 = (KawaUiCheckbox) ViewBindings.findChildViewById(view, id);
                                                if (kawaUiCheckbox2 != null) {
                                                    // The root is cast to FrameLayout here, so a layout
                                                    // whose root is another type fails with
                                                    // ClassCastException even when all children are
                                                    // present.
                                                    return new ActivityFacebookRegistrationBinding((FrameLayout) view, imageView, kawaUiTextView, fragmentContainerView, kawaUiTextView2, kawaUiCheckbox, formatedTextInputLayout, kawaUiSwitch, formatedEditText, kawaUiButton, imageView2, kawaUiCheckbox2);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the int ID into its
        // full resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    public static ActivityFacebookRegistrationBinding inflate(LayoutInflater layoutInflater) {
        // Passes a null parent, so the root is inflated with no parent to resolve its layout
        // parameters against and is never attached.
        return inflate(layoutInflater, null, false);
    }

    public static ActivityFacebookRegistrationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Always inflates detached and adds the view manually when attachToParent is true; a null
        // viewGroup with attachToParent true throws NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.activity_facebook_registration, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind() runs after addView. If a child is missing, the view has already been added to
        // viewGroup when the exception is thrown.
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
