// Stand-in for the Places SDK 2.x (com.google.android.libraries.places:places; Maven Central serves
// only 6.x, which lacks this API): how the autocomplete screen is shown.
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode {
    FULLSCREEN, OVERLAY
}
