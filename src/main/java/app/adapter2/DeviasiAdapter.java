/*
 * Shows one card per Deviasi, each with three sections (tahu, mau, mampu) that show the same
 * PERILAKU_DESC text and have a checkbox, an add button and a nested vertical list. When the list
 * is empty, a single placeholder row is shown instead. The nested lists live in three identity
 * maps keyed by the row's Deviasi. Every rebind therefore builds fresh nested adapters and
 * listeners over the same list objects, and entries added earlier reappear.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.cdo.model.qr.Deviasi;
import com.calnovik.onepama.cdo.R;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class DeviasiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * AddDeviasiClickListener casts this to CreateQrTahap1Activity, so the adapter must be created
     * with that activity.
     */
    public Context context;
	public List<Deviasi> deviasis = new ArrayList<Deviasi>();
	/**
	 * Set by getItemCount as a side effect and read by onBindViewHolder, which relies on the count
	 * having been asked for first.
	 */
	public boolean empty = false;
	/**
	 * Keyed by object identity rather than equals, so two Deviasi with equal fields still get
	 * separate nested lists. Entries are only ever added, so a list stays in the map after its
	 * Deviasi leaves deviasis.
	 */
	private final Map<Deviasi, List<Deviasi>> tahuLists = new IdentityHashMap<Deviasi, List<Deviasi>>();
	private final Map<Deviasi, List<Deviasi>> mauLists = new IdentityHashMap<Deviasi, List<Deviasi>>();
	private final Map<Deviasi, List<Deviasi>> mampuLists = new IdentityHashMap<Deviasi, List<Deviasi>>();

	/**
	 * Returns the list stored for key, creating and storing an empty one on first use so that
	 * later binds of the same Deviasi get the same object.
	 */
	private List<Deviasi> nestedList(Map<Deviasi, List<Deviasi>> lists, Deviasi key) {
        List<Deviasi> list = lists.get(key);
        if (list == null) {
            list = new ArrayList<Deviasi>();
            lists.put(key, list);
        }
        return list;
	}

	/**
	 * Keeps the caller's list by reference in place of the field's default ArrayList, so later
	 * changes to that list show after a notify call.
	 */
	public DeviasiAdapter(Context context, List<Deviasi> arrayListPerusaha) {

        this.context = context;
        this.deviasis =arrayListPerusaha;

	}

    @Override
    public int getItemCount() {
        // a single "no data" row is shown when the list is empty
        if(deviasis.size() == 0){
            empty = true;
            return 1;
        }else {
            empty = false;
            return deviasis.size();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int pos) {
        DeviasiViewHolder dvh = (DeviasiViewHolder) holder;

        // Both tests read the flag set by getItemCount, so position 0 of an empty list shows only
        // the placeholder and reads no Deviasi.
        if(deviasis.size() == 0 && empty){
            dvh.noDataLayout.setVisibility(View.VISIBLE);
            dvh.dataLayout.setVisibility(View.GONE);
        }else {
            dvh.noDataLayout.setVisibility(View.GONE);
            dvh.dataLayout.setVisibility(View.VISIBLE);
        }

        if(deviasis.size() !=0 && !empty){
            dvh.mauText.setText(deviasis.get(pos).getPERILAKU_DESC());
            dvh.mampuText.setText(deviasis.get(pos).getPERILAKU_DESC());
            dvh.tahuText.setText(deviasis.get(pos).getPERILAKU_DESC());

            // The lists for the three nested recyclers are kept per deviasi, so their items
            // survive when the row is rebound.
            List<Deviasi> list = nestedList(tahuLists, deviasis.get(pos));
            List<Deviasi> list2 = nestedList(mauLists, deviasis.get(pos));
            List<Deviasi> list3 = nestedList(mampuLists, deviasis.get(pos));

            // The 1 is the vertical orientation. Each section gets its own manager because a
            // layout manager can be attached to only one RecyclerView.
            LinearLayoutManager manager = new LinearLayoutManager(context, 1, false);
            DeviasiPositionAdapter adapter = new DeviasiPositionAdapter(context, list);
            dvh.tahuRecycler.setLayoutManager(manager);
            dvh.tahuRecycler.setAdapter(adapter);
            LinearLayoutManager manager1 = new LinearLayoutManager(context, 1, false);
            DeviasiMauAdapter adapter1 = new DeviasiMauAdapter(context, list2);
            dvh.mauRecycler.setLayoutManager(manager1);
            dvh.mauRecycler.setAdapter(adapter1);
            LinearLayoutManager manager2 = new LinearLayoutManager(context, 1, false);
            DeviasiMampuAdapter adapter2 = new DeviasiMampuAdapter(context, list3);
            dvh.mampuRecycler.setLayoutManager(manager2);
            dvh.mampuRecycler.setAdapter(adapter2);

            dvh.mampuCheck.setOnCheckedChangeListener(new ToggleVisibilityListener(this, dvh));

            dvh.mauCheck.setOnCheckedChangeListener(new SectionToggleListener(this, dvh));

            dvh.tahuCheck.setOnCheckedChangeListener(new DetailToggleListener(this, dvh));

            // Each bind replaces the holder's listeners, and the add buttons receive the nested
            // list and adapter of the Deviasi now bound, so a recycled card adds to the right
            // list.
            dvh.addMauButton.setOnClickListener(new MauDeviasiAddListener(this, dvh, list2, adapter1));
            dvh.addMampuButton.setOnClickListener(new MampuDeviasiAddListener(this, dvh, list3, adapter2));
            dvh.addTahuButton.setOnClickListener(new AddDeviasiClickListener(this, dvh, list, adapter));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is a single view type: every row, the placeholder included, inflates the same
        // layout and toggles its two parts.
        View v = LayoutInflater.from(context).inflate(R.layout.view_create_qr, parent, false);
        return new DeviasiViewHolder(v);
    }

    /**
     * Looks up every child view once per inflated card, so binds only set values; the three
     * sections share one layout and are told apart by id.
     */
    public class DeviasiViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout noDataLayout, dataLayout;
        public TextView mauText, mampuText, tahuText;
        public CheckBox mauCheck, tahuCheck, mampuCheck;
        public RelativeLayout mauLayout, mampuLayout, tahuLayout;
        public Button addTahuButton, addMauButton, addMampuButton;
        public RecyclerView tahuRecycler, mauRecycler, mampuRecycler;

        public DeviasiViewHolder(@NonNull View itemView) {
            super(itemView);

            noDataLayout = itemView.findViewById(R.id.lNoData);
            dataLayout = itemView.findViewById(R.id.lData);

            mampuText = itemView.findViewById(R.id.tvPerilakuMampu);
            mauText = itemView.findViewById(R.id.tvPerilakuMau);
            tahuText = itemView.findViewById(R.id.tvPerilakuTahu);

            mauCheck = itemView.findViewById(R.id.cMau);
            tahuCheck = itemView.findViewById(R.id.cTahu);
            mampuCheck = itemView.findViewById(R.id.cMampu);

            mauLayout = itemView.findViewById(R.id.rMau);
            mampuLayout = itemView.findViewById(R.id.rMampu);
            tahuLayout = itemView.findViewById(R.id.rTahu);

            addTahuButton = itemView.findViewById(R.id.btnAddTahu);
            addMauButton = itemView.findViewById(R.id.btnAddMau);
            addMampuButton = itemView.findViewById(R.id.btnAddMampu);

            tahuRecycler = itemView.findViewById(R.id.rvTahu);
            mauRecycler = itemView.findViewById(R.id.rvMau);
            mampuRecycler = itemView.findViewById(R.id.rvMampu);
        }
    }
}
