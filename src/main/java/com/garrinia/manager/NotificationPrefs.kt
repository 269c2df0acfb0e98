/*
 * Stores notification dates and send counts in the alarms preference file. Dates are kept as epoch
 * milliseconds, with 0 standing for no date: setters write 0 for null and getters turn 0 back into
 * null. Counts default to 0 and rise only through the increment methods, which read the current
 * value and write it plus one.
 */
package com.garrinia.manager

import java.util.Date

object NotificationPrefs {

    private const val PREFERENCES_NAME_ALARMS = "VP_ALARMS_DATA"
    private const val TEN_DAYS_NOTIFICATION_DATE = "10DAYS_NOTIF_DATE"
    private const val TWENTY_DAYS_NOTIFICATION_DATE = "20DAYS_NOTIF_DATE"
    private const val REG_REMINDER_NOTIFICATION_DATE = "REG_REMINDER_NOTIF_DATE"
    private const val TEN_DAYS_NOTIFICATION_NB = "10DAYS_NOTIF_NB"
    private const val TWENTY_DAYS_NOTIFICATION_NB = "20DAYS_NOTIF_NB"

    fun getAlarmsPrefs(): Preferences {
        return PreferencesManager.getInstance().getPreferenceBase(PREFERENCES_NAME_ALARMS)
    }

    @JvmStatic
    fun getTenDaysNotifDate(): Date? {
        // A stored 0 reads back as null, whether it came from a null setter or from Date(0).
        return getAlarmsPrefs().getLong(TEN_DAYS_NOTIFICATION_DATE, 0).takeIf { it != 0L }?.let { Date(it) }
    }

    @JvmStatic
    fun getTwentyDaysNotifDate(): Date? {
        return getAlarmsPrefs().getLong(TWENTY_DAYS_NOTIFICATION_DATE, 0).takeIf { it != 0L }?.let { Date(it) }
    }

    @JvmStatic
    fun getRegReminderNotifDate(): Date? {
        return getAlarmsPrefs().getLong(REG_REMINDER_NOTIFICATION_DATE, 0).takeIf { it != 0L }?.let { Date(it) }
    }

    @JvmStatic
    fun getTenDaysNotifCount(): Long {
        return getAlarmsPrefs().getLong(TEN_DAYS_NOTIFICATION_NB, 0)
    }

    @JvmStatic
    fun getTwentyDaysNotifCount(): Long {
        return getAlarmsPrefs().getLong(TWENTY_DAYS_NOTIFICATION_NB, 0)
    }

    @JvmStatic
    fun incrementTenDaysNotifCount() {
        // Example: a stored count of 2 becomes 3; with nothing stored, the first call writes 1.
        val count = getTenDaysNotifCount() + 1
        getAlarmsPrefs().putLong(TEN_DAYS_NOTIFICATION_NB, count)
    }

    @JvmStatic
    fun incrementTwentyDaysNotifCount() {
        val count = getTwentyDaysNotifCount() + 1
        getAlarmsPrefs().putLong(TWENTY_DAYS_NOTIFICATION_NB, count)
    }

    @JvmStatic
    fun setTenDaysNotifDate(date: Date?) {
        // Null is written as 0, so after setTenDaysNotifDate(null) the getter returns null.
        getAlarmsPrefs().putLong(TEN_DAYS_NOTIFICATION_DATE, date?.time ?: 0)
    }

    @JvmStatic
    fun setTwentyDaysNotifDate(date: Date?) {
        getAlarmsPrefs().putLong(TWENTY_DAYS_NOTIFICATION_DATE, date?.time ?: 0)
    }

    @JvmStatic
    fun setRegReminderNotifDate(date: Date?) {
        getAlarmsPrefs().putLong(REG_REMINDER_NOTIFICATION_DATE, date?.time ?: 0)
    }
}
