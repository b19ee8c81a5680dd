package com.fenvizo.letsplay;

import static org.junit.Assert.assertTrue;

import com.fenvizo.letsplay.activity.SplashActivity;
import com.fenvizo.letsplay.dialog.UpdateDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    @Before
    public void setUp() {
        Host.sign();
        Host.server().reset();
    }

    @Test
    public void splashChecksServerThenVersionAndTheGuardAsksForAnUpdate() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Host.waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        assertTrue(Host.server().requests().toString(), Host.server().requests().contains("GET /app/server"));
        assertTrue(Host.server().requests().contains("GET /api/version"));
    }
}
