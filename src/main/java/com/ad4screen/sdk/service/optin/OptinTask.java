/*
 * Builds and stores a POST request that reports the user's data and geolocation opt-in choices
 * with a source string. The constructor keeps the choices in an OptinInfo. prepare checks for a
 * shared id and an available service, then writes the JSON body into content, which getContent
 * returns. merge folds another pending opt-in task's body into this one. toJSON and fromJSON save
 * and restore content and the OptinInfo under a key equal to getTaskName.
 */
package com.ad4screen.sdk.service.optin;

import android.content.Context;

import com.ad4screen.sdk.Log;
import com.ad4screen.sdk.common.TextUtil;
import com.ad4screen.sdk.common.serialization.adapters.OptinInfoDeserializer;
import com.ad4screen.sdk.common.serialization.adapters.OptinInfoSerializer;
import com.ad4screen.sdk.common.tasks.WebServiceTask;
import com.ad4screen.sdk.systems.Environment;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class OptinTask extends WebServiceTask
{
    // ==================================================//
    // == Variables
    // ==================================================//
    public String content;
    public OptinInfo optinInfo;

    // ==================================================//
    // == Constructor
    // ==================================================//
    public OptinTask(Context context, Boolean optin_data, Boolean optin_geoloc, String source)
    {
        super(context);
        // The sharedId field is left null here; prepare checks the shared id through deviceInfo,
        // not through this object.
        this.optinInfo = new OptinInfo(null, optin_data, optin_geoloc, source);
    }

    // ==================================================//
    // == Overrides
    // ==================================================//

    @Override
    public boolean prepare()
    {
        Log.internal("OptinTask|Prepare task");

        // These two calls run before the checks below, which read deviceInfo and environment.
        prepareEnvironment();
        prepareRequestSettings();

        // Do not send optin info if there is no sharedId
        if (deviceInfo.getSharedId() == null)
        {
            Log.warn("OptinTask|No SharedId, no opt-in info will be sent");
            // A false return means no body is built and content keeps its earlier value.
            return false;
        }

        if (!environment.isAvailable(Environment.Service.OptinWebservice))
        {
            Log.debug("Service interruption on OptinTask");
            return false;
        }

        // Create Json object
        final JSONObject optinContent = new JSONObject();
        try
        {
            // Write the date to upload this event
            optinContent.put("date", TextUtil.getFormattedCurrentDate());

            // Optin data
            if (optinInfo.getOptinData() != null)
            {
                // A null flag is left out of the body, so merge can later fill that key from
                // another task.
                optinContent.put("optinData", optinInfo.getOptinData());
            }

            // Optin geoloc
            if (optinInfo.getOptinGeoloc() != null)
            {
                optinContent.put("optinGeoloc", optinInfo.getOptinGeoloc());
            }
            optinContent.put("source", optinInfo.getSource());

            // Create task content
            content = optinContent.toString();
            // content is set only on this path; each early return leaves it as it was.
            Log.internal("OptinTask|Request : " + content);

        }
        catch (Exception e)
        {
            Log.error("JSON exception", e);
            return false;
        }
        return true;
    }

    @Override
    public String getServiceKey()
    {
        return Environment.Service.OptinWebservice.toString();
    }

    @Override
    public WebServiceTask merge(WebServiceTask newTask)
    {
        // The passed task must be an OptinTask, or the cast throws a ClassCastException, which is
        // not caught below.
        final OptinTask task = (OptinTask) newTask;
        JSONObject oldObject = null;
        JSONObject newObject = null;
        try
        {
            // oldObject is parsed from the passed task and newObject from this task, so this
            // task's value wins whenever both bodies hold a key.
            oldObject = new JSONObject(task.getContent());
            newObject = new JSONObject(getContent());
            Iterator<?> i = oldObject.keys();
            while (i.hasNext())
            {
                // Only optinData and optinGeoloc are copied, and only when absent here; for
                // example, this body {"optinData":true} with a passed
                // {"optinData":false,"optinGeoloc":false} becomes
                // {"optinData":true,"optinGeoloc":false}.
                final String key = (String) i.next();
                // Don't duplicate data
                if (!newObject.has(key))
                {
                    // The API takes the last value of the optins
                    if (key.equals("optinData"))
                        newObject.put(key, oldObject.getBoolean(key));
                    else if (key.equals("optinGeoloc"))
                        newObject.put(key, oldObject.getBoolean(key));
                }
            }
            // Add old data
            content = newObject.toString();
        }
        catch (JSONException e)
        {
            // On either exception content stays unchanged, and this task is still returned.
            Log.error("JSONException", e);
        }
        catch (NullPointerException e)
        {
            Log.error("NullPointerException", e);
        }
        // The merged result is always this task, so the passed task's body survives only as far as
        // its keys were copied in.
        return this;
    }

    @Override
    public void onSuccess(String content)
    {
        Log.internal("OptinTask|OptinTask succeed");
    }

    @Override
    public void onError(Throwable status)
    {
        Log.error("OptinTask|Exception", status);
    }

    @Override
    public String getContent()
    {
        return content;
    }

    @Override
    public String getRequestMethod(String content)
    {
        return "POST";
    }

    @Override
    public String getTaskName()
    {
        // The same string serves as the wrapper key in toJSON and fromJSON, so the three must stay
        // equal.
        return "com.ad4screen.sdk.service.modules.tracking.OptinTask";
    }

    @Override
    public String getUrl()
    {
        return environment.url(Environment.Service.OptinWebservice);
    }

    // ==================================================//
    // == Serialization
    // ==================================================//
    @Override
    public JSONObject toJSON() throws JSONException
    {
        final JSONObject json = super.toJSON();
        final JSONObject data = new JSONObject();
        data.put("content", this.content);
        if (this.optinInfo != null)
            data.put("optininfo", new OptinInfoSerializer().serialize(optinInfo));
        // Nesting under the task name keeps these fields apart from those the superclass writes
        // into the same object.
        json.put("com.ad4screen.sdk.service.modules.tracking.OptinTask", data);
        return json;
    }

    @Override
    public WebServiceTask fromJSON(String json) throws JSONException
    {
        super.fromJSON(json);
        final JSONObject jsonObject = new JSONObject(json);
        // getJSONObject throws a JSONException when the wrapper key is missing, so a blob without
        // it fails the restore.
        final JSONObject data = jsonObject.getJSONObject("com.ad4screen.sdk.service.modules.tracking.OptinTask");

        if (!data.isNull("content"))
            this.content = data.getString("content");
        if (!data.isNull("optininfo"))
            this.optinInfo = new OptinInfoDeserializer().deserialize(data.getJSONObject("optininfo").toString());
        else
            this.optinInfo = new OptinInfo();
        return this;
    }
}
