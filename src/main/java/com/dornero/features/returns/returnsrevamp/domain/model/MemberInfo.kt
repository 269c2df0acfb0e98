package com.dornero.features.returns.returnsrevamp.domain.model

/**
 * The member as the return flow names her.
 */
data class MemberInfo(val firstName: String)
