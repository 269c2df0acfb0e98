// Stand-in for the DataDome anti-bot SDK (co.datadome.sdk:sdk, not served by any registry): the
// OkHttp interceptor built from a DataDomeSDK.Builder. With no DataDome service there is no
// challenge to answer: each request goes on unchanged.
package co.datadome.sdk;

import android.app.Application;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class DataDomeInterceptor implements Interceptor {

    private final DataDomeSDK.Builder builder;

    public DataDomeInterceptor(Application application, DataDomeSDK.Builder builder) {
        this.builder = builder;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
