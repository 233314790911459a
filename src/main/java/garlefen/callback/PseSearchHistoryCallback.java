/*
 * Refreshes search suggestions from a history reply. On a true status, the history list is saved
 * as JSON under pse_history in PseSearch's prefs. The screen's loadHistory is then read back,
 * wrapped in a new SearchAdapter and set on the search input.
 */
package garlefen.callback;

import app.garlefen.adapter.SearchAdapter;
import app.util.ApiContainer;

import com.calnovik.general.jiep.garlefen.activity.PseSearch;
import com.calnovik.general.model.ClsPse;
import com.calnovik.general.model.SearchModel;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PseSearchHistoryCallback implements Callback<ClsPse.ClsResponse> {

    public final PseSearch search;

    public PseSearchHistoryCallback(PseSearch search) {
        this.search = search;
    }

    @Override
    public void onResponse(Call<ClsPse.ClsResponse> call, Response<ClsPse.ClsResponse> response) {
        if (response.body() != null && response.body().isStatus()) {
            String json = ApiContainer.toJson(response.body().getDataHistory());
            search.prefs.putString2("pse_history", json);

            // The list shown comes from loadHistory, not straight from the reply, so it matches
            // whatever loadHistory returns after the save.
            ArrayList<SearchModel> histories = search.loadHistory();
            SearchAdapter adapter = new SearchAdapter(search, R.layout.item_pse_dropdown_search, histories);
            search.searchInput.setAdapter(adapter);
            // The dropdown opens only while the input has focus, so a late reply does not pop the
            // list over another field.
            if (search.searchInput.hasFocus()) {
                search.searchInput.showDropDown();
            }
        }
    }

    @Override
    public void onFailure(Call<ClsPse.ClsResponse> call, Throwable t) {
    }
}
