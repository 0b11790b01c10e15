/*
 * Shows an OpenStreetMap view of Tabasco with soil polygon layers and opens a soil profile when
 * the label in an open info bubble is clicked. onCreateView loads the osmdroid configuration and
 * storage paths and takes the map view from the binding. onViewCreated, once the permission check
 * passes, shows a spinner and two seconds later adds a location overlay and a marker, centres the
 * map and calls Task. Task parses twenty KML raw resources on a worker thread, posts each overlay
 * back to the map, then registers a tap receiver. The map view, the spinner and the handler are
 * fields shared by these steps, and onDestroyView cancels setup that has not run yet.
 */
package com.garvifen.tabasco.ui.map;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import com.garvifen.tabasco.R;
import com.garvifen.tabasco.databinding.FragmentMapsBinding;
import com.garvifen.tabasco.ui.soil.DetalleItem;
import com.garvifen.tabasco.ui.soil.Perfiles;
import com.garvifen.tabasco.utils.Permissions;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.osmdroid.api.IMapController;
import org.osmdroid.bonuspack.kml.KmlDocument;
import org.osmdroid.config.Configuration;
import org.osmdroid.config.IConfigurationProvider;
import org.osmdroid.events.MapEventsReceiver;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.tileprovider.util.StorageUtils;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.FolderOverlay;
import org.osmdroid.views.overlay.MapEventsOverlay;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.infowindow.InfoWindow;
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;

public class MapsFragment extends Fragment {

    /**
     * Binding for the maps layout; mapView is its map view, kept as a field so the delayed setup,
     * Task and the lifecycle callbacks can reach it.
     */
    private FragmentMapsBinding map;
    MapView mapView;

    /**
     * Spinner shown while the delayed setup is pending; it is created only when the permission
     * check passes, so it can still be null later.
     */
    private ProgressDialog bp;
    /**
     * Held as a field so onDestroyView can remove the delayed setup that was posted to it.
     */
    private final Handler handler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle bundle) {
        map = FragmentMapsBinding.inflate(inflater, container, false);

        Context ctx = getContext();

        // osmdroid settings are loaded from the default shared preferences before any map work;
        // onPause saves them to the same store and onResume reloads them.
        Configuration.getInstance().load(ctx, PreferenceManager.getDefaultSharedPreferences(ctx));
        // osmdroid sends this user agent with its tile requests.
        Configuration.getInstance().setUserAgentValue("com.garvifen.tabasco");

        IConfigurationProvider ip = Configuration.getInstance();
        // Both the osmdroid base directory and its tile cache point at the storage location
        // StorageUtils picks for this context.
        ip.setOsmdroidBasePath(StorageUtils.getStorage(ctx));
        ip.setOsmdroidTileCache(StorageUtils.getStorage(ctx));

        mapView = map.mapView;
        mapView.setDestroyMode(false);
        // Allows tiles to be fetched over the network; the delayed setup sets this again.
        mapView.setUseDataConnection(true);
        // Clears the tile provider's cache before the map is first drawn.
        mapView.getTileProvider().clearTileCache();

        // Replaces the calling thread's StrictMode policy with one that permits every operation,
        // so no disk or network use on that thread is reported.
        StrictMode.ThreadPolicy policy = new
                StrictMode.ThreadPolicy.Builder().permitAll().build();

        StrictMode.setThreadPolicy(policy);

        return map.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Map setup runs only when the permission check returns true; otherwise
        // onRequestPermissionsResult recreates the activity for code 89 or 100, which runs this again.
        if(Permissions.CheckPerssionGPSIO(this))
        {
            // The activity is the dialog's context; because it is cancelable, the user can close
            // the spinner while the delayed setup still runs later.
            bp = new ProgressDialog(getActivity());
            bp.setMessage("Cargando datos, espere...");
            bp.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            bp.setCancelable(true);
            bp.show();

            // The handler binds to the main looper; the setup runs on the main thread 2000 ms
            // later while the spinner shows, unless the view is destroyed first.
            handler.postDelayed(() -> {
                // The location overlay is added first, so it sits at index 0; Task inserts soil
                // layers at index 1 to keep it there.
                MyLocationNewOverlay mMyLocationOverlay = new MyLocationNewOverlay(new GpsMyLocationProvider(getContext()),
                        mapView);
                mMyLocationOverlay.setEnabled(true);
                mMyLocationOverlay.enableMyLocation();
                mMyLocationOverlay.enableFollowLocation();
                mMyLocationOverlay.setDrawAccuracyEnabled(true);
                // The person drawable is decoded three times, once for each arrow bitmap and once
                // for the person icon.
                mMyLocationOverlay.setDirectionArrow(BitmapFactory.decodeResource(getResources(), R.drawable.person),
                        BitmapFactory.decodeResource(getResources(), R.drawable.person));
                mMyLocationOverlay.setPersonIcon(BitmapFactory.decodeResource(getResources(), R.drawable.person));
                mapView.getOverlays().add(mMyLocationOverlay);
                // MAPNIK tiles with zoom buttons and pinch zoom; repetition on both axes makes the
                // map repeat when panned past its edges.
                mapView.setTileSource(TileSourceFactory.MAPNIK);
                mapView.setBuiltInZoomControls(true);
                mapView.setMultiTouchControls(true);
                mapView.setUseDataConnection(true);
                mapView.setVerticalMapRepetitionEnabled(true);
                mapView.setHorizontalMapRepetitionEnabled(true);

                IMapController mapController = mapView.getController();
                // Zoom level 9 centred on latitude 17.994768, longitude -92.9747039; the marker
                // below uses the same point.
                mapController.setZoom(9);
                GeoPoint startPoint = new GeoPoint(17.994768, -92.9747039);
                mapController.setCenter(startPoint);

                Marker startMarker = new Marker(mapView);
                startMarker.setTitle("Tabasco");
                startMarker.setPosition(startPoint);
                // The centre-bottom anchor puts the bottom tip of the icon on the point; the
                // marker goes in at index 1, and later soil inserts push it behind them in the
                // list.
                startMarker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM);
                mapView.getOverlays().add(startMarker);

                // Task has to follow the location overlay and marker because its posted inserts
                // target index 1; it returns at once, so the spinner closes before parsing is
                // done.
                Task();
                bp.dismiss();
            }, 2000);
        }
    }

    /**
     * Called on the main thread from the delayed setup; it submits one worker task that does all
     * parsing and returns without waiting for it.
     */
    private void Task()
    {
        // Twenty raw KML resources parsed in this order; adding an entry here adds another polygon
        // layer with no other change.
        int[] soils = new int[]{
                R.raw.grupo_acrisol,
                R.raw.grupo_alisol,
                R.raw.grupo_area_urbana,
                R.raw.grupo_arenosol,
                R.raw.grupo_calcisol,
                R.raw.grupo_cambisol,
                R.raw.grupo_ferralsol,
                R.raw.grupo_fluvisol,
                R.raw.grupo_gleysol,
                R.raw.grupo_histosol,
                R.raw.grupo_leptosol,
                R.raw.grupo_lixisol,
                R.raw.grupo_luvisol,
                R.raw.grupo_nitisol,
                R.raw.grupo_phaeozem,
                R.raw.grupo_plintosol,
                R.raw.grupo_regosol,
                R.raw.grupo_solonchak,
                R.raw.grupo_tecnosol,
                R.raw.grupo_vertisol,
        };

        // Holds each parsed document at the same index as its resource; each overlay is built from
        // its own document.
        KmlDocument[] soils_docs = new KmlDocument[soils.length];

        // The pool is sized to the processor count but receives one task, so the resources are
        // parsed one after another; shutdown lets that task finish and refuses new ones.
        ExecutorService executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
        executor.execute(() -> {
            for (int i = 0; i < soils.length; i++) {
                // Parsing and overlay building run on the worker, with the map's own resources;
                // the map thread only adds each overlay, in index order.
                soils_docs[i] = new KmlDocument();
                soils_docs[i].parseKMLStream(mapView.getResources().openRawResource(soils[i]), null);
                FolderOverlay soil = (FolderOverlay) soils_docs[i].mKmlRoot.buildOverlay(mapView, null, null, soils_docs[i]);
                mapView.post(() -> {
                    // Every insert at index 1 goes right after the location overlay, so later
                    // resources end up before earlier ones: after all twenty, the list runs
                    // location, last resource, and so on down to the first resource, then the
                    // marker.
                    mapView.getOverlays().add(1, soil);
                    // Redraws after each layer so the polygons appear as they load.
                    mapView.invalidate();
                });
            }
            // The receiver is created only after the loop, so taps are handled only once every
            // resource has been parsed; add appends it to the end of the overlay list.
            MapEventsOverlay overlayEvents = new MapEventsOverlay(getActivity(), new MapEventsReceiver() {
                @Override
                public boolean singleTapConfirmedHelper(final GeoPoint p) {
                    // Only info windows already open when the tap is confirmed are examined; with
                    // none open, the tap is only logged.
                    ArrayList<InfoWindow> iw = InfoWindow.getOpenedInfoWindowsOn(mapView);
                    if(iw.size() > 0)
                    {
                        // Every open window gets a click listener on its subdescription label, and
                        // a later tap replaces the listener on the same view.
                        for (InfoWindow i: iw) {
                            View view = i.getView();
                            // Each open window must have a bubble_subdescription view.
                            TextView name = view.findViewById(R.id.bubble_subdescription);
                            // Opens the soil profile whose code appears in the bubble subdescription;
                            // the text is read when the label is clicked, not when the tap happens.
                            name.setOnClickListener(v -> {
                                String subdesc = name.getText().toString();
                                Log.i("Evento", "Prueba");
                                // On API levels below LOLLIPOP the click does nothing.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    Bundle b = new Bundle();
                                    // The codes are checked in this order with case-sensitive
                                    // contains, so the first match wins and text with none of them
                                    // falls back to ITEMS[18]; for example, text containing GL but
                                    // none of HS, AR or FL gives ITEMS[3].getId().
                                    int position = subdesc.contains("HS") ? Perfiles.ITEMS[0].getId() :
                                            subdesc.contains("AR") ? Perfiles.ITEMS[1].getId() :
                                                    subdesc.contains("FL") ? Perfiles.ITEMS[2].getId() :
                                                            subdesc.contains("GL") ? Perfiles.ITEMS[3].getId() :
                                                                    subdesc.contains("Lp") ? Perfiles.ITEMS[4].getId() :
                                                                            subdesc.contains("CM") ? Perfiles.ITEMS[5].getId() :
                                                                                    subdesc.contains("PT") ? Perfiles.ITEMS[6].getId() :
                                                                                            subdesc.contains("FR") ? Perfiles.ITEMS[7].getId() :
                                                                                                    subdesc.contains("AC") ? Perfiles.ITEMS[8].getId() :
                                                                                                            subdesc.contains("LV") ? Perfiles.ITEMS[9].getId() :
                                                                                                                    subdesc.contains("SC") ? Perfiles.ITEMS[10].getId() :
                                                                                                                            subdesc.contains("VR") ? Perfiles.ITEMS[11].getId() :
                                                                                                                                    subdesc.contains("AL") ? Perfiles.ITEMS[12].getId() :
                                                                                                                                            subdesc.contains("CL") ? Perfiles.ITEMS[13].getId() :
                                                                                                                                                    subdesc.contains("LX") ? Perfiles.ITEMS[14].getId() :
                                                                                                                                                            subdesc.contains("NT") ? Perfiles.ITEMS[15].getId() :
                                                                                                                                                                    subdesc.contains("PH") ? Perfiles.ITEMS[16].getId() :
                                                                                                                                                                            subdesc.contains("RG") ? Perfiles.ITEMS[17].getId() :
                                                                                                                                                                                    Perfiles.ITEMS[18].getId();
                                    // DetalleItem receives the chosen id through its arguments
                                    // under EXTRA_PARAM_ID.
                                    b.putInt(DetalleItem.EXTRA_PARAM_ID, position);

                                    // The shared element is the profile image of a freshly
                                    // inflated grid item, and its transition name is also used as
                                    // the target name.
                                    View sharedView = getActivity().getLayoutInflater().inflate(R.layout.grid_item, null);
                                    ImageView img = sharedView.findViewById(R.id.imagen_perfil);

                                    DetalleItem fragment = new DetalleItem();
                                    fragment.setArguments(b);
                                    // Puts the profile in place of the basemap container's content
                                    // and records the step on the back stack under this class's
                                    // simple name, so back returns to the map.
                                    getFragmentManager()
                                            .beginTransaction()
                                            .addSharedElement(img, ViewCompat.getTransitionName(img))
                                            .addToBackStack(MapsFragment.class.getSimpleName())
                                            .replace(R.id.basemap, fragment)
                                            .commit();
                                }
                            });
                            Log.i("Evento", iw.get(0).getView() + " " + name.getText());
                        }
                    }
                    Log.i("Evento_", "single");
                    // Returning false leaves the tap unconsumed, so other overlays can still
                    // receive it.
                    return false;
                }

                @Override
                public boolean longPressHelper(GeoPoint p) {
                    Log.i("Evento_", "Long");
                    // Long presses are only logged and are not consumed either.
                    return false;
                }
            });
            mapView.getOverlays().add(overlayEvents);
            Log.i("Evento_", String.valueOf(mapView.getOverlays()));
        });
        executor.shutdown();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Leaving the map before the delayed setup runs cancels it and closes the spinner.
        handler.removeCallbacksAndMessages(null);
        // bp is null when the permission check failed, since no spinner was created then.
        if (bp != null) {
            bp.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        //this will refresh the osmdroid configuration on resuming.
        Configuration.getInstance().load(getContext(), PreferenceManager.getDefaultSharedPreferences(getContext()));
        // mapView is set only in onCreateView, so it is null if no view has been created.
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        //this will save the osmdroid configuration on pausing.
        Configuration.getInstance().save(getContext(), PreferenceManager.getDefaultSharedPreferences(getContext()));
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Code 89 (direct request) and 100 (after the explanation) recreate the activity whatever
        // the grant result, so the permission check in onViewCreated runs again.
        switch (requestCode) {
            case 89:
            case 100:
                getActivity().recreate();
                break;
        }
    }
}
