/*
 * Shows Intervensi items read-only, one row per item with TAHU, MAU and MAMPU sections.
 * onBindViewHolder labels each section with the item's PERILAKU_DESC, hides a section whose list
 * from the item is empty, and fills each section's problem recycler from that same item list. Each
 * section's data recycler gets an adapter over a new empty list built in the same bind, so no
 * state is kept between binds. IntervensiDetailViewHolder looks up the views once per row.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.cdo.model.qr.Intervensi;
import com.calnovik.cdo.model.qr.MAMPU;
import com.calnovik.cdo.model.qr.MAU;
import com.calnovik.cdo.model.qr.TAHU;
import com.calnovik.onepama.cdo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Read-only counterpart of IntervensiCreateAdapter. It has the same sections and problem lists but no
 * add buttons or click listeners.
 */
public class IntervensiDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * The context is used to inflate rows and to build every nested adapter and layout manager.
     */
    public Context context;

    /**
     * The constructor replaces this with its argument, keeping the caller's list by reference.
     */
    public List<Intervensi> intervensiList = new ArrayList<>();

    /**
     * Both arguments are stored as given. A null list would make getItemCount throw a
     * NullPointerException.
     */
    public IntervensiDetailAdapter(Context context, List<Intervensi> datas) {
        this.context = context;
        this.intervensiList = datas;
    }

    @Override
    public int getItemCount() {
        return intervensiList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // This cast holds because onCreateViewHolder only returns IntervensiDetailViewHolder.
        IntervensiDetailViewHolder viewHolder = (IntervensiDetailViewHolder) holder;
        // All three section labels get the same PERILAKU_DESC.
        viewHolder.mampuLabel.setText(intervensiList.get(position).getPERILAKU_DESC());
        viewHolder.mauLabel.setText(intervensiList.get(position).getPERILAKU_DESC());
        viewHolder.tahuLabel.setText(intervensiList.get(position).getPERILAKU_DESC());

        // A section is hidden when the item's list for it is empty, and shown otherwise.
        if (intervensiList.get(position).getMAMPU().size() == 0){
            viewHolder.mampuLayout.setVisibility(View.GONE);
        } else {
            viewHolder.mampuLayout.setVisibility(View.VISIBLE);
        }

        if (intervensiList.get(position).getMAU().size() == 0){
            viewHolder.mauLayout.setVisibility(View.GONE);
        } else {
            viewHolder.mauLayout.setVisibility(View.VISIBLE);
        }

        if (intervensiList.get(position).getTAHU().size() == 0){
            viewHolder.tahuLayout.setVisibility(View.GONE);
        } else {
            viewHolder.tahuLayout.setVisibility(View.VISIBLE);
        }

        // These lists are created fresh on every bind and nothing in this class fills them. The
        // tahu, mau and mampu data recyclers are therefore handed empty lists, and unlike
        // IntervensiCreateAdapter no per-item lists survive a rebind.
        ArrayList<TAHU> tahuList = new ArrayList<>();
        ArrayList<MAU> mauList = new ArrayList<>();
        ArrayList<MAMPU> mampuList = new ArrayList<>();

        // Each nested RecyclerView needs its own LinearLayoutManager, since one manager cannot be
        // attached to two RecyclerViews. This bind replaces whatever manager and adapter a
        // recycled row had before.
        LinearLayoutManager tahuLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false);
        TahuAdapter tahuAdapter = new TahuAdapter(context, tahuList);
        viewHolder.tahuRecycler.setLayoutManager(tahuLayoutManager);
        viewHolder.tahuRecycler.setAdapter(tahuAdapter);

        LinearLayoutManager mampuLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false);
        MampuAdapter mampuAdapter = new MampuAdapter(context, mampuList);
        viewHolder.mampuRecycler.setLayoutManager(mampuLayoutManager);
        viewHolder.mampuRecycler.setAdapter(mampuAdapter);

        LinearLayoutManager mauLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false);
        // The MAU data list is shown by DeviationAdapter.
        DeviationAdapter deviationAdapter = new DeviationAdapter(context, mauList);
        viewHolder.mauRecycler.setLayoutManager(mauLayoutManager);
        viewHolder.mauRecycler.setAdapter(deviationAdapter);

        LinearLayoutManager tahuProblemLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false);
        // The problem recyclers show the item's own TAHU, MAU and MAMPU lists, the ones whose
        // sizes set visibility above. A section with an empty list is therefore hidden rather than
        // shown with an empty problem list.
        ProblemAdapter tahuProblemAdapter = new ProblemAdapter(context, intervensiList.get(position).getTAHU());
        viewHolder.tahuProblemRecycler.setLayoutManager(tahuProblemLayoutManager);
        viewHolder.tahuProblemRecycler.setAdapter(tahuProblemAdapter);

        LinearLayoutManager mauProblemLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false);
        // MAU and MAMPU go to MauProblemAdapter and MampuProblemAdapter, while TAHU uses the plain
        // ProblemAdapter.
        MauProblemAdapter mauProblemAdapter = new MauProblemAdapter(context, intervensiList.get(position).getMAU());
        viewHolder.mauProblemRecycler.setLayoutManager(mauProblemLayoutManager);
        viewHolder.mauProblemRecycler.setAdapter(mauProblemAdapter);

        LinearLayoutManager mampuProblemLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false);
        MampuProblemAdapter mampuProblemAdapter = new MampuProblemAdapter(context, intervensiList.get(position).getMAMPU());
        viewHolder.mampuProblemRecycler.setLayoutManager(mampuProblemLayoutManager);
        viewHolder.mampuProblemRecycler.setAdapter(mampuProblemAdapter);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        // Uses a layout separate from IntervensiCreateAdapter but with the same view ids.
        View view = mLayoutInflater.inflate(R.layout.view_item_intervensi_detail, viewGroup, false);
        return new IntervensiDetailAdapter.IntervensiDetailViewHolder(view);

    }

    /**
     * Looks up the view ids of the detail layout once. It omits the add buttons that
     * IntervensiCreateAdapter has.
     */
    public class IntervensiDetailViewHolder extends RecyclerView.ViewHolder {

        public TextView tahuLabel;
        public TextView mauLabel;
        public TextView mampuLabel;
        /**
         * These are the data recyclers; each bind gives them adapters over empty lists.
         */
        public RecyclerView tahuRecycler;
        public RecyclerView mauRecycler;
        public RecyclerView mampuRecycler;

        /**
         * These are the problem recyclers, filled from the item's own section lists.
         */
        public RecyclerView tahuProblemRecycler;
        public RecyclerView mauProblemRecycler;
        public RecyclerView mampuProblemRecycler;

        /**
         * These containers are set to GONE when the item's list for that section is empty, so a
         * hidden section takes no space.
         */
        public LinearLayout tahuLayout;
        public LinearLayout mauLayout;
        public LinearLayout mampuLayout;

        public IntervensiDetailViewHolder(View itemView) {
            super(itemView);

            tahuLabel  = itemView.findViewById(R.id.tvPerilakuPenyebabTahu);
            mauLabel   = itemView.findViewById(R.id.tvPerilakuPenyebabMau);
            mampuLabel = itemView.findViewById(R.id.tvPerilakuPenyebabMampu);

            mauRecycler   = itemView.findViewById(R.id.rvDataMau);
            mampuRecycler = itemView.findViewById(R.id.rvDataMampu);
            tahuRecycler  = itemView.findViewById(R.id.rvDataTahu);

            mampuLayout = itemView.findViewById(R.id.lViewMampu);
            mauLayout   = itemView.findViewById(R.id.lViewMau);
            tahuLayout  = itemView.findViewById(R.id.lViewTahu);

            mampuProblemRecycler = itemView.findViewById(R.id.rvProblemMampu);
            mauProblemRecycler   = itemView.findViewById(R.id.rvProblemMau);
            tahuProblemRecycler  = itemView.findViewById(R.id.rvProblemTahu);
        }

    }

}
