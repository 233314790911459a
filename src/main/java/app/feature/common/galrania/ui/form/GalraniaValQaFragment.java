package app.feature.common.galrania.ui.form;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.kpcs.galrania.model.ClsGalraniaArray;
import com.calnovik.general.kpcs.galrania.model.ClsGalraniaItemQA7;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.data.remote.api.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The QA page of the GL's validation (GalraniaMainGL): the unit, the QA items with their QA1 and QA7 results
 * and remarks (galrania_list_qa7), and the validation of the transaction's QA (galrania_validasi_qa), whose
 * button shows VALIDATED once the QA is validated.
 */
public class GalraniaValQaFragment extends Fragment {
    public String psId, transId, egiId, psType, validateQaStatus;
    public SharedPreferences prefs;
    public final List<ClsGalraniaItemQA7> items = new ArrayList<>();
    public RecyclerView recyclerView;
    public TextView unitText, mechanicText, progressText;
    public Button validateButton;
    private ProgressDialog validateDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_galrania_val_qa, container, false);
        prefs = getContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
        Bundle args = getArguments();
        psId = args.getString("id_ps");
        transId = args.getString("id_trans");
        egiId = args.getString("id_egi");
        psType = args.getString("ps_type");
        validateQaStatus = args.getString("validate_qa_status");

        unitText = rootView.findViewById(R.id.valqa_txt_unit);
        mechanicText = rootView.findViewById(R.id.valqa_txt_mekanik_name);
        progressText = rootView.findViewById(R.id.valqa_txt_progress);
        validateButton = rootView.findViewById(R.id.btn_val_qa);
        recyclerView = rootView.findViewById(R.id.valqa_recycle_view_list);
        unitText.setText(args.getString("cn") + " - " + args.getString("model") + "\nSN " + args.getString("sn")
                + " / " + args.getString("eng_model") + "\nHM " + args.getString("hm"));
        mechanicText.setText(args.getString("nama_mekanik") + "\n" + args.getString("nama_mekanik_2") + "\n" + args.getString("nama_mekanik_3"));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new RowAdapter());
        showValidated("1".equals(validateQaStatus));
        validateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(v.getContext())
                        .setTitle("Apakah Anda Yakin ?")
                        .setPositiveButton("YA", (dialog, which) -> validate())
                        .setNegativeButton("TIDAK", null)
                        .create().show();
            }
        });
        loadItems();
        return rootView;
    }

    public void showValidated(boolean validated) {
        validateButton.setEnabled(!validated);
        validateButton.setText(validated ? "VALIDATED" : "NEED VALIDATION");
        validateButton.setTextColor(Color.parseColor(validated ? "#000000" : "#ffffff"));
        validateButton.setBackgroundColor(Color.parseColor(validated ? "#ffffff" : "#0000FF"));
    }

    public void loadItems() {
        Map<String, String> params = new HashMap<>();
        params.put("id_trans", transId);
        params.put("id_egi", egiId);
        params.put("id_qa", "2");
        ApiClient.getGalraniaService().listQa7(prefs.getString("token", ""), params).enqueue(new Callback<List<ClsGalraniaItemQA7>>() {
            @Override
            public void onResponse(Call<List<ClsGalraniaItemQA7>> call, Response<List<ClsGalraniaItemQA7>> response) {
                if (getActivity() == null || getView() == null) return;
                if (!response.isSuccessful() || response.body() == null) {
                    Toast.makeText(getActivity(), "Gagal, silahkan coba lagi", Toast.LENGTH_SHORT).show();
                    return;
                }
                items.clear();
                items.addAll(response.body());
                int done = 0;
                for (ClsGalraniaItemQA7 item : items) {
                    if (item.getNilai() != null && !item.getNilai().isEmpty()) done++;
                }
                progressText.setText("QA7 " + done + " of " + items.size());
                recyclerView.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<List<ClsGalraniaItemQA7>> call, Throwable t) {
                if (getActivity() == null) return;
                Toast.makeText(getActivity(), "Silahkan periksa kembali koneksi anda! " + t, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void validate() {
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Mohon Tunggu Sebentar..");
        progressDialog.setCancelable(false);
        progressDialog.show();
        validateDialog = progressDialog;
        Map<String, String> params = new HashMap<>();
        params.put("id_trans", transId);
        params.put("id_ps", psId);
        params.put("ps_type", psType);
        ApiClient.getGalraniaService().validateQa(prefs.getString("token", ""), params).enqueue(new Callback<ClsGalraniaArray>() {
            @Override
            public void onResponse(Call<ClsGalraniaArray> call, Response<ClsGalraniaArray> response) {
                progressDialog.dismiss();
                if (getActivity() == null || getView() == null) return;
                ClsGalraniaArray answer = response.body();
                boolean validated = response.isSuccessful() && answer != null && answer.getStatus();
                LovelyStandardDialog dialog = new LovelyStandardDialog(getActivity(), LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                dialog.setTopColorRes(validated ? R.color.approved : R.color.rejected);
                dialog.setIcon(validated ? R.drawable.temp_ic_sentiment_white : R.drawable.temp_ic_sentiment_dissatisfied);
                dialog.setTitle("Info");
                dialog.setMessage(validated ? "Berhasil validasi QA" : answer != null ? answer.getMessage() : "Gagal, silahkan coba lagi");
                dialog.setPositiveButton("Ok", null);
                dialog.show();
                if (validated) showValidated(true);
            }

            @Override
            public void onFailure(Call<ClsGalraniaArray> call, Throwable t) {
                progressDialog.dismiss();
                if (getActivity() == null) return;
                Toast.makeText(getActivity(), "Error " + t, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onDestroyView() {
        if (validateDialog != null) validateDialog.dismiss();
        super.onDestroyView();
    }

    /** A QA item with its QA1 and QA7 results and the remark of the one that has it. */
    public class RowAdapter extends RecyclerView.Adapter<RowAdapter.Row> {
        public class Row extends RecyclerView.ViewHolder {
            public final TextView number, item, desc, results, remark;

            public Row(View v) {
                super(v);
                number = v.findViewById(R.id.ivTextDrawable);
                item = v.findViewById(R.id.tvItem);
                desc = v.findViewById(R.id.tvDesc);
                results = v.findViewById(R.id.qa1_keterangan);
                remark = v.findViewById(R.id.remark);
            }
        }

        @NonNull
        @Override
        public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.galrania_list_item_qa, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Row row, int position) {
            ClsGalraniaItemQA7 item = items.get(position);
            row.number.setText(String.valueOf(position + 1));
            row.item.setText(item.getItem());
            row.desc.setText(item.getDeskripsi());
            row.results.setText("QA 1 : " + (item.getNilai_qa1() == 1 ? "OK" : item.getNilai_qa1() == 2 ? "NOT_OK" : "") + "  QA 7 : " + item.getNilai());
            String remark = item.getRemarks() != null && !item.getRemarks().isEmpty() ? item.getRemarks() : item.getRemarks_qa1();
            row.remark.setVisibility(remark != null && !remark.isEmpty() ? View.VISIBLE : View.GONE);
            row.remark.setText("Remark = " + remark);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
