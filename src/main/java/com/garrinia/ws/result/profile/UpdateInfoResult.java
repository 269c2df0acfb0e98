/*
 * Response wrapper whose payload is a plain String in datas, added to the WsMsgResult base.
 */
package com.garrinia.ws.result.profile;

import com.garrinia.ws.result.WsMsgResult;

public class UpdateInfoResult extends WsMsgResult {

    //----------------------------------------------------------------------------------------------
    // Params
    //----------------------------------------------------------------------------------------------

    public String datas;
}
