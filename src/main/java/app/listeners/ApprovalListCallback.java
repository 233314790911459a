/*
 * Retrofit callback that turns a list of page approvals into the category choices of the approval
 * list screen's spinner. On a successful reply it builds the choices and replaces the screen's
 * adapter. It then registers a selection handler, so every later spinner pick calls back into the
 * screen's Getdata. The screen object is shared state: this callback writes its aa field and
 * configures its spnKategori spinner.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.impage.activity.impageApproveList;
import com.calnovik.general.mtbu.impage.model.ClsPageApproval;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApprovalListCallback implements Callback<List<ClsPageApproval>> {

    private final impageApproveList approvalList;

    public ApprovalListCallback(impageApproveList approveList) {
        this.approvalList = approveList;
    }


    @Override
    public void onResponse(Call<List<ClsPageApproval>> call, Response<List<ClsPageApproval>> response) {
        // Only a successful HTTP reply is processed; any other status leaves the spinner as it
        // was.
        if (response.isSuccessful()) {
            List<ClsPageApproval> data = response.body();
            try {
                List<String> listCategory = new ArrayList<String>();
                // An empty list adds no choices and sets no adapter, so an earlier spinner setup
                // stays in place.
                if (data.size() > 0) {
                    // "ALL" always comes first, ahead of the module names. Example: modules [A, B,
                    // A] give ["ALL", "A", "B"]; repeats keep their first position.
                    listCategory.add("ALL");
                    for (ClsPageApproval item : data) {
                        // avoid duplicate data
                        if (!listCategory.contains(item.getModul())) {
                            listCategory.add(item.getModul());
                        }
                    }
                    // The adapter is stored on the screen's aa field, so the screen can read the
                    // same choices later.
                    approvalList.aa = new ArrayAdapter<>(approvalList, R.layout.temp_item_spinner3, listCategory);
                    approvalList.aa.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);

                    approvalList.spnKategori.setAdapter(approvalList.aa);
                    // Selecting any entry, "ALL" included, reloads through the screen's Getdata;
                    // the position is not passed, so Getdata must read the selection itself.
                    approvalList.spnKategori.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                                   long id) {
                            // On selecting a spinner item
                            approvalList.Getdata();
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });

                }
            } catch (Exception e) {
                // Any exception while building the list, such as a null body, is only logged; the
                // screen keeps its previous state.
                ViewUtils.logDebugException(e, "error");
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsPageApproval>> call, Throwable t) {

    }
}
