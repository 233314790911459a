/*
 * Lists daily settling pond records in a RecyclerView, binding each row from one record: the day
 * of the month from its date, a TSS reading and a pH reading each pulled out of free text, and the
 * verify status. The readings and the status are coloured green or red by range or value, and
 * clicks on a row go to a DrabeTraClickListener given this adapter and the record.
 */
package app.monitor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.DateFormatter;
import app.text.ViewUtils;

import com.calnovik.onepama.reids.R;
import com.calnovik.reids.model.ResponseDataDailySettingPond.Data;

import java.text.MessageFormat;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DailySettingPondAdapter extends RecyclerView.Adapter<DailySettingPondAdapter.DailySettingPondViewHolder> {

    public final Context context;
    public final List<Data> dataList;

    public DailySettingPondAdapter(Context context, List<Data> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public DailySettingPondViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.view_rv_ids_daily_settling_pond, parent, false);
        return new DailySettingPondViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DailySettingPondViewHolder holder, int position) {
        Data data = dataList.get(position);
        // The date string is read with the pattern yyyy-MM-dd'T'HH:mm:ssXXX and written with dd,
        // so only the two-digit day is shown.
        holder.dateText.setText(DateFormatter.formatDateString("yyyy-MM-dd'T'HH:mm:ssXXX", "dd", data.getTanggal()));

        // TSS value is the first number found in the input status
        final char[] valStatus = data.getInput_status().toCharArray();
        StringBuilder valTss = new StringBuilder();
        for (char c : valStatus) {
            // A dot is taken only after at least one digit and only once; for "TSS 12.5 mg" the
            // loop skips "TSS ", collects "12.5" and stops at the space, and a second dot also
            // ends the number.
            if (Character.isDigit(c) || (c == '.' && valTss.length() > 0 && valTss.indexOf(".") < 0)) {
                valTss.append(c);
            } else if (valTss.length() > 0) {
                break;
            }
        }
        // Only the first number counts, so "TSS 1.5" yields 1.5; text with no digits
        // gives an empty string and no colour is set.
        if (valTss.length() > 0) {
            // 200 or less is green: "150" is green, "200.5" red.
            holder.tssText.setTextColor(Double.parseDouble(valTss.toString()) <= 200 ? Color.GREEN : Color.RED);
        }
        holder.tssText.setText(MessageFormat.format("TSS : {0}", valTss));

        // pH is the last decimal number in the deviation text, cut to three characters
        String valPh = "";
        // The loop keeps only the last match, so "6.8 then 7.25" ends with "7.25"; whole numbers
        // with no dot never match.
        Matcher m = Pattern.compile("(\\d+\\.\\d+)").matcher(data.getDeviasi());
        while (m.find()) {
            valPh = m.group(1);
        }
        if (valPh != null && !valPh.isEmpty()) {
            // Every match has at least three characters, so the cut is in range; "7.25" becomes
            // "7.2", green because it lies in 6 to 9 inclusive, while "12.34" becomes "12.", read
            // as 12 and shown red.
            final String getVal = valPh.substring(0, 3);
            holder.phText.setTextColor(Double.parseDouble(getVal) >= 6 && Double.parseDouble(getVal) <= 9 ? Color.GREEN : Color.RED);
            holder.phText.setText(MessageFormat.format("PH : {0}", getVal));
        } else {
            // Clearing the text keeps a reused row from showing the previous record's pH.
            holder.phText.setText("");
        }
        holder.statusText.setText(data.getVerify());
        // Only rows not verified as "OK", ignoring case, get a click listener; a reused row has
        // any listener set for an earlier row cleared.
        if (data.getVerify().equalsIgnoreCase("OK")) {
            holder.statusText.setTextColor(Color.GREEN);
            holder.itemView.setOnClickListener(null);
        } else {
            holder.statusText.setTextColor(Color.RED);
            holder.itemView.setOnClickListener(new DrabeTraClickListener(this, data));
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static class DailySettingPondViewHolder extends RecyclerView.ViewHolder {
        public TextView dateText;
        public TextView phText;
        public TextView statusText;
        public TextView tssText;

        public DailySettingPondViewHolder(@NonNull View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.text_date);
            tssText = itemView.findViewById(R.id.text_nilai_tss);
            phText = itemView.findViewById(R.id.text_nilai_ph);
            statusText = itemView.findViewById(R.id.text_status);
        }
    }
}
