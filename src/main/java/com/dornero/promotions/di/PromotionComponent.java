/*
 * Declares the promotion screen's wiring: a Builder takes a PromotionScope and a MemberComponent,
 * build() yields the component, and inject fills a PromotionActivity.
 */
package com.dornero.promotions.di;

import com.dornero.promotions.abstraction.PromotionScope;
import com.dornero.promotions.ui.PromotionActivity;
import com.garrinia.app.injection.MemberComponent;

/**
 * Dagger component that injects the dependencies of {@link PromotionActivity}.
 */
public interface PromotionComponent {

	void inject(PromotionActivity promotionActivity);

	interface Builder {

		Builder abstraction(PromotionScope scope);

		Builder memberComponent(MemberComponent memberComponent);

		PromotionComponent build();
	}
}
