/*
 * Lists standby units page by page, with an optional footer row that shows a spinner or a retry
 * message, and a text filter over unit, district, egi and equipment status. The footer is an empty
 * ClsListUnitStandby placeholder appended to units and marked by hasLoadingFooter; while that flag
 * is set, getItemViewType maps the last position to the footer layout. Callers add the footer with
 * addLoadingFooter, remove it with removeLoadingFooter before addAll of the next page, and use
 * showRetry to switch it to the error view. Retry taps call loadNextPage on the hosting
 * ListUnitStandbyMaintenanceActivity.
 */
package app.gartavex.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.mon_unit_standby.activity.ListUnitStandbyMaintenanceActivity;
import com.calnovik.general.jiep.mon_unit_standby.model.ClsListGartaVexMaintenance;
import com.calnovik.general.jiep.mon_unit_standby.model.ClsListUnitStandby;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.wang.avi.AVLoadingIndicatorView;

import app.data.remote.api.ApiClient;

import app.text.ViewUtils;
import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;

public class UnitStandbyMaintenanceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder; any other
     * value makes onCreateViewHolder throw.
     */
    private final int VIEW_ITEM = 1;
    private final int VIEW_LOADING = 2;
    /**
     * Read only when the footer row is bound: true shows the error layout, false shows the
     * spinner.
     */
    public boolean isRetryVisible = false;
    public Context context;
    public String errorMessage;
    public List<ClsListUnitStandby> units;
    /**
     * True while the last element of units is the footer placeholder rather than a real unit.
     */
    public boolean hasLoadingFooter = false;
    /**
     * Starts as the same list object as units, so units added before any filter also land here;
     * filtering always reads from it.
     */
    private List<ClsListUnitStandby> unitsAll;

    public UnitStandbyMaintenanceAdapter(Context context, List<ClsListUnitStandby> units) {
        this.context = context;
        this.units = units;
        this.unitsAll = units;
    }

    /**
     * The flag is set before the placeholder is inserted, so the new last row is typed as the
     * footer. Each call appends another placeholder, while removeLoadingFooter drops only one.
     */
    public void addLoadingFooter() {
        hasLoadingFooter = true;
        add(new ClsListUnitStandby());
    }

    /** Drops the footer placeholder from the end of the list, if one was added. */
    public void removeLoadingFooter() {
        // The isEmpty check keeps remove from being called with -1; with five rows, the footer at
        // index 4 is the one removed.
        if (hasLoadingFooter && !units.isEmpty()) {
            int position = units.size() - 1;
            units.remove(position);
            notifyItemRemoved(position);
        }
        hasLoadingFooter = false;
    }

    /** Appends a page of units. */
    public void addAll(List<ClsListUnitStandby> page) {
        // page must not be null. Call removeLoadingFooter first: while the flag is set, the last
        // unit added here would be typed as the footer, and the placeholder left in the middle
        // would be bound as a unit row.
        for (ClsListUnitStandby r : page) {
            add(r);
        }
    }

    private void add(ClsListUnitStandby r) {
        units.add(r);
        // Notifies position units.size() - 1, the index the item now occupies; with three items
        // already present the new item sits at index 3 and position 3 is reported.
        notifyItemInserted(units.size() - 1);
    }

    @Override
    public Filter getFilter() {
        // Filtering always starts from the full list given to the constructor; clearing the query
        // restores that full list.
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();

                List<ClsListUnitStandby> result;
                if (charString.isEmpty()) {
                    // An empty query hands back unitsAll itself, so units and unitsAll become one
                    // object again and later add calls reach both.
                    result = unitsAll;
                } else {
                    ArrayList<ClsListUnitStandby> filteredList = new ArrayList<>();
                    for (ClsListUnitStandby item : unitsAll) {
                        // Case-insensitive substring match on four fields; query "b1" keeps a unit
                        // whose cn_unit is "AB12", and matches keep their original order.
                        if (item.getCn_unit().toLowerCase().contains(charString.toLowerCase())
                                || item.getDstrct_code().toLowerCase().contains(charString.toLowerCase())
                                || item.getEgi().toLowerCase().contains(charString.toLowerCase())
                                || item.getEquip_status().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(item);
                        }
                    }
                    result = filteredList;
                }

                FilterResults filterResults = new Filter.FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the UI thread after filtering ran on a worker thread; the whole list is
                // replaced, so every row is redrawn.
                units = (List<ClsListUnitStandby>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        Log.e("TOTAL_DATA", String.valueOf(units.size()));
        // The count includes the footer placeholder when one is present.
        return units.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The footer type is returned for the last position, which holds the footer placeholder,
        // when a footer is present; every other row is bound as an item.
        return (position == units.size() - 1 && hasLoadingFooter) ? VIEW_LOADING : VIEW_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        switch (viewType) {
            case VIEW_ITEM: {
                View resChatVHView = ViewUtils.inflateLayout(parent, R.layout.activity_mon_unit_standby_rv_list, parent, false);
                vh = new UnitViewHolder(resChatVHView);
                break;
            }
            case VIEW_LOADING: {
                View v = ViewUtils.inflateLayout(parent, R.layout.activity_mon_unit_standby_loading, parent, false);
                vh = new LoadingViewHolder(v);
                break;
            }
            default:
                throw new RuntimeException(ViewUtils.concatIntBetween("No match for ", viewType, "."));
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {

        // The row type is told by the holder's class, which onCreateViewHolder chose from
        // getItemViewType.
        if (holder instanceof UnitViewHolder) {

                final UnitViewHolder holder1 = (UnitViewHolder) holder;

                final ClsListUnitStandby single = units.get(i);

                if (single != null) {

                    holder1.cnUnitText.setText(single.getCn_unit());
                    holder1.dstrctCodeText.setText(single.getDstrct_code());

                    // The listener captures the item object rather than its index, so a click
                    // submits the unit shown when the row was bound, even if the list changes
                    // later.
                    holder1.card.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            String cn_unit = single.getCn_unit();
                            String dstrct_code = single.getDstrct_code();
                            String egi = single.getEgi();
                            int hm = single.getHm();

                            // The token is read from SecurePreferences at click time and sent with
                            // a header built from the row's fields.
                            SecurePreferences prefs = new SecurePreferences(context);
                            ClsListGartaVexMaintenance maintenance = new ClsListGartaVexMaintenance();
                            maintenance.setCn_unit(cn_unit);
                            maintenance.setDstrct_code(dstrct_code);
                            maintenance.setEgi(egi);
                            maintenance.setHm(hm);

                            // MaintenanceSaveCallback dismisses ApiContainer.loadingDialog on its
                            // response and failure paths.
                            ApiContainer.showMainProgress(context, "Submit Data...");

                            // The callback also receives the row values so it can pass them on to
                            // the check-list screen without looking the row up again.
                            ApiClient.getService().submitUnitStandbyMaintenanceHeader(prefs.getString("token"), maintenance).enqueue(new MaintenanceSaveCallback(UnitStandbyMaintenanceAdapter.this, cn_unit, dstrct_code, egi, hm));
                        }
                    });
                }
        } else if (holder instanceof LoadingViewHolder) {
                LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
                if (isRetryVisible) {
                    loadingViewHolder.errorLayout.setVisibility(View.VISIBLE);
                    loadingViewHolder.progressBar.setVisibility(View.GONE);
                    // Falls back to a fixed message when no error text has been given through
                    // showRetry.
                    loadingViewHolder.errorText.setText(errorMessage != null ?
                            errorMessage :
                            "Failed connectiong to server");
                } else {
                    loadingViewHolder.errorLayout.setVisibility(View.GONE);
                    loadingViewHolder.progressBar.setVisibility(View.VISIBLE);
                }
        }
    }

    /**
     * Updates the footer row at index units.size() - 1; the error text is kept from an earlier call
     * when errorMsg is null.
     */
    public void showRetry(boolean show, String errorMsg) {
        isRetryVisible = show;
        // RecyclerView rebinds on its next layout pass, so errorMessage assigned on the following
        // line is already set when the footer is bound. This assumes the footer is the last row.
        notifyItemChanged(units.size() - 1);

        if (errorMsg != null) errorMessage = errorMsg;
    }

    public class UnitViewHolder extends RecyclerView.ViewHolder {

        public CardView card;
        public TextView   cnUnitText,dstrctCodeText;

        public UnitViewHolder(View view) {
            super(view);

            card                = view.findViewById(R.id.cv_master_unit);
            cnUnitText        = view.findViewById(R.id.tv_cn_unit);
            LinearLayout lnrDstrctCode = view.findViewById(R.id.lnr_dstrct_code);
            LinearLayout lnrCnUnit = view.findViewById(R.id.lnr_cn_unit);
            dstrctCodeText       = view.findViewById(R.id.tv_dstrct_code);
            ImageView imgArrowRight = view.findViewById(R.id.img_arrow_right);
            LinearLayout lnrMore = view.findViewById(R.id.lnr_more);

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

            // Both the error layout and the retry button first hide the error, so the footer shows
            // the spinner again, and then ask the hosting activity for the next page. The
            // adapter's context must be a ListUnitStandbyMaintenanceActivity, or the cast fails.
            errorLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRetry(false, null);
                    ((ListUnitStandbyMaintenanceActivity) context).loadNextPage();
                }
            });

            retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showRetry(false, null);
                    ((ListUnitStandbyMaintenanceActivity) context).loadNextPage();
                }
            });
        }
    }
}
