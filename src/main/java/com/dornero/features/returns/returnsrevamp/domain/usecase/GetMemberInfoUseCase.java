/*
 * Contract for getting MemberInfo synchronously, with no stream or argument.
 */
package com.dornero.features.returns.returnsrevamp.domain.usecase;

import com.dornero.features.returns.returnsrevamp.domain.model.MemberInfo;

public interface GetMemberInfoUseCase {
    MemberInfo execute();
}
