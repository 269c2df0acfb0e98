/*
 * Builds a JSON body holding a device tag's category and id, then sends it as an HTTP DELETE to
 * the device-tag service URL. The constructor fills content once. The task runner then calls
 * prepare, which initialises the request and headers and refuses to send when content is missing,
 * no shared id exists, or the service is marked unavailable. A success reports the delete service
 * as working, and a failure is only logged.
 */
package com.ad4screen.sdk.service.devicetag;

import android.content.Context;

import com.ad4screen.sdk.DeviceTag;
import com.ad4screen.sdk.Log;
import com.ad4screen.sdk.common.IdGenerator;
import com.ad4screen.sdk.common.tasks.WebServiceTask;
import com.ad4screen.sdk.systems.Environment;

import org.json.JSONObject;

public class DeviceTagDeleteTask extends WebServiceTask {

    /**
     * Stays null when the tag is null or building the JSON throws, and prepare then returns false.
     */
    public String content;

    public DeviceTagDeleteTask(final Context context, final DeviceTag tag) {
        super(context);
        if (tag != null)
        {
            try
            {
                JSONObject json = new JSONObject();
                json.put("category", tag.getCategoryId());
                json.put("id", tag.getId());
                content = json.toString();

                Log.debug("DeviceTagDeleteTask", json);
            } catch (Exception e) {
                Log.error("DeviceTagDeleteTask|Could not build message to send to ExampleCorp : " + e.toString());
            }
        }
    }

    @Override
    public boolean prepare() {

        initRequest();
        initHeaders();

        if (content == null)
        {
            Log.debug("DeviceTagDeleteTask|Content is null, cannot delete device tag");
            return false;
        }

        // The checks run in order, so a missing shared id is reported before service availability
        // is consulted.
        if (deviceInfo.getSharedId() == null)
        {
            Log.warn("DeviceTagDeleteTask|No SharedId, not sending device tag");
            return false;
        }
        else if(!environment.isServiceAvailable(Environment.Service.DeviceTagWebservice))
        {
            Log.debug("Service interruption on DeviceTagDeleteTask");
            return false;
        }

        return true;
    }

    @Override
    public void onFailure(Throwable failure) {
        Log.error("DeviceTagDeleteTask|Device Tag failed, will be retried later..");
    }

    @Override
    public String getHttpMethod(String message) {
        return "DELETE";
    }

    @Override
    public void onSuccess(String httpcontent) {
        Log.debug("DeviceTagDeleteTask|Device Tag successfully deleted");
        environment.reportServiceSuccess(Environment.Service.DeviceTagDeleteWebservice);
    }

    @Override
    public String getRequestBody() {
        return content;
    }

    @Override
    public String getTaskId() {
        // Joins the service name, the next generated id and a random number from 0 to 9999, e.g.
        // "<service>/42/1234", so two delete tasks rarely share an id.
        return Environment.Service.DeviceTagDeleteWebservice.toString() + "/" + IdGenerator.getInstance().nextId() + "/" + (int)(Math.random() * 10000);
    }

    @Override
    public String getRequestURL() {
        return environment.getServiceUrl(Environment.Service.DeviceTagWebservice);
    }

    @Override
    public String getTaskName() {
        return "com.ad4screen.sdk.service.modules.devicetag.DeviceTagDeleteTask";
    }

    /**
     * Returns this task unchanged and ignores the given entity.
     */
    @Override
    public WebServiceTask patch(WebServiceTask entity) {
        // Nothing to patch
        return this;
    }
}
