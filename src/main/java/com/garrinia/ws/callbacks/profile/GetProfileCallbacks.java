package com.garrinia.ws.callbacks.profile;

import android.content.Context;

import com.garrinia.ws.callbacks.ServiceCallback;
import com.garrinia.ws.result.profile.GetProfileResult;

/**
 * Hands the member profile of a 2.0/member/getprofile answer to onProfileRetrieved (written from
 * its caller, PersonalDataFragment, beside UpdateMemberInfoCallbacks).
 */
public abstract class GetProfileCallbacks extends ServiceCallback<GetProfileResult> {

	public GetProfileCallbacks(Context context) {
		super(context);
	}

	@Override
	public void onRequestSuccess(GetProfileResult result) {
		onProfileRetrieved(result.datas);
	}

	public abstract void onProfileRetrieved(GetProfileResult.MemberProfile profile);

}
