/*
 * Shows one row per assessment item, with a label, a description and five score check boxes.
 * onCreateViewHolder builds a holder that looks up these views once, and onBindViewHolder fills
 * the text and attaches a ScoreNCheckListener to each box, passing it this adapter, the row's item
 * and the holder. Those listeners cast context to PenilaianManagerialActivity, so the adapter must
 * be created with that activity as its context.
 */
package evaluation.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.jiep.penilaian_presentasi.model.ClsItemPenilaian;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class PenilaianAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public Context context;
    /**
     * The constructor replaces this empty list with the caller's list object, so later changes to
     * that list show up once the adapter is notified.
     */
    public List<ClsItemPenilaian> items = new ArrayList<>();


    public PenilaianAdapter(Context context, List<ClsItemPenilaian> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class PenilaianViewHolder extends RecyclerView.ViewHolder {

        public TextView keteranganText, idText;
        public CheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5;

        public PenilaianViewHolder(View view) {
            super(view);
            idText = view.findViewById(R.id.id_penilaian);
            keteranganText = view.findViewById(R.id.keterangan);

            checkBox1 = view.findViewById(R.id.chk1);
            checkBox2 = view.findViewById(R.id.chk2);
            checkBox3 = view.findViewById(R.id.chk3);
            checkBox4 = view.findViewById(R.id.chk4);
            checkBox5 = view.findViewById(R.id.chk5);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PenilaianViewHolder viewHolder = (PenilaianViewHolder) holder;

        // position indexes straight into items; getItemCount reports its size, so the two stay in
        // step.
        final ClsItemPenilaian item = items.get(position);

        // The label joins the id with its weight, e.g. id "P1" with bobot 20 gives "P1 (20%)".
        viewHolder.idText.setText(item.getId_penilaian()+" ("+item.getBobot()+"%)");
        viewHolder.keteranganText.setText(item.getKeterangan());

        // setOnCheckedChangeListener replaces any listener a recycled holder still carries, so
        // each box reports to the item bound most recently.
        viewHolder.checkBox1.setOnCheckedChangeListener(new Score1CheckListener(this, item, viewHolder));

        viewHolder.checkBox2.setOnCheckedChangeListener(new Score2CheckListener(this, item, viewHolder));

        viewHolder.checkBox3.setOnCheckedChangeListener(new Score3CheckListener(this, item, viewHolder));

        viewHolder.checkBox4.setOnCheckedChangeListener(new Score4CheckListener(this, item, viewHolder));

        viewHolder.checkBox5.setOnCheckedChangeListener(new Score5CheckListener(this, item, viewHolder));



    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is one view type, so viewType is not consulted and every row uses
        // rv_item_penilaian.
        View view =  ViewUtils.inflateLayout(parent, R.layout.rv_item_penilaian, parent, false);
        RecyclerView.ViewHolder viewHolder = new PenilaianViewHolder(view);
        return viewHolder;
    }
}
