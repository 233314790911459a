/*
 * Loads the menu list for MessExRubahMenu and fills menuSpinner with the distinct menu names whose
 * session equals the current sesiSpinner choice. Selecting a menu copies its text into
 * menuAwalInput. The full unfiltered list stays in menu.menuListAlt for later use by the activity.
 */
package app.mess.callback;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import app.text.ViewUtils;
import com.calnovik.general.mtbu.mess.activity.MessExRubahMenu;
import com.calnovik.general.mtbu.mess.model.ClsMess;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TahuProblemAdapter implements Callback<List<ClsMess>> {

    public final MessExRubahMenu menu;

    public TahuProblemAdapter(MessExRubahMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onResponse(Call<List<ClsMess>> call, Response<List<ClsMess>> response) {
        if (response.isSuccessful()) {
            // The raw body is stored before filtering, so menuListAlt is replaced even when it is
            // null or the filter below keeps nothing.
            menu.menuListAlt = response.body();
            try {
                ArrayList<String> list = new ArrayList<>();
                if (menu.menuListAlt.size() > 0) {
                    for (ClsMess od : menu.menuListAlt) {
                        // The session is read from sesiSpinner when the response arrives. With
                        // session "Pagi" selected, items (Nasi, Pagi), (Nasi, Pagi) and (Roti,
                        // Siang) give [Nasi]. A null getSesi or an empty sesiSpinner throws and is
                        // caught below.
                        if (!list.contains(od.getMenu())
                                && od.getSesi().equals(menu.sesiSpinner.getSelectedItem().toString())) {
                            list.add(od.getMenu());
                        }
                    }
                    // The field is named sesiAdapter but here holds the menu spinner's adapter,
                    // replacing whatever it held before.
                    menu.sesiAdapter = new ArrayAdapter<>(menu, R.layout.temp_item_spinner3, list);
                    menu.sesiAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    menu.menuSpinner.setAdapter(menu.sesiAdapter);
                    menu.menuSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // Re-reading the spinner's selected item keeps the text field in step
                            // with every new choice.
                            menu.menuAwalInput.setText(menu.menuSpinner.getSelectedItem().toString());
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                }
            } catch (Exception ex) {
                // A null body fails at size() and is only logged, leaving the menu spinner
                // unchanged.
                ViewUtils.logDebugException(ex, "error");
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsMess>> call, Throwable t) {

    }
}
