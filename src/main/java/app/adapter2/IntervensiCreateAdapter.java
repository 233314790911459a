/*
 * Lists Intervensi items for creation; each row has three sections: TAHU, MAU and MAMPU. A section
 * is visible only when the item's matching list is non-empty, and its label shows the item's
 * PERILAKU_DESC. Each section has one nested list for the item's own entries and another for
 * entries collected through the section's add button. The collected lists are kept per item in
 * three identity maps and fetched by listFor, so they outlive rebinding and view recycling. Each
 * bind builds fresh nested adapters and hands each add button its persisted list, its adapter and
 * the position.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class IntervensiCreateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    public Context context;

    /**
     * The constructor replaces this initial empty list with its argument.
     */
    public List<Intervensi> intervensiList = new ArrayList<>();

    /**
     * These maps are keyed by object identity, not equals. Two items that compare equal still get
     * separate lists, and an item replaced by a new instance starts with an empty one. Nothing in
     * this class removes entries, so they live as long as the adapter.
     */
    private final Map<Intervensi, ArrayList<TAHU>> tahuLists = new IdentityHashMap<>();
    private final Map<Intervensi, ArrayList<MAU>> mauLists = new IdentityHashMap<>();
    private final Map<Intervensi, ArrayList<MAMPU>> mampuLists = new IdentityHashMap<>();

    /**
     * Returns the list stored for the item, creating and storing an empty one on first use. For
     * example, the first bind of an item makes a new list, and every later bind of that same
     * object gets that list back.
     */
    private static <T> ArrayList<T> listFor(Map<Intervensi, ArrayList<T>> lists, Intervensi item) {
        ArrayList<T> list = lists.get(item);
        if (list == null) {
            list = new ArrayList<>();
            lists.put(item, list);
        }
        return list;
    }

    public IntervensiCreateAdapter(Context context, List<Intervensi> datas) {
        this.context = context;
        // The caller's list is kept by reference rather than copied.
        this.intervensiList = datas;
    }

    @Override
    public int getItemCount() {
        return intervensiList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        IntervensiViewHolder viewHolder = (IntervensiViewHolder) holder;
        // All three section labels show the same PERILAKU_DESC.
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

        // These lists are kept per item, so anything added through the buttons is still there
        // when this row is bound again.
        Intervensi item = intervensiList.get(position);
        ArrayList<TAHU> tahuList = listFor(tahuLists, item);
        ArrayList<MAU> mauList = listFor(mauLists, item);
        ArrayList<MAMPU> mampuList = listFor(mampuLists, item);

        // Each nested RecyclerView gets its own new LinearLayoutManager, because one layout
        // manager cannot be attached to two RecyclerViews. Setting a new one on a recycled row
        // replaces the one from the earlier bind.
        LinearLayoutManager tahuLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false);
        TahuAdapter tahuAdapter = new TahuAdapter(context, tahuList);
        viewHolder.tahuRecycler.setLayoutManager(tahuLayoutManager);
        viewHolder.tahuRecycler.setAdapter(tahuAdapter);

        LinearLayoutManager mampuLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false);
        MampuAdapter mampuAdapter = new MampuAdapter(context, mampuList);
        viewHolder.mampuRecycler.setLayoutManager(mampuLayoutManager);
        viewHolder.mampuRecycler.setAdapter(mampuAdapter);

        LinearLayoutManager mauLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false);
        // The MAU section's collected entries are shown by DeviationAdapter rather than by an
        // adapter named for MAU.
        DeviationAdapter deviationAdapter = new DeviationAdapter(context, mauList);
        viewHolder.mauRecycler.setLayoutManager(mauLayoutManager);
        viewHolder.mauRecycler.setAdapter(deviationAdapter);

        LinearLayoutManager tahuProblemLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false);
        // The problem recyclers show the lists returned by the item's getTAHU, getMAU and
        // getMAMPU. These are the same lists whose sizes decided section visibility above.
        ProblemAdapter tahuProblemAdapter = new ProblemAdapter(context, intervensiList.get(position).getTAHU());
        viewHolder.tahuProblemRecycler.setLayoutManager(tahuProblemLayoutManager);
        viewHolder.tahuProblemRecycler.setAdapter(tahuProblemAdapter);

        LinearLayoutManager mauProblemLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false);
        MauProblemAdapter mauProblemAdapter = new MauProblemAdapter(context, intervensiList.get(position).getMAU());
        viewHolder.mauProblemRecycler.setLayoutManager(mauProblemLayoutManager);
        viewHolder.mauProblemRecycler.setAdapter(mauProblemAdapter);

        LinearLayoutManager mampuProblemLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false);
        MampuProblemAdapter mampuProblemAdapter = new MampuProblemAdapter(context, intervensiList.get(position).getMAMPU());
        viewHolder.mampuProblemRecycler.setLayoutManager(mampuProblemLayoutManager);
        viewHolder.mampuProblemRecycler.setAdapter(mampuProblemAdapter);


        // Each button listener gets the position from this bind, the persisted list of its kind
        // and the nested adapter just built for it. A rebind therefore gives a recycled row
        // listeners that point at its current item.
        viewHolder.addTahuButton.setOnClickListener(new AddTahuClickListener(this, position, tahuList, tahuAdapter));
        viewHolder.addMampuButton.setOnClickListener(new AddMampuClickListener(this, position, mampuList, mampuAdapter));
        viewHolder.addMauButton.setOnClickListener(new AddMauClickListener(this, position, mauList, deviationAdapter));
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        // Passing the parent with false lets the row take the parent's layout params while
        // RecyclerView attaches the view itself.
        View view = mLayoutInflater.inflate(R.layout.view_item_intervensi, viewGroup, false);
        return new IntervensiViewHolder(view);

    }

    /**
     * Finds the row's views once, at creation. The labels, data recyclers, problem recyclers,
     * buttons and layouts each come as a group of three, one per TAHU, MAU and MAMPU section.
     */
    public class IntervensiViewHolder extends RecyclerView.ViewHolder {

        public TextView tahuLabel;
        public TextView mauLabel;
        public TextView mampuLabel;
        public RecyclerView tahuRecycler;
        public RecyclerView mauRecycler;
        public RecyclerView mampuRecycler;

        public RecyclerView tahuProblemRecycler;
        public RecyclerView mauProblemRecycler;
        public RecyclerView mampuProblemRecycler;

        public Button addTahuButton;
        public Button addMauButton;
        public Button addMampuButton;

        /**
         * These are the section containers whose visibility onBindViewHolder sets from the item's
         * list sizes.
         */
        public LinearLayout tahuLayout;
        public LinearLayout mauLayout;
        public LinearLayout mampuLayout;

        public IntervensiViewHolder(View itemView) {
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

            addTahuButton = itemView.findViewById(R.id.btnAddTahu);
            addMampuButton = itemView.findViewById(R.id.btnAddMampu);
            addMauButton = itemView.findViewById(R.id.btnAddMau);


        }

    }

}
