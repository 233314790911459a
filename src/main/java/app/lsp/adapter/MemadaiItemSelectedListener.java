/*
 * Reacts to a choice in a portfolio row's "memadai" spinner. It first refreshes the screen-wide
 * verification choice, then applies the choice to the spinner. It then stores whether the row's
 * memadai text differs from "tidak", either in the first pending record or in the given record
 * keyed by the row item's pid.
 */
package app.lsp.adapter;

import android.view.View;
import android.widget.AdapterView;

import app.text.ViewUtils;

import com.calnovik.ocel_lsp.activity.UjianPortofolioAsesi;
import com.calnovik.onepama.table.ocel_lsp.tbl_fr_ia_08;

import java.util.List;

public class MemadaiItemSelectedListener implements AdapterView.OnItemSelectedListener {

    public final EmptyClickHost adapter;
    public final EmptyClickHost.Holder holder;
    public final List pendingItems;
    public final tbl_fr_ia_08 portofolioRecord;

    public MemadaiItemSelectedListener(EmptyClickHost adapter, EmptyClickHost.Holder holder, List pendingItems,
                                       tbl_fr_ia_08 portofolioRecord) {
        this.adapter = adapter;
        this.holder = holder;
        this.pendingItems = pendingItems;
        this.portofolioRecord = portofolioRecord;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Goes through the activity's static instance, which must be set before any selection
        // arrives.
        UjianPortofolioAsesi.instance.updateVerificationChoice();
        EmptyClickHost.applyChoice(adapter, holder.memadaiSpinner, position);
        // Android's Spinner also reports its initial selection after layout, so this save can run
        // without user input.
        if (pendingItems.size() != 0) {
            ((tbl_fr_ia_08) pendingItems.get(0)).setMemadai(!ViewUtils.textEquals(holder.memadaiText, "tidak"));
            ((tbl_fr_ia_08) pendingItems.get(0)).save();
        } else {
            // The pid comes from the item at the holder's position at selection time, not at bind
            // time.
            portofolioRecord.setPid(adapter.items.get(holder.getAdapterPosition()).getPid());
            portofolioRecord.setPid_usulan(adapter.pidUsulan);
            portofolioRecord.setMemadai(!ViewUtils.textEquals(holder.memadaiText, "tidak"));
            portofolioRecord.save();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
