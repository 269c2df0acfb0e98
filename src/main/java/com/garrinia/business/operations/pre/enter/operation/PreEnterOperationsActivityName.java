/*
 * Stateless ActivityName marker for the pre-enter operations screen, used through its single
 * shared INSTANCE.
 */
package com.garrinia.business.operations.pre.enter.operation;

import com.dornero.vpcore.route.link.activity.ActivityName;

public final class PreEnterOperationsActivityName implements ActivityName {

	public static final PreEnterOperationsActivityName INSTANCE = new PreEnterOperationsActivityName();
}
