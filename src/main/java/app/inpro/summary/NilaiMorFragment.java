/*
 * Lists every row of the local nilai MOR table in a RecyclerView, with no filter. onCreateView
 * binds the state layouts and the list and loads at once, and the retry button repeats the same
 * load. loadNilaiMor runs the Sugar ORM query on the calling thread, copies each row into a new
 * object and sets a new NilaiMorAdapter. Once the progress panel is hidden, it shows either the
 * list or the no-data panel.
 */
package app.inpro.summary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.inpro.adapter.NilaiMorAdapter;
import app.text.ViewUtils;
import com.orm.SugarRecord;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.inpro.R;
import com.calnovik.onepama.table.inpro.tbl_inpro_nilaimor;

import java.util.ArrayList;
import java.util.List;

public class NilaiMorFragment extends Fragment {

    public LinearLayout noDataLayout, progressLayout, failedLayout;
    public Button retryButton;
    /**
     * Named like the fault screen's list, but it holds the nilai MOR rows; it is bound to the
     * rv_fault view id.
     */
    public RecyclerView faultList;
    public NilaiMorAdapter adapter;

    public NilaiMorFragment() {
        new ArrayList<>();
    }

    /**
     * Unlike the fault list, this load takes no key and does not read the fragment arguments, so
     * the stored rows of every NRP are shown.
     */
    public void loadNilaiMor() {
        // All four state views are reset first, so repeated calls start from the progress state.
        failedLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        faultList.setVisibility(View.GONE);
        List<tbl_inpro_nilaimor> result = SugarRecord.listAll(tbl_inpro_nilaimor.class);
        if (ViewUtils.logListSize(result, "INPRO : ") > 0) {
            ArrayList<tbl_inpro_nilaimor> faults = new ArrayList<>();
            for (tbl_inpro_nilaimor item : result) {
                // Sixteen fields are copied for each row; a column left out here appears unset in
                // the adapter.
                tbl_inpro_nilaimor report = new tbl_inpro_nilaimor();
                report.setPid(item.getPid());
                report.setNrp(item.getNrp());
                report.setPeriode(item.getPeriode());
                report.setProd(item.getProd());
                report.setSafety(item.getSafety());
                report.setVersatility(item.getVersatility());
                report.setDisiplin(item.getDisiplin());
                report.setNilai_mor(item.getNilai_mor());
                report.setPdty_act(item.getPdty_act());
                report.setGc(item.getGc());
                report.setIndisipliner(item.getIndisipliner());
                report.setJml_ss(item.getJml_ss());
                report.setKelas_ss(item.getKelas_ss());
                report.setHm(item.getHm());
                report.setHm_gol(item.getHm_gol());
                report.setPromosi_akhir(item.getPromosi_akhir());
                faults.add(report);
            }
            // The adapter needs a context, so loading assumes the fragment is attached, as it is
            // when onCreateView calls this.
            adapter = new NilaiMorAdapter(getContext(), faults);
            faultList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            progressLayout.setVisibility(View.GONE);
            faultList.setVisibility(View.VISIBLE);
        } else {
            progressLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        }
        progressLayout.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_inpro_nilai_mor, container,
                false);

        new SecurePreferences(getActivity().getApplicationContext());

        noDataLayout = v.findViewById(com.calnovik.onepama.R.id.lnr_no_data);
        progressLayout = v.findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);
        failedLayout = v.findViewById(com.calnovik.onepama.R.id.lnr_failed_connect);
        retryButton = v.findViewById(com.calnovik.onepama.R.id.btn_try_again);
        final RelativeLayout master = v.findViewById(R.id.rlt_master);

        faultList = v.findViewById(R.id.rv_fault);
        faultList.setNestedScrollingEnabled(false);
        faultList.setHasFixedSize(true);
        faultList.setLayoutManager(new LinearLayoutManager(getContext()));

        // The first load runs during view creation, after the layout manager is set, so the
        // adapter assigned inside has a layout to render into.
        loadNilaiMor();

        retryButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadNilaiMor();
                    }
                }
        );

        return v;
    }
}
