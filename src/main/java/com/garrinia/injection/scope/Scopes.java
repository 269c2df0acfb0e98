/*
 * Holds no members, and the private constructor prevents any instance.
 */
package com.garrinia.injection.scope;

public final class Scopes {
	private Scopes() {
	}
}
