/*
 * Abstract Android Application base that adds no members for subclasses.
 */
package com.dornero.vpcore.application;

import android.app.Application;

public abstract class CoreApplication extends Application {
}
