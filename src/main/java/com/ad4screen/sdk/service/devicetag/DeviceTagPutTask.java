/*
 * Sends a device tag to the device-tag service as an HTTP PUT whose JSON body holds the tag's
 * category, its id and, when present, a "data" object built from its custom parameters. The
 * constructor builds content once. prepare then gates sending on content, a shared id and service
 * availability. toJSON and fromJSON store content under a key equal to the task name, so a saved
 * task can be rebuilt with the same body. A success reports the put service as working, and a
 * failure is only logged.
 */
package com.ad4screen.sdk.service.devicetag;

import android.content.Context;

import com.ad4screen.sdk.DeviceTag;
import com.ad4screen.sdk.Log;
import com.ad4screen.sdk.common.IdGenerator;
import com.ad4screen.sdk.common.tasks.WebServiceTask;
import com.ad4screen.sdk.systems.Environment;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceTagPutTask extends WebServiceTask {

    /**
     * Restored by fromJSON when a saved task is reloaded. Stays null if the tag is null or
     * building the JSON failed.
     */
    public String content;

    public DeviceTagPutTask(final Context context, final DeviceTag tag) {
        super(context);

        if (tag != null)
        {
            try
            {
                JSONObject json = new JSONObject();
                json.put("category", tag.getCategoryId());
                json.put("id", tag.getId());

                // Custom parameters
                HashMap<String, Object> customParameters = null;
                customParameters = tag.getCustomParameters();
                // If getCustomParameters returns null, this call throws, the catch below absorbs
                // it, and content stays null.
                if (!customParameters.isEmpty()) {
                    // get keys and values from Hashmap
                    JSONObject data = new JSONObject();
                    for (Map.Entry<String, Object> entry : customParameters
                            .entrySet()) {
                        String variableName = entry.getKey();
                        Object value = entry.getValue();
                        if(value instanceof Date)
                        {
                            // Integer division truncates milliseconds to whole epoch seconds, e.g.
                            // 1500000000999 ms becomes 1500000000.
                            data.put(variableName, ((Date)value).getTime() / 1000); // /1000 to convert ms to s
                        }
                        else
                        {
                            // Values other than Date go in unchanged, so JSONObject must accept
                            // their type.
                            data.put(variableName, value);
                        }
                    }
                    // The "data" key is added only when at least one custom parameter exists.
                    json.put("data", data);
                }

                content = json.toString();

                Log.debug("DeviceTagPutTask", json);
            } catch (Exception e) {
                Log.error("DeviceTagPutTask|Could not build message to send to ExampleCorp", e);
            }
        }
    }

    @Override
    public boolean prepare() {

        initRequest();
        initHeaders();

        // A null body means either no tag was given or the JSON failed to build, so nothing is
        // sent.
        if (content == null)
        {
            Log.debug("DeviceTagPutTask|Content is null, cannot send device tag");
            return false;
        }

        if (deviceInfo.getSharedId() == null)
        {
            Log.warn("DeviceTagPutTask|No SharedId, not sending device tag");
            return false;
        }
        else if(!environment.isServiceAvailable(Environment.Service.DeviceTagWebservice))
        {
            Log.debug("Service interruption on DeviceTagPutTask");
            return false;
        }

        return true;
    }

    @Override
    public void onFailure(Throwable failure) {
        Log.error("DeviceTagPutTask|Device Tag failed, will be retried later..");
    }

    @Override
    public String getHttpMethod(String message) {
        return "PUT";
    }

    @Override
    public void onSuccess(String httpcontent) {
        Log.debug("DeviceTagPutTask|Device Tag successfully sent");
        environment.reportServiceSuccess(Environment.Service.DeviceTagPutWebservice);
    }

    @Override
    public String getRequestBody() {
        return content;
    }

    @Override
    public String getTaskId() {
        // Service name, next generated id and a random number from 0 to 9999 are joined with "/",
        // e.g. "<service>/7/356".
        return Environment.Service.DeviceTagPutWebservice.toString() + "/" + IdGenerator.getInstance().nextId() + "/" + (int) (Math.random() * 10000);
    }

    @Override
    public String getRequestURL() {
        Log.debug("DeviceTagPutTask|getRequestURL: " + environment.getServiceUrl(Environment.Service.DeviceTagWebservice));
        return environment.getServiceUrl(Environment.Service.DeviceTagWebservice);
    }

    @Override
    public JSONObject toJSON() throws JSONException
    {
        // Starts from the base task's fields so that both parts are stored in one object.
        JSONObject json = super.toJSON();

        JSONObject specific = new JSONObject();
        specific.put("content", content);

        // The task name serves as the key, and fromJSON reads the same key back.
        json.put(getTaskName(), specific);

        return json;
    }

    @Override
    public WebServiceTask fromJSON(String json) throws JSONException
    {
        // Super Deserialize
        super.fromJSON(json);

        // Specific Deserialize
        JSONObject rootObj = new JSONObject(json);
        // Throws JSONException if the saved JSON has no entry under the task name.
        JSONObject specific = rootObj.getJSONObject(getTaskName());

        // isNull is true for a missing key or a JSON null, and either case leaves content as it
        // was.
        if(!specific.isNull("content"))
        {
            this.content = specific.getString("content");
        }

        return this;
    }

    @Override
    public String getTaskName() {
        // Also used as the persistence key in toJSON and fromJSON, so changing it stops saved
        // tasks from loading.
        return "com.ad4screen.sdk.service.modules.devicetag.DeviceTagPutTask";
    }

    @Override
    public WebServiceTask patch(WebServiceTask entity) {
        // Nothing to patch
        return this;
    }
}
