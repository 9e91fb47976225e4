package com.jaldanix.legendary.uc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The start: Robolectric as the host starts Splash as Android would, then each activity it asks for. */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        start();
    }

    /** Starts the launcher activity and each one it starts in turn; returns the last one's controller. */
    static ActivityController<? extends Activity> start() throws ClassNotFoundException {
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(Splash.class).setup();
        Intent next;
        while ((next = shadowOf(screen.get()).getNextStartedActivity()) != null) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, next).setup();
        }
        return screen;
    }
}
