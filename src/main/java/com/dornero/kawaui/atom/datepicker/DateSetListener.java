/*
 * Callback that receives the Date the user has just set.
 */
package com.dornero.kawaui.atom.datepicker;

import java.util.Date;

public interface DateSetListener {
    void onDateSet(Date dateTime);
}
