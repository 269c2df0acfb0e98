/*
 * On success, stores any returned datas through MemberStore.saveToken and then always calls the
 * subclass hook. The hook fires even when the response has no datas.
 */
package com.garrinia.ws.callbacks.profile;

import android.content.Context;

import com.garrinia.datasource.MemberStore;
import com.garrinia.ws.callbacks.ServiceCallback;
import com.garrinia.ws.result.profile.UpdateInfoResult;

public abstract class UpdateMemberInfoCallbacks extends ServiceCallback<UpdateInfoResult> {

	public UpdateMemberInfoCallbacks(Context context) {
		super(context);
	}

	@Override
	public void onRequestSuccess(UpdateInfoResult result) {
		if (result.datas != null){
			MemberStore.saveToken(result.datas);
		}
		onMemberInfosUpdated();
	}

	public abstract void onMemberInfosUpdated();

}
