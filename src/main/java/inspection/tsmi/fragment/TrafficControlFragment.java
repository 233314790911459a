/*
 * Shows the Traffic Control checklist in the same way as the other two fragments, and also drives
 * submission of the whole inspection. The Next button runs checkIncomplete, which stops on any
 * detail row of any kind that still has score 0 and no first image. Otherwise submitDetails sends
 * every unsent detail row of the inspection to the server through ApiClient. On success,
 * finishAndClearData deletes the inspection's local rows and opens the list screen. On an error,
 * showErrorDialog lets the user either resend or keep the data, in which case finishSubmit marks
 * the header and leaves; the token comes from the preferences field set in onViewCreated.
 */
package inspection.tsmi.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.calnovik.general.jiep.tsmi.activity.CreateTSMIActivity;
import com.calnovik.general.jiep.tsmi.activity.ListTSMIActivity;
import com.calnovik.general.jiep.tsmi.activity.TSMIWebView;
import com.calnovik.general.jiep.tsmi.activity.UpdateTSMIActivity;
import com.calnovik.general.jiep.tsmi.model.ClsInsertDetail;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.R;
import com.calnovik.onepama.table.general.tbl_gl_tsmi;
import com.calnovik.onepama.table.general.tbl_t_header;
import com.calnovik.onepama.table.general.tbl_team_inspector;
import com.calnovik.onepama.table.general.tsmi_tbl_m_pemeriksaan;
import com.calnovik.onepama.table.general.tsmi_tbl_t_detail;
import com.calnovik.onepama.table.general.tsmi_tbl_t_image;

import app.data.remote.api.ApiClient;
import com.orm.SugarRecord;
import h.app.feature.inspection.tsmi.adapter.TsmiDetailAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrafficControlFragment extends Fragment {

    public RecyclerView recyclerView;
    public TsmiDetailAdapter adapter;
    /**
     * This field and the two buttons below are set in onViewCreated.
     */
    public SwipeRefreshLayout swipeRefresh;
    public Button tryAgainButton;
    public Button nextButton;
    public List<tsmi_tbl_m_pemeriksaan> items = new ArrayList<>();
    /**
     * Rows gathered by the last submitDetails call: every kind, each with submit status "not".
     */
    public List<tsmi_tbl_t_detail> details;
    /**
     * Set in onViewCreated. submitDetails reads the request token from it, so submission needs the
     * view to have been created first.
     */
    public SharedPreferences preferences;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(com.calnovik.onepama.general.R.layout.fragment_traffic, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Zero stored Traffic Control rows for this inspection means seeding; any row means
        // reload.
        List<tsmi_tbl_t_detail> existingDetail = SugarRecord.find(tsmi_tbl_t_detail.class, "idtsmilokal = ? and JENIS = ?", ApiContainer.authToken, "Traffic Control");

        if (existingDetail.size() < 1) {

            //untuk insert data master item tsmi_tbl_m_pemeriksaan
            long masterItems = SugarRecord.count(tsmi_tbl_m_pemeriksaan.class);

            // An empty master table leaves nothing to copy, so no adapter is set here.
            if (masterItems > 0L) {

                // Each new row stores this id, and the lookup above filters on it, so an empty id
                // skips seeding.
                if (!TextUtils.isEmpty(ApiContainer.authToken)) {

                    //load data detail TSMI dari tsmi_tbl_m_pemeriksaan
                    items.clear();
                    // Kind and area are both filtered in the query, so every row returned is
                    // saved.
                    items = SugarRecord.find(tsmi_tbl_m_pemeriksaan.class, "JENIS = ? and AREA = ?", "Traffic Control", ApiContainer.cachedText);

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
                        tsmi_tbl_t_detail.deskripsi_temuan = "";
                        tsmi_tbl_t_detail.image_1 = "";
                        tsmi_tbl_t_detail.image1_status = "";
                        tsmi_tbl_t_detail.image_2 = "";
                        tsmi_tbl_t_detail.image2_status = "";
                        tsmi_tbl_t_detail.deskripsi_temuan = "";
                        tsmi_tbl_t_detail.jenis = items.JENIS;
                        tsmi_tbl_t_detail.nilai = 0;
                        tsmi_tbl_t_detail.pic_perbaikan = "";
                        tsmi_tbl_t_detail.perbaiki_sendiri = "";
                        // Unsent rows carry "not", which is the status submitDetails selects on.
                        tsmi_tbl_t_detail.submit_status = "not";

                        //simpan detail
                        SugarRecord.save(tsmi_tbl_t_detail);

                        tsmi_tbl_m_pemeriksaans.add(tsmi_tbl_t_detail);
                    }

                    // Built here only if none exists yet. Later resumes rebuild it from the
                    // stored rows.
                    if (adapter == null)
                        adapter = new TsmiDetailAdapter(tsmi_tbl_m_pemeriksaans, getActivity());
                    // If the query found nothing, nothing was saved, and the next resume tries to
                    // seed again.
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            }
        } else {

            List<tsmi_tbl_t_detail> data = SugarRecord.find(tsmi_tbl_t_detail.class, "idtsmilokal = ? and JENIS = ?", ApiContainer.authToken, "Traffic Control");

            // A new adapter on every resume shows the rows as currently stored.
            adapter = new TsmiDetailAdapter(data, getActivity());
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The app-private "opage" file; kept in the field so submitDetails can read the token
        // later.
        preferences = getActivity().getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        RelativeLayout failed_connect = view.findViewById(com.calnovik.onepama.general.R.id.failled_connect);
        RelativeLayout progress_master = view.findViewById(com.calnovik.onepama.general.R.id.prgs_master);
        tryAgainButton = view.findViewById(com.calnovik.onepama.general.R.id.btn_try_again);
        swipeRefresh = view.findViewById(com.calnovik.onepama.general.R.id.swipeRefresh);
        recyclerView = view.findViewById(com.calnovik.onepama.general.R.id.rv_finish);
        RelativeLayout no_data = view.findViewById(com.calnovik.onepama.general.R.id.no_data);
        nextButton = view.findViewById(com.calnovik.onepama.general.R.id.btn_next);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ViewUtils.applyItemAnimator(recyclerView);

        // The refresh spinner cycles through these four colours.
        swipeRefresh.setColorSchemeResources(
                com.calnovik.onepama.general.R.color.operation,
                com.calnovik.onepama.general.R.color.financial,
                com.calnovik.onepama.general.R.color.human_resource,
                com.calnovik.onepama.general.R.color.safety);
        // Sets how far the user must pull down, in pixels, before a refresh starts.
        swipeRefresh.setDistanceToTriggerSync(500);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

            }
        });

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }

        });

        // Next submits only after checkIncomplete finds no incomplete row.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkIncomplete();
            }
        });
    }

    private void checkIncomplete() {
        // Covers rows of every kind for this inspection. A row is incomplete only when its score
        // is 0 and image1 is empty, so either a score or a first image lets it pass.
        List<tsmi_tbl_t_detail> incompleteTsmi = SugarRecord.find(tsmi_tbl_t_detail.class, "idtsmilokal = ? and nilai = ? and image1 = ?", ApiContainer.authToken, "0", "");

        if (incompleteTsmi.size() > 0) {
            int behaviour = 0;
            int pysical = 0;
            int traffic = 0;

            // Tallies by kind, ignoring case. A row of any other kind is not counted, but it still
            // blocks submission because the list is non-empty.
            for (tsmi_tbl_t_detail tsmi_tbl_t_detail : incompleteTsmi) {
                if (tsmi_tbl_t_detail.jenis.equalsIgnoreCase("Behaviour"))
                    ++behaviour;
                else if (tsmi_tbl_t_detail.jenis.equalsIgnoreCase("Physical Condition"))
                    ++pysical;
                else if (tsmi_tbl_t_detail.jenis.equalsIgnoreCase("Traffic Control"))
                    ++traffic;
            }

            // Example: two Behaviour rows and one Traffic Control row give "Terdapat 2 Behaviour,
            // 0 Physical Condition, 1 Traffic Control bernilai 0 yang belum dilengkapi!."
            String desc = "Terdapat " + behaviour + " Behaviour, " + pysical + " Physical Condition, " + traffic + " Traffic Control bernilai 0 yang belum dilengkapi!.";

            ApiContainer.showAlertPlain(getActivity(), "Info", desc, R.drawable.ic_info);
        } else
            submitDetails();
    }

    private void submitDetails() {
        // Shown before the work starts; both callbacks below dismiss it.
        ApiContainer.showTitledProgress(getActivity(), "Mohon tunggu", "Memproses data...");

        // Selects unsent rows of all three kinds, not only Traffic Control, so the whole
        // inspection goes in one request.
        details = SugarRecord.find(tsmi_tbl_t_detail.class, "idtsmilokal = ? and submitstatus = ? ", ApiContainer.authToken, "not");

        List<ClsInsertDetail> detailTSMI = new ArrayList<>();

        for (tsmi_tbl_t_detail i : details) {

            ClsInsertDetail clsInsertDetail = new ClsInsertDetail();

            clsInsertDetail.id_tsmi = i.id_tsmi;
            clsInsertDetail.deskripsi_temuan = i.deskripsi_temuan;
            clsInsertDetail.id_pemeriksaan = i.id_pemeriksaan;
            clsInsertDetail.image_1 = i.image_1;
            clsInsertDetail.image_2 = i.image_2;
            clsInsertDetail.jenis = i.jenis;
            // The score is sent as text, for example 0 becomes "0".
            clsInsertDetail.nilai = String.valueOf(i.nilai);
            // A null or empty risk code is sent as "", so the field always has a value.
            if (TextUtils.isEmpty(i.kode_resiko))
                clsInsertDetail.kode_resiko = "";
            else
                clsInsertDetail.kode_resiko = i.kode_resiko;
            clsInsertDetail.perbaiki_sendiri = i.perbaiki_sendiri;
            clsInsertDetail.pic_perbaikan = i.pic_perbaikan;

            detailTSMI.add(clsInsertDetail);
        }

        // The token defaults to "" when none is stored. enqueue returns at once, and Retrofit on
        // Android runs the callback on the main thread.
        ApiClient.getInstance().insertListDetail(preferences.getString("token", ""), detailTSMI).enqueue(new Callback<ReturnValue>() {
            @Override
            public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
                try {
                    // Any exception from dismissing the progress is ignored, so the result below
                    // is still handled.
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception ignored) {
                }

                // Success needs both a 2xx HTTP status and a true status in the body. Anything
                // else offers the retry-or-save choice and keeps the local rows.
                if (response.isSuccessful() && response.body().isStatus()) {

                    finishAndClearData();

                } else {
                    showErrorDialog("Terjadi kesalahan. Coba lagi atau simpan. ");
                }

            }

            @Override
            public void onFailure(Call<ReturnValue> call, Throwable t) {
                // Runs on network or conversion errors; the progress is dismissed the same way
                // before the dialog opens.
                try {
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception ignored) {
                }

                showErrorDialog("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.");
            }

        });
    }

    public void showErrorDialog(String message) {
        // A fragment detached while the submit ran has no screen to show the choice on.
        if (getActivity() == null) return;
        // The dialog cannot be cancelled, so the user must choose retry or save.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity(), com.calnovik.onepama.general.R.style.ProgressDialog);
        builder.setTitle("Info");
        builder.setIcon(com.calnovik.onepama.general.R.drawable.temp_ic_error);
        builder.setCancelable(false);
        builder.setMessage(message);
        // positive button: retry the submission
        builder.setPositiveButton("Coba lagi", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Resends by running submitDetails again, which rereads the unsent rows from
                // storage.
                TrafficControlFragment.this.retrySubmit();
            }
        });
        // negative button: keep the data locally and leave
        builder.setNegativeButton("Simpan", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Leaves without deleting anything, so the detail rows stay stored with status
                // "not".
                TrafficControlFragment.this.finishSubmit();
            }
        });
        builder.show();
    }

    private void finishSubmit() {
        // Takes the first stored header of the inspection; get(0) requires at least one to exist.
        tbl_t_header currHeader = SugarRecord.find(tbl_t_header.class, "idtsmilokal = ?", ApiContainer.authToken).get(0);

        // Only a header marked "sukses" (case ignored) becomes "pending detail"; any other status
        // is left unchanged.
        if (currHeader.submit_status.equalsIgnoreCase("sukses")) {
            currHeader.submit_status = "pending detail";

            currHeader.save();
        }

        startActivity(new Intent(getActivity(), TSMIWebView.class));

        // Closes the creation screen through its static instance, then the host activity.
        CreateTSMIActivity.instance.finish();

        getActivity().finish();
    }

    private void retrySubmit() {
        submitDetails();
    }

    private void finishAndClearData() {
        // Captured once. If the fragment is detached, the list screen is not opened and the host
        // is not finished, but the rows below are still deleted.
        Activity activity = getActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, ListTSMIActivity.class));
        }

        // After the server has accepted the details, every local row of this inspection is removed
        // from the five tables, each keyed on the same id.
        SugarRecord.deleteAll(tbl_t_header.class, "idtsmilokal = ?", ApiContainer.authToken);
        SugarRecord.deleteAll(tsmi_tbl_t_detail.class, "idtsmilokal = ?", ApiContainer.authToken);
        SugarRecord.deleteAll(tsmi_tbl_t_image.class, "idtsmilokal = ?", ApiContainer.authToken);
        SugarRecord.deleteAll(tbl_gl_tsmi.class, "idtsmilokal = ?", ApiContainer.authToken);
        SugarRecord.deleteAll(tbl_team_inspector.class, "idtsmilokal = ?", ApiContainer.authToken);

        // Unlike UpdateTSMIActivity.instance below, this instance is used without a null check.
        CreateTSMIActivity.instance.finish();

        // The update screen may not be open, so it is finished only when present.
        if (UpdateTSMIActivity.instance != null) {
            UpdateTSMIActivity.instance.finish();
        }

        if (activity != null) {
            activity.finish();
        }
    }

}
