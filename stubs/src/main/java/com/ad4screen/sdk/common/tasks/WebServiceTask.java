// Stand-in for the Accengage SDK's web-service task (not served): the request's environment and device, and the task as JSON;
// the stand-in never sends the request.
package com.ad4screen.sdk.common.tasks;

import android.content.Context;

import com.ad4screen.sdk.systems.DeviceInfo;
import com.ad4screen.sdk.systems.Environment;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class WebServiceTask {

    protected final Context context;
    protected DeviceInfo deviceInfo;
    protected Environment environment;

    protected WebServiceTask(Context context) {
        this.context = context;
    }

    public void initRequest() {
        environment = Environment.getInstance(context);
    }

    public void initHeaders() {
        deviceInfo = DeviceInfo.getInstance(context);
    }

    public void prepareEnvironment() {
        initRequest();
    }

    public void prepareRequestSettings() {
        initHeaders();
    }

    public abstract boolean prepare();

    public abstract String getTaskName();

    public abstract void onSuccess(String content);

    public void onFailure(Throwable failure) {
        onError(failure);
    }

    public void onError(Throwable failure) {
    }

    public String getHttpMethod(String content) {
        return getRequestMethod(content);
    }

    public String getRequestMethod(String content) {
        return "POST";
    }

    public String getRequestBody() {
        return getContent();
    }

    public String getContent() {
        return null;
    }

    public String getRequestURL() {
        return getUrl();
    }

    public String getUrl() {
        return null;
    }

    public String getTaskId() {
        return getTaskName();
    }

    public String getServiceKey() {
        return getTaskName();
    }

    public WebServiceTask patch(WebServiceTask task) {
        return this;
    }

    public WebServiceTask merge(WebServiceTask task) {
        return patch(task);
    }

    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("type", getTaskName());
        return json;
    }

    public WebServiceTask fromJSON(String json) throws JSONException {
        new JSONObject(json);
        return this;
    }
}
