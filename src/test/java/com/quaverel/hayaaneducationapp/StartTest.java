/*
 * Checks that launching the splash screen goes straight on to the main bottom-navigation screen,
 * judged only by the class name of the next activity it starts.
 */
package com.quaverel.hayaaneducationapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.quaverel.hayaaneducationapp.activites.NavigationBottom;
import com.quaverel.hayaaneducationapp.activites.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends BackendTest {

    @Test
    public void launcherOpensTheMainScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(NavigationBottom.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
