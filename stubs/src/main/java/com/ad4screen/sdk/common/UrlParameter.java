// Stand-in for the Accengage SDK's URL parameter (not served): a query parameter's name and value.
package com.ad4screen.sdk.common;

public class UrlParameter {

    public final String name;
    public final String value;

    public UrlParameter(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
