// Stand-in for the Accengage SDK's notification button activity (not served): opens the app and closes.
package com.ad4screen.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class NotificationActionsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launch != null) {
            startActivity(launch);
        }
        finish();
    }
}
