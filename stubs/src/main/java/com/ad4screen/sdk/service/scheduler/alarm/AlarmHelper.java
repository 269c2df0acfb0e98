// Stand-in for the Accengage SDK's alarm helper (not served): remembers which alarms are cancelled (no alarm is scheduled by the stand-in).
package com.ad4screen.sdk.service.scheduler.alarm;

import com.ad4screen.sdk.A4SService;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class AlarmHelper {

    private static final AlarmHelper INSTANCE = new AlarmHelper();

    private final Set<String> cancelled = ConcurrentHashMap.newKeySet();

    public static AlarmHelper getInstance(A4SService.A4SContext context) {
        return INSTANCE;
    }

    public void cancelAlarm(String alarmId) {
        cancelled.add(alarmId);
    }
}
