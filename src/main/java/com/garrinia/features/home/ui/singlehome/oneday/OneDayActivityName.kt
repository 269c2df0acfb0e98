/*
 * Singleton ActivityName key that identifies the one day activity.
 */
package com.garrinia.features.home.ui.singlehome.oneday

import com.dornero.vpcore.route.link.activity.ActivityName

object OneDayActivityName : ActivityName
