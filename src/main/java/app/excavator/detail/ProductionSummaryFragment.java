/*
 * Shows daily production and productivity lists for a chosen date and district, together with a
 * headline production total. onCreateView binds the views, puts adapters over the empty lists,
 * sets the date to today and connects the date picker, retry button, swipe refresh and district
 * spinner to loadProduction. loadProduction shows the progress layout and sends the token, date
 * and district. ProductionResponseCallback then writes the results back into this fragment's
 * public fields and views.
 */
package app.excavator.detail;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.excavator_control.activity.Summary;
import com.calnovik.excavator_control.api.ServiceExCon;
import com.calnovik.excavator_control.model.ClsPdty;
import com.calnovik.excavator_control.model.ClsProdDaily;
import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.onepama.helper.SecurePreferences;

import app.auth.account.DateFormatter;
import app.zentanor.PdtyAdapter;
import app.zentanor.ProdDailyAdapter;
import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ProductionSummaryFragment extends Fragment {
    public LinearLayout progressLayout;
    public LinearLayout failedLayout;
    public Button retryButton;
    public LinearLayout dateLayout;
    public RelativeLayout masterLayout;
    public CustomSwipeToRefresh refreshLayout;
    public TextView dateText;
    /**
     * Shows the first daily row's actual production, or 0 when there are no daily rows.
     */
    public TextView totalProdText;
    public Spinner districtSpinner;
    public View noProdDailyView;
    public View noPdtyView;

    public Calendar calendar;
    public SecurePreferences prefs;
    /**
     * Set by the spinner listener and read by every request, so it stays null until a selection is
     * reported.
     */
    public String district;
    public RecyclerView prodDailyRecycler;
    public RecyclerView pdtyRecycler;
    public ArrayAdapter<String> districtAdapter;

    public List<String> districtNames = new ArrayList<>();
    /**
     * Replaced by ProductionResponseCallback on each successful response; these empty lists only
     * back the first adapters.
     */
    public List<ClsProdDaily> prodDailyList = new ArrayList<>();
    public List<ClsPdty> pdtyList = new ArrayList<>();

    public ProdDailyAdapter prodDailyAdapter;
    public PdtyAdapter pdtyAdapter;

    /**
     * Static and given the fragment explicitly, so the listeners below pass
     * ProductionSummaryFragment.this. It hides content and failure, shows progress, then queues
     * the request; ProductionResponseCallback clears the progress state.
     */
    public static void loadProduction(ProductionSummaryFragment fragment) {
        fragment.progressLayout.setVisibility(View.VISIBLE);
        fragment.failedLayout.setVisibility(View.GONE);
        fragment.masterLayout.setVisibility(View.GONE);

        // The displayed date is converted to yyyy-MM-dd and sent with the token from
        // SecurePreferences and the current district.
        ServiceExCon.getClientExCon().getSummaryZentaNorProduction(fragment.prefs.getString("token"),
                DateFormatter.convertDate("yyyy-MM-dd", "", fragment.dateText.getText().toString()), fragment.district)
                .enqueue(new ProductionResponseCallback(fragment));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Nothing here fetches data directly; every load goes through a listener that calls
        // loadProduction.
        View view = inflater.inflate(com.calnovik.onepama.excavator_control.R.layout.activity_summary_pdty, container, false);
        prefs = new SecurePreferences(getActivity());

        progressLayout = view.findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedLayout = view.findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        retryButton = view.findViewById(com.calnovik.onepama.R.id.btn_try_again);
        dateLayout = view.findViewById(com.calnovik.onepama.excavator_control.R.id.lnr_tgl);
        masterLayout = view.findViewById(com.calnovik.onepama.excavator_control.R.id.rlt_master);
        refreshLayout = view.findViewById(com.calnovik.onepama.excavator_control.R.id.csr_master);
        dateText = view.findViewById(com.calnovik.onepama.excavator_control.R.id.tv_tgl);
        totalProdText = view.findViewById(com.calnovik.onepama.excavator_control.R.id.tv_total_prod);
        districtSpinner = view.findViewById(com.calnovik.onepama.excavator_control.R.id.spn_distrik);
        prodDailyRecycler = view.findViewById(com.calnovik.onepama.excavator_control.R.id.rv_prod_daily);
        pdtyRecycler = view.findViewById(com.calnovik.onepama.excavator_control.R.id.rv_pdty);
        noProdDailyView = view.findViewById(com.calnovik.onepama.excavator_control.R.id.v_no_data_prod_daily);
        noPdtyView = view.findViewById(com.calnovik.onepama.excavator_control.R.id.v_no_data_pdty);

        // Both lists sit inside the page's scrolling layout, so their nested scrolling is turned
        // off.
        prodDailyRecycler.setHasFixedSize(true);
        prodDailyRecycler.setNestedScrollingEnabled(false);
        prodDailyRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The first adapters wrap the empty lists so each recycler has an adapter before the first
        // response.
        prodDailyAdapter = new ProdDailyAdapter(getActivity(), prodDailyList);
        prodDailyRecycler.setAdapter(prodDailyAdapter);

        pdtyRecycler.setHasFixedSize(true);
        pdtyRecycler.setNestedScrollingEnabled(false);
        pdtyRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        pdtyAdapter = new PdtyAdapter(getActivity(), pdtyList);
        pdtyRecycler.setAdapter(pdtyAdapter);

        calendar = Calendar.getInstance();
        // dateText starts at today's date, and every request reads its value.
        dateText.setText(DateFormatter.formatDate(calendar.getTime()));

        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // month is zero-based, like Calendar.MONTH, so it is stored unchanged before the
                // date is shown and the data reloaded.
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                dateText.setText(DateFormatter.formatDate(calendar.getTime()));
                loadProduction(ProductionSummaryFragment.this);
            }
        };

        dateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the date held in calendar, so it shows the last choice.
                DatePickerDialog dpd2 = new DatePickerDialog(getActivity(), com.calnovik.onepama.R.style.DatePickerTheme2, date, calendar
                        .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                ViewUtils.setBackgroundAndShow(dpd2, android.R.color.transparent);
            }
        });

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadProduction(ProductionSummaryFragment.this);
            }
        });

        //Fungsi untuk menampilkan loading lingkaran ketika refresh halaman
        refreshLayout.setColorSchemeResources(com.calnovik.onepama.R.color.operation,
                com.calnovik.onepama.R.color.financial, com.calnovik.onepama.R.color.human_resource, com.calnovik.onepama.R.color.safety);
        // Pull-to-refresh reloads; ProductionResponseCallback stops the spinner on every outcome.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadProduction(ProductionSummaryFragment.this);
            }
        });

        // The host must be Summary or this cast throws ClassCastException; the spinner works
        // directly on that activity's districts list.
        districtNames = ((Summary) getActivity()).districts;
        districtAdapter = new ArrayAdapter<>(getActivity(), com.calnovik.onepama.R.layout.item_spinner3, districtNames);
        districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        districtSpinner.setAdapter(districtAdapter);
        districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The chosen name is stored in district before reloading, so the request carries
                // the new value.
                district = districtNames.get(position);
                loadProduction(ProductionSummaryFragment.this);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        return view;
    }
}
