/*
 * Keeps the splash on screen for 2000 ms by posting the switch to the main looper with that delay.
 */
package com.garvifen.tabasco;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.garvifen.tabasco.databinding.SplashBinding;

/**
 * Launcher activity: shows the splash screen, then opens the main screen and finishes.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(SplashBinding.inflate(getLayoutInflater()).getRoot());

        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            startActivity(new Intent(this, MainActivity.class));
            // finish removes the splash from the back stack, so Back from the main screen does not
            // return to it.
            finish();
        }, 2000);
    }
}
