package com.garvifen.tabasco.ui.soil;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garvifen.tabasco.R;

public class AdapterPerfiles extends BaseAdapter {

    public AdapterPerfiles(Context context) {
        this.context = context;
    }

    private Context context;

    @Override
    public int getCount() {
        // Valid positions run from 0 to ITEMS.length - 1.
        return Perfiles.ITEMS.length;
    }

    @Override
    public Perfiles getItem(int position) {
        return Perfiles.ITEMS[position];
    }

    @Override
    public long getItemId(int position) {
        Perfiles item = getItem(position);
        // The id is the name's hash widened to long. DetalleItem looks items up by this same value
        // as an int.
        return item.getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v;

        if (convertView == null) {
            // Como la vista es nueva y no está reciclando nada, debemos cargar el Layout
            // y llenarlo con el contenido adecuado
            LayoutInflater inflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // attachToRoot is false because the AdapterView adds the returned view itself. Parent
            // is still passed so grid_item's layout params apply.
            v = inflater.inflate(R.layout.grid_item, parent, false);
        } else {
            // Como ya se está reciclando una vista, ésta ya tiene creada la estructura y se
            // obtiene directamente
            v = convertView;
        }

        // Se obtienen las referencias a los controles
        ImageView imagen = v.findViewById(R.id.imagen_perfil);
        TextView nombre = v.findViewById(R.id.nombre_perfil);

        // Se obtiene el Item Perfiles
        Perfiles item = getItem(position);

        // Y se llenan los controles con sus datos (Usando la librería Glide)
        Glide.with(imagen.getContext()).load(item.getIdDrawable()).into(imagen);
        // Image and name are both set on every call, so a recycled view never keeps the previous
        // item's content.
        nombre.setText(item.getNombre());

        // Se devuelve la vista llena ya lista para mostrar
        return v;
    }

}
