/*
 * Builds the promotion dependency graph by handing a builder the shared member component and the
 * caller's promotion scope, then returning the built component.
 */
package com.dornero.promotions.di

import com.garrinia.app.initializers.member.MemberComponentHolder
import com.dornero.promotions.abstraction.PromotionScope

object PromotionComponentFactory {

    @JvmStatic
    fun createComponent(promotionScope: PromotionScope): PromotionComponent {
        return PromotionComponentImpl.builder()
            .memberComponent(MemberComponentHolder.getOrCreateMemberComponent())
            .abstraction(promotionScope)
            .build()
    }
}
