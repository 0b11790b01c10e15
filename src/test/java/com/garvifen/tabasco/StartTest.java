/*
 * Starts the app as the launcher does and gives the other tests their entry point. start resolves
 * the manifest's launcher, runs the splash until its two-second delay passes, then builds
 * MainActivity from the intent the splash started. assertShows compares the centre pixel of a
 * drawable resource with the one Glide loaded into a view, within a small tolerance per channel.
 */
package com.garvifen.tabasco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.Menu;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvifen.tabasco.ui.soil.SoilFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The README's start command: the manifest's launcher activity shows the splash, then
 * the main screen, whose navigation and soil grid it prints.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Keeps only the activity; tests that need the controller after a recreation call start.
     */
    static MainActivity launch() throws Exception {
        return start().get();
    }

    /** Starts the app as the launcher does and returns the main screen once the splash is gone. */
    static ActivityController<MainActivity> start() throws Exception {
        // The launch intent comes from the manifest's launcher entry. A null result would fail on
        // the next line.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.garvifen.tabasco");
        // asSubclass throws ClassCastException unless the launcher is SplashActivity or a
        // subclass.
        Class<? extends SplashActivity> launcherClass =
                Class.forName(launcher.getComponent().getClassName()).asSubclass(SplashActivity.class);
        SplashActivity splash = Robolectric.buildActivity(launcherClass, launcher).setup().get();
        TextView title = splash.findViewById(R.id.textView2);
        assertEquals("Tabasco", title.getText().toString());

        // Two seconds of looper time run the splash's delayed switch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        // Robolectric records the started intent without starting it, so the main screen is built
        // from it here.
        Intent next = shadowOf(splash).getNextStartedActivity();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        // Idling runs the fragment transaction that commit only scheduled.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Asserts that Glide puts the drawable's image into the view (scaling may round its colour). */
    static void assertShows(int drawable, ImageView view) throws InterruptedException {
        int expected = colour(drawable), shown = shownColour(view);
        // Shifts 0, 8, 16 and 24 pick blue, green, red and alpha, and each may differ by up to 7.
        // For example, expected 0xFF804020 passes against 0xFF834020.
        for (int shift = 0; shift < 32; shift += 8) {
            assertTrue(Math.abs((expected >> shift & 0xff) - (shown >> shift & 0xff)) < 8);
        }
    }

    private static int shownColour(ImageView view) throws InterruptedException {
        // Glide loads asynchronously, so this waits up to 200 rounds of 10 ms (about two seconds).
        // A drawable still missing then fails below with a NullPointerException.
        for (int i = 0; i < 200 && view.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return centre(((BitmapDrawable) view.getDrawable()).getBitmap());
    }

    private static int colour(int drawable) {
        return centre(BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable));
    }

    private static int centre(Bitmap bitmap) {
        // Halves are integer divisions: a 100 × 61 bitmap is sampled at (50, 30).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void launcherShowsSplashThenMainScreenWithSoilGrid() throws Exception {
        MainActivity main = launch();
        Menu menu = ((BottomNavigationView) main.findViewById(R.id.nav_view)).getMenu();
        GridView grid = main.findViewById(R.id.grid);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SoilFragment);

        StringBuilder screen = new StringBuilder("Main screen, navigation:");
        for (int i = 0; i < menu.size(); i++) {
            screen.append(' ').append(menu.getItem(i).getTitle()).append(menu.getItem(i).isChecked() ? " [selected]" : "");
        }
        screen.append("\nSoil grid:");
        // getChildCount counts only tiles the grid has laid out, so this lists the visible ones.
        for (int i = 0; i < grid.getChildCount(); i++) {
            screen.append(' ').append(((TextView) grid.getChildAt(i).findViewById(R.id.nombre_perfil)).getText());
        }
        System.out.println(screen);
        assertEquals(4, menu.size());
        // Checks the tab titles, their order, and that the soil tab is the checked one.
        assertTrue(screen.toString().contains("Suelos [selected] Mapa Información Ayuda"));
        assertTrue(screen.toString().contains("Soil grid: Histosols Arenosols"));
    }
}
