/*
 * Declares no members, so any class can implement it.
 */
package com.garrinia.features.userengagement.registration.ui.stepform;

public interface StepValuesRepository {
}
