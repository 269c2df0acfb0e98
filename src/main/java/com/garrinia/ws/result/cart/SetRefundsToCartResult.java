/*
 * Response whose datas bundles voucher eligibility, a refund list and cart details; unlike the
 * refunds listing, this type is not Parcelable.
 */
package com.garrinia.ws.result.cart;

import com.garrinia.model.CartDetail;
import com.garrinia.ws.model.Refund;
import com.garrinia.ws.result.WsMsgResult;

import java.util.ArrayList;

public class SetRefundsToCartResult extends WsMsgResult {
	public SetRefunds datas;

	public static class SetRefunds {
		public boolean isEligibleVoucher;
		public ArrayList<Refund> refunds;
		public CartDetail cartDetails;
	}
}
