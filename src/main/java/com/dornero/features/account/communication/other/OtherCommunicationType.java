/*
 * Three communication types whose ids do not follow declaration order, so ordinal() and id differ.
 */
package com.dornero.features.account.communication.other;

public enum OtherCommunicationType {
    PRIVACY(32),
    PERSONALIZE(0),
    ADOT(1);

    public final int id;

    OtherCommunicationType(int id) {
        this.id = id;
    }

    public final int getId() {
        return this.id;
    }
}
