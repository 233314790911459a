package garlefen.callback;

import app.garlefen.adapter.SearchAdapter;

import com.calnovik.general.jiep.garlefen.activity.PseSearch;
import com.calnovik.general.model.ClsPse;
import com.calnovik.general.model.SearchModel;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;

import v.b;
import v.d_2;
import v.n_2;

public class PseSearchResponseCallback implements d_2<ClsPse.ClsResponse> {

    public final PseSearch search;

    public PseSearchResponseCallback(PseSearch search) {
        this.search = search;
    }

    @Override
    public void onResponse(b<ClsPse.ClsResponse> call, n_2<ClsPse.ClsResponse> response) {
        if (response.b != null && response.b.isStatus()) {
            ArrayList<SearchModel> models = new ArrayList<>();
            for (ClsPse.ClsHistorySearch history : response.b.getDataHistory()) {
                models.add(new SearchModel(history.getKEY_WORD_SEARCH(), history.getCATEGORY()));
            }

            SearchAdapter adapter = new SearchAdapter(search, R.layout.item_pse_dropdown_search, models);
            search.searchInput.setAdapter(adapter);
            if (search.searchInput.hasFocus()) {
                search.searchInput.showDropDown();
            }
        }
    }

    @Override
    public void onFailure(b<ClsPse.ClsResponse> call, Throwable t) {
    }
}
