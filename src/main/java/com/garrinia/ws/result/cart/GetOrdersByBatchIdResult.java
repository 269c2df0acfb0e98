package com.garrinia.ws.result.cart;

import com.garrinia.ws.result.WsMsgResult;

/**
 * Answer to the orders of a payment batch; "datas" holds one payment ticket per order.
 */
public class GetOrdersByBatchIdResult extends WsMsgResult {
	public PaymentTicket[] datas;

	/**
	 * The payment receipt of one order.
	 */
	public static class PaymentTicket {
		public int orderId;
		public int originalOrderId;
		public String transactionDate;
		public String merchantWebAddress;
		public String merchantId;
		public long transactionId;
		public double amount;
		public String cardNumber;
		public String authorizationNumber;
		public String transactionCertificate;
	}
}
