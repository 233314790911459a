/*
 * Shows each question of a list in a RecyclerView row, pairing its text with an answer spinner.
 * The constructor fills a two-entry option list once, and every bind builds a fresh ArrayAdapter
 * over that same list for the row's spinner. onCreateViewHolder inflates the row, and the view
 * holder looks up the text and spinner views that binding writes into.
 */
package app.lsp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.ocel_lsp.model.ClsGet_list_banding_Pertanyaan;
import com.calnovik.onepama.R;

import java.util.ArrayList;
import java.util.List;

public class AsesmenPertanyaanAdapter extends RecyclerView.Adapter<AsesmenPertanyaanAdapter.AsesmenPertanyaanViewHolder> {

    public Context context;
    public List<ClsGet_list_banding_Pertanyaan> pertanyaanList;
    /**
     * Overwritten on every bind, so it only ever refers to the adapter of the row bound last.
     */
    public ArrayAdapter<String> spinnerAdapter;
    /**
     * One option list shared by every row's spinner adapter; with the two entries added in the
     * constructor, each spinner offers exactly two choices, the first being "TIDAK".
     */
    public List<String> jawabanOptions = new ArrayList<>();

    public AsesmenPertanyaanAdapter(Context context, List<ClsGet_list_banding_Pertanyaan> pertanyaanList) {
        this.pertanyaanList = pertanyaanList;
        this.context = context;
        jawabanOptions.add("TIDAK");
        jawabanOptions.add("");
    }

    @Override
    public int getItemCount() {
        return pertanyaanList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull AsesmenPertanyaanViewHolder holder, final int position) {
        holder.pertanyaanText.setText(pertanyaanList.get(position).getPertanyaan());

        // A new adapter is made per bind, so a recycled row gets its options set again and its
        // spinner starts from the first option.
        spinnerAdapter = new ArrayAdapter<>(context, R.layout.item_spinner, jawabanOptions);
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        holder.jawabanSpinner.setAdapter(spinnerAdapter);
    }

    @NonNull
    @Override
    public AsesmenPertanyaanViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                          int viewType) {
        // The row layout comes from the ocel_lsp resource class, while the spinner layouts above
        // come from the imported R.
        View view = ViewUtils.inflateLayout(parent, com.calnovik.onepama.ocel_lsp.R.layout.rv_lsp_list_banding_asesmen_pertanyaan, parent, false);
        return new AsesmenPertanyaanViewHolder(view);
    }

    public class AsesmenPertanyaanViewHolder extends RecyclerView.ViewHolder {

        public TextView pertanyaanText;
        public Spinner jawabanSpinner;

        public AsesmenPertanyaanViewHolder(@NonNull View itemView) {
            super(itemView);
            pertanyaanText = itemView.findViewById(com.calnovik.onepama.ocel_lsp.R.id.tv_pertanyaan);
            jawabanSpinner = itemView.findViewById(com.calnovik.onepama.ocel_lsp.R.id.spn_jawab);
        }
    }
}
