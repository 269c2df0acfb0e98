package com.ad4screen.sdk.service.permission;

/**
 * Callback interface to get some device permissions.
 */
public interface PermissionCallback
{
    /**
     * Callback method to get some device permissions.
     *
     * @param permissions The array of the permissions that the SDK has asked to receive.
     */
    public void onPermissions(String[] permissions);
}
