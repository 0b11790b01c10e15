/*
 * Shows a grid filled by AdapterPerfiles. Tapping a cell replaces the R.id.suelos container with a
 * DetalleItem built for that cell's Perfiles id, and the cell's image is animated as a shared
 * element.
 */
package com.garvifen.tabasco.ui.soil;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import com.garvifen.tabasco.R;
import com.garvifen.tabasco.databinding.FragmentSoilBinding;

public class SoilFragment extends Fragment {
    private FragmentSoilBinding soil;

    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        soil = FragmentSoilBinding.inflate(inflater, container, false);

        GridView gridView = soil.grid;

        AdapterPerfiles adapter = new AdapterPerfiles(getActivity());

        gridView.setAdapter(adapter);
        // The tapped item is read back through getItemAtPosition, so the cast holds only if
        // AdapterPerfiles returns Perfiles objects.
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            Perfiles perfil = (Perfiles) parent.getItemAtPosition(position);
            Bundle arguments = new Bundle();
            arguments.putInt(DetalleItem.EXTRA_PARAM_ID, perfil.getId());


            // Below Lollipop the arguments are built but nothing is opened, so the tap has no
            // visible effect.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ImageView imageView = view.findViewById(R.id.imagen_perfil);
                DetalleItem details = new DetalleItem();
                details.setArguments(arguments);
                // Adding the transaction to the back stack lets Back return to this grid. The
                // shared element is matched by the image's transition name.
                getFragmentManager()
                        .beginTransaction()
                        .addSharedElement(imageView, ViewCompat.getTransitionName(imageView))
                        .addToBackStack(SoilFragment.class.getSimpleName())
                        .replace(R.id.suelos, details)
                        .commit();
            }
        });

        return soil.getRoot();
    }
}
