/*
 * Contract for turning a link's path segments and parameters into an optional HomeEvent, delivered
 * as a Maybe.
 */
package com.garrinia.features.home.presentation.redirection;

import com.garrinia.features.home.presentation.HomeEvent;

import java.util.List;
import java.util.Map;

public interface RedirectionDelegate {

    io.reactivex.Maybe<HomeEvent> redirect(List<String> pathSegments, Map<String, String> parameters);

}
