/*
 * Checks the soil tab against Perfiles.ITEMS. The grid's adapter yields one tile per profile with
 * its name and image, and tapping a tile lays that profile's detail over the grid until Back
 * removes it.
 */
package com.garvifen.tabasco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.garvifen.tabasco.ui.soil.DetalleItem;
import com.garvifen.tabasco.ui.soil.Perfiles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The soil grid, and a profile's detail over it. */
@RunWith(RobolectricTestRunner.class)
public class SoilTest {

    @Test
    public void gridShowsEveryProfileImageAndNameInOrder() throws Exception {
        GridView grid = StartTest.launch().findViewById(R.id.grid);
        // Nineteen tiles, one per profile, in array order.
        assertEquals(19, grid.getAdapter().getCount());
        for (int i = 0; i < 19; i++) {
            // A null convertView makes the adapter build a fresh tile, whether or not the grid has
            // laid out that position.
            View tile = grid.getAdapter().getView(i, null, grid);
            assertEquals(Perfiles.ITEMS[i].getNombre(),
                    ((TextView) tile.findViewById(R.id.nombre_perfil)).getText().toString());
            StartTest.assertShows(Perfiles.ITEMS[i].getIdDrawable(), tile.findViewById(R.id.imagen_perfil));
        }
    }

    @Test
    public void tileOpensItsDetailOverTheGridAndBackReturns() throws Exception {
        MainActivity main = StartTest.launch();
        GridView grid = main.findViewById(R.id.grid);
        // The first and last positions.
        for (int position : new int[]{0, 18}) {
            View tile = grid.getAdapter().getView(position, null, grid);
            // performItemClick runs the grid's item listener as a tap would.
            grid.performItemClick(tile, position, grid.getAdapter().getItemId(position));
            shadowOf(Looper.getMainLooper()).idle();

            // The detail fragment is found in the R.id.suelos container.
            DetalleItem detail = (DetalleItem) main.getSupportFragmentManager().findFragmentById(R.id.suelos);
            View shown = detail.getView();
            assertEquals(Perfiles.ITEMS[position].getDesc(),
                    ((TextView) shown.findViewById(R.id.detalle)).getText().toString());
            // The image is compared by its centre pixel through StartTest.assertShows.
            StartTest.assertShows(Perfiles.ITEMS[position].getIdDrawable(), shown.findViewById(R.id.imagen_extendida));
            // Laid over the grid in the same container, opaque and taking the touches.
            assertTrue(shown.getParent() == grid.getParent() && shown.getBackground() != null && shown.isClickable());

            main.getOnBackPressedDispatcher().onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            // Back removes the detail fragment and detaches its view, leaving the grid.
            assertNull(main.getSupportFragmentManager().findFragmentById(R.id.suelos));
            assertNull(shown.getParent());
        }
    }
}
