/*
 * Shows the driver roster on its list screen from the server's reply. A non-empty list is put in a
 * new RosterDriverAdapter on a vertical linear layout manager, and the content layout replaces the
 * progress layout. A null or empty list shows the empty layout with content hidden. An HTTP error
 * status or a network failure hides the progress layout and shows the error layout.
 */
package app.elvavik.callback;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zaldano.ui.RosterDriverAdapter;
import app.text.ViewUtils;

import com.calnovik.general.adro.elvavik.activity.ListRosterDriver;
import com.calnovik.general.adro.elvavik.model.ClsTrnsRosterDriver;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RosterDriverCallback implements Callback<List<ClsTrnsRosterDriver>> {

    public final ListRosterDriver driver;
    public RosterDriverCallback(ListRosterDriver driver) {
        this.driver = driver;
    }

    @Override
    public void onFailure(Call<List<ClsTrnsRosterDriver>> call, Throwable t) {
        driver.progressLayout.setVisibility(View.GONE);
        driver.errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponse(Call<List<ClsTrnsRosterDriver>> call, Response<List<ClsTrnsRosterDriver>> response) {
        if (response.isSuccessful()) {
            List<ClsTrnsRosterDriver> roster = response.body();
            // Null is tested before size, so a missing body goes to the empty branch rather than
            // throwing.
            if (roster != null && roster.size() > 0) { // list has data

                LinearLayoutManager linearLayoutManager = ViewUtils.configureLinearLayoutManager(driver.recyclerView, true, LinearLayoutManager.VERTICAL, false);
                driver.recyclerView.setLayoutManager(linearLayoutManager);
                // Unlike the other list screens, the adapter is not stored on the activity; the
                // recycler view holds it.
                RecyclerView.Adapter myAdapter = new RosterDriverAdapter(driver, roster);

                driver.recyclerView.setAdapter(myAdapter);
                myAdapter.notifyDataSetChanged();
                driver.progressLayout.setVisibility(View.GONE);
                driver.contentLayout.setVisibility(View.VISIBLE);

                driver.progressLayout.setVisibility(View.GONE);
                driver.contentLayout.setVisibility(View.VISIBLE);
            } else {
                // list data is empty
                driver.emptyLayout.setVisibility(View.VISIBLE);

                // set view element
                driver.progressLayout.setVisibility(View.GONE);
                // With the progress and content layouts both hidden, only the empty layout stays
                // visible.
                driver.contentLayout.setVisibility(View.GONE);
            }
        } else {
            // The recycler view is left as it is here, so rows from an earlier load may remain
            // under the error layout.
            driver.progressLayout.setVisibility(View.GONE);
            driver.errorLayout.setVisibility(View.VISIBLE);
        }
    }
}
