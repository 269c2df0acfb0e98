/*
 * Response wrapper whose datas field carries a List of GodChild entries on top of the WsMsgResult
 * base.
 */
package com.garrinia.ws.result.profile;

import com.garrinia.ws.model.GodChild;
import com.garrinia.ws.result.WsMsgResult;

import java.util.List;

public class GetReferralsResult extends WsMsgResult {

    //----------------------------------------------------------------------------------------------
    // Params
    //----------------------------------------------------------------------------------------------

    public List<GodChild> datas;
}
