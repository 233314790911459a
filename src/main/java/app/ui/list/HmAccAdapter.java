/*
 * Shows monthly accumulated HM figures in a RecyclerView, one row per record, with a month label,
 * the current and previous accumulated values, and the last update date. During binding, the month
 * name is cut from the periode string and the date from the modified_date string, both with plain
 * string operations.
 */
package app.ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.model.ClsHMAcc;
import com.calnovik.onepama.general.R;

import java.util.List;

/**
 * Class adapter RecyclerView untuk data HM akumulasi dari ClsHMAcc
 */

public class HmAccAdapter extends RecyclerView.Adapter<HmAccAdapter.HmAccViewHolder> {
    public List<ClsHMAcc> items;

    public HmAccAdapter(Context c, List<ClsHMAcc> pItmes) {
        items = pItmes;

        c.getApplicationContext().getSharedPreferences("opage", 0);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(HmAccViewHolder holder, int position) {
        //set teks
        String bulan = "";
        // substring(4) keeps everything after the first four characters, so a six-character
        // periode ending in 03 yields "03" and the label Maret; a string shorter than four
        // characters throws.
        switch ( items.get(position).getPeriode().substring(4) ){
            case "01":
                bulan = "Januari";
                break;
            case "02":
                bulan = "Februari";
                break;
            case "03":
                bulan = "Maret";
                break;
            case "04":
                bulan = "April";
                break;
            case "05":
                bulan = "Mei";
                break;
            case "06":
                bulan = "Juni";
                break;
            case "07":
                bulan = "Juli";
                break;
            case "08":
                bulan = "Agustus";
                break;
            case "09":
                bulan = "September";
                break;
            case "10":
                bulan = "Oktober";
                break;
            case "11":
                bulan = "November";
                break;
            // Any suffix not matched above falls here. That includes "12", but also values such as
            // "13" or a single "3", which are likewise shown as Desember.
            default:
                bulan = "Desember";
                break;
        }
        holder.hmText.setText(String.format("HM Akumulasi bulan %s", bulan));
        holder.hmAccText.setText(String.valueOf(items.get(position).getHm_acc()));
        holder.hmAccLastText.setText(String.valueOf(items.get(position).getHm_acc_last()));
        // Only the text before the first "T" is kept, so a value made of a date part, a "T" and a
        // time part shows just the date part; a value without "T" is shown whole.
        holder.keteranganText.setText(String.format("Updated: %s", items.get(position).getModified_date().split("T")[0]));
    }

    @Override
    public HmAccViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View v = ViewUtils.inflateLayout(parent, R.layout.rv_pandora_hm_acc, parent, false);

        return new HmAccViewHolder(v);
    }

    /**
     * Class ViewHolder yang digunakan untuk menampilkan data
     */
    public class HmAccViewHolder extends RecyclerView.ViewHolder {
        public TextView hmText, hmAccText, hmAccLastText, keteranganText;

        public HmAccViewHolder(View v) {
            super(v);

            hmText = (TextView) v.findViewById(R.id.hm);
            hmAccText = (TextView) v.findViewById(R.id.hm_acc);
            hmAccLastText = (TextView) v.findViewById(R.id.hm_acc_last);
            keteranganText = (TextView) v.findViewById(R.id.keterangan);
        }
    }
}
