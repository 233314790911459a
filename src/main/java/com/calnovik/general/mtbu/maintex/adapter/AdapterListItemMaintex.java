/*
 * Shows maintenance checklist items as editable rows and writes each answer back into fill_text on
 * the matching ClsMaintex in items. A TEXT item uses a text field whose watcher copies every edit.
 * A CHECKBOX item stores "Ya" or "Tidak" when the box is clicked. Any other type offers a spinner
 * built from the comma-separated item name, and its current choice is stored at bind time and on
 * each selection. Every handler captures the bind-time position and writes to items, so answers go
 * to whichever list is being shown. Filtering swaps items for a match list and leaves the full
 * list in item.
 */
package com.calnovik.general.mtbu.maintex.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.maintex.model.ClsMaintex;
import com.calnovik.onepama.general.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class AdapterListItemMaintex extends RecyclerView.Adapter<AdapterListItemMaintex.ViewHolder> implements Filterable
{
    public Context context;
    /**
     * The shown list, and also the list that answers are written into. A published filter result
     * replaces it.
     */
    public List<ClsMaintex> items;
    /**
     * The full list that filter passes start from. Filtering does not change it.
     */
    public List<ClsMaintex> item;
    public String intenter;
    public OnItemClickListener listener;
    public SharedPreferences pref;
    public Date date_start = new Date(), skrg = new Date();
    public SimpleDateFormat dateFormat;
    /**
     * The most recently inflated row. bind puts its listener on this row only.
     */
    public View view;

    public interface OnItemClickListener
    {
        void onItemClick(ClsMaintex Item);
    }

    public void bind(final ClsMaintex item, final OnItemClickListener listener)
    {
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                listener.onItemClick(item);
            }
        });
    }

    public AdapterListItemMaintex(Context context, List<ClsMaintex> item)
    {
        this.context = context;
        this.items = item;
        this.item = item;
    }

    public AdapterListItemMaintex(Context context, List<ClsMaintex> item, String intenter, OnItemClickListener listener)
    {
        this.context = context;
        this.items = item;
        this.item = item;
        this.intenter = intenter;
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        public Context mcontext;
        public LinearLayout rv_master;
        public TextView nomor, pertanyaan;

        public CheckBox chk;
        public Spinner spn;
        public EditText edt;
        public TextView chktxt;
        public LinearLayout lnr_spinner, lnr_chk;
        /**
         * Remembers the watcher added in the last bind, so the next bind of this holder can remove
         * it.
         */
        public TextWatcher watcher;

        public ViewHolder(View view)
        {
            super(view);
            mcontext = itemView.getContext();
            rv_master = view.findViewById(R.id.rv_master);
            nomor = view.findViewById(R.id.nomor);
            chk = view.findViewById(R.id.chk);
            spn = view.findViewById(R.id.spn);
            pertanyaan = view.findViewById(R.id.pertanyaan);
            edt = view.findViewById(R.id.edt);
            lnr_spinner = view.findViewById(R.id.lnr_spinner);
            lnr_chk = view.findViewById(R.id.lnr_chk);
            chktxt = view.findViewById(R.id.chktxt);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        view = ViewUtils.inflateLayout(parent, R.layout.rv_item_maintex, parent, false);
        // Each holder starts with a null watcher, so its first TEXT bind has no listener to
        // remove.
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position)
    {
        holder.nomor.setText(items.get(position).getItem_no());
        holder.pertanyaan.setText(items.get(position).getItem_desk());
        // Each branch sets the visibility of all three input areas, because a recycled holder may
        // come from a different item type.
        if (items.get(position).getItem_type().equals("TEXT"))
        {
            holder.edt.setVisibility(View.VISIBLE);
            // The previous watcher is removed before the field is refilled from fill_text, and a
            // new one is added for this position.
            if (holder.watcher != null)
            {
                holder.edt.removeTextChangedListener(holder.watcher);
            }
            // The old watcher has to be gone before this call. Otherwise setText would fire it and
            // copy this item's text into the fill_text of the item the holder showed before.
            holder.edt.setText(items.get(position).getFill_text());
            holder.watcher = new TextWatcher()
            {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
                {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
                {

                }

                @Override
                public void afterTextChanged(Editable editable)
                {
                    // Any exception is ignored and the edit is not stored, for example when
                    // position is no longer inside items after the list was filtered.
                    try
                    {
                        items.get(position).setFill_text(holder.edt.getText().toString());
                    }
                    catch (Exception e)
                    {

                    }
                }
            };
            // The new watcher is added after setText, so loading the saved text does not count as
            // an edit.
            holder.edt.addTextChangedListener(holder.watcher);
            holder.lnr_chk.setVisibility(View.GONE);
            holder.lnr_spinner.setVisibility(View.GONE);
        }
        else if (items.get(position).getItem_type().equals("CHECKBOX"))
        {
            holder.edt.setVisibility(View.GONE);
            holder.lnr_chk.setVisibility(View.VISIBLE);
            holder.chktxt.setText(items.get(position).getItem_name());
            // fill_text changes only when the box is clicked, so an untouched box leaves fill_text
            // as it was. The box state is restored from fill_text on bind.
            holder.chk.setChecked("Ya".equals(items.get(position).getFill_text()));
            // A click listener, not a checked-change listener, is used, so the setChecked call in
            // bind never writes fill_text. Only a tap by the user does.
            holder.chk.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    boolean check = holder.chk.isChecked();
                    try
                    {
                        if (check)
                        {
                            items.get(position).setFill_text("Ya");
                        }
                        else
                        {
                            items.get(position).setFill_text("Tidak");
                        }
                    }
                    catch (Exception e)
                    {

                    }
                }
            });
            holder.lnr_spinner.setVisibility(View.GONE);
        }
        else
        {
            holder.edt.setVisibility(View.GONE);
            holder.lnr_chk.setVisibility(View.GONE);
            holder.lnr_spinner.setVisibility(View.VISIBLE);

            // Spinner options come from the comma-separated item name
            final List<String> spinValues = Arrays.asList(items.get(position).getItem_name().split("\\s*,\\s*"));
            final ArrayAdapter spinAdapter = new ArrayAdapter<>(context, R.layout.temp_item_spinner3, spinValues);
            spinAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
            // After the adapter is set, the spinner selects the first option. If no saved value
            // matches, that option is the one stored below.
            holder.spn.setAdapter(spinAdapter);

            // Restores an earlier choice, else stores the default first option right away, so an
            // untouched spinner still records an answer. An empty item name still yields one
            // empty option.
            int selected = spinValues.indexOf(items.get(position).getFill_text());
            if (selected >= 0)
            {
                holder.spn.setSelection(selected);
            }
            // This runs on every bind, so it overwrites fill_text with the option shown. A saved
            // value that is not among the options is replaced by the first option.
            items.get(position).setFill_text(holder.spn.getSelectedItem().toString());

            // The spinner may also call this for the selection made during bind. It then stores
            // the same value again.
            holder.spn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
                {
                    try
                    {
                        // As with the other handlers, a failure here is ignored, and fill_text
                        // keeps its previous value.
                        items.get(position).setFill_text(holder.spn.getSelectedItem().toString());
                    }
                    catch (Exception e)
                    {

                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView)
                {
                }

            });
        }
        // This listener has no body. It does not affect the inputs inside the row.
        holder.rv_master.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {

            }
        });
    }

    @Override
    public int getItemCount()
    {
        // Counts the currently shown list, which a filter may have narrowed.
        return items.size();
    }

    @Override
    public Filter getFilter()
    {
        return new Filter()
        {
            @Override
            public FilterResults performFiltering(CharSequence constraint)
            {
                String charString = constraint.toString();
                List<ClsMaintex> result;
                if (charString.isEmpty())
                {
                    result = item;
                }
                else
                {
                    List<ClsMaintex> filtered = new ArrayList<>();
                    for (ClsMaintex Item : item)
                    {
                        // Both branches keep an entry when its document number, document name,
                        // date or department contains the query, ignoring case.
                        if (TextUtils.isEmpty(Item.getApproval_type()))
                        {
                            if (Item.getNo_dok().toLowerCase().contains(charString.toLowerCase()) || Item.getNama_dok().toLowerCase().contains(charString.toLowerCase()) || Item.getTanggal().toLowerCase().contains(charString.toLowerCase()) || Item.getDept().toLowerCase().contains(charString.toLowerCase()))
                            {
                                filtered.add(Item);
                            }
                        }
                        else
                        {
                            if (Item.getNo_dok().toLowerCase().contains(charString.toLowerCase()) || Item.getNama_dok().toLowerCase().contains(charString.toLowerCase()) || Item.getTanggal().toLowerCase().contains(charString.toLowerCase()) || Item.getDept().toLowerCase().contains(charString.toLowerCase()))
                            {
                                filtered.add(Item);
                            }
                        }
                    }
                    result = filtered;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults)
            {
                // After this, answers entered in a row go into the filtered list's objects, which
                // are the same objects held in item.
                items = (ArrayList<ClsMaintex>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
