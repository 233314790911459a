/*
 * Shows standby-unit documentation headers as cards, each with a status line and edit, open and
 * delete actions. units is the list drawn on screen and unfilteredUnits is the source for
 * GartaVexFilter, which replaces units on each publish and calls notifyDataSetChanged. Every bind
 * creates fresh click listeners holding the adapter and the row index, and those listeners read
 * the row back from units when tapped.
 */
package app.gartavex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.mon_unit_standby.model.ClsListGartaVex;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

import java.util.List;

public class GartaVexAdapter extends RecyclerView.Adapter implements Filterable
{
    public Context context;
    public List<ClsListGartaVex> units;
    /**
     * Set to the same list object as units in the constructor, so the first non-empty filter
     * builds a new list and units stops sharing storage with it.
     */
    public List<ClsListGartaVex> unfilteredUnits;

    public GartaVexAdapter(Context context, List<ClsListGartaVex> units)
    {
        this.context = context;
        this.units = units;
        this.unfilteredUnits = units;
    }

    @Override
    public Filter getFilter()
    {
        // A new filter is made per call; it keeps no state of its own and works only through the
        // adapter's fields.
        return new GartaVexFilter(this);
    }

    @Override
    public int getItemCount()
    {
        // A null list reports zero rows, so the binding code, which does not check for null, is
        // never reached.
        return (units != null ? units.size() : 0);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i)
    {
        ItemViewHolder holder1 = (ItemViewHolder) holder;

        int isEditable = units.get(i).getIs_editable();
        String status;
        // An is_editable of 1 is shown as Draft; any other value, such as 0, shows Selesai.
        if (isEditable == 1) {
            status = "Draft";
        } else {
            status = "Selesai";
        }

        holder1.cnUnitText.setText(ViewUtils.newBuilder("UNIT ").append(units.get(i).getCn_unit()).toString());
        holder1.dstrctCodeText.setText(ViewUtils.newBuilder("SITE ").append(units.get(i).getDstrct_code()).toString());
        holder1.insertDateText.setText(ViewUtils.newBuilder("TANGGAL ").append(units.get(i).getInsert_date()).toString());

        ViewUtils.setConcatTextView("STATUS ", status, holder1.statusText);

        // Listeners are rebuilt on every bind with the current index i; because a filter publish
        // calls notifyDataSetChanged, rows are rebound and the index stays in step with units.
        holder1.editButton.setOnClickListener(new EditUnitClickListener(this, i));
        holder1.card.setOnClickListener(new ImageListClickListener(this, i));
        holder1.deleteButton.setOnClickListener(new DeleteUnitClickListener(this, i));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        View resChatVHView = ViewUtils.inflateLayout(viewGroup, R.layout.activity_mon_unit_standby_rv, viewGroup, false);
        return new ItemViewHolder(resChatVHView);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder
    {
        public TextView cnUnitText;
        public TextView insertDateText;
        public TextView dstrctCodeText;
        public TextView statusText;
        public CardView card;
        public Button deleteButton, editButton;

        public ItemViewHolder(View view)
        {
            super(view);

            itemView.getContext();

            card = view.findViewById(R.id.cv_master);
            cnUnitText = view.findViewById(R.id.tv_cn_unit);
            insertDateText = view.findViewById(R.id.tv_insert_date);
            dstrctCodeText = view.findViewById(R.id.tv_dstrct_code);
            statusText = view.findViewById(R.id.tv_status);
            LinearLayout lnrStatus = view.findViewById(R.id.lnr_status);
            LinearLayout lnrMore = view.findViewById(R.id.lnr_more);
            ImageView imgArrowRight = view.findViewById(R.id.img_arrow_right);
            RelativeLayout rltButton = view.findViewById(R.id.rlt_button);
            deleteButton = view.findViewById(R.id.btn_delete);
            editButton = view.findViewById(R.id.btn_edit);
        }
    }
}
