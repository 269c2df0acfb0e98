/*
 * Returns the repository's member info directly as a plain value rather than a Single, so the work
 * runs on whatever thread calls execute.
 */
package com.dornero.features.returns.returnsrevamp.domain.usecase

import com.dornero.features.returns.returnsrevamp.domain.RevampOrderReturnRepository
import com.dornero.features.returns.returnsrevamp.domain.model.MemberInfo

class MemberInfoUseCaseImpl(
    private val repository: RevampOrderReturnRepository
) : GetMemberInfoUseCase {

    override fun execute(): MemberInfo {
        return repository.getMemberInfo()
    }
}
