package com.garvifen.tabasco.ui.soil;

import android.os.Bundle;
import android.transition.TransitionInflater;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.garvifen.tabasco.R;

public class DetalleItem extends Fragment {

    // Constantes que identifican los parámetros
    public static final String EXTRA_PARAM_ID = "Perfiles.ID";
    public static final String VIEW_NAME_HEADER_IMAGE = "imagen_compartida";

    // ELementos del layout
    private ImageView imagenExtendida;


    // Item asociado a este detalle
    private Perfiles itemDetallado;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Se prepara la animación de transición
        TransitionInflater inflater = TransitionInflater.from(getContext());
        // Set in onCreate so the transition is ready before the view appears. The move transition
        // animates the shared image's position and size.
        setSharedElementEnterTransition(inflater.inflateTransition(android.R.transition.move));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Se infla el Layout del fragmento y se buscan las vistas
        // que se usarán más tarde
       View v = inflater.inflate(R.layout.item_detalle, container, false);

        // Se obtiene el Item con el ID que se le ha sido enviado
        itemDetallado = Perfiles.getItem(getArguments().getInt(EXTRA_PARAM_ID));

        // Búsqueda de Views
        imagenExtendida = v.findViewById(R.id.imagen_extendida);
        TextView detalle = v.findViewById(R.id.detalle);

        // Llenado de controles
        Glide.with(imagenExtendida.getContext()).load(itemDetallado.getIdDrawable()).into(imagenExtendida);
        detalle.setText(itemDetallado.getDesc());

        return v;
    }
}
