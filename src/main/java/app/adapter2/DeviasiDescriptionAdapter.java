package app.adapter2;

import android.content.Context;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.cdo.model.qr.Deviasi;
import com.calnovik.onepama.cdo.R;

import java.util.List;

/**
 * Adapter untuk menampilkan daftar deviasi.
 * Komponen ini mendukung:
 * - Menampilkan "noData" ketika daftar kosong
 * - Menampilkan nomor deviasi
 * - Mengisi deskripsi deviasi pada EditText
 */
public class DeviasiDescriptionAdapter extends RecyclerView.Adapter {

    /** Context aplikasi */
    public Context context;

    /** Daftar data deviasi */
    public List<Deviasi> deviasis;

    /** Menandakan apakah data kosong atau tidak */
    public boolean isEmpty;

    /**
     * Konstruktor adapter deviasi.
     */
    public DeviasiDescriptionAdapter(Context context, List<Deviasi> deviasis) {
        // Starts false; getItemCount recomputes isEmpty on every call, so onBindViewHolder reads
        // the value set by that call.
        this.context = context;
        this.deviasis = deviasis;
        this.isEmpty = false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_deviasi, parent, false);
        return new DeviasiViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DeviasiViewHolder deviasiViewHolder = (DeviasiViewHolder) holder;

        // Jika tidak ada data, tampilkan layout "No Data"
        if (isEmpty) {
            deviasiViewHolder.noDataLayout.setVisibility(View.VISIBLE);
            deviasiViewHolder.dataLayout.setVisibility(View.GONE);

        } else {
            // Tampilkan data normal
            deviasiViewHolder.noDataLayout.setVisibility(View.GONE);
            deviasiViewHolder.dataLayout.setVisibility(View.VISIBLE);
        }

        // Jika daftar deviasi tidak kosong
        if (deviasis.size() != 0 && !isEmpty) {

            // Set nomor urut
            ViewUtils.setSumText(position, 1, deviasiViewHolder.numberView);

            // Isi teks deviasi
            deviasiViewHolder.deviasiEdit.removeTextChangedListener(deviasiViewHolder.textWatcher);
            deviasiViewHolder.deviasiEdit.setText(deviasis.get(position).getPERILAKU_DESC());

            // TextWatcher untuk menangani perubahan teks
            deviasiViewHolder.textWatcher = new DescriptionTextWatcher(this, deviasiViewHolder);
            deviasiViewHolder.deviasiEdit.addTextChangedListener(
                    deviasiViewHolder.textWatcher
            );
        }
    }

    /**
     * ViewHolder untuk item deviasi.
     */
    public class DeviasiViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout dataLayout, noDataLayout;
        public TextView numberView;
        public EditText deviasiEdit;
        public TextWatcher textWatcher;

        public DeviasiViewHolder(View view) {
            super(view);

            dataLayout = view.findViewById(R.id.lData);
            noDataLayout = view.findViewById(R.id.lNoData);
            numberView = view.findViewById(R.id.tvNumber);
            deviasiEdit = view.findViewById(R.id.edtDeviasi);
        }
    }

    /**
     * Never returns 0: an empty list yields 1 so the no-data row appears. This call also updates
     * isEmpty as a side effect.
     */
    @Override
    public int getItemCount() {
        // Jika daftar kosong, tetap tampilkan 1 item khusus "No Data"
        if (deviasis.size() == 0) {
            isEmpty = true;
            return 1;
        }

        // Normal data count
        isEmpty = false;
        return deviasis.size();
    }
}
