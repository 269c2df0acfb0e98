/*
 * Dialog that makes the user accept terms shown in a web view before leaving for an external sale.
 * The three strings given to newInstance travel through the fragment arguments, are read back in
 * onCreate, and are used once the views exist: cgvUrl is handed to the web view, the checkbox
 * gates the validate button, and validating tracks a click event tagged with opeCode, then opens
 * url with an ACTION_VIEW intent and closes the dialog. Cancel only closes it.
 */
package com.garrinia.features.product;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import com.garrinia.R;
import com.garrinia.features.base.BaseDialogFragment;
import com.garrinia.ui.widget.VPWebView;
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2;

public class ExternalSoldDialogFragment extends BaseDialogFragment {

    public final static String TAG = ExternalSoldDialogFragment.class.getSimpleName();
    public final static String FULL_NAME = ExternalSoldDialogFragment.class.getName();
    /**
     * Keys carry the full class name as a prefix, which keeps them apart from other entries in the
     * same Bundle.
     */
    public final static String ARG_URL_KEY = FULL_NAME + ":ARG_URL";
    public final static String ARG_CGV_KEY = FULL_NAME + ":ARG_CGV";
    public final static String ARG_OPE_CODE_KEY = FULL_NAME + ":ARG_OPE_CODE";
    public VPWebView webView;
    public String url;
    public String cgvUrl;
    public String opeCode;
    public CheckBox cgvCheckBox;
    public Button validateButton;

    public static ExternalSoldDialogFragment newInstance(String url, String cgvUrl, String opeCode) {
        final ExternalSoldDialogFragment fragment = new ExternalSoldDialogFragment();
        final Bundle arguments = new Bundle();
        arguments.putString(ARG_URL_KEY, url);
        arguments.putString(ARG_CGV_KEY, cgvUrl);
        arguments.putString(ARG_OPE_CODE_KEY, opeCode);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public String getDismissTag() {
        return TAG;
    }

    /**
     * Reads the checkbox state, so it works only after onViewCreated has bound both views.
     */
    public final void updateValidateButton() {
        this.validateButton.setEnabled(cgvCheckBox.isChecked());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the three fields stay null.
        if (getArguments() != null) {
            this.url = getArguments().getString(ARG_URL_KEY);
            this.cgvUrl = getArguments().getString(ARG_CGV_KEY);
            this.opeCode = getArguments().getString(ARG_OPE_CODE_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_external_sold, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.webView = (VPWebView) view.findViewById(R.id.vbi_cgv_web);

        this.cgvCheckBox = (CheckBox) view.findViewById(R.id.vbi_cgv_checkbox);
        // A click listener is used rather than a checked-change listener; the checkbox has already
        // toggled when it runs, so isChecked reflects the new state.
        this.cgvCheckBox.setOnClickListener(this::onCgvCheckChanged);

        this.validateButton = (Button) view.findViewById(R.id.vpi_validate_btn);
        // Starts disabled until the terms box is ticked.
        this.validateButton.setEnabled(false);
        this.validateButton.setOnClickListener(this::onValidateClicked);

        final Button cancelButton = (Button) view.findViewById(R.id.vpi_cancel_btn);
        cancelButton.setOnClickListener(this::onCancelClicked);

        this.webView.loadHtmlData(cgvUrl);
    }

    private void onCgvCheckChanged(View view) {
        updateValidateButton();
    }

    private void onValidateClicked(View view) {
        // The event name embeds the operation code; for example, opeCode "A7" gives "External sale
        // access A7".
        MixpanelEvent2.EventBuilder.clickEvent("External sale access " + opeCode).track(this.getContext());
        openUrl();
    }

    public final void openUrl() {
        // startActivity runs before dismiss, while the fragment is still attached.
        final Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.url));
        startActivity(myIntent);
        dismiss();
    }

    private void onCancelClicked(View view) {
        dismiss();
    }
}
