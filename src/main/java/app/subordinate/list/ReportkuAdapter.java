/*
 * Lists report entries, showing each entry's year, competency name and point value. items starts
 * as an empty list, so nothing is shown until a caller fills or replaces it and notifies the
 * adapter. The stored date text is parsed as yyyyMMdd, and only its four-digit year is displayed.
 */
package app.subordinate.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.jiep.pertama_online.model.ClsReportku;
import com.calnovik.onepama.general.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReportkuAdapter extends RecyclerView.Adapter{

    public List<ClsReportku.Datum> items = new ArrayList<>();

    public ReportkuAdapter(Context context) {


    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ReportkuViewHolder viewHolder = (ReportkuViewHolder) holder;

        String tanggal = items.get(position).gettANGGAL();
        String year = "";

        // The tanggal text must be in yyyyMMdd form, and an eight-digit value yields its first
        // four digits as the year. Parsing is lenient by default, so a month of 13 rolls into the
        // next year. On any failure, including a null value, the stack trace is printed and the
        // year view gets an empty string.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        try {
            Date date = formatter.parse(tanggal);
            SimpleDateFormat newFormat = new SimpleDateFormat("yyyy");
            year = newFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        viewHolder.tanggalView.setText(year);
        viewHolder.kompetensiView.setText(items.get(position).getkOMPETENSI_NAMA());
        // The point value is passed through String.valueOf before display.
        viewHolder.pointView.setText(String.valueOf(items.get(position).getpOINT()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {

        View view = ViewUtils.inflateLayout(parent, R.layout.item_view_reportku, parent, false);
        return new ReportkuViewHolder(view);
    }

    public class ReportkuViewHolder extends RecyclerView.ViewHolder {
        public TextView kompetensiView;
        public TextView tanggalView;
        public TextView pointView;


        public ReportkuViewHolder(View itemView) {
            super(itemView);

            Context context = itemView.getContext();

            // The view ids don't match the field names: points go to txt_training, the competency
            // goes to tahun, and the year goes to title.
            pointView = itemView.findViewById(R.id.txt_training);
            kompetensiView = itemView.findViewById(R.id.tahun);
            tanggalView = itemView.findViewById(R.id.title);

        }
    }
}
