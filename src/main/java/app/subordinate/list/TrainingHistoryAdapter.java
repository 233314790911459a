/*
 * Lists past trainings, showing each entry's month and year, its description and its training type
 * in the rv_pertama_online_history layout. items starts as an empty list, so rows appear only
 * after a caller fills or replaces it and notifies the adapter. The context argument is not
 * stored.
 */
package app.subordinate.list;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.jiep.pertama_online.model.ClsListADMP;
import com.calnovik.onepama.general.R;

import java.time.Month;
import java.util.ArrayList;
import java.util.List;

public class TrainingHistoryAdapter extends RecyclerView.Adapter{

    public List<ClsListADMP.Datum> items = new ArrayList<>();

    public TrainingHistoryAdapter(Context context) {


    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        TrainingHistoryViewHolder viewHolder = (TrainingHistoryViewHolder) holder;

        // java.time.Month exists only from API 26, so on older devices the month-year text is not
        // set here. Month.of accepts 1 to 12 and throws DateTimeException otherwise. name() gives
        // the uppercase English constant whatever the locale, so a bulan of 3 shows "MARCH"
        // followed by a space and the year.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            viewHolder.yearView.setText(Month.of(items.get(position).getbULAN())
                    .name()+" "
                    +String.valueOf(items.get(position).gettAHUN()));
        }
        // The description and type are set on every API level.
        viewHolder.descriptionView.setText(items.get(position).getdESKRIPSI_TRAINING());
        viewHolder.titleView.setText(items.get(position).gettIPE_TRAINING());


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {

        View view = ViewUtils.inflateLayout(parent, R.layout.rv_pertama_online_history, parent, false);
        return new TrainingHistoryViewHolder(view);
    }

    public class TrainingHistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView descriptionView;
        public TextView titleView;
        public TextView yearView;


        public TrainingHistoryViewHolder(View itemView) {
            super(itemView);

            Context context = itemView.getContext();

            // The view ids differ from the field names: the description goes to txt_training,
            // month-year goes to tahun, and the type goes to title.
            descriptionView = itemView.findViewById(R.id.txt_training);

            yearView = itemView.findViewById(R.id.tahun);
            titleView = itemView.findViewById(R.id.title);

        }
    }
}
