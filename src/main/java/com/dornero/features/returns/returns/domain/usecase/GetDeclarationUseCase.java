/*
 * Declares no methods, so any class can implement it without adding members.
 */
package com.dornero.features.returns.returns.domain.usecase;

public interface GetDeclarationUseCase {
}
