/*
 * Wraps a map position, a title and an index as an item for the maps clustering library;
 * getPosition is the only getter that returns data, and getTitle and getSnippet return null.
 */
package app.mapping.adapter2;

import com.google.android.gms.maps.model.LatLng;

public class MapMarker implements com.google.maps.android.clustering.ClusterItem {
    public final String title;
    public final int index;
    public final LatLng position;

    public MapMarker(LatLng position, String title, int index) {
        this.title = title;
        this.index = index;
        this.position = position;
    }

    @Override
    public String getSnippet() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }
}
