/*
 * Fills QuavatraMenu's sectionList from the Retrofit reply, building a TopBuzerAdapter over the
 * response body. An unsuccessful reply or a null body leaves sectionList as it stands.
 */
package app;

import android.view.View;

import com.calnovik.general.QuavatraMenu;
import com.calnovik.general.mtbu.quavatra.model.ClsQuavatraListDetail;
import h.x.i.q6.quavatra.detail.TopBuzerAdapter;
import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the quavatra sections list when data arrives, with an empty item-click handler.
 */
public class QuavatraListCallback implements Callback<List<ClsQuavatraListDetail>> {
    private final QuavatraMenu menu;

    public QuavatraListCallback(QuavatraMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onResponse(Call<List<ClsQuavatraListDetail>> call, Response<List<ClsQuavatraListDetail>> response) {
        if (response.isSuccessful() && response.body() != null) {
            List<ClsQuavatraListDetail> data = response.body();
            // A non-empty result shows the list; an empty result hides it.
            if (data.size() > 0) {
                // A fresh adapter is built on each non-empty response instead of updating the
                // previous one.
                menu.sectionAdapter = new TopBuzerAdapter(data, section -> {


                });
                menu.sectionList.setAdapter(menu.sectionAdapter);
                menu.sectionAdapter.notifyDataSetChanged();
                // The list becomes visible only after its new adapter is attached.
                menu.sectionList.setVisibility(View.VISIBLE);

            } else {
                menu.sectionList.setVisibility(View.GONE);

            }


        }

    }

    /**
     * Failures are ignored, so sectionList keeps its current contents and visibility.
     */
    @Override
    public void onFailure(Call<List<ClsQuavatraListDetail>> call, Throwable t) {

    }
}
