/*
 * Holds one shared ActivityName object, reachable as INSTANCE. The class adds no members or state
 * of its own.
 */
package com.garrinia.features.operation.webview;

import com.dornero.vpcore.route.link.activity.ActivityName;

public final class OperationWebViewActivityName implements ActivityName {

    public static final OperationWebViewActivityName INSTANCE = new OperationWebViewActivityName();
}
