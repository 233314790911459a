/*
 * Lists standby units in a RecyclerView and drives paging, searching and the per-unit actions.
 * Unit rows and a single loading footer share the units list: addLoadingFooter appends an empty
 * placeholder and sets loadingAdded, getItemViewType then reports the last position as the footer,
 * and showRetry switches that footer between a spinner and a retry message. Tapping a unit card
 * fetches its header through ApiClient and hands the reply to UnitDetailCallback; the more button
 * opens UnitOptionDialog with the unit's values. The filter replaces units with its matches, so
 * later binds, counts and filters all see the narrowed list.
 */
package app.gartavex.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.data.remote.api.ApiClient;
import app.standby.callback.UnitOptionDialog;
import app.text.ViewUtils;
import com.calnovik.general.jiep.mon_unit_standby.activity.ListUnitStandbyActivity;
import com.calnovik.general.jiep.mon_unit_standby.model.ClsListUnitStandby;
import com.calnovik.onepama.general.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class UnitStandbyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    public Context context;
    /**
     * Shared by binding, counting, filtering and the footer; publishResults swaps in a new list,
     * and the footer placeholder lives in it as an ordinary entry.
     */
    public List<ClsListUnitStandby> units;
    /**
     * Set by addLoadingFooter; while true, getItemViewType treats the last position as the footer.
     */
    public boolean loadingAdded = false;
    /**
     * Chooses whether the footer binds as a retry message or as the progress spinner.
     */
    public boolean retryShown = false;

    /**
     * Holds the most recently opened edit sheet; each tap on a more button replaces it.
     */
    public UnitOptionDialog editSheet;
    /**
     * Kept across showRetry calls; while null, the footer falls back to its built-in text.
     */
    public String retryMessage;

    public UnitStandbyAdapter(Context context, List<ClsListUnitStandby> units){
        this.context = context;
        this.units = units;
    }

    public class UnitViewHolder extends RecyclerView.ViewHolder{
        public TextView cnUnit;
        public TextView dstrctCode;
        public CardView card;
        public LinearLayout moreLayout;

        public UnitViewHolder(View itemView) {
            super(itemView);

            card = itemView.findViewById(R.id.cv_master_unit);

            cnUnit = (TextView) itemView.findViewById(R.id.tv_cn_unit);

            LinearLayout lnrDstrctCode = itemView.findViewById(R.id.lnr_dstrct_code);
            LinearLayout lnrCnUnit = itemView.findViewById(R.id.lnr_cn_unit);
            dstrctCode = (TextView) itemView.findViewById(R.id.tv_dstrct_code);

            ImageView imgArrowRight = itemView.findViewById(R.id.img_arrow_right);
            moreLayout = itemView.findViewById(R.id.lnr_more);
        }
    }

    /**
     * Appends an empty unit as the footer and flags it, so getItemViewType reports its position as
     * type 2.
     */
    public void addLoadingFooter() {
        loadingAdded = true;
        ClsListUnitStandby currentUnit = new ClsListUnitStandby();
        units.add(currentUnit);
        // The row was added at size()-1, and the notify uses size()-1; with 3 units the footer sits
        // at index 3 and position 3 is notified.
        notifyItemInserted(units.size() - 1);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {


                // {find the filter key by using charSequence}
                String charString = charSequence.toString();
                // performFiltering runs off the UI thread and publishResults on it, so the
                // adapter's list is only replaced in publishResults.
                List<ClsListUnitStandby> result;

                // {an empty key keeps the current list}
                if (charString.isEmpty()){

                    // Returns the current list itself, so clearing the key after a search keeps
                    // the narrowed list rather than bringing earlier rows back.
                    result = units;

                }else {

                    // Matches case-insensitively on cn unit, district, egi or status; a null
                    // field, such as on the empty footer row, does not match.
                    ArrayList<ClsListUnitStandby> filteredList = new ArrayList<>();

                    // {keep the units whose cn unit, district, egi or status contains the key}
                    for (ClsListUnitStandby unit: units){
                        // With key "dt", a unit whose cn unit is DT-101 matches on the first test
                        // and the other fields are not checked.
                        if (containsKey(unit.getCn_unit(), charString)
                                || containsKey(unit.getDstrct_code(), charString)
                                || containsKey(unit.getEgi(), charString)
                                || containsKey(unit.getEquip_status(), charString)){
                            filteredList.add(unit);
                        }
                    }
                    // {use the filteredList as the result}
                    result = filteredList;


                }
                // {create a new object for FilterResults}
                FilterResults filterResults = new FilterResults();
                // {assign the value of the filterResults}
                filterResults.values = result;

                // {and then return the object of filterResults}
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {

                // {update the list with the filter results}
                units = (ArrayList<ClsListUnitStandby>) filterResults.values;
                // {after assign new value then update the adapter}
                notifyDataSetChanged();

            }
        };

    }


    /**
     * Both sides are lowercased with the default locale, so "dt" matches "DT-101"; a null value
     * gives false rather than throwing.
     */
    private static boolean containsKey(String value, String key) {
        return value != null && value.toLowerCase().contains(key.toLowerCase());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder view_Holder;

        // 1 is a unit row and 2 the loading footer, matching getItemViewType; any other type
        // throws a RuntimeException.
        switch (viewType) {
            case 1:
                view = ViewUtils.inflateLayout(parent, R.layout.activity_mon_unit_standby_rv_list, parent, false);
                view_Holder = new UnitViewHolder(view);
                break;
            case 2:
                view = ViewUtils.inflateLayout(parent, R.layout.activity_mon_unit_standby_loading, parent, false);
                view_Holder = new LoadingViewHolder(view);
                break;

            default:
                throw new RuntimeException(ViewUtils.concatIntBetween("No match for ", viewType, "."));
        }

        return view_Holder;

    }

    @Override
    public int getItemCount(){
        // Logs the size at error level on every call; the count includes the footer placeholder
        // when one was added.
        Log.e("TOTAL_DATA", String.valueOf(units.size()));
        return units.size();
    }


    @Override
    public int getItemViewType(int j) {

        // Positions 0 and 1 always get the unit type, even while loadingAdded is set.
        int ctp = 1, utm = 2;
        if (j <= 1) {
            return ctp;
        }

        // Returns the footer type at the last position when a footer has been added.
        if(j == units.size() - 1 && loadingAdded){
            // With four real units plus the footer, size is 5, so only position 4 gets type 2.
            return utm;
        }
        else {
            return ctp;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int j) {

        // Dispatch is by holder class rather than viewType, so it follows whatever
        // onCreateViewHolder built for the type.
        if (holder instanceof UnitViewHolder) {
                UnitViewHolder unitViewHolder = (UnitViewHolder) holder;
                // Unit rows are bound here; a null entry is skipped.
                final ClsListUnitStandby unit = units.get(j);
                if (unit != null){
                    unitViewHolder.cnUnit.setText(unit.getCn_unit());
                    unitViewHolder.dstrctCode.setText(unit.getDstrct_code());

                    // The listener captures this unit; rebinding the holder to another position
                    // sets a new listener, so a tap always refers to the row on screen.
                    unitViewHolder.card.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String cnUnit = unit.getCn_unit();
                            String dstrctCode = unit.getDstrct_code();
                            String egi = unit.getEgi();
                            int hm = unit.getHm();

                            SharedPreferences sharedPreferences = context.getSharedPreferences("opage", Context.MODE_PRIVATE);
                            // A missing token is sent as an empty string; the request runs
                            // asynchronously and UnitDetailCallback opens the next screen from its
                            // reply.
                            String token = sharedPreferences.getString("token", "");
                            ApiClient.getInstance().getUnitStandbyHeader(token, cnUnit).enqueue(new UnitDetailCallback(UnitStandbyAdapter.this, cnUnit, dstrctCode, egi, hm));
                        }
                    });

                    // opens the edit sheet for this unit
                    unitViewHolder.moreLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            editSheet = new UnitOptionDialog();
                            // context must be a FragmentActivity for this cast; the arguments are
                            // attached just after show() is called.
                            editSheet.show(((FragmentActivity)context).getSupportFragmentManager(),
                                    "Bottom Sheet Dialog Fragment");

                            Bundle bundle = new Bundle();
                            bundle.putString("header", "Edit Unit");
                            bundle.putString("param_cn_unit", unit.getCn_unit());
                            bundle.putString("param_dstrct_code", unit.getDstrct_code());
                            bundle.putString("param_egi", unit.getEgi());
                            bundle.putString("param_equip_status", unit.getEquip_status());
                            bundle.putString("param_remarks", unit.getRemarks());
                            bundle.putInt("param_hm", unit.getHm());
                            bundle.putFloat("param_umur", unit.getUmur());

                            bundle.putString("isEdit", "1");
                            editSheet.setArguments(bundle);
                        }
                    });
                }

        } else if (holder instanceof LoadingViewHolder) {
                LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
                // retryShown and retryMessage are read at bind time, so showRetry only has to
                // request a rebind of this row.
                if (retryShown) {
                    loadingViewHolder.errorLayout.setVisibility(View.VISIBLE);
                    loadingViewHolder.progressBar.setVisibility(View.GONE);

                    loadingViewHolder.errorText.setText(
                            retryMessage == null ? "Failed connectiong to server" : retryMessage);
                } else {
                    loadingViewHolder.errorLayout.setVisibility(View.GONE);
                    loadingViewHolder.progressBar.setVisibility(View.VISIBLE);
                }
        }
    }


    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        public AVLoadingIndicatorView progressBar;
        public ImageButton retryButton;
        public TextView errorText;
        public LinearLayout errorLayout;

        public LoadingViewHolder(View itemView) {
            super(itemView);

            progressBar = itemView.findViewById(R.id.loadmore_progress);
            retryButton = itemView.findViewById(R.id.loadmore_retry);
            errorText = itemView.findViewById(R.id.loadmore_errortxt);
            errorLayout = itemView.findViewById(R.id.loadmore_errorlayout);

            // Both the error area and the retry button hide the error and ask the hosting
            // ListUnitStandbyActivity for the next page; context must be that activity or the cast
            // throws ClassCastException.
            errorLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRetry(false, null);
                    ((ListUnitStandbyActivity)context).loadNextPage();
                }
            });

            retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRetry(false, null);
                    ((ListUnitStandbyActivity)context).loadNextPage();
                }
            });
        }
    }

    /**
     * Refreshes the footer row at units.size()-1; a null errorMsg keeps the previous message.
     */
    public void showRetry(boolean show, @Nullable String errorMsg) {
        retryShown = show;
        // notifyItemChanged only schedules the rebind, so the message assigned on the next line is
        // already in place when the footer binds; the footer must be the last entry for this
        // position to hit it.
        notifyItemChanged(units.size() - 1);

        if (errorMsg != null) retryMessage = errorMsg;
    }

}
