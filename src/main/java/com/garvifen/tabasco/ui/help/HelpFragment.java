/*
 * Shows a two-page help carousel. onCreateView inflates the help layout, attaches a SliderAdapter
 * to its image slider and sets the drop indicator animation, simple transform, left-to-right
 * cycling and black and gray indicator colours. It then adds two SliderItem pages, each pairing
 * Spanish text with a drawable, one about the soils module and one about the map module.
 */
package com.garvifen.tabasco.ui.help;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garvifen.tabasco.R;
import com.garvifen.tabasco.databinding.FragmentHelpBinding;
import com.garvifen.tabasco.utils.SliderAdapter;
import com.garvifen.tabasco.utils.SliderItem;
import com.smarteist.autoimageslider.IndicatorAnimations;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

public class HelpFragment extends Fragment {

    private FragmentHelpBinding help;

    /**
     * Only delegates to the superclass; all setup happens in onCreateView.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager attaches the returned root to
        // container.
        help = FragmentHelpBinding.inflate(inflater, container, false);

        SliderView sliderView = help.imageSlider;
        SliderAdapter adapter = new SliderAdapter(getContext());

        // The adapter is attached while still empty; the pages reach the slider later through
        // addItem on this same adapter instance.
        sliderView.setSliderAdapter(adapter);
        sliderView.setIndicatorAnimation(IndicatorAnimations.DROP); //set indicator animation by using IndicatorAnimations.
        sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        sliderView.setAutoCycleDirection(SliderView.LAYOUT_DIRECTION_LTR);
        sliderView.setIndicatorSelectedColor(Color.BLACK);
        sliderView.setIndicatorUnselectedColor(Color.GRAY);
        SliderItem sliderItem = new SliderItem();
        // First page text: the soils module shows each soil type with a short description, a photo
        // and its physical and chemical traits.
        sliderItem.setDescription("El módulo suelos muestra cada tipo suelo con una descripción corta " +
                "anexando una fotografía del suelo y sus características físicas y químicas.\n" +
                "\n" +
                "Este módulo permite identificar visualmente características propias de cada tipo suelo, " +
                "funcionando como un direccionario gráfico para el estado de Tabasco.");
        sliderItem.setImageResource(R.drawable.soil);
        adapter.addItem(sliderItem);

        SliderItem sliderItem2 = new SliderItem();
        // Second page text: the map module draws the soil polygons, finds the soil type through
        // the device GPS and can show all types or only the selected ones.
        sliderItem2.setDescription("El módulo mapa es el encargado de desplegar los polígonos de los " +
                "tipos de suelos para el estado de Tabasco, permitiendo identificar el tipo de suelo " +
                "con el uso del GPS integrado en dispostivo.\n" +
                "\n" +
                "El módulo muestra todos los tipos de suelos identificados para el estado de una " +
                "sola vez y de igual forma permite mostrar únicamente los tipos de suelos de interes " +
                "mediante controles de selección.");
        sliderItem2.setImageResource(R.drawable.mark);
        adapter.addItem(sliderItem2);

        return help.getRoot();
    }
}
