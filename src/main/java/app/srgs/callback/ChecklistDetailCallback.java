/*
 * Handles the reply to the checklist-detail request for the form-filling activity. On a true
 * status it stores the item list and guide URL on the activity, groups items by subkategori into
 * header entries, and builds one post entry per item with a default answer. It then installs a
 * KategoriAdapter on the activity's RecyclerView. Every outcome first dismisses
 * activity.messageDialog. The callback writes straight into the activity's public fields, so
 * headerKategoriList and postItems must already exist when the reply arrives.
 */
package app.srgs.callback;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.srgs.checklist.KategoriAdapter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;
import com.calnovik.general.jiep.srgs.activity.FormPengisianIndexActivity;
import com.calnovik.general.jiep.srgs.model.ClsDetailCeklisIndex;
import com.calnovik.general.jiep.srgs.model.ClsMargeKategori;
import com.calnovik.general.jiep.srgs.model.ClsPostCheckListIndex;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChecklistDetailCallback implements Callback<ClsDetailCeklisIndex> {
    public final FormPengisianIndexActivity activity;

    public ChecklistDetailCallback(FormPengisianIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsDetailCeklisIndex> call, Throwable t) {
        activity.messageDialog.dismiss();
        // The message is the throwable's text, and confirming finishes the activity, so a failed
        // load offers no retry.
        ApiContainer.showTitledDialogWithCallback(activity, "Info", t.getMessage(), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                activity.finish();
            }
        });
    }

    @Override
    public void onResponse(Call<ClsDetailCeklisIndex> call, Response<ClsDetailCeklisIndex> response) {
        activity.messageDialog.dismiss();
        if (response.isSuccessful()) {
            ClsDetailCeklisIndex clsDetailCeklisIndex = response.body();
            // A false status shows the server remark and closes the form on confirm, leaving the
            // activity's lists untouched.
            if (clsDetailCeklisIndex.isStatus()) {
                activity.detailDatums = clsDetailCeklisIndex.getList_data();
                activity.panduanUrl = clsDetailCeklisIndex.getPanduan_pengisian();

                // one entry per distinct subkategori
                ArrayList<ClsDetailCeklisIndex.ListDatum> uniqueList = new ArrayList<>();
                // An empty detailDatums leaves uniqueList empty.
                if (!activity.detailDatums.isEmpty()) {
                    // The first item seeds the list so that the scan below can start at index 1.
                    uniqueList.add(activity.detailDatums.get(0));
                }
                // Matching ignores case and keeps the first occurrence, so subkategori values
                // Area, Safety, area give two headers, Area and Safety, in first-seen order.
                for (int i = 1; i < activity.detailDatums.size(); i++) {
                    boolean isNew = true;
                    for (int j = 0; j < uniqueList.size(); j++) {
                        if (uniqueList.get(j).getSubkategori()
                                .equalsIgnoreCase(activity.detailDatums.get(i).getSubkategori())) {
                            isNew = false;
                            break;
                        }
                    }
                    if (isNew) {
                        uniqueList.add(activity.detailDatums.get(i));
                    }
                }

                // Each header gets every item of its subcategory, in server order, so postItems
                // follows header order rather than the original list order.
                for (int i = 0; i < uniqueList.size(); i++) {
                    ClsMargeKategori.HeaderKatagori katagori = new ClsMargeKategori.HeaderKatagori();
                    katagori.setKatagori(uniqueList.get(i).getSubkategori());
                    // headerKategoriList and postItems are appended to, not cleared, so a second
                    // response would add duplicates.
                    activity.headerKategoriList.add(katagori);
                    ArrayList<ClsDetailCeklisIndex.ListDatum> subList = new ArrayList<>();
                    // Each header rescans the full list: for items A(x), B(y), C(x) the headers
                    // are x and y, and postItems becomes A, C, B.
                    for (int j = 0; j < activity.detailDatums.size(); j++) {
                        if (uniqueList.get(i).getSubkategori()
                                .equalsIgnoreCase(activity.detailDatums.get(j).getSubkategori())) {
                            subList.add(activity.detailDatums.get(j));
                            String pidItem = activity.detailDatums.get(j).getPid();
                            ClsDetailCeklisIndex.ListDatum datum = activity.detailDatums.get(j);
                            ClsPostCheckListIndex postItem = new ClsPostCheckListIndex();
                            // Every post entry shares the activity's pidIndex and carries its own
                            // item pid.
                            postItem.setPid_index(activity.pidIndex);
                            postItem.setPid_item(pidItem);
                            // default answer per checklist type
                            if (datum.getJenis_checklist().equalsIgnoreCase("Combo Box")) {
                                // A Combo Box item defaults to the option at index 1 of its
                                // list_item_cb, not the first option.
                                postItem.setJawaban(datum.getList_item_cb().get(1).getPilihan());
                            } else if (datum.getJenis_checklist().equalsIgnoreCase("Radio Button")) {
                                postItem.setJawaban("YA");
                            } else {
                                postItem.setJawaban("");
                            }
                            activity.postItems.add(postItem);
                            // The same subList object is set again on each match, so the header
                            // ends up holding every matching item. get(i) is the header added
                            // above only when headerKategoriList started empty.
                            activity.headerKategoriList.get(i).setSubKatagori(subList);
                        }
                    }
                }

                LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                activity.recyclerView.setLayoutManager(layoutManager);
                activity.recyclerView.setHasFixedSize(false);
                // The adapter is also kept in activity.kategoriAdapter and is given
                // headerKategoriList and activity.status, so it shows the grouping built above.
                KategoriAdapter adapter = activity.kategoriAdapter = new KategoriAdapter(activity, activity.headerKategoriList, activity.status);
                activity.recyclerView.setAdapter(adapter);
            } else {
                ApiContainer.showTitledDialogWithCallback(activity, "Info", clsDetailCeklisIndex.getRemark(), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        activity.finish();
                    }
                });
            }
        } else {
            // A non-2xx reply shows the HTTP reason phrase from the raw response and closes the
            // form on confirm.
            ApiContainer.showTitledDialogWithCallback(activity, "Info", response.raw().message(), new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialog) {
                    activity.finish();
                }
            });
        }
    }
}
