package app.tca.backlog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.tca.Tbl_m_period_endtyre;
import com.calnovik.onepama.table.tca.tbl_vw_period_end;
import com.calnovik.onepama.tca.R;
import com.calnovik.tca.activity.IxvoBexTasklist;
import com.calnovik.tca.api.ServiceTCA;
import com.calnovik.tca.model.ClsBacklogTyre;
import com.calnovik.tca.model.ClsReturnPeriodEnd;
import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.auth.account.SnackbarHelper;
import app.tca.adapter.IxvoBexAdapter;
import app.tca.adapter.PeriodEndAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The tasklist's Period End page: the district's units due for a period end this month
 * (ServiceTCA getPeriodEndInMonth, PeriodEndAdapter) and the tyres of the unit that the header dialog
 * (input mode 3) put on the device (Tbl_m_period_endtyre, updatedetailsaving 1), each filled in
 * IxvoBexAdapter's period-end rows (actual serial, size, pattern, tread); Submit sends them
 * (syncTyrePeriodendData2, {"listdata": rows}) and, once taken, they leave the device.
 */
public class PeriodEndTyreFragment extends Fragment {

    public static PeriodEndTyreFragment instance;
    public RecyclerView recyclerView, monthList;
    public NestedScrollView scrollView;
    public TextView emptyText, monthEmptyText;
    public Button submitButton;
    public IxvoBexAdapter adapter;
    public List<Tbl_m_period_endtyre> periodEnds = new ArrayList<>();
    public SecurePreferences prefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_periodend_tyre_checking, container, false);
        instance = this;
        prefs = new SecurePreferences(getActivity().getApplicationContext());
        scrollView = rootView.findViewById(R.id.scrollview_periodend);
        recyclerView = rootView.findViewById(R.id.rv_periodend_tasklist);
        monthList = rootView.findViewById(R.id.rv_periodend_month);
        emptyText = rootView.findViewById(R.id.tv_empty_periodend);
        monthEmptyText = rootView.findViewById(R.id.tv_empty_periodend_month);
        submitButton = rootView.findViewById(R.id.btn_submit_periodend);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        monthList.setLayoutManager(new LinearLayoutManager(getActivity()));
        monthList.setNestedScrollingEnabled(false);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitPeriodEnd();
            }
        });
        loadPeriodEndData();
        loadMonthUnits();
        return rootView;
    }

    /** The tyres being filled, by position. */
    public void loadPeriodEndData() {
        periodEnds = SugarRecord.findWithQuery(Tbl_m_period_endtyre.class,
                "SELECT * FROM TblMPeriodEndTyre WHERE updatedetailsaving = '1' ORDER BY positionnew");
        adapter = new IxvoBexAdapter(null, null, periodEnds, getActivity(), 13);
        recyclerView.setAdapter(adapter);
        emptyText.setVisibility(periodEnds.isEmpty() ? View.VISIBLE : View.GONE);
        submitButton.setVisibility(periodEnds.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** The district's units due this month (the local copy when the call fails). */
    public void loadMonthUnits() {
        ServiceTCA.getClientTCA().getPeriodEndInMonth(prefs.getString("token"), prefs.getString("district_tca"))
                .enqueue(new Callback<ClsReturnPeriodEnd>() {
                    @Override
                    public void onResponse(Call<ClsReturnPeriodEnd> call, Response<ClsReturnPeriodEnd> response) {
                        ClsReturnPeriodEnd body = response.body();
                        if (body != null && body.isStatus() && body.getData() != null) {
                            SugarRecord.deleteAll(tbl_vw_period_end.class);
                            SugarRecord.saveInTx(body.getData());
                        }
                        showMonthUnits();
                    }

                    @Override
                    public void onFailure(Call<ClsReturnPeriodEnd> call, Throwable t) {
                        t.printStackTrace();
                        showMonthUnits();
                    }
                });
    }

    private void showMonthUnits() {
        if (getActivity() == null) return;
        List<tbl_vw_period_end> units = SugarRecord.listAll(tbl_vw_period_end.class);
        monthList.setAdapter(new PeriodEndAdapter(getActivity(), units));
        monthEmptyText.setVisibility(units.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Submit: every tyre needs its tread; the rows go as one list and leave the device once taken. */
    public void submitPeriodEnd() {
        periodEnds = SugarRecord.findWithQuery(Tbl_m_period_endtyre.class,
                "SELECT * FROM TblMPeriodEndTyre WHERE updatedetailsaving = '1' ORDER BY positionnew");
        for (Tbl_m_period_endtyre p : periodEnds) {
            if (p.getTyre_thread() == null || p.getTyre_thread().isEmpty()) {
                new SnackbarHelper(getActivity(), "Tread tyre " + p.getSerial_number_new() + " belum diisi", "merah");
                return;
            }
        }
        Map<String, Object> body = new HashMap<>();
        body.put("listdata", periodEnds);
        submitButton.setEnabled(false);
        ServiceTCA.getClientTCA().synctyreperiodenddata(prefs.getString("token"), body).enqueue(new Callback<ClsBacklogTyre>() {
            @Override
            public void onResponse(Call<ClsBacklogTyre> call, Response<ClsBacklogTyre> response) {
                submitButton.setEnabled(true);
                ClsBacklogTyre answer = response.body();
                if (answer != null && answer.isStatus()) {
                    new SnackbarHelper(getActivity(), answer.getRemarks(), "hijau");
                    resetForm();
                    loadMonthUnits();
                } else {
                    new SnackbarHelper(getActivity(), answer == null ? "Submit Period End gagal" : answer.getRemarks(), "merah");
                }
            }

            @Override
            public void onFailure(Call<ClsBacklogTyre> call, Throwable t) {
                t.printStackTrace();
                submitButton.setEnabled(true);
                new SnackbarHelper(getActivity(), "Submit Period End gagal", "merah");
            }
        });
    }

    /** Start new: the tyres being filled leave the device and the page is empty again. */
    public void resetForm() {
        SugarRecord.deleteInTx(SugarRecord.findWithQuery(Tbl_m_period_endtyre.class,
                "SELECT * FROM TblMPeriodEndTyre WHERE updatedetailsaving = '1'"));
        loadPeriodEndData();
        if (IxvoBexTasklist.instance != null) IxvoBexTasklist.instance.updateFabVisibility(3);
    }
}
