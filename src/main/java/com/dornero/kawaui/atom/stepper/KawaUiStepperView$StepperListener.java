/*
 * Declares no methods, so implementing it adds no obligations.
 */
package com.dornero.kawaui.atom.stepper;

public interface KawaUiStepperView$StepperListener {
}
