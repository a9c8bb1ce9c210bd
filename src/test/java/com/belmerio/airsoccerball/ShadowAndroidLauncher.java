package com.belmerio.airsoccerball;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * Test shadow: leaves out only the launcher's package check, so tests of the game begin behind it.
 * Everything else in the launcher runs for real.
 */
@Implements(AndroidLauncher.class)
public class ShadowAndroidLauncher extends ShadowActivity {

    @Implementation
    protected void verifyPackageName() {
    }
}
