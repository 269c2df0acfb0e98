/*
 * Response for an address book request, carrying the result code, message key and a list of
 * MemberAddress entries.
 */
package com.garrinia.ws.result.address;

import com.garrinia.ws.model.MemberAddress;
import com.garrinia.ws.result.WsMsgResult;

import java.util.ArrayList;

public class GetAddressBookResult extends WsMsgResult {
	/**
	 * All MemberAddress
	 */
	public ArrayList<MemberAddress> datas;
}
