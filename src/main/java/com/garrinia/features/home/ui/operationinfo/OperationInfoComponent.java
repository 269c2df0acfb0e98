/*
 * Defines how an OperationInfoActivity gets its dependencies, with a Builder that makes the
 * component from a MemberComponent.
 */
package com.garrinia.features.home.ui.operationinfo;

import com.garrinia.app.injection.MemberComponent;

public interface OperationInfoComponent {

	void inject(OperationInfoActivity activity);

	interface Builder {
		OperationInfoComponent build(MemberComponent component);
	}

}
