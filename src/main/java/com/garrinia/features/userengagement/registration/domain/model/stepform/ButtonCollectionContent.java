/*
 * An immutable pair of int values, title and fieldValue, with value-based equality, so two
 * instances that hold the same numbers compare equal and hash alike.
 */
package com.garrinia.features.userengagement.registration.domain.model.stepform;

public final class ButtonCollectionContent {
    public final int title;
    public final int fieldValue;

    public ButtonCollectionContent(int title, int fieldValue) {
        this.title = title;
        this.fieldValue = fieldValue;
    }

    public final int getFieldValue() {
        return fieldValue;
    }

    public final int getTitle() {
        return title;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A null argument fails this instanceof test, so equals(null) returns false rather than
        // throwing.
        if (!(other instanceof ButtonCollectionContent)) {
            return false;
        }
        ButtonCollectionContent buttonCollectionContent = (ButtonCollectionContent) other;
        return title == buttonCollectionContent.title && fieldValue == buttonCollectionContent.fieldValue;
    }

    public int hashCode() {
        // Combines both fields as title*31 + fieldValue, so title 2 and fieldValue 5 give 67; int
        // overflow wraps without error, and equal objects still get equal hashes.
        return (title * 31) + fieldValue;
    }

    public String toString() {
        return "ButtonCollectionContent(title=" + title + ", fieldValue=" + fieldValue + ')';
    }
}
