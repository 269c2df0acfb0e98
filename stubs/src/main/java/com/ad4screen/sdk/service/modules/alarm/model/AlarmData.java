// Stand-in for the Accengage SDK's alarm list (not served): a type only.
package com.ad4screen.sdk.service.modules.alarm.model;

public class AlarmData {
}
