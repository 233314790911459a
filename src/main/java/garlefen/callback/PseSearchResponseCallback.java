/*
 * Builds search suggestions straight from a server reply without saving anything to preferences.
 * When the body is present and its status is true, each history entry becomes a SearchModel of
 * keyword and category. The list is wrapped in a new SearchAdapter with the dropdown item layout
 * and set on PseSearch's search input.
 */
package garlefen.callback;

import app.garlefen.adapter.SearchAdapter;

import com.calnovik.general.jiep.garlefen.activity.PseSearch;
import com.calnovik.general.model.ClsPse;
import com.calnovik.general.model.SearchModel;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PseSearchResponseCallback implements Callback<ClsPse.ClsResponse> {

    public final PseSearch search;

    public PseSearchResponseCallback(PseSearch search) {
        this.search = search;
    }

    @Override
    public void onResponse(Call<ClsPse.ClsResponse> call, Response<ClsPse.ClsResponse> response) {
        if (response.body() != null && response.body().isStatus()) {
            ArrayList<SearchModel> models = new ArrayList<>();
            // The reply's order is kept. An empty history list gives an empty adapter, which still
            // replaces earlier suggestions.
            for (ClsPse.ClsHistorySearch history : response.body().getDataHistory()) {
                models.add(new SearchModel(history.getKEY_WORD_SEARCH(), history.getCATEGORY()));
            }

            SearchAdapter adapter = new SearchAdapter(search, R.layout.item_pse_dropdown_search, models);
            search.searchInput.setAdapter(adapter);
            // The dropdown opens only if the input still has focus when the reply arrives.
            if (search.searchInput.hasFocus()) {
                search.searchInput.showDropDown();
            }
        }
    }

    @Override
    public void onFailure(Call<ClsPse.ClsResponse> call, Throwable t) {
    }
}
