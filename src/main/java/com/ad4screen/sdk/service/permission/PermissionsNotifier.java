/*
 * Wraps a permission list so that a ListenerRegistry can hand it to a PermissionCallback through
 * deliver. deliver passes the same array instance it was given to the callback.
 */
package com.ad4screen.sdk.service.permission;

import com.ad4screen.sdk.systems.ListenerRegistry;

public final class PermissionsNotifier implements ListenerRegistry.Notification<PermissionCallback>
{
    public String[] permissions;

    public PermissionsNotifier(String[] permissions)
    {
        this.permissions = permissions;
    }

    /*
     * (non-Javadoc)
     * @see com.ad4screen.sdk.systems.ListenerRegistry.Notification#deliver(java.lang.Object)
     */
    @Override
    public void deliver(PermissionCallback permissionCallback)
    {
        permissionCallback.onPermissions(permissions);
    }
}
