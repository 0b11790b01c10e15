/*
 * Inflates the map layout and exposes its root FrameLayout and osmdroid MapView as fields. The
 * inflate overloads hand the new tree to bind, which finds the map view by id. When that view is
 * absent, bind throws with its resource name in the message.
 */
package com.garvifen.tabasco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvifen.tabasco.R;

import org.osmdroid.views.MapView;

/**
 * Binding for R.layout.fragment_maps: the root FrameLayout plus one required child view.
 */
public final class FragmentMapsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MapView mapView;

  /**
   * Reached only from bind once the map view is found, so both fields hold real views.
   */
  private FragmentMapsBinding(@NonNull FrameLayout rootView, @NonNull MapView mapView) {
    this.rootView = rootView;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used just for layout params; with attachToParent true it must not be null, or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapsBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the code after this block, which reports the missing id.
    missingId: {
      id = R.id.mapView;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is anything but a FrameLayout.
      return new FragmentMapsBinding((FrameLayout) rootView, mapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
