/*
 * Shows the Behaviour checklist of the current inspection as a list, and creates its detail rows
 * from master rows when none are stored yet. onViewCreated sets up the RecyclerView. onResume,
 * which the fragment lifecycle runs after it, then takes one of two paths. If no Behaviour detail
 * rows are stored for the id in ApiContainer.authToken, it copies the master rows of the area in
 * ApiContainer.cachedText into new saved detail rows; otherwise it reloads the stored rows. Both
 * paths hand the rows to a TsmiDetailAdapter, and PhysicalConditionFragment and
 * TrafficControlFragment do the same on the same two tables for their own kinds.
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

public class BehaviourFragment extends Fragment {

    /**
     * Set in onViewCreated. onResume uses it without a null check, which holds because the view is
     * created before the fragment resumes.
     */
    public RecyclerView recyclerView;
    /**
     * Null until the first seeding or reload. The seeding branch keeps an existing adapter, while
     * the reload branch always replaces it.
     */
    public TsmiDetailAdapter adapter;
    /**
     * Master rows from the last seeding run. The query result replaces this list rather than
     * filling it.
     */
    public List<tsmi_tbl_m_pemeriksaan> items = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_behaviour, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The size of this result alone picks the branch: zero rows means the inspection has no
        // Behaviour details yet, so they are seeded.
        List<tsmi_tbl_t_detail> details = SugarRecord.find(tsmi_tbl_t_detail.class, "idtsmilokal = ? and jenis = ? ", ApiContainer.authToken, "Behaviour");

        if (details.size() < 1) {

            // An empty master table leaves nothing to copy, so no adapter is set here and the list
            // stays blank.
            long masterItems = SugarRecord.count(tsmi_tbl_m_pemeriksaan.class);

            if (masterItems > 0L) {

                // Every new row takes this id as id_tsmi_lokal, and the lookup above filters on
                // it, so an empty id skips seeding.
                if (!TextUtils.isEmpty(ApiContainer.authToken)) {

                    //load data detail TSMI dari tsmi_tbl_m_pemeriksaan
                    items.clear();
                    // This filters by AREA only; only the Behaviour master rows of the area are
                    // turned into detail rows below.
                    items = SugarRecord.find(tsmi_tbl_m_pemeriksaan.class, "AREA = ?", ApiContainer.cachedText);

                    List<tsmi_tbl_t_detail> tsmi_tbl_m_pemeriksaans = new ArrayList<>();

                    //membuat detail tsmi di tabel tsmi_tbl_t_detail
                    for (tsmi_tbl_m_pemeriksaan items : items) {
                        tsmi_tbl_t_detail tsmi_tbl_t_detail = new tsmi_tbl_t_detail();
                        // Keeps the first nine characters of the UUID string, which are eight hex
                        // digits and a hyphen, for example "3f2a9c1b-".
                        tsmi_tbl_t_detail.id_tsmi_detail = UUID.randomUUID().toString().substring(0, 9);
                        tsmi_tbl_t_detail.id_tsmi_lokal = ApiContainer.authToken;
                        tsmi_tbl_t_detail.id_tsmi = ApiContainer.cachedUrl;
                        tsmi_tbl_t_detail.id_pemeriksaan = items.KODE;
                        tsmi_tbl_t_detail.deskripsi = items.DESKRIPSI;
                        tsmi_tbl_t_detail.image_1 = "";
                        tsmi_tbl_t_detail.image1_status = "";
                        tsmi_tbl_t_detail.image_2 = "";
                        tsmi_tbl_t_detail.image2_status = "";
                        tsmi_tbl_t_detail.deskripsi_temuan = "";
                        tsmi_tbl_t_detail.jenis = items.JENIS;
                        tsmi_tbl_t_detail.nilai = 0;
                        tsmi_tbl_t_detail.pic_perbaikan = "";
                        tsmi_tbl_t_detail.perbaiki_sendiri = "";
                        // "not" marks the row as unsent; submitDetails in TrafficControlFragment
                        // selects rows by this status.
                        tsmi_tbl_t_detail.submit_status = "not";

                        // Only Behaviour rows are saved and shown in this list.
                        if (tsmi_tbl_t_detail.jenis.equalsIgnoreCase("Behaviour")) {
                            //simpan detail
                            SugarRecord.save(tsmi_tbl_t_detail);
                            tsmi_tbl_m_pemeriksaans.add(tsmi_tbl_t_detail);
                        }
                    }

                    // The adapter is built here only if none exists yet. Later resumes rebuild it
                    // from the stored rows.
                    if (adapter == null)
                        adapter = new TsmiDetailAdapter(tsmi_tbl_m_pemeriksaans, getActivity());
                    // If the area has no Behaviour master rows, the list is empty and nothing is
                    // saved, so the next resume tries to seed again.
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            }
        } else {

            // A fresh adapter on every resume shows the rows as they are stored now, including
            // changes made since the last resume.
            List<tsmi_tbl_t_detail> data = SugarRecord.find(tsmi_tbl_t_detail.class, "idtsmilokal = ? and JENIS = ?", ApiContainer.authToken, "Behaviour");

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
        // The only view kept in a field, because onResume needs it.
        recyclerView = view.findViewById(R.id.rv_finish);
        RelativeLayout no_data = view.findViewById(R.id.no_data);
        Button btn_next = view.findViewById(R.id.btn_next);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ViewUtils.applyItemAnimator(recyclerView);
    }
}
