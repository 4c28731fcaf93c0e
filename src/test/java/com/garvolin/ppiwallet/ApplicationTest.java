/*
 * Checks that Robolectric builds the application class the manifest names. It also checks that
 * this same object is published in BaseApplication.instance.
 */
package com.garvolin.ppiwallet;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.garvolin.ppiwallet.application_class.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {

    @Test
    public void theManifestsApplicationIsCreated() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue("application class: " + app.getClass(), app instanceof BaseApplication);
        // assertSame compares identity, so any other BaseApplication object held in the field
        // fails the test.
        assertSame(app, BaseApplication.instance);
    }
}
