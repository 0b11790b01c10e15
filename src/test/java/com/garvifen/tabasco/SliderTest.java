/*
 * Opens the help and info tabs through the launcher path and checks the text and image of the page
 * in view, turning pages with synthetic swipes. The last test drives the adapter directly: it
 * adds, replaces and deletes items and checks which page shows.
 */
package com.garvifen.tabasco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.garvifen.tabasco.utils.SliderAdapter;
import com.garvifen.tabasco.utils.SliderItem;
import com.smarteist.autoimageslider.SliderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The help and info sliders, and the slider adapter's changes. */
@RunWith(RobolectricTestRunner.class)
public class SliderTest {

    /**
     * Selects a tab and returns the slider from the fragment it put in the container.
     */
    static SliderView open(int navigationItem) throws Exception {
        MainActivity main = StartTest.launch();
        main.findViewById(navigationItem).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main.findViewById(R.id.imageSlider);
    }

    /** The page in view: the slider lays its pages side by side and scrolls to the current one. */
    static View page(SliderView slider) {
        for (int i = 0; i < slider.getChildCount(); i++) {
            // The page whose left edge equals the scroll offset is the one in view. With 480-pixel
            // pages, the second page's left of 480 matches a scrollX of 480 after one swipe.
            if (slider.getChildAt(i).getLeft() == slider.getScrollX()) {
                return slider.getChildAt(i);
            }
        }
        // Also reached mid-scroll, when no page's edge lines up.
        throw new AssertionError("no page in view");
    }

    static void assertPage(SliderView slider, String text, int drawable) throws InterruptedException {
        View page = page(slider);
        // Uses startsWith because each description goes on past its opening words.
        assertTrue(((TextView) page.findViewById(R.id.tv_auto_image_slider)).getText().toString().startsWith(text));
        StartTest.assertShows(drawable, page.findViewById(R.id.iv_auto_image_slider));
    }

    static void swipeLeft(SliderView slider) {
        long t = SystemClock.uptimeMillis();
        float y = slider.getHeight() / 2f, width = slider.getWidth();
        // The finger starts at 90% of the width and moves 8% left per step, reaching 0.9 − 0.08 ×
        // 10 = 0.1 on step ten. It lifts there at 110 ms.
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, width * 0.9f, y, 0));
        for (int i = 1; i <= 10; i++) {
            slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, width * (0.9f - 0.08f * i), y, 0));
        }
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, width * 0.1f, y, 0));
        // Robolectric draws no frames, so each frame's computeScroll is called here to settle the page.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            slider.computeScroll();
        }
    }

    @Test
    public void helpShowsItsTwoPagesBySwiping() throws Exception {
        SliderView slider = open(R.id.navigation_help);
        // The help slider holds two pages, in this order.
        assertEquals(2, slider.getAdapter().getCount());
        assertPage(slider, "El módulo suelos", R.drawable.soil);
        swipeLeft(slider);
        assertPage(slider, "El módulo mapa", R.drawable.mark);
    }

    @Test
    public void infoShowsItsThreePagesInOrderEndingWithTheReferences() throws Exception {
        SliderView slider = open(R.id.navigation_info);
        assertEquals(3, slider.getAdapter().getCount());
        assertPage(slider, "La sección suelos", R.drawable.farmer);
        swipeLeft(slider);
        assertPage(slider, "La sección mapa", R.drawable.old);
        swipeLeft(slider);
        // The last page's text opens with a heading line.
        assertPage(slider, "Referencias\n", R.drawable.book);
        assertTrue(((TextView) page(slider).findViewById(R.id.tv_auto_image_slider)).getText().toString()
                .contains("Zavala-Cruz, J., Jiménez-Ramírez, R., Palma-López, D.J."));
    }

    @Test
    public void adapterChangesThePagesShown() throws Exception {
        SliderView slider = open(R.id.navigation_help);
        SliderAdapter adapter = (SliderAdapter) slider.getAdapter();
        SliderItem added = new SliderItem();
        added.setDescription("Página nueva");
        added.setImageResource(R.drawable.book);

        adapter.addItem(added);
        // Index 2 is the added third page, and false jumps there without animating.
        slider.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, adapter.getCount());
        assertPage(slider, "Página nueva", R.drawable.book);

        List<SliderItem> renewed = new ArrayList<>();
        renewed.add(added);
        renewed.add(added);
        // Two entries of the same item replace the list, and deleting index 0 leaves one.
        adapter.renewItems(renewed);
        adapter.deleteItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        // A single page means a single child view.
        assertEquals(1, slider.getChildCount());
        assertPage(slider, "Página nueva", R.drawable.book);
        // Index 1 no longer exists in the one-item list.
        assertThrows(IndexOutOfBoundsException.class, () -> adapter.deleteItem(1));
    }
}
