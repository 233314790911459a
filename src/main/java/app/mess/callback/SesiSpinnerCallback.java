/*
 * Fills the session dropdown of the menu-change screen from the server's list of menu records and
 * selects the activity's current sesi value. The body is stored in menuList, and the spinner gets
 * one entry per record's session, in server order. The selection listener is attached after the
 * adapter and the initial selection are set; from then on, each selection reloads the menu through
 * MessExRubahMenu.loadMenuByDate.
 */
package app.mess.callback;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.calnovik.general.mtbu.mess.activity.MessExRubahMenu;
import com.calnovik.general.mtbu.mess.model.ClsMess;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class SesiSpinnerCallback implements retrofit2.Callback<List<ClsMess>> {
    public final MessExRubahMenu menu;

    public SesiSpinnerCallback(MessExRubahMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onResponse(Call<List<ClsMess>> call, Response<List<ClsMess>> response) {
        if (response.isSuccessful()) {
            final List<ClsMess> m = response.body();
            menu.menuList = m;
            try {
                List<String> buildingList = new ArrayList<>();
                // An empty list leaves the spinner without an adapter or a listener.
                if (menu.menuList.size() > 0) {
                    for (ClsMess r : menu.menuList) {
                        // Unlike the building list in GedungSpinnerCallback, sessions are not
                        // deduplicated; two records with the same session give two entries, and
                        // indexOf below picks the first of them.
                        buildingList.add(r.getSesi());
                    }
                    menu.menuAdapter = new ArrayAdapter<>(menu, R.layout.temp_item_spinner3, buildingList);
                    menu.menuAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    menu.sesiSpinner.setAdapter(menu.menuAdapter);
                    int selPosition = buildingList.indexOf(menu.sesi);
                    menu.sesiSpinner.setSelection(selPosition);
                    menu.sesiSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            MessExRubahMenu.loadMenuByDate(menu);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                }
            } catch (Exception e) {
                ViewUtils.logDebugException(e, "error");
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsMess>> call, Throwable t) {
    }
}
