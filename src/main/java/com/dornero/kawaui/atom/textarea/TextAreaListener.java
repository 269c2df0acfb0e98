/*
 * Callback that receives the current text, its length and whether the input is valid.
 */
package com.dornero.kawaui.atom.textarea;

public interface TextAreaListener {

    void onTextChanged(CharSequence currentText, int currentLength, boolean isValidInput);
}
