/*
 * Shows trip destinations read-only, with each row giving the row number, jobsite flag and
 * destination, departure and return dates, purpose, and PIC. onCreateViewHolder inflates the row
 * layout into the inner holder, and onBindViewHolder fills it from the item at the bound position.
 * It works much like the editable destination list, but it sets no click listeners and it puts
 * "N/A" in place of a missing PIC NRP or name.
 */
package app.zalvevia.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DateFormatter;

import com.calnovik.general.jiep.surat_tugas.model.ClsDetailZalveViaTujuan;
import com.calnovik.onepama.general.R;

import java.util.List;

public class DetailZalveViaTujuanAdapter extends RecyclerView.Adapter {

    /**
     * Stored by reference; the Context given to the constructor is not kept.
     */
    public List<ClsDetailZalveViaTujuan> items;

    public DetailZalveViaTujuanAdapter(Context context, List<ClsDetailZalveViaTujuan> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DetailZalveViaTujuanViewHolder viewHolder = (DetailZalveViaTujuanViewHolder) holder;

        // Positions start at zero and the label starts at one, so the third row shows "#3".
        viewHolder.indexText.setText(new StringBuilder("#").append(String.valueOf(position + 1)).toString());

        // A true IS_JOBSITE shows "Ya" and false shows "Tidak", beside the destination text.
        viewHolder.tujuanText.setText(Html.fromHtml(
                new StringBuilder("<b>Jobsite:</b> ").append(items.get(position).isIS_JOBSITE() ? "Ya" : "Tidak").append("  |  ")
                        .append("<b>Tujuan:</b> ").append(items.get(position).getTUJUAN()).toString()));

        // Each compact yyyyMMdd date goes through DateFormatter.convert and is shown as
        // yyyy-MM-dd.
        viewHolder.tanggalText.setText(Html.fromHtml(
                new StringBuilder("<b>Tgl Berangkat:</b> ")
                        .append(DateFormatter.convert(
                                "yyyyMMdd",
                                "yyyy-MM-dd",
                                items.get(position).getTGL_BERANGKAT()))
                        .append("  |  ").append("<b>Tgl Kembali:</b> ")
                        .append(DateFormatter.convert(
                                "yyyyMMdd",
                                "yyyy-MM-dd",
                                items.get(position).getTGL_KEMBALI())).toString()));

        viewHolder.keperluanText.setText(Html.fromHtml(
                new StringBuilder("<b>Keperluan:</b> ").append(items.get(position).getKEPERLUAN()).toString()));

        // TextUtils.isEmpty treats both null and "" as empty, so there are four cases. Both empty
        // gives "N/A - N/A". Only the name empty gives NRP plus " - N/A"; for example, NRP "123"
        // with no name shows "123 - N/A". Only the NRP empty gives "N/A - " plus the name.
        // Otherwise both values are shown.
        if (TextUtils.isEmpty(items.get(position).getPIC_NRP()) && TextUtils.isEmpty(items.get(position).getPIC_NAMA())) {
            viewHolder.picNrpText.setText(Html.fromHtml("<b>PIC NRP:</b> N/A - N/A"));
        } else if (TextUtils.isEmpty(items.get(position).getPIC_NAMA())) {
            viewHolder.picNrpText.setText(Html.fromHtml(new StringBuilder("<b>PIC NRP:</b> ")
                    .append(items.get(position).getPIC_NRP()).append(" - N/A").toString()));
        } else if (TextUtils.isEmpty(items.get(position).getPIC_NRP())) {
            viewHolder.picNrpText.setText(Html.fromHtml(new StringBuilder("<b>PIC NRP:</b> N/A - ").append(items.get(position).getPIC_NAMA()).toString()));
        } else {
            viewHolder.picNrpText.setText(Html.fromHtml(new StringBuilder("<b>PIC NRP:</b> ")
                            .append(items.get(position).getPIC_NRP()).append(" - ").append(items.get(position).getPIC_NAMA()).toString()));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so RecyclerView stays in control of adding the view.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_detail_surat_tugas_tujuan, parent, false);
        return new DetailZalveViaTujuanViewHolder(view);
    }

    /**
     * Caches the five views written in onBindViewHolder. There are no edit or delete views here.
     */
    public class DetailZalveViaTujuanViewHolder extends RecyclerView.ViewHolder {

        public TextView indexText;
        public TextView tujuanText;
        public TextView tanggalText;
        public TextView keperluanText;
        public TextView picNrpText;

        public DetailZalveViaTujuanViewHolder(View view) {
            super(view);

            indexText = view.findViewById(R.id.tv_index);
            tujuanText = view.findViewById(R.id.tv_tujuan);
            tanggalText = view.findViewById(R.id.tv_tanggal);
            keperluanText = view.findViewById(R.id.tv_keperluan);
            picNrpText = view.findViewById(R.id.tv_pic_nrp);

        }
    }

}
