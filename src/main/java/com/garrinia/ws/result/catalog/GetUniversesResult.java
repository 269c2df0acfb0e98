/*
 * Response carrying a single Universe in datas and declaring CHECKTYPE_NONE with the value 1.
 */
package com.garrinia.ws.result.catalog;

import com.garrinia.ws.model.Universe;
import com.garrinia.ws.result.WsMsgResult;

public class GetUniversesResult extends WsMsgResult {
	public static final int CHECKTYPE_NONE = 1;

	public Universe datas;
}
