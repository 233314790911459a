/*
 * Handles the result of a Retrofit call for a ClsListSkl list and switches the history activity
 * between its failed, no-data and populated states. On success the list is sorted newest first by
 * insert_date and bound to the activity's history list through a new SklNotApproveAdapter. The
 * callback writes straight to public view fields of the activity it was built with, so those views
 * must exist before the response arrives.
 */
package app.talrevio.callback;

import android.view.View;

import com.calnovik.onepama.aria.hrga.activity.HrgaApproveHistoryActivity;
import com.calnovik.onepama.aria.hrga.model.ClsListSkl;

import app.talrevio.adapter.SklNotApproveAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApprovalHistoryCallback implements Callback<ClsListSkl>{

    public final HrgaApproveHistoryActivity historyActivity;

    public ApprovalHistoryCallback(HrgaApproveHistoryActivity activity){
        this.historyActivity = activity;
    }

    @Override
    public void onFailure(Call<ClsListSkl> call, Throwable t) {

        // A network failure hides the filter along with every content layout and leaves only the
        // failed layout showing.
        historyActivity.filterLayout.setVisibility(View.GONE);
        historyActivity.noDataLayout.setVisibility(View.GONE);
        historyActivity.progressLayout.setVisibility(View.GONE);
        historyActivity.scrollView.setVisibility(View.GONE);
        historyActivity.failedLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void onResponse(Call<ClsListSkl> call, Response<ClsListSkl> response) {

        if (response.isSuccessful()){

            List<ClsListSkl> listSkls = response.body().getList_pengajuan();

            if (listSkls != null){

                if (listSkls.size() > 0){

                    // newest insert_date first
                    Collections.sort(listSkls, new Comparator() {
                        public int compare(Object p1, Object p2) {

                            ClsListSkl d1 = (ClsListSkl) p1;
                            ClsListSkl d2 = (ClsListSkl) p2;

                            // Builds a yyyy-MM-dd HH:mm:ss string from characters 0 to 9 and 11 to
                            // 18 of insert_date, skipping the separator at index 10. A value
                            // shaped like yyyy-MM-ddTHH:mm:ss plus anything after it therefore
                            // loses both the separator and the tail. insert_date must hold at
                            // least 19 characters, or substring throws.
                            String d3 = d1.getInsert_date().substring(0, 10)+" "+d1.getInsert_date().substring(11, 19);
                            String d4 = d2.getInsert_date().substring(0, 10)+" "+d2.getInsert_date().substring(11, 19);

                            Date date1 = null;
                            Date date2 = null;
                            try {
                                // A new formatter is made for every comparison. If parsing fails,
                                // the stack trace is printed and that date stays null.
                                date1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(d3);
                                date2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(d4);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            // Reverses natural order: when date1 is later the result is -1, so
                            // date1 sorts first and the list runs newest to oldest. Equal
                            // timestamps give 0.
                            return date1.compareTo(date2) > 0 ? -1 : date1.compareTo(date2) < 0 ? 1 : 0;

                        }});

                    // Creates a fresh adapter on each response rather than updating an existing
                    // one, and stores it on the activity's history field before attaching it.
                    historyActivity.history = new SklNotApproveAdapter(historyActivity.getApplicationContext(), listSkls);
                    historyActivity.history.notifyDataSetChanged();
                    historyActivity.historyList.setAdapter(historyActivity.history);
                    historyActivity.noDataLayout.setVisibility(View.GONE);
                    historyActivity.progressLayout.setVisibility(View.GONE);
                    historyActivity.scrollView.setVisibility(View.VISIBLE);
                    historyActivity.failedLayout.setVisibility(View.GONE);

                } else {
                    // An empty list shows the no-data layout. Unlike the failure branches, this
                    // leaves the filter layout's visibility as it was.
                    historyActivity.noDataLayout.setVisibility(View.VISIBLE);
                    historyActivity.progressLayout.setVisibility(View.GONE);
                    historyActivity.scrollView.setVisibility(View.GONE);
                    historyActivity.failedLayout.setVisibility(View.GONE);
                }

            } else {
                // A null list shows the no-data layout and hides the scroll view, like an
                // empty list.
                historyActivity.noDataLayout.setVisibility(View.VISIBLE);
                historyActivity.progressLayout.setVisibility(View.GONE);
                historyActivity.scrollView.setVisibility(View.GONE);
                historyActivity.failedLayout.setVisibility(View.GONE);
            }

        } else {

            // An unsuccessful HTTP status gets the same layout changes as a network failure.
            historyActivity.filterLayout.setVisibility(View.GONE);
            historyActivity.noDataLayout.setVisibility(View.GONE);
            historyActivity.progressLayout.setVisibility(View.GONE);
            historyActivity.scrollView.setVisibility(View.GONE);
            historyActivity.failedLayout.setVisibility(View.VISIBLE);

        }
    }

}
