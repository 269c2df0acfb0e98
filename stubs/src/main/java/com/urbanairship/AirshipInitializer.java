// Stand-in for Airship (com.urbanairship.android:urbanairship-core/-fcm, not served by any registry):
// the start-up hook that the SDK's manifest registers under androidx.startup's
// InitializationProvider; it takes off through the app's Autopilot (Autopilot.automaticTakeOff).
package com.urbanairship;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

public final class AirshipInitializer implements Initializer<Boolean> {

    @NonNull
    @Override
    public Boolean create(@NonNull Context context) {
        Autopilot.automaticTakeOff((Application) context.getApplicationContext());
        return UAirship.isFlying();
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.emptyList();
    }
}
