/*
 * Calls Kotlin extension helpers from Java: the chained Bundle setters and map over Either, and
 * checks that an app string resource resolves under Robolectric.
 */
package com.garrinia.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import com.garrinia.core.utils.kotlinx.android.os.BundleKtKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import kotlin.jvm.functions.Function1;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // until com.garrinia.app joins the build
public class CoreUtilsTest {

    @Test
    public void bundleChainKeepsEveryArgumentAndResourcesLoad() {
        // putIntValue's returned bundle feeds putStringValue, so the chain holds only if each
        // helper returns the bundle it filled; both keys must survive.
        Bundle args = BundleKtKt.putStringValue(BundleKtKt.putIntValue(new Bundle(), "id", 7), "name", "shoes");
        assertEquals(7, args.getInt("id"));
        assertEquals("shoes", args.getString("name"));
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Vex", context.getString(com.garrinia.R.string.app_name));
    }

    @Test
    public void mapTransformsSuccessAndPassesFailureThrough() {
        Function1<Integer, String> describe = n -> "n=" + n;
        // map applies describe to the Success value, turning 3 into "n=3".
        Either<String, String> mapped = EitherExtensionsKtKt.map(new Either.Success<>(3), describe);
        assertEquals(new Either.Success<>("n=3"), mapped);
        // A Failure skips describe and comes back equal to the input, with isLeft true.
        Either<String, String> failed = EitherExtensionsKtKt.map(new Either.Failure<>("boom"), describe);
        assertTrue(failed.isLeft());
        assertEquals(new Either.Failure<>("boom"), failed);
    }
}
