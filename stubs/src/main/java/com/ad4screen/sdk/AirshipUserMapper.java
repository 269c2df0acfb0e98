// Stand-in for the Accengage SDK's push-plugin binder (com.ad4screen.sdk, not served): the interface each push plugin answers.
package com.ad4screen.sdk;

import android.os.RemoteException;

public final class AirshipUserMapper {

    private AirshipUserMapper() {
    }

    public abstract static class Error {

        public abstract int getPluginVersion() throws RemoteException;

        public abstract boolean unregister(String senderId) throws RemoteException;

        public abstract String register(String senderId) throws RemoteException;

        public abstract String getName() throws RemoteException;
    }
}
