/*
 * Shows one row per ClsDataApd record in a RecyclerView and reads every value straight from the
 * apds list when binding. onCreateViewHolder inflates the row layout, and ApdHolder looks up its
 * text views once. onBindViewHolder then only fills those views: the date part of getTanggal, the
 * name with the NRP in upper case, the type, colour and size, getNo_wr, the status, the remark,
 * and a price formatted as Rupiah.
 */
package quanenia.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.brcb.quanenia.model.ClsDataApd;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class ApdAdapter extends RecyclerView.Adapter<ApdAdapter.ApdHolder> {

    /**
     * The constructor stores this reference rather than a copy, so changes made through it
     * elsewhere show after a notify call.
     */
    public List<ClsDataApd> apds;

    /**
     * The context argument is not stored.
     */
    public ApdAdapter(Context context, List<ClsDataApd> clsDataApdList)
    {
        this.apds = clsDataApdList;
    }

    @Override
    public int getItemCount() {
        return apds.size();
    }

    @Override
    public ApdAdapter.ApdHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_item_quanenia, parent, false);
        return new ApdHolder(view);
    }

    @Override
    public void onBindViewHolder(ApdAdapter.ApdHolder holder, int position) {

        // Keeps only the text before the first 'T', so a timestamp with a time part shows just its
        // date portion; a value without 'T' is shown whole.
        holder.date.setText(apds.get(position).getTanggal().split("T")[0]);
        holder.employee.setText(String.format("%s - %s", apds.get(position).getNama(),
                apds.get(position).getNrp().toUpperCase()));
        holder.apdType.setText(apds.get(position).getApd());
        holder.colorSize.setText(apds.get(position).getWarna()+" | "+apds.get(position).getUkuran());
        holder.description.setText(apds.get(position).getNo_wr());
        holder.status.setText(apds.get(position).getStatus());
        holder.remark.setText(apds.get(position).getKeterangan());
        // The price is turned into a string and parsed back, so any value whose toString is
        // numeric works; a non-numeric one makes parseDouble throw.
        double harga = Double.parseDouble(apds.get(position).getHarga().toString());
        // The in-ID locale makes the currency instance use the Rupiah symbol and Indonesian
        // separators.
        Locale locale = new Locale("in", "ID");
        String rupiahFormat = NumberFormat.getCurrencyInstance(locale).format(harga);
        holder.discount.setText(String.format("Potongan : %s", rupiahFormat));
    }

    public class ApdHolder extends RecyclerView.ViewHolder {
        public TextView date, employee,apdType, colorSize, description,
                status, remark,discount;

        public ApdHolder(View itemView) {
            super(itemView);
            this.date = itemView.findViewById(R.id.tanggal);
            this.employee = itemView.findViewById(R.id.karyawan);
            this.apdType = itemView.findViewById(R.id.jenisapd);
            this.colorSize = itemView.findViewById(R.id.warnaukuran);
            this.description = itemView.findViewById(R.id.deskripsi);
            this.status = itemView.findViewById(R.id.status);
            this.remark = itemView.findViewById(R.id.keterangan);
            this.discount = itemView.findViewById(R.id.potongan);
            RelativeLayout quanenia = itemView.findViewById(R.id.rl_quanenia);
            TextView txtout = itemView.findViewById(R.id.txtout);
        }
    }
}
