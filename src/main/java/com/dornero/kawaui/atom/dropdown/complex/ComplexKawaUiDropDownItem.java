/*
 * Parcelable dropdown entry that supplies an identifier and a label, and binds itself onto a View.
 */
package com.dornero.kawaui.atom.dropdown.complex;

import android.os.Parcelable;
import android.view.View;

public interface ComplexKawaUiDropDownItem extends Parcelable {
    String getUniqueIdentifier();

    String getLabel();

    void onBind(View view);
}
