package app.pandora.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.adro.pandora.activity.BukuObat;
import com.calnovik.general.adro.pandora.model.ClsBukuObat;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import app.pandora.medicine.DrugBookResultCallback;
import app.text.ViewUtils;
import app.util.ApiClient;

/**
 * Lists the drug book declarations not sent yet (BukuObat): the day of treatment, the category, the clinic,
 * the patient with the relation, the diagnosis, the amount in rupiah and the attached file. A row's delete
 * asks first, then removes the declaration on the server (DeleteBukuObatAzure), whose answer reloads the list
 * (DrugBookResultCallback).
 */
public class BukuObatAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final BukuObat activity;
    public final List<ClsBukuObat> declarations;
    public final SharedPreferences prefs;

    public BukuObatAdapter(Context context, BukuObat activity, List<ClsBukuObat> declarations) {
        this.context = context;
        this.activity = activity;
        this.declarations = declarations;
        prefs = context.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
    }

    @Override
    public int getItemCount() {
        return declarations.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BukuObatHolder h = (BukuObatHolder) holder;
        final ClsBukuObat declaration = declarations.get(position);
        // the day of treatment as yyyy-MM-dd...: the day, then year and month
        h.dateView.setText(declaration.getTgl_berobat().substring(8, 10));
        h.monthView.setText(declaration.getTgl_berobat().substring(0, 7));
        h.categoryView.setText(declaration.getKategori().toUpperCase());
        h.clinicView.setText(declaration.getNama_klinik());
        h.patientView.setText(String.format("%s - %s", declaration.getPasien(), declaration.getHubungan()));
        h.diagnosisView.setText(declaration.getDiagnosa());
        h.totalView.setText(NumberFormat.getCurrencyInstance(new Locale("in", "ID")).format(declaration.getNominal()));
        h.fileView.setText(declaration.getAttc_orig_filename());
        h.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDelete(declaration);
            }
        });
    }

    public void confirmDelete(final ClsBukuObat declaration) {
        LovelyStandardDialog dialog = new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        dialog.setTopColorRes(R.color.rejected);
        dialog.setButtonsColorRes(R.color.colorPrimary);
        dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
        dialog.setTitle("Confirm");
        dialog.setMessage("Delete " + declaration.getKategori() + " " + declaration.getPasien() + "?");
        dialog.setPositiveButton("Yes", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProgressDialog progressDialog = new ProgressDialog(activity);
                progressDialog.setMessage("Loading....");
                progressDialog.show();
                ApiClient.createService().deleteBukuObatAzure(prefs.getString("token", ""), declaration.getPid())
                        .enqueue(new DrugBookResultCallback(activity, progressDialog));
            }
        });
        dialog.setNegativeButton("No", null);
        dialog.show();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent, R.layout.rv_item_bukuobat, parent, false);
        return new BukuObatHolder(v);
    }

    public class BukuObatHolder extends RecyclerView.ViewHolder {
        public TextView dateView, monthView, categoryView, clinicView, patientView, diagnosisView, totalView, fileView;
        public ImageView deleteView;

        public BukuObatHolder(View v) {
            super(v);
            dateView = v.findViewById(R.id.tanggal);
            monthView = v.findViewById(R.id.tahun);
            categoryView = v.findViewById(R.id.kategori);
            clinicView = v.findViewById(R.id.klinik);
            patientView = v.findViewById(R.id.pasien);
            diagnosisView = v.findViewById(R.id.diagnosa);
            totalView = v.findViewById(R.id.total);
            fileView = v.findViewById(R.id.attachment);
            deleteView = v.findViewById(R.id.img_delete);
        }
    }
}
