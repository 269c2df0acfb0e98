// Stand-in for the Accengage SDK's background task (not served): the task's context, device and environment; the stand-in never
// sends a request, so a task only prepares and reports.
package com.ad4screen.sdk.common.tasks;

import android.content.Context;

import com.ad4screen.sdk.systems.DeviceInfo;
import com.ad4screen.sdk.systems.Environment;

public abstract class Task {

    protected final Context context;
    protected DeviceInfo deviceInfo;
    protected Environment environment;

    protected Task(Context context) {
        this.context = context;
    }

    public void prepareRequest() {
        environment = Environment.getInstance(context);
    }

    public void prepareState() {
        deviceInfo = DeviceInfo.getInstance(context);
    }

    public abstract boolean checkPreconditions();

    public abstract Task attach(Task task);

    public abstract String getUrl();

    public abstract void onFailure(Throwable failure);

    public abstract void onSuccess(String result);

    public abstract String getParams();

    public abstract String getName();

    public abstract String getServiceName();
}
