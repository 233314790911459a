/*
 * Shows the Physical Condition checklist of the current inspection, and creates its detail rows
 * from master rows the first time. onResume runs after onViewCreated has set up the RecyclerView
 * and looks for stored Physical Condition detail rows under the id in ApiContainer.authToken. If
 * there are none, it copies every master row of that kind in the area held by
 * ApiContainer.cachedText into new saved detail rows; otherwise it reloads the stored ones. Both
 * paths hand the rows to a TsmiDetailAdapter.
 */
package inspection.tsmi.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.text.ViewUtils;
import app.util.ApiContainer;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tsmi_tbl_m_pemeriksaan;
import com.calnovik.onepama.table.general.tsmi_tbl_t_detail;

import com.orm.SugarRecord;
import h.app.feature.inspection.tsmi.adapter.TsmiDetailAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PhysicalConditionFragment extends Fragment {

    /**
     * Set in onViewCreated, before onResume reads it.
     */
    public RecyclerView recyclerView;
    /**
     * Kept by the seeding branch when already present, and replaced on every reload.
     */
    public TsmiDetailAdapter adapter;
    public List<tsmi_tbl_m_pemeriksaan> items = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_physical, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        List<tsmi_tbl_t_detail> pysical_condition = SugarRecord.find(tsmi_tbl_t_detail.class, "idtsmilokal = ? and JENIS = ?", ApiContainer.authToken, "Physical Condition");

        // Zero stored rows for this inspection and kind means seeding; any row at all means
        // reload.
        if (pysical_condition.size() < 1) {

            //untuk insert data master item tsmi_tbl_m_pemeriksaan
            long masterItems = SugarRecord.count(tsmi_tbl_m_pemeriksaan.class);

            // An empty master table leaves nothing to copy, so no adapter is set here.
            if (masterItems > 0L) {

                // The id is written into each new row and used by the lookup above, so seeding is
                // skipped without it.
                if (!TextUtils.isEmpty(ApiContainer.authToken)) {

                    //load data detail TSMI dari tsmi_tbl_m_pemeriksaan
                    items.clear();
                    // Unlike in BehaviourFragment, the kind is filtered in the query, so every row
                    // returned here is saved.
                    items = SugarRecord.find(tsmi_tbl_m_pemeriksaan.class, "JENIS = ? and AREA = ?", "Physical Condition", ApiContainer.cachedText);

                    List<tsmi_tbl_t_detail> tsmi_tbl_m_pemeriksaans = new ArrayList<>();

                    //membuat detail tsmi di tabel tsmi_tbl_t_detail
                    for (tsmi_tbl_m_pemeriksaan items : items) {
                        tsmi_tbl_t_detail tsmi_tbl_t_detail = new tsmi_tbl_t_detail();
                        // First nine characters of the UUID string: eight hex digits and a hyphen.
                        tsmi_tbl_t_detail.id_tsmi_detail = UUID.randomUUID().toString().substring(0, 9);
                        tsmi_tbl_t_detail.id_tsmi_lokal = ApiContainer.authToken;
                        tsmi_tbl_t_detail.id_tsmi = ApiContainer.cachedUrl;
                        tsmi_tbl_t_detail.id_pemeriksaan = items.KODE;
                        tsmi_tbl_t_detail.deskripsi = items.DESKRIPSI;
                        tsmi_tbl_t_detail.image_1 = "";
                        tsmi_tbl_t_detail.image1_status = "";
                        tsmi_tbl_t_detail.image_2 = "";
                        tsmi_tbl_t_detail.image2_status = "";
                        tsmi_tbl_t_detail.jenis = items.JENIS;
                        tsmi_tbl_t_detail.nilai = 0;
                        tsmi_tbl_t_detail.pic_perbaikan = "";
                        tsmi_tbl_t_detail.perbaiki_sendiri = "";
                        // Rows start unsent; submitDetails in TrafficControlFragment sends rows
                        // with this status.
                        tsmi_tbl_t_detail.submit_status = "not";

                        //simpan detail
                        SugarRecord.save(tsmi_tbl_t_detail);

                        tsmi_tbl_m_pemeriksaans.add(tsmi_tbl_t_detail);
                    }

                    // Created here only if none exists yet. Later resumes rebuild it from the
                    // stored rows.
                    if (adapter == null)
                        adapter = new TsmiDetailAdapter(tsmi_tbl_m_pemeriksaans, getActivity());
                    // An empty query result saves nothing, so the next resume tries to seed again.
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            }
        } else {

            List<tsmi_tbl_t_detail> data = SugarRecord.find(tsmi_tbl_t_detail.class, "idtsmilokal = ? and JENIS = ?", ApiContainer.authToken, "Physical Condition");

            // Rebuilt each time so the list matches the stored rows, including values changed
            // since the last resume.
            adapter = new TsmiDetailAdapter(data, getActivity());
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        SharedPreferences preferences = getActivity().getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        RelativeLayout failled_connect = view.findViewById(R.id.failled_connect);
        RelativeLayout progress_master = view.findViewById(R.id.prgs_master);
        Button btn_try_again = view.findViewById(R.id.btn_try_again);
        SwipeRefreshLayout swipeRefresh = view.findViewById(R.id.swipeRefresh);
        // Kept as a field because onResume needs it; the other lookups stay local.
        recyclerView = view.findViewById(R.id.rv_finish);
        RelativeLayout no_data = view.findViewById(R.id.no_data);
        Button btn_next = view.findViewById(R.id.btn_next);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ViewUtils.applyItemAnimator(recyclerView);
    }
}
