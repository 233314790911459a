/*
 * Fills RevisiSSActivity's revision form from a ClsLoadData response. On a true status it rebuilds
 * the biaya and manfaat parameter lists and gives each to a TangibleAdapter. It then fills the
 * category spinner and preselects the activity's kriteria1. Next it rebuilds inputPenilaian with
 * one ClsItemCategorySelect per category entry of every master penilaian group, and attaches a
 * PenilaianCategoryAdapter. Failure paths show failedConnectLayout, and loadingLayout is hidden
 * after whichever branch runs.
 */
package app.ss.ui;

import android.view.View;
import android.widget.ArrayAdapter;

import com.calnovik.general.jiep.new_points.activity.RevisiSSActivity;
import com.calnovik.general.jiep.new_points.model.ClsItemCategorySelect;
import com.calnovik.general.jiep.new_points.model.ClsLoadData;
import com.calnovik.general.jiep.new_points.model.ClsMasterPenilaian;
import com.calnovik.general.jiep.new_points.model.ClsParameter;
import com.calnovik.onepama.general.R;

import app.auth.account.SnackbarHelper;
import app.ss.recycler.PenilaianCategoryAdapter;
import app.ss.recycler.TangibleAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public class RevisiSSLoadDataCallback implements Callback<ClsLoadData> {

    public final RevisiSSActivity activity;

    public RevisiSSLoadDataCallback(RevisiSSActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsLoadData> call, Throwable t) {
        activity.failedConnectLayout.setVisibility(View.VISIBLE);
        activity.loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<ClsLoadData> call, Response<ClsLoadData> response) {
        if(response.isSuccessful()) {
            ClsLoadData r = response.body();
            if(r.isStatus()) {

                // The list is cleared before refilling so a repeated load does not append
                // duplicates, and the same list instance is handed to the new adapter.
                activity.parameterList.clear();

                for(ClsParameter p: r.getBiaya()) {
                    // Only the code and name are copied into fresh objects; other fields of the
                    // server objects are not carried over.
                    ClsParameter parameter = new ClsParameter();
                    parameter.setKODE_PARAMETER(p.getKODE_PARAMETER());
                    parameter.setPARAMETER_NAME(p.getPARAMETER_NAME());
                    activity.parameterList.add(parameter);
                }
                // The biaya adapter passes 0 as its fourth argument and the manfaat adapter below
                // passes 1; both pass 2 last.
                activity.biayaAdapter = new TangibleAdapter(activity,
                        activity.biayaList,
                        activity.parameterList,
                        0, 2);
                activity.recyclerBiaya.setAdapter(activity.biayaAdapter);

                //Manfaat Tangible

                activity.selectedParameterList.clear();
                // selectedParameterList receives the manfaat entries from the response and backs
                // the manfaat adapter.
                for(ClsParameter p: r.getManfaat()) {
                    ClsParameter parameter = new ClsParameter();
                    parameter.setKODE_PARAMETER(p.getKODE_PARAMETER());
                    parameter.setPARAMETER_NAME(p.getPARAMETER_NAME());
                    activity.selectedParameterList.add(parameter);
                }
                activity.manfaatAdapter = new TangibleAdapter(activity,
                        activity.manfaatList,
                        activity.selectedParameterList,
                        1, 2);
                activity.recyclerManfaatTangible.setAdapter(activity.manfaatAdapter);

                //Penilaian Category

                activity.kategoriKriteriaList.clear();
                // addAll keeps the activity's existing list instance, and the spinner names are
                // built from it in order.
                activity.kategoriKriteriaList.addAll(r.getKategorikriteria());

                ArrayList<String> kategoriNames = new ArrayList<>();
                for(ClsLoadData.Kategorikriterium kategori: activity.kategoriKriteriaList) {
                    kategoriNames.add(kategori.getkRITERIA_KATEGORI());
                }
                // The spinner reference is looked up again and stored on the activity on every
                // successful load.
                activity.kriteria1Spinner = activity.findViewById(R.id.spinner_category);
                ArrayAdapter<String> kategoriAdapter = new ArrayAdapter<>(activity, R.layout.item_spinner5, kategoriNames);
                kategoriAdapter.setDropDownViewResource(R.layout.item_spinner5);
                activity.kriteria1Spinner.setAdapter(kategoriAdapter);
                // preselect the category equal to the current one, else the first that contains it
                int kategoriIndex = -1;
                // An exact match wins over an earlier partial match. For example, with names
                // Safety, Quality Plus and Quality and kriteria1 Quality, i=1 sets the index by
                // containment, then i=2 matches exactly, sets 2 and breaks.
                for(int i=0; i<kategoriNames.size(); i++) {
                    if(kategoriNames.get(i).equals(activity.kriteria1)) {
                        kategoriIndex = i;
                        break;
                    }
                    if(kategoriIndex < 0 && kategoriNames.get(i).contains(activity.kriteria1)) {
                        kategoriIndex = i;
                    }
                }
                // If nothing matches, the index stays -1 and the spinner keeps its default
                // selection.
                if(kategoriIndex >= 0) {
                    activity.kriteria1Spinner.setSelection(kategoriIndex);
                }

                // inputPenilaian is cleared so it mirrors only the groups in this response.
                activity.inputPenilaian.clear();

                // The activity now holds the response's own list, which is the same one passed to
                // PenilaianCategoryAdapter below.
                activity.masterPenilaianList = r.getMaster_penilaian();
                for(int i=0; i<activity.masterPenilaianList.size(); i++) {
                    for(int j=0; j<activity.masterPenilaianList.get(i).getCategory().size(); j++) {
                        ClsMasterPenilaian.Category items =
                                activity.masterPenilaianList.get(i).getCategory().get(j);

                        int category_id = activity.masterPenilaianList.get(i).getCategory_id();
                        // The value defaults to 1 when no item is selected, and the first selected
                        // item wins because of the break. With item values 1, 3 and 5 and the
                        // second selected, the value is 3.
                        int nilai = 1;
                        for(int k=0; k<items.getItems().size(); k++) {
                            if(items.getItems().get(k).isIs_selected()) {
                                nilai = items.getItems().get(k).getValue();
                                break;
                            }
                        }

                        // Each entry records the item id, flags, bobot, chosen value and parent
                        // group's category_id. Two groups with 3 and 2 categories yield 5 entries.
                        ClsItemCategorySelect data =
                                new ClsItemCategorySelect();
                        data.setItems_id(items.getItems_id());
                        data.setCan_deactived(items.isCan_deactived());
                        data.setIs_cbx_checked(items.isIs_cbx_checked());
                        data.setBobot(items.getBobot());
                        data.setValue(nilai);
                        data.setCategoryId(category_id);
                        activity.inputPenilaian.add(data);
                    }
                }

                // rv config
                activity.penilaianAdapter = new PenilaianCategoryAdapter(activity, r.getMaster_penilaian());
                activity.recyclerPenilaian.setAdapter(activity.penilaianAdapter);

            } else {
                new SnackbarHelper(activity, "Gagal Mendapatkan data", "merah");
                activity.failedConnectLayout.setVisibility(View.VISIBLE);
            }
        } else {
            activity.failedConnectLayout.setVisibility(View.VISIBLE);
        }
        // loadingLayout is hidden here for success, false-status and unsuccessful responses alike.
        activity.loadingLayout.setVisibility(View.GONE);
    }
}
