/*
 * Four constants. allActions builds a new array of all of them on each call, in declaration order.
 */
package com.garrinia.business.operations;

public enum PostOperationAction
{
	GO_TO_CART, CANCEL_CART, CANCEL_CART_CONFIRMATION, NO_ACTION;
	
	public static final PostOperationAction[] allActions()
	{
		return new PostOperationAction[]
		{ GO_TO_CART, CANCEL_CART, CANCEL_CART_CONFIRMATION, NO_ACTION, };
	}
}
