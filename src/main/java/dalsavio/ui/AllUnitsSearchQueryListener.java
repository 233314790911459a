/*
 * Connects a SearchView to TrackingMapFragment: each edit stores the current text in the
 * fragment's searchKeyword, and a submit runs searchMarkers with the query. Both handlers return
 * false, so the SearchView keeps its default handling.
 */
package dalsavio.ui;

import android.widget.SearchView;

public class AllUnitsSearchQueryListener implements SearchView.OnQueryTextListener {

    public final TrackingMapFragment fragment;

    public AllUnitsSearchQueryListener(TrackingMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        fragment.searchKeyword = newText;
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        TrackingMapFragment.searchMarkers(fragment, query);
        return false;
    }
}
