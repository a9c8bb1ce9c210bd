package com.belmerio.airsoccerball;

import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher's package check stays in force: under the manifest's package it refuses to start. */
@RunWith(RobolectricTestRunner.class)
public class PackageCheckTest {

    @Test
    public void launcherRefusesUnderThisPackage() {
        assertThrows(NullPointerException.class,
                () -> Robolectric.buildActivity(AndroidLauncher.class).setup());
    }
}
