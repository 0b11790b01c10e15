/*
 * Shows a three-page info carousel. onCreateView inflates the info layout, attaches a
 * SliderAdapter to its image slider and sets the drop indicator animation, simple transform,
 * left-to-right auto cycling and black and gray indicators. It then adds three SliderItem pages,
 * in order: a description of the soils section, a description of the map section and a list of
 * bibliographic references, each paired with a drawable.
 */
package com.garvifen.tabasco.ui.info;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.garvifen.tabasco.R;
import com.garvifen.tabasco.databinding.FragmentInfoBinding;
import com.garvifen.tabasco.utils.SliderAdapter;
import com.garvifen.tabasco.utils.SliderItem;
import com.smarteist.autoimageslider.IndicatorAnimations;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

public class InfoFragment extends Fragment {

    /**
     * Binding for the info layout, replaced on each onCreateView; the slider comes from it.
     */
    private FragmentInfoBinding info;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager attaches the returned root to
        // container itself.
        info = FragmentInfoBinding.inflate(inflater, container, false);
        SliderView sliderView = info.imageSlider;
        SliderAdapter adapter = new SliderAdapter(getContext());

        // The adapter is attached while still empty; the pages reach the slider through addItem on
        // this same adapter instance, in the order they are added.
        sliderView.setSliderAdapter(adapter);
        sliderView.setIndicatorAnimation(IndicatorAnimations.DROP); //set indicator animation by using IndicatorAnimations.
        sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        // Auto cycling runs left to right; the indicator for the current page is black and the
        // others are gray.
        sliderView.setAutoCycleDirection(SliderView.LAYOUT_DIRECTION_LTR);
        sliderView.setIndicatorSelectedColor(Color.BLACK);
        sliderView.setIndicatorUnselectedColor(Color.GRAY);
        // Each page is a SliderItem whose description and image resource are both set before it is
        // handed to the adapter.
        SliderItem sliderItem = new SliderItem();
        // First page text, in Spanish: the soils section shows each soil type with a short
        // description, a photo and its physical and chemical traits, working as a visual guide for
        // the state.
        sliderItem.setDescription("La sección suelos muestra cada tipo suelo con una descripción corta " +
                "anexando una fotografía del suelo y sus características físicas y químicas.\n" +
                "\n" +
                "Este módulo permite identificar visualmente características propias de cada tipo suelo, " +
                "funcionando como un direccionario gráfico para el estado de Tabasco.");
        // The first page pairs its text with the farmer drawable.
        sliderItem.setImageResource(R.drawable.farmer);
        adapter.addItem(sliderItem);

        SliderItem sliderItem2 = new SliderItem();
        // Second page text: the map section draws the soil polygons for the state, locates the
        // soil type with the device GPS and lets the user show every soil type at once or only the
        // selected ones.
        sliderItem2.setDescription("La sección mapa es el encargado de desplegar los polígonos de los " +
                "tipos de suelos para el estado de Tabasco, permitiendo identificar el tipo de suelo " +
                "con el uso del GPS integrado en dispostivo.\n" +
                "\n" +
                "El módulo muestra todos los tipos de suelos identificados para el estado de una " +
                "sola vez y de igual forma permite mostrar únicamente los tipos de suelos de interes " +
                "mediante controles de selección.");
        // The second page uses the old drawable.
        sliderItem2.setImageResource(R.drawable.old);
        adapter.addItem(sliderItem2);

        SliderItem sliderItem3 = new SliderItem();
        // Third page: a heading followed by bibliographic citations, one per paragraph with blank
        // lines between them, all joined into a single string; adding or correcting a citation
        // means editing this concatenation.
        sliderItem3.setDescription("Referencias\n" +
                "\n" +
                "Palma-López, D.J., Cisneros, D.J., 2000, Plan de uso sustentable de los suelos de Tabasco: Villahermosa, Fundación Produce Tabasco, vol. I, 115 p.\n" +
                "\n" +
                "Palma-López, D.J., Cisneros, D.J., Moreno, C.E., Rincón-Ramírez, J.A., 2007, Suelos de Tabasco: su uso y manejo sustentable: Villahermosa, Colegio Postgraduados ISPROTAB-FUPROTAB, 184 p.\n" +
                "\n" +
                "Palma-López, D.J., Zavala, C.J., Bautista, Z.F., Morales, G.M.A., López, C.A., " +
                "Shirma, T.E.D., Gallegos, T.J., 2012, Estudio sobre el plan de uso sustentable de los suelos del estado de Campeche: San Francisco de Campeche, Colegio de Postgraduados, Secretaría de Desarrollo Rural de Campeche, reporte técnico, 141 p\n" +
                "\n" +
                "Palma-López, D.J., Zavala-Cruz, J., Bautista-Zuñiga, F., Morales-Garduza, " +
                "M.A., López-Castañeda, A., Shirma-Torres, E.D., Sánchez-Hernández, R., Peña-Peña, A., Tinal-Ortiz, S., 2017, Clasificación y cartografía de suelos del estado de Campeche, México: Agroproductividad, 10, 71-78.\n" +
                "\n" +
                "Brindis-Santos A., Palma-López D., Zavala-Cruz J., Mata-Zayas E., Itzel López-Bustamante Y. 2020. Paisajes geomorfológicos relacionados con la clasificación de los suelos en planicies y terrazas de Tabasco, México. Boletín de la Sociedad Geológica Mexicana / 72 (1): 1-17.\n" +
                "\n" +
                "Zavala-Cruz, J., Salgado-García, S., Marín-Aguilar, A., Palma-López, D.J., " +
                "Castelán-Estrada, M., Ramos, R.R., 2014, Transecto de suelos en terrazas con plantaciones de cítricos en Tabasco: Ecosistemas y recursos agropecuarios, 1, 123-137.\n" +
                "\n" +
                "Zavala-Cruz, J., Jiménez-Ramírez, R., Palma-López, D.J., Bautista-Zuñiga, F., Gavi-Reyes, " +
                "F., 2016a, Paisajes geomorfológicos: base para el levantamiento de suelos en Tabasco," +
                " México: Ecosistemas y Recursos Agropecuarios, 3,161-171.\n" +
                "\n" +
                "Zavala-Cruz, J., Morales-Garduza, M.A., Vargas-Villamil, L.M., Palma-López, D.J., "+
                "Ortíz-Solorio, C.A., 2016b, Capacidad de uso del suelo urbano en planicies fluviales costeras: El caso de Villahermosa, Tabasco, México: Interciencia, 41, 296-304.");
        // The references page is shown with the book drawable.
        sliderItem3.setImageResource(R.drawable.book);
        adapter.addItem(sliderItem3);

        // Only the root is returned; the binding field keeps its reference to the views after
        // this.
        return info.getRoot();
    }
}
