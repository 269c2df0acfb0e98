package com.ad4screen.sdk.service.permission.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PermissionsParser
{
    // ==================================================//
    // == Variables
    // ==================================================//
    public String[] permissions;


    // ==================================================//
    // == Constructor
    // ==================================================//
    public PermissionsParser()
    {
    }


    // ==================================================//
    // == Parsing
    // ==================================================//
    /**
     * Parse a JSONArray to retrieve permissions data
     *
     * @param permissionsArray JSONArray
     * @return the permissions, or null if the array is null
     * @throws JSONException
     */
    public String[] parsePermissions(JSONArray permissionsArray) throws JSONException
    {
        if (permissionsArray == null)
        {
            return null;
        }

        // An empty array gives a zero-length result rather than null, so callers can tell "no
        // permissions" from "no array". The result is also kept in the public field.
        permissions = new String[permissionsArray.length()];

        for (int i = 0; i < permissions.length; i++)
        {
            // getString throws JSONException for a null entry, so one bad element fails the whole
            // parse.
            permissions[i] = permissionsArray.getString(i);
        }

        return permissions;
    }

    /**
     * Parse a JSONObject to retrieve permissions data
     *
     * @param permissionsObject object holding a "permissions" array
     * @return the permissions
     * @throws JSONException
     */
    public String[] parsePermissionsObject(JSONObject permissionsObject) throws JSONException
    {
        // getJSONArray throws if the key is missing or not an array, so the null return of
        // parsePermissions is never reached from here.
        return parsePermissions(permissionsObject.getJSONArray("permissions"));
    }
}
