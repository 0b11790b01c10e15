/*
 * Stand-in for the KML reader of osmdroid's bonus pack (org.osmdroid.bonuspack.kml), which no
 * reachable registry serves: the placemarks KmlDocument read, turned into osmdroid polygons.
 */
package org.osmdroid.bonuspack.kml;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.FolderOverlay;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.Polygon;

import java.util.ArrayList;
import java.util.List;

public class KmlFolder {

    private final List<String[]> texts = new ArrayList<>();
    private final List<List<GeoPoint>> outlines = new ArrayList<>();

    void add(String name, String description, String extendedData, List<GeoPoint> outline) {
        texts.add(new String[]{name, description, extendedData});
        outlines.add(outline);
    }

    /**
     * A FolderOverlay with one Polygon a placemark: its name as title, its description as snippet
     * and its extended data as sub-description. No styles are read, so those two are not used.
     */
    public Overlay buildOverlay(MapView map, Object defaultStyle, Object styler, KmlDocument kmlDocument) {
        FolderOverlay folder = new FolderOverlay();
        for (int i = 0; i < texts.size(); i++) {
            Polygon polygon = new Polygon(map);
            polygon.setPoints(outlines.get(i));
            polygon.setTitle(texts.get(i)[0]);
            polygon.setSnippet(texts.get(i)[1]);
            polygon.setSubDescription(texts.get(i)[2]);
            folder.add(polygon);
        }
        return folder;
    }
}
