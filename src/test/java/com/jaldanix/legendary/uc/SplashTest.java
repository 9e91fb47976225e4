/*
 * Checks that Splash, set up on its own, signs in, stores the SDK's new sid as a non-empty
 * SdkConfig.strSession and then starts AppActivity.
 */
package com.jaldanix.legendary.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.uc.gamesdk.UCGameSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void signsInKeepsTheSessionAndStartsTheGame() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();

        assertFalse(SdkConfig.strSession.isEmpty());
        assertEquals(UCGameSDK.defaultSDK().getSid(), SdkConfig.strSession);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
    }
}
