/*
 * Inflates the soil layout and keeps its root FrameLayout and GridView together. Every inflate
 * call ends in bind, which looks the grid up by id. A layout lacking the grid makes bind throw a
 * NullPointerException with the id's resource name.
 */
package com.garvifen.tabasco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvifen.tabasco.R;

/**
 * Binding for R.layout.fragment_soil: the root FrameLayout plus one required child view.
 */
public final class FragmentSoilBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GridView grid;

  /**
   * Private, so every instance comes from bind and carries a grid it actually found.
   */
  private FragmentSoilBinding(@NonNull FrameLayout rootView, @NonNull GridView grid) {
    this.rootView = rootView;
    this.grid = grid;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSoilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoilBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment happens by hand after inflating, and a true attachToParent with a null parent
    // throws on addView.
    View root = inflater.inflate(R.layout.fragment_soil, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSoilBinding bind(@NonNull View rootView) {
    int id;
    // The break on a missing grid skips the return and lands on the throw.
    missingId: {
      id = R.id.grid;
      GridView grid = rootView.findViewById(id);
      if (grid == null) {
        break missingId;
      }

      return new FragmentSoilBinding((FrameLayout) rootView, grid);
    }
    // getResourceName turns the int id into its readable name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
