/*
 * Shows a list of training or development detail records, one row per entry in items, using the
 * item_view_form_idp_teknikal layout. The mode given at construction decides what fills each row's
 * main text. Mode 1 shows the development type plus an activity block, and any other value shows
 * the training description. Every row also shows year, speaker, target and month, and gets delete
 * and update click handlers built from this adapter and the row position. The public ItemListener
 * gives callers a slot for delete and edit callbacks, registered through setListener.
 */
package app.subordinate.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.jiep.pertama_online.model.ClsDetailAtmpAdmp;
import com.calnovik.onepama.general.R;

import java.util.List;

public class DetailTrainingAdapter extends RecyclerView.Adapter{

    public List<ClsDetailAtmpAdmp.Datum> items;
    /**
     * Fixed at construction and the same for every row. 1 selects the development layout of a row,
     * and any other value selects the training layout.
     */
    public int mode;

    public ItemListener listener;

    /**
     * Callback contract for row actions. confirmDelete receives a record id and a type, and
     * openEditor receives three ids, a flag and the full row datum.
     */
    public interface ItemListener {
        void confirmDelete(String pid, int type);

        void openEditor(String pid, String pidAhli, String pidAhliDetai, int flag, ClsDetailAtmpAdmp.Datum data);
    }

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    /**
     * The list is kept by reference, so changes made to it later appear only after the caller
     * notifies the adapter. The context argument is not stored.
     */
    public DetailTrainingAdapter(Context context, List<ClsDetailAtmpAdmp.Datum> items, int mode) {
        this.items = items;
        this.mode = mode;


    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        DetailTrainingViewHolder viewHolder = (DetailTrainingViewHolder) holder;

        // Mode 1 sets a fixed title, shows the activity block and fills it. The other branch only
        // replaces the training text.
        if (mode == 1) {
            viewHolder.titleView.setText("Nama Pengembangan");
            viewHolder.trainingView.setText(items.get(position).gettIPE_PENGEMBANGAN());
            viewHolder.kegiatanLayout.setVisibility(View.VISIBLE);
            viewHolder.kegiatanView.setText(items.get(position).getkEGIATAN_PENGEMBANGAN());
        } else {
            viewHolder.trainingView.setText(items.get(position).getdESKRIPSI_TRAINING());
        }



        // Year and month go through String.valueOf, so a numeric month of 3 is shown as "3".
        viewHolder.yearView.setText(String.valueOf(items.get(position).gettAHUN()));
        viewHolder.speakerView.setText(items.get(position).getnARASUMBER());
        viewHolder.targetView.setText(items.get(position).gettARGET());
        viewHolder.monthView.setText(String.valueOf(items.get(position).getbULAN()));

        // Fresh listeners holding the current position are made on every bind, replacing any left
        // on a reused holder.
        viewHolder.deleteButton.setOnClickListener(new DevelopmentTrainingClickListener(this, position));
        viewHolder.updateButton.setOnClickListener(new TrainingDetailClickListener(this, position));



    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {

        View view = ViewUtils.inflateLayout(parent, R.layout.item_view_form_idp_teknikal, parent, false);
        return new DetailTrainingViewHolder(view);
    }

    public class DetailTrainingViewHolder extends RecyclerView.ViewHolder {
        public TextView trainingView;
        public TextView yearView;
        public TextView speakerView;
        public TextView targetView;
        public TextView monthView;
        public TextView titleView;
        public LinearLayout kegiatanLayout;
        public TextView kegiatanView;

        public Button deleteButton, updateButton;

        /**
         * Views are looked up once per holder, so each bind only sets text, visibility and
         * listeners.
         */
        public DetailTrainingViewHolder(View itemView) {
            super(itemView);

            trainingView = itemView.findViewById(R.id.tv_training);
            titleView = itemView.findViewById(R.id.nama);
            targetView = itemView.findViewById(R.id.tv_target);
            monthView = itemView.findViewById(R.id.tv_bulan);
            yearView = itemView.findViewById(R.id.tv_tahun);
            speakerView = itemView.findViewById(R.id.tv_narasumber);
            deleteButton = itemView.findViewById(R.id.btn_delete);
            updateButton = itemView.findViewById(R.id.btn_update);
            kegiatanLayout = itemView.findViewById(R.id.lnr_kegiatan);
            kegiatanView = itemView.findViewById(R.id.edt_kegiatan);
        }
    }
}
