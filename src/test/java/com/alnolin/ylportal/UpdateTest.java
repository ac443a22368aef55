/*
 * Tests of the app's update check, driven by the version entry in the portal server's data. With
 * write permission, MainActivity asks for the version on launch. When the server's versionCode is
 * higher, it offers a dialog, downloads the apk to external storage and starts the installer with
 * it. Tests change the shared server data directly, and the After step puts versionCode back to 2.
 */
package com.alnolin.ylportal;

import static com.alnolin.ylportal.Portal.waitFor;
import static com.alnolin.ylportal.Portal.waitForRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.alnolin.ylportal.activity.MainActivity;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import portal.PortalServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    private PortalServer portal;

    @Before
    public void portal() throws Exception {
        // The server is kept so tests can edit its data.
        portal = Portal.start();
    }

    @After
    public void restoreVersion() throws Exception {
        // The server and its data outlive each test, so a versionCode of 1 set by one test would
        // hide the update from the next.
        portal.data.getJSONObject("version").put("versionCode", 2);
    }

    @Test
    public void newerVersionIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
        // Permission is granted before launch, so the check runs without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog title carries the offered version name.
        assertEquals("发现新版本 1.1", shadowOf(offer).getTitle().toString());

        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The download runs in the background, so the test waits until the installer intent is
        // recorded.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(Environment.getExternalStorageDirectory(), "ylportal.apk");
        assertEquals(apk.getPath(), install.getData().getPath());
        // The saved file must hold all 300000 bytes the portal serves.
        assertEquals(300000, apk.length());
    }

    /** Starts the app, answers its permission request, and checks that no offer follows. */
    private void startAnsweringPermission(int answer) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The activity must have asked for the permission itself.
        assertTrue(shadowOf(main).getLastRequestedPermission() != null);
        // The answer is fed straight to the activity with request code 1, as the system would
        // deliver it.
        main.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{answer});
        waitForRows(main.findViewById(R.id.list_jobs), 3);
        // Waiting for the home list, then half a second and an idle, gives a version request time
        // to be answered and show any dialog.
        Thread.sleep(500);
        shadowOf(main.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void sameVersionOffersNothing() throws Exception {
        // Setting versionCode to 1 gives a version that is not newer, so no offer should follow.
        portal.data.getJSONObject("version").put("versionCode", 1);
        startAnsweringPermission(PackageManager.PERMISSION_GRANTED);
    }

    @Test
    public void deniedPermissionMakesNoCheck() throws Exception {
        // The version stays at 2, which would be offered, so the absence of a dialog shows the
        // check never ran.
        startAnsweringPermission(PackageManager.PERMISSION_DENIED);
    }
}
