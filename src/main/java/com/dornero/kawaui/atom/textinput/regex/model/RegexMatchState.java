/*
 * Three regex match states: IDLE, MATCHING and NOT_MATCHING.
 */
package com.dornero.kawaui.atom.textinput.regex.model;

public enum RegexMatchState {
    IDLE,
    MATCHING,
    NOT_MATCHING
}
