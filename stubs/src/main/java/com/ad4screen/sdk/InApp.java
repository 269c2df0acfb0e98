// Stand-in for the Accengage SDK's in-app message (com.ad4screen.sdk.InApp, not served by any
// registry): the inflated layout of its display template and its custom parameters; a click is
// written to the log and dismissing takes the layout off the screen.
package com.ad4screen.sdk;

import android.util.Log;
import android.view.ViewGroup;

import java.util.Map;

public class InApp {

    private final ViewGroup layout;
    private final String displayTemplate;
    private final Map<String, String> customParameters;

    public InApp(ViewGroup layout, String displayTemplate, Map<String, String> customParameters) {
        this.layout = layout;
        this.displayTemplate = displayTemplate;
        this.customParameters = customParameters;
    }

    public ViewGroup getLayout() {
        return layout;
    }

    public String getDisplayTemplate() {
        return displayTemplate;
    }

    public Map<String, String> getCustomParameters() {
        return customParameters;
    }

    public void handleClick() {
        Log.i("A4S", "in-app click " + displayTemplate);
    }

    public void dismiss() {
        if (layout.getParent() instanceof ViewGroup) {
            ((ViewGroup) layout.getParent()).removeView(layout);
        }
    }
}
