/*
 * Runs the app's main screen. Each bottom-navigation selection builds a new fragment and swaps it
 * into the single container, so only one screen exists at a time.
 */
package com.garvifen.tabasco;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.garvifen.tabasco.ui.help.HelpFragment;
import com.garvifen.tabasco.ui.info.InfoFragment;
import com.garvifen.tabasco.ui.map.MapsFragment;
import com.garvifen.tabasco.ui.soil.SoilFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Main screen: the bottom navigation puts the soil, map, info or help screen in one container.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        BottomNavigationView navView = findViewById(R.id.nav_view);
        navView.setOnItemSelectedListener(item -> {
            int id = item.getItemId();
            // Any id other than map, info or help, including the soil item, falls through to a new
            // SoilFragment.
            Fragment fragment = id == R.id.navigation_map ? new MapsFragment()
                    : id == R.id.navigation_info ? new InfoFragment()
                    : id == R.id.navigation_help ? new HelpFragment()
                    : new SoilFragment();
            // replace removes whichever fragment was there, and nothing goes on the back stack.
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
            return true;
        });
        // A recreated activity gets its fragments back from the fragment manager.
        if (savedInstanceState == null) {
            // Setting the item in code fires the listener above, which puts the soil screen in
            // place on first start.
            navView.setSelectedItemId(R.id.navigation_soil);
        }
    }
}
