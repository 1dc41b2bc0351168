/*
 * Turns WKT text into map shapes. parsePoints strips the type word and parentheses, then reads
 * each "lng lat" pair. draw picks a polygon, a polyline or a marker from the text's leading
 * keyword and the point count. It can also move the camera onto the result. The two public methods
 * differ only in colours and in what is used as the tag and the marker title.
 */
package com.quatalia.farmxtension.util;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.quatalia.farmxtension.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the geometries the forms store as WKT text ("POINT(lng lat)", "LINESTRING(lng lat, ...)",
 * "POLYGON((lng lat, ...))") on a map.
 */
public class MapUtil {

    /**
     * The points of a WKT geometry, as (latitude, longitude); empty when the text holds none.
     */
    public static List<LatLng> parsePoints(String geometry) {
        List<LatLng> points = new ArrayList<>();
        if (geometry == null) return points;
        // Example: "POLYGON((30 10, 40 40, 20 40))" becomes "30 10, 40 40, 20 40" once the leading
        // word with its opening parentheses and the closing parentheses are removed.
        String body = geometry.replaceAll("^[A-Za-z ]*\\(+", "").replaceAll("\\)+\\s*$", "");
        for (String pair : body.split(",")) {
            String[] lngLat = pair.trim().split("\\s+");
            // A pair with fewer than two numbers, such as a blank piece left by an empty geometry,
            // is skipped.
            if (lngLat.length < 2) continue;
            try {
                // WKT lists longitude first while LatLng takes latitude first: "30 10" becomes
                // LatLng(10, 30). A pair that does not parse is logged and skipped.
                points.add(new LatLng(Double.parseDouble(lngLat[1]), Double.parseDouble(lngLat[0])));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return points;
    }

    public static void geometryToMap(GoogleMap map, String title, String geometry, boolean moveCamera) {
        // The title serves as both the tag and the marker title. The fill is a translucent green
        // with alpha 80 of 255 beneath a darker green stroke.
        draw(map, title, title, geometry, Color.argb(80, 76, 175, 80), Color.rgb(56, 142, 60), moveCamera);
    }

    /**
     * A garden: its point or outline, tagged for the taps the screen handles, named on its marker.
     */
    public static void geometryToMapFarmerGarden(Context context, GoogleMap map, String tag, String geometry,
                                                 String name, boolean moveCamera) {
        int stroke = ContextCompat.getColor(context, R.color.bg_color_garden_1);
        // The fill is the garden colour at alpha 80, so the outline stays opaque and the area
        // see-through.
        int fill = Color.argb(80, Color.red(stroke), Color.green(stroke), Color.blue(stroke));
        draw(map, tag, name, geometry, fill, stroke, moveCamera);
    }

    private static void draw(GoogleMap map, Object tag, String title, String geometry, int fill, int stroke,
                             boolean moveCamera) {
        List<LatLng> points = parsePoints(geometry);
        // A null geometry yields no points and returns here, so the trim below never sees null.
        if (map == null || points.isEmpty()) return;
        String type = geometry.trim().toUpperCase();
        // A polygon needs at least three points and a line at least two. Otherwise a marker is
        // placed at the first point: "POLYGON((1 2, 3 4))" gets a marker.
        if (type.startsWith("POLYGON") && points.size() > 2) {
            Polygon polygon = map.addPolygon(new PolygonOptions().addAll(points).fillColor(fill).strokeColor(stroke)
                    .strokeWidth(3).clickable(true));
            polygon.setTag(tag);
        } else if (type.startsWith("LINESTRING") && points.size() > 1) {
            map.addPolyline(new PolylineOptions().addAll(points).color(stroke).width(5));
        } else {
            Marker marker = map.addMarker(new MarkerOptions().position(points.get(0)).title(title));
            // addMarker can return null, hence the check before tagging.
            if (marker != null) marker.setTag(tag);
        }
        if (moveCamera) {
            if (points.size() == 1) {
                // A single point has no extent to fit, so the camera centres on it at zoom 16.
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(points.get(0), 16));
            } else {
                LatLngBounds.Builder bounds = LatLngBounds.builder();
                for (LatLng point : points) bounds.include(point);
                // The bounds fit every parsed point with 50 pixels of padding.
                map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 50));
            }
        }
    }
}
