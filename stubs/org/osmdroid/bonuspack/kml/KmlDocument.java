/*
 * Stand-in for the KML reader of osmdroid's bonus pack (org.osmdroid.bonuspack.kml), which no
 * reachable registry serves. It reads plain KML: each Placemark's name, description, extended
 * data values and polygon outer boundary go into mKmlRoot.
 */
package org.osmdroid.bonuspack.kml;

import org.osmdroid.util.GeoPoint;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipFile;

import javax.xml.parsers.DocumentBuilderFactory;

public class KmlDocument {

    public KmlFolder mKmlRoot = new KmlFolder();

    /**
     * Adds the stream's placemarks to mKmlRoot; false when it is not readable XML. Only plain KML
     * is read, so kmzContainer is not used.
     */
    public boolean parseKMLStream(InputStream stream, ZipFile kmzContainer) {
        try {
            NodeList placemarks = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(stream).getElementsByTagName("Placemark");
            for (int i = 0; i < placemarks.getLength(); i++) {
                Element placemark = (Element) placemarks.item(i);
                NodeList boundary = placemark.getElementsByTagName("outerBoundaryIs");
                if (boundary.getLength() == 0) {
                    continue;
                }
                List<GeoPoint> outline = new ArrayList<>();
                // Coordinates are "lon,lat[,alt]" tuples separated by white space.
                for (String tuple : texts((Element) boundary.item(0), "coordinates").trim().split("\\s+")) {
                    String[] c = tuple.split(",");
                    outline.add(new GeoPoint(Double.parseDouble(c[1]), Double.parseDouble(c[0])));
                }
                mKmlRoot.add(texts(placemark, "name"), texts(placemark, "description"),
                        texts(placemark, "value"), outline);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    // The texts of all the element's descendants with this tag, one a line.
    private static String texts(Element element, String tag) {
        NodeList nodes = element.getElementsByTagName(tag);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < nodes.getLength(); i++) {
            text.append(i > 0 ? "\n" : "").append(nodes.item(i).getTextContent().trim());
        }
        return text.toString();
    }
}
