// Stand-in for the Accengage SDK's message display format (not served): a named format.
package com.ad4screen.sdk.model.displayformats;

public class Format {
    public String name;
}
