package com.garrinia.app.injection;

import static org.junit.Assert.assertEquals;

import com.garrinia.config.server.ServerConfigurationHolder;
import com.garrinia.datasource.config.WebServiceUrls;
import com.garrinia.model.GeneralParameter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The base URLs that the application component hands on: getRetrofit's, and getApiKey's for the member component's data Retrofit. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // until VexApplication starts under Robolectric
public class BaseApiUrlRuleTest {

    @After
    public void forgetGeneralParameters() {
        WebServiceUrls.generalParameter = null;
    }

    @Test
    public void dataHostOfTheGeneralParametersTakesOverFromTheConfiguredContentServices() {
        String contentServices = ServerConfigurationHolder.getConfiguration().getContentServicesUrl() + "/";
        WebServiceUrls.generalParameter = new GeneralParameter(); // what WebServiceUrls holds before any is saved
        assertEquals(contentServices, ArgStringFactory.provideString(NoArgStringFactory.provideString()));

        WebServiceUrls.generalParameter.setDataHost("http://127.0.0.1:8099");
        assertEquals("http://127.0.0.1:8099/", ArgStringFactory.provideString(NoArgStringFactory.provideString()));
        // the Retrofit that fetches the general parameters stays on the content services
        assertEquals(contentServices, NoArgStringFactory.provideString());
    }
}
