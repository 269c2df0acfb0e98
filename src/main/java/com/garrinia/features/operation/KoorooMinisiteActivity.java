/*
 * Shows an operation's external page in a web view and, from a continue button, opens the one-page
 * product detail screen. createIntent stores the URL as a WebViewParameter plus the Operation and
 * its product families as parcelable extras. getRoute reads the parameter back for the base web
 * view activity. The button reads the other two extras when clicked.
 */
package com.garrinia.features.operation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dornero.router.features.shared.webview.WebViewParameter;
import com.dornero.vpcore.route.ParameterExtensionsKt;
import com.garrinia.R;
import com.garrinia.features.product.OperationMappers;
import com.garrinia.features.product.detail.ProductDetailActivity;
import com.garrinia.features.shared.webview.AbstractWebViewActivity;
import com.garrinia.ws.model.Operation;
import com.garrinia.ws.model.ProductFamilyOnePage;

import java.util.ArrayList;
import java.util.List;

public class KoorooMinisiteActivity extends AbstractWebViewActivity {
    /**
     * Keys carry the class name as a prefix so they do not clash with extras added by other
     * screens.
     */
    public static final String EXTRA_OPERATION = KoorooMinisiteActivity.class.getName() + ":ARG_OPERATION";
    public static final String EXTRA_PRODUCT_FAMILIES = KoorooMinisiteActivity.class.getName() + ":ARG_PRODUCTS_FAMILIES_OP";

    public static Intent createIntent(Context context, Operation operation, List<ProductFamilyOnePage> productFamilies) {
        Intent intent = new Intent(context, KoorooMinisiteActivity.class);
        // The page opens with no icon.
        ParameterExtensionsKt.putParameterIntoIntent(intent, new WebViewParameter.UrlWithIconParameter(operation.externalDestinationURL, null));
        intent.putExtra(EXTRA_OPERATION, operation);
        // putParcelableArrayListExtra requires an ArrayList, so the list is copied into one.
        intent.putParcelableArrayListExtra(EXTRA_PRODUCT_FAMILIES, new ArrayList<>(productFamilies));
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_minisite;
    }

    @Override
    public WebViewParameter getRoute() {
        // Reads back the parameter that createIntent stored.
        return ParameterExtensionsKt.requireParameterFromIntent(getIntent());
    }

    @Override
    public boolean shouldTrack() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read at click time, from the intent that started this activity.
        findViewById(R.id.webview_continue_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent = getIntent();
                if (intent != null) {
                    ArrayList<ProductFamilyOnePage> productFamilies = intent.getParcelableArrayListExtra(EXTRA_PRODUCT_FAMILIES);
                    Operation operation = intent.getParcelableExtra(EXTRA_OPERATION);
                    // The parcelled Operation is mapped to the model type that
                    // ProductDetailActivity expects.
                    startActivity(ProductDetailActivity.createOnePageIntent(KoorooMinisiteActivity.this, OperationMappers.toOperationModel(operation), productFamilies));
                }
            }
        });
    }
}
