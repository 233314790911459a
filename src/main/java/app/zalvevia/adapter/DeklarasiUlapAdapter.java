/*
 * Shows a list of editable ULAP/UPD allowance entries, with each row giving the row number, number
 * of days and location, description, currency and amount, and a note. onCreateViewHolder inflates
 * the row layout into the inner holder, and onBindViewHolder fills it from the item at the bound
 * position. The bind step also wires the edit view to UlapUpdClickListener, which opens the edit
 * screen, and the delete view to UlapDeleteClickListener, which asks for confirmation and sends a
 * delete request. Both listeners read this adapter's public context and items.
 */
package app.zalvevia.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.documents.NumberFormatter;

import com.calnovik.general.jiep.surat_tugas.model.ClsDeklarasiUlapUpd;
import com.calnovik.onepama.general.R;

import java.util.List;

public class DeklarasiUlapAdapter extends RecyclerView.Adapter {

    /**
     * Used by both listeners to build the dialog and the Intent. UlapUpdClickListener casts it to
     * Activity, so it must be one.
     */
    public Context context;

    /**
     * Backing list, kept by reference. The listeners index into it with their captured position.
     */
    public List<ClsDeklarasiUlapUpd> items;

    public DeklarasiUlapAdapter(Context context, List<ClsDeklarasiUlapUpd> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        DeklarasiUlapViewHolder viewHolder = (DeklarasiUlapViewHolder) holder;

        // A one-based display index, so position 0 shows "#1".
        viewHolder.indexText.setText(new StringBuilder("#").append(String.valueOf(position + 1)).toString());

        // Days and location are combined on one line, and the labels are bold because of
        // Html.fromHtml.
        viewHolder.lokasiText.setText(Html.fromHtml(
                new StringBuilder("<b>Jumlah Hari:</b> ")
                        .append(items.get(position).getJML_HARI())
                        .append("  |  ").append("<b>Lokasi:</b> ")
                        .append(items.get(position).getLOKASI()).toString()));

        viewHolder.ulapUpdText.setText(Html.fromHtml(
                new StringBuilder("<b>ULAP/UPD:</b> ").append(items.get(position).getDESCRIPTION()).toString()));

        // The amount is turned into a string with String.valueOf and then formatted by
        // NumberFormatter.formatThousands before it is shown after the currency.
        viewHolder.nominalText.setText(Html.fromHtml(
                new StringBuilder("<b>Mata Uang:</b> ").append(items.get(position).getCURRENCY())
                        .append("  |  ")
                        .append("<b>Jumlah Nominal:</b> ")
                        .append(new NumberFormatter(String.valueOf(items.get(position).getAMOUNT())).formatThousands()).toString()));

        viewHolder.keteranganText.setText(Html.fromHtml(
                new StringBuilder("<b>Keterangan:</b> ").append(items.get(position).getKETERANGAN()).toString()));

        // Both listeners keep this adapter and the bind-time position. They read the item only
        // when clicked, so the list has to be unchanged between bind and click.
        viewHolder.editButton.setOnClickListener(new UlapUpdClickListener(this, position));
        viewHolder.deleteButton.setOnClickListener(new UlapDeleteClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, so RecyclerView can add the row itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_deklarasi_ulap_upd, parent, false);
        return new DeklarasiUlapViewHolder(view);
    }

    /**
     * Caches the row's views once per holder, ready for reuse across binds.
     */
    public class DeklarasiUlapViewHolder extends RecyclerView.ViewHolder {

        public TextView indexText;
        public TextView lokasiText;
        public TextView ulapUpdText;
        public TextView nominalText;
        public TextView keteranganText;
        public TextView editButton;
        public TextView deleteButton;

        public DeklarasiUlapViewHolder(View view) {
            super(view);

            indexText = view.findViewById(R.id.tv_index);
            lokasiText = view.findViewById(R.id.tv_lokasi);
            ulapUpdText = view.findViewById(R.id.tv_ulap_upd);
            nominalText = view.findViewById(R.id.tv_nominal);
            keteranganText = view.findViewById(R.id.tv_keterangan);
            editButton = view.findViewById(R.id.tv_ubah);
            deleteButton = view.findViewById(R.id.tv_hapus);

        }
    }

}
