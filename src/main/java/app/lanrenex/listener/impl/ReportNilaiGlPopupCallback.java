/*
 * Handles the reply to a GL instructor request for a ReportNilai screen. When the reply's status
 * is true, it stores the instructor list and inflates a full-screen popup holding that list in a
 * RecyclerView. It then wires the close, search-icon and search-text listeners and shows the popup
 * centred over masterLayout. Every outcome, failure included, dismisses the progress dialog and
 * hides penilaianLayout.
 */
package app.lanrenex.listener.impl;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lanrenex.listener.adapter.FilterableAdapter;
import com.calnovik.general.jiep.three_ci.activity.ReportNilai;
import com.calnovik.general.jiep.three_ci.model.ClsReportNilai;
import com.calnovik.general.jiep.three_ci.model.ClsResponseReportNilai;
import com.calnovik.onepama.general.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public class ReportNilaiGlPopupCallback implements Callback<ClsResponseReportNilai> {

  public final ReportNilai report;
  public final ProgressDialog dialog;

  public ReportNilaiGlPopupCallback(ReportNilai reportNilai, ProgressDialog dialog) {
    this.report = reportNilai;
    this.dialog = dialog;
  }

  @Override
  public void onFailure(Call<ClsResponseReportNilai> call, Throwable t) {
    // On a transport failure, the stack trace is printed and the screen returns to its idle state,
    // the same as after a response.
    t.printStackTrace();
    dialog.dismiss();
    this.report.penilaianLayout.setVisibility(View.GONE);
  }

  @Override
  public void onResponse(Call<ClsResponseReportNilai> call, Response<ClsResponseReportNilai> response) {
    if (response.isSuccessful()) {
      ClsResponseReportNilai content = response.body();

      // A reply whose status is false shows no popup. Only the dialog closes.
      if (content.isStatus()) {
        report.glInstructors = content.getGl_inst();
        // The adapter gets the same list object that is stored on report.glInstructors, not a
        // copy.
        final List<ClsReportNilai.ClsGLInstructor> lsts = report.glInstructors;

        final LayoutInflater inflater = (LayoutInflater) report.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated without a parent. The popup's MATCH_PARENT width and height set its size.
        final View view = inflater.inflate(R.layout.activity_flor_gl_inst, null);
        report.popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        final ImageView closeButton = view.findViewById(R.id.close);
        // Closing is handed to NilaiDismissClickListener, which receives the report screen.
        closeButton.setOnClickListener(new NilaiDismissClickListener(report));

        final ImageView searchIcon = view.findViewById(R.id.search);
        final EditText search = view.findViewById(R.id.searchText);

        final TextView txtTitle = view.findViewById(R.id.txtTitle);
        txtTitle.setText("Pilih GL");

        final RecyclerView recyclerView = view.findViewById(R.id.recyclerUser);
        recyclerView.setLayoutManager(new LinearLayoutManager(report, LinearLayoutManager.VERTICAL, false));

        final FilterableAdapter adapter = new FilterableAdapter(lsts, report);
        recyclerView.setAdapter(adapter);

        // The search icon's listener receives the title and the search field. Text typed into the
        // field goes to NilaiSearchTextWatcher together with the adapter feeding the list.
        searchIcon.setOnClickListener(new NilaiEditClickListener(report, txtTitle, search));
        search.addTextChangedListener(new NilaiSearchTextWatcher(report, adapter));
        // Anchored to masterLayout's window and centred with zero offsets.
        report.popupWindow.showAtLocation(report.masterLayout, Gravity.CENTER, 0, 0);
      }
    }

    // Runs for every HTTP status, so an unsuccessful response closes the dialog as a failure does.
    dialog.dismiss();
    this.report.penilaianLayout.setVisibility(View.GONE);
  }
}
