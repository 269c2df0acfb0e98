package com.ad4screen.sdk.service.alarm;

import android.content.Context;

import com.ad4screen.sdk.common.persistence.PersistentStore;
import com.ad4screen.sdk.service.modules.alarm.model.AlarmData;

import org.json.JSONObject;

/**
 * Persists alarms
 *
 */
public class AlarmService extends PersistentStore
{
    /**
     * @param context Android app context
     */
    public AlarmService(Context context)
    {
        // The store name differs from the key used for the alarm entry; both must stay fixed to
        // keep reading data that was already saved.
        super(context, "com.ad4screen.sdk.service.modules.inapp.Alarm");
    }

    /**
     * Persists the given alarms
     *
     * @param alarmsToSave The alarms to save
     */
    public void saveAlarms(AlarmData alarmsToSave)
    {
        this.save("com.ad4screen.Alarms", alarmsToSave);
    }

    /**
     * Loads all saved alarms
     *
     * @return The saved alarms
     */
    public AlarmData loadAlarms()
    {
        // A fresh empty AlarmData is the default when nothing has been stored yet.
        return this.load("com.ad4screen.Alarms", new AlarmData());
    }

    @Override
    public int getVersion()
    {
        // Raising this number without adding migration logic makes data stored under older
        // versions unreadable.
        return 4;
    }

    @Override
    public boolean upgrade(int oldVersion, JSONObject fields)
    {
        // Can't update
        return false;
    }
}
