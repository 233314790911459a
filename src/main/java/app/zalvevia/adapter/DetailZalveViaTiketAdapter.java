/*
 * Shows ticket details in a RecyclerView, with each row giving a note, date, origin, destination
 * and time. onCreateViewHolder inflates the row layout into the inner holder, and onBindViewHolder
 * fills it from the item at the bound position. Only the note is shown as plain text; the other
 * values come after bold labels rendered by Html.fromHtml.
 */
package app.zalvevia.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DateFormatter;

import com.calnovik.general.jiep.surat_tugas.model.ClsDetailZalveViaTiket;
import com.calnovik.onepama.general.R;

import java.util.List;

public class DetailZalveViaTiketAdapter extends RecyclerView.Adapter {

    /**
     * The list is stored by reference, and the constructor's Context is ignored.
     */
    public List<ClsDetailZalveViaTiket> items;

    public DetailZalveViaTiketAdapter(Context context, List<ClsDetailZalveViaTiket> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DetailZalveViaTiketViewHolder viewHolder = (DetailZalveViaTiketViewHolder) holder;

        // Set as plain text with no label, unlike the other four fields.
        viewHolder.keteranganText.setText(items.get(position).getKETERANGAN());
        // TANGGAL is stored as yyyyMMdd and shown as yyyy-MM-dd after DateFormatter.convert.
        viewHolder.tanggalText.setText(Html.fromHtml(
                new StringBuilder("<b>Tanggal: </b>")
                        .append(DateFormatter.convert(
                                "yyyyMMdd",
                                "yyyy-MM-dd",
                                items.get(position).getTANGGAL())).toString()));
        viewHolder.dariText.setText(Html.fromHtml(
                new StringBuilder("<b>Dari: </b>").append(items.get(position).getDARI()).toString()));
        // The "Tujuan" label shows the item's KE value, while the origin line above uses DARI.
        viewHolder.tujuanText.setText(Html.fromHtml(
                new StringBuilder("<b>Tujuan: </b>").append(items.get(position).getKE()).toString()));
        // Shows the text value JAM_DESC, not a time that has been formatted.
        viewHolder.jamText.setText(Html.fromHtml(
                new StringBuilder("<b>Jam: </b>").append(items.get(position).getJAM_DESC()).toString()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Not attached to the parent at inflation, because RecyclerView adds the view itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_detail_surat_tugas_tiket, parent, false);
        return new DetailZalveViaTiketViewHolder(view);
    }

    /**
     * Looks up the five labelled views once per holder.
     */
    public class DetailZalveViaTiketViewHolder extends RecyclerView.ViewHolder {

        public TextView keteranganText;
        public TextView dariText;
        public TextView tanggalText;
        public TextView tujuanText;
        public TextView jamText;

        public DetailZalveViaTiketViewHolder(View view) {
            super(view);

            keteranganText = view.findViewById(R.id.tv_keterangan);
            dariText = view.findViewById(R.id.tv_dari);
            tanggalText = view.findViewById(R.id.tv_tanggal);
            tujuanText = view.findViewById(R.id.tv_tujuan);
            jamText = view.findViewById(R.id.tv_jam);

        }
    }

}
