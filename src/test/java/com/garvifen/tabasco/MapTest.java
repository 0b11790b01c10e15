/*
 * Drives the map tab under Robolectric, whose main looper only advances when a test idles it.
 * openGranted grants location and storage up front, loaded waits for the delayed setup and the
 * layer loading, and tap clicks a map point once it has been drawn. The tests cover the first
 * permission request, the explanation dialog's cancel and confirm paths, the spinner and the
 * finished overlay stack, each layer's bubble opening its soil profile, and the permission
 * helpers' request codes. Dialogs are read back through ShadowDialog's latest dialog, so each
 * check must follow the dialog it expects.
 */
package com.garvifen.tabasco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.garvifen.tabasco.ui.soil.Perfiles;
import com.garvifen.tabasco.utils.Permissions;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.FolderOverlay;
import org.osmdroid.views.overlay.MapEventsOverlay;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.Polygon;
import org.osmdroid.views.overlay.infowindow.InfoWindow;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** The map behind its permission check, its layers and bubbles, and the helpers. */
@RunWith(RobolectricTestRunner.class)
public class MapTest {

    /**
     * The four permissions the map asks for together; grantLastRequest compares them as a set, so
     * their order here does not matter.
     */
    static final String[] GPS_IO = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** Waits out the spinner and the layers' loading. */
    static MapView loaded(MainActivity main) throws InterruptedException {
        // Two seconds of looper time let the delayed map setup run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        MapView map = main.findViewById(R.id.mapView);
        // Thread.sleep lets real time pass between idles, for at most 300 rounds of 10 ms (about
        // three seconds), ending early once the last overlay is a MapEventsOverlay.
        for (int i = 0; i < 300 && !(last(map.getOverlays()) instanceof MapEventsOverlay); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle runs anything posted by the final addition.
        shadowOf(Looper.getMainLooper()).idle();
        return map;
    }

    static Overlay last(List<Overlay> overlays) {
        // An empty list gives null, which fails the instanceof check in loaded instead of
        // throwing.
        return overlays.isEmpty() ? null : overlays.get(overlays.size() - 1);
    }

    static MainActivity openGranted() throws Exception {
        // Granting before launch lets the map open without any request or dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(GPS_IO);
        MainActivity main = StartTest.launch();
        main.findViewById(R.id.navigation_map).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Taps the map at a point, once the map is drawn there as the screen would draw it. */
    static void tap(MapView map, GeoPoint point) {
        // Centring puts the point under the view's middle, where the touch events below land.
        map.getController().setCenter(point);
        shadowOf(Looper.getMainLooper()).idle();
        // The map view needs a non-zero width and height here, or createBitmap throws
        // IllegalArgumentException.
        map.draw(new Canvas(Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888)));
        long t = SystemClock.uptimeMillis();
        float x = map.getWidth() / 2f, y = map.getHeight() / 2f;
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and up at the same spot 50 ms apart form a single tap.
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Half a second of looper time runs any delayed tap handling before the caller reads the
        // bubble.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void bubbleCodeOpensTheMatchingProfileOverTheMap() throws Exception {
        MainActivity main = openGranted();
        MapView map = loaded(main);
        // Overlays 1 to 20 are the layer folders, and each is expected to hold a Polygon as its
        // first item.
        for (int layer = 1; layer <= 20; layer++) {
            Polygon polygon = (Polygon) ((FolderOverlay) map.getOverlays().get(layer)).getItems().get(0);
            GeoPoint inside = polygon.getBounds().getCenterWithDateLine();
            // A neighbour's bubble, in the same row of five, is open first; the label then opens the
            // last tapped layer's profile.
            Polygon other = (Polygon) ((FolderOverlay) map.getOverlays().get(layer % 5 == 0 ? layer - 1 : layer + 1)).getItems().get(0);
            // For example, layer 5 uses layer 4 and layer 7 uses layer 8, so the neighbour index
            // stays within 1 to 20.
            tap(map, other.getBounds().getCenterWithDateLine());
            tap(map, inside);
            // After the second tap, the first opened window is expected to be the tapped polygon's
            // bubble, which its title check confirms.
            View bubble = InfoWindow.getOpenedInfoWindowsOn(map).get(0).getView();
            assertEquals(polygon.getTitle(), ((TextView) bubble.findViewById(R.id.bubble_title)).getText().toString());
            TextView code = bubble.findViewById(R.id.bubble_subdescription);
            assertEquals(polygon.getSubDescription(), code.getText().toString());
            code.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The profile detail is looked up in the R.id.basemap container.
            View detail = main.getSupportFragmentManager().findFragmentById(R.id.basemap).getView();
            // A title maps to its plural name: for example, a title Arenosol looks up Arenosols.
            // Only Área urbana maps to Tecnosols instead.
            String profile = polygon.getTitle().equals("Área urbana") ? "Tecnosols" : polygon.getTitle() + "s";
            String expected = null;
            // The loop keeps the last match. With none, expected stays null and the failure
            // message names the profile.
            for (Perfiles item : Perfiles.ITEMS) {
                expected = item.getNombre().equals(profile) ? item.getDesc() : expected;
            }
            assertEquals(profile, expected, ((TextView) detail.findViewById(R.id.detalle)).getText().toString());
            // The detail shares the map's parent, has a background and is clickable, so it covers
            // the map and takes its touches.
            assertTrue(detail.getParent() == map.getParent() && detail.getBackground() != null && detail.isClickable());

            main.getOnBackPressedDispatcher().onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            // Back pops the detail, detaching its view.
            assertNull(detail.getParent());
        }
    }

    static SweetAlertDialog latestAlert(String title) {
        // The cast fails if the latest dialog is another kind, such as the map's ProgressDialog.
        SweetAlertDialog alert = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals(title, ((TextView) alert.findViewById(R.id.title_text)).getText().toString());
        return alert;
    }

    /** The permissions asked for last, answered with a grant as the system would deliver it. */
    static void grantLastRequest(MainActivity main, String... expected) {
        // getLastRequestedPermission gives null when nothing was asked, which makes the next line
        // throw.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(new HashSet<>(Arrays.asList(expected)), new HashSet<>(Arrays.asList(request.requestedPermissions)));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // A zeroed int array reports every permission as PackageManager.PERMISSION_GRANTED, whose
        // value is 0.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[expected.length]);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mapAsksForPermissionsAndLoadsOnceGranted() throws Exception {
        ActivityController<MainActivity> controller = StartTest.start();
        MainActivity main = controller.get();
        main.findViewById(R.id.navigation_map).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No rationale is set, so no explanation dialog comes before the request.
        assertNull(ShadowDialog.getLatestDialog());
        grantLastRequest(main, GPS_IO);
        // Answering the request leaves this activity destroyed, so the map is read through
        // controller.get() instead of main.
        assertTrue(main.isDestroyed());
        // 23 overlays: the location overlay at 0, twenty layer folders, the Tabasco marker, and
        // the last one that loaded waits for.
        assertEquals(23, loaded(controller.get()).getOverlays().size());
    }

    @Test
    public void explanationDialogCancelsOrAsksAndLoadsOnceGranted() throws Exception {
        // A rationale for this one permission is enough to show the explanation dialog first.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        ActivityController<MainActivity> controller = StartTest.start();
        MainActivity main = controller.get();
        main.findViewById(R.id.navigation_map).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SweetAlertDialog alert = latestAlert("Permisos GPS y I/O desactivados");
        alert.findViewById(R.id.cancel_button).performClick();
        // A second of looper time lets the dialog finish closing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(alert.isShowing());
        // Cancelling asks for nothing.
        assertNull(shadowOf(main).getLastRequestedPermission());

        main.findViewById(R.id.navigation_map).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Opening the map again shows the dialog again, and confirming sends the request.
        latestAlert("Permisos GPS y I/O desactivados").findViewById(R.id.confirm_button).performClick();
        grantLastRequest(main, GPS_IO);
        assertTrue(main.isDestroyed());
        assertEquals(23, loaded(controller.get()).getOverlays().size());
    }

    @Test
    public void grantedMapShowsSpinnerThenLayers() throws Exception {
        MainActivity main = openGranted();
        // Right after opening, the latest dialog is the loading spinner.
        ProgressDialog spinner = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(spinner.isShowing());
        // Leaving before the delayed setup runs cancels it and closes the spinner.
        main.findViewById(R.id.navigation_soil).performClick();
        // Three seconds of looper time outlasts the wait that loaded uses for the setup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(spinner.isShowing());

        main.findViewById(R.id.navigation_map).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        spinner = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(spinner.isShowing());
        MapView map = loaded(main);
        assertFalse(spinner.isShowing());
        List<Overlay> overlays = map.getOverlays();
        assertEquals(23, overlays.size());
        // The location overlay comes first, the twenty layers sit at 1 to 20, then the Tabasco
        // marker at 21.
        assertTrue(overlays.get(0) instanceof MyLocationNewOverlay);
        for (int i = 1; i <= 20; i++) {
            assertTrue(overlays.get(i) instanceof FolderOverlay);
        }
        assertEquals("Tabasco", ((Marker) overlays.get(21)).getTitle());
        // The initial view is zoom 9, centred within 0.01 degrees of the given point.
        assertEquals(9.0, map.getZoomLevelDouble(), 0.001);
        assertEquals(17.994768, map.getMapCenter().getLatitude(), 0.01);
        assertEquals(-92.9747039, map.getMapCenter().getLongitude(), 0.01);

        // Leaving the screen pauses the map; coming back builds and loads it again.
        main.findViewById(R.id.navigation_soil).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.navigation_map).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // loaded looks the map up again, since the new fragment brings its own view.
        assertEquals(23, loaded(main).getOverlays().size());
    }

    @Test
    public void activityPermissionHelpersAskOrExplain() {
        // Built directly with no permissions granted, so both helpers have to ask.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(Permissions.CheckPermissionGPS(main));
        // Each helper returns false and requests straight away, under code 89 for location and 90
        // for storage.
        assertEquals(89, shadowOf(main).getLastRequestedPermission().requestCode);
        assertFalse(Permissions.CheckPermissionIO(main));
        assertEquals(90, shadowOf(main).getLastRequestedPermission().requestCode);

        ShadowPackageManager packages = shadowOf(main.getPackageManager());
        // One rationale in each pair switches its helper to an explanation dialog.
        packages.setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION, true);
        packages.setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        assertFalse(Permissions.CheckPermissionGPS(main));
        latestAlert("Permisos GPS desactivados").findViewById(R.id.confirm_button).performClick();
        // Confirming the location dialog requests the pair under code 100.
        assertEquals(100, shadowOf(main).getLastRequestedPermission().requestCode);
        grantLastRequest(main, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // With the pair granted, the helper now returns true without asking.
        assertTrue(Permissions.CheckPermissionGPS(main));

        // The storage helper still returns false and explains, since only location was granted.
        assertFalse(Permissions.CheckPermissionIO(main));
        latestAlert("Permisos I/O desactivados").findViewById(R.id.confirm_button).performClick();
        grantLastRequest(main, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(Permissions.CheckPermissionIO(main));
    }
}
