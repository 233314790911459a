/*
 * Links a SearchView to CoalGpsTrackingFragment: each text change is stored in the fragment's
 * searchText, and a submitted query is handed to loadSearchMarkers.
 */
package dalsavio.ui;

import android.widget.SearchView;

public class SearchQueryListener implements SearchView.OnQueryTextListener {

    public final CoalGpsTrackingFragment fragment;

    public SearchQueryListener(CoalGpsTrackingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        CoalGpsTrackingFragment.loadSearchMarkers(fragment, query);
        // Returning false leaves the SearchView's own default handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        fragment.searchText = newText;
        return false;
    }
}
