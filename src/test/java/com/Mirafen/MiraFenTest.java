/*
 * Starts the app's launcher screen as the system would and checks its start-up paths: with a
 * synced database it asks for runtime permissions and opens each section, with the companion app
 * installed Cultivos hands over to it, and without a database it prepares the folders, asks for a
 * sync and closes.
 */
package com.Mirafen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MiraFenTest {

    /**
     * Resolves the launcher activity from the package's launch intent, so the test follows the
     * manifest entry; the cast fails if that activity is not MiraFen.
     */
    private static MiraFen launch() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Intent launcher = pm.getLaunchIntentForPackage("com.Mirafen");
        Class<? extends Activity> home =
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        return (MiraFen) Robolectric.buildActivity(home, launcher).setup().get();
    }

    @Test
    public void homeOnSyncedDatabaseAsksPermissionsAndOpensEachSection() throws Exception {
        // Builds and closes the database so the home screen finds a synced folder.
        TestData.android().close();
        MiraFen home = launch();
        assertFalse(home.isFinishing());

        // Robolectric records the permission request without answering it, so the test reads the
        // request and replies itself with both permissions granted under code 100.
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                request.requestedPermissions);
        home.onRequestPermissionsResult(100, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Granting both yields the granted callback, seen as the first log entry under the
        // ContentValues tag.
        assertEquals("onPermissionGranted() called", ShadowLog.getLogsForTag("ContentValues").get(0).msg);

        TestData.click(home, R.id.Ganaderia);
        TestData.next(home, aganaderia.class);
        TestData.click(home, R.id.Facturacion);
        TestData.next(home, bfacturacion.class);
        TestData.click(home, R.id.Informes);
        TestData.next(home, dinformes.class);

        // With no companion app installed, Cultivos opens the store's details page for it instead.
        TestData.click(home, R.id.Cultivos);
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.kampos.AinfoHor", store.getDataString());
    }

    @Test
    public void cultivosOpensTheCompanionAppWhenInstalled() throws Exception {
        TestData.android().close();
        // Registering a launcher activity for the companion package lets the package manager
        // return a launch intent for it, which the home screen then starts in a new task.
        ComponentName companion = new ComponentName("com.kampos.AinfoHor", "com.kampos.AinfoHor.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).addActivityIfNotPresent(companion);
        shadowOf(pm).addIntentFilterForActivity(companion, filter);
        MiraFen home = launch();

        TestData.click(home, R.id.Cultivos);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(companion, started.getComponent());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void withoutDatabaseMakesTheFoldersAsksForASyncAndCloses() throws Exception {
        // Deleting the whole folder stands for a phone that has never been synced.
        TestData.clear();
        MiraFen home = launch();

        // The home screen shows the sync request, finishes itself and still creates the fotos
        // folder.
        assertEquals("Por favor sincronice dende MiraFen PC antes de abrir a aplicacion",
                ShadowToast.getTextOfLatestToast());
        assertTrue(home.isFinishing());
        assertTrue(new File(TestData.DIR + "/fotos").isDirectory());
    }
}
