package com.dornero.flashsales.ui.navigation

import android.app.Activity
import androidx.navigation.NavController

/**
 * What [FlowNavigator2] navigates with: the hosting activity and the controller of its sales graph.
 */
class FlowNavigator(val activity: Activity, val navController: NavController)
