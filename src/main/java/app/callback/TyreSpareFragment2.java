/*
 * Shows tyre location records whose flag contains "spare" in a paged list of ten rows, with arrow
 * buttons to move between pages and "Showing … data from …" and "Page … of …" labels.
 * loadSpareTyres keeps the full data in the static allItems, picks the spares and builds the first
 * pages. Keyword search and the TUR filter narrow those spares into searchResults or
 * turFilteredItems and pass the result to setupPaging, which rebuilds pages at page one.
 * onCreateView binds the views, so it has to run before any loading or filtering method, and the
 * static instance points at the live fragment until it is destroyed.
 */
package app.callback;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.table.tma.tbl_vwtyrelocinfo;
import com.calnovik.onepama.tma.R;
import com.calnovik.tma.activity.TyreLocInfoActivity;

import app.adapter4.TyreLocAdapter;
import app.task.TaskQueryBuilder;
import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class TyreSpareFragment2 extends Fragment {

    /**
     * Static, so it outlives the fragment and is shared by all instances; it holds the very list
     * object last passed to loadSpareTyres, which resetList reloads from.
     */
    public static List<tbl_vwtyrelocinfo> allItems = new ArrayList<>();
    /**
     * Set in onCreateView and cleared in onDestroy, giving other classes a way to reach the
     * fragment currently shown.
     */
    public static TyreSpareFragment2 instance;
    public TyreLocAdapter adapter;
    public RecyclerView recyclerView;
    public RelativeLayout noDataLayout;
    public ImageButton arrowLeft, arrowRight;
    /**
     * Zero-based index into pages; setupPaging puts it back to 0 whenever a new list is paged.
     */
    public int pageIndex = 0;
    /**
     * Each page is a subList view of the list being paged, at most ten items and not a copy, so
     * that list must not be structurally changed while these pages are still shown; the filter
     * paths below rebuild or replace pages right after changing their list.
     */
    public ArrayList<List<tbl_vwtyrelocinfo>> pages = new ArrayList<>();
    public TextView quantityText, pagesText;
    public EditText searchField;
    /**
     * Spare records picked from allItems; the base list for search and the TUR filter when no
     * narrower list applies.
     */
    public List<tbl_vwtyrelocinfo> spareItems = new ArrayList<>();
    /**
     * Keyword matches, cleared and refilled in place on each non-empty search.
     */
    public List<tbl_vwtyrelocinfo> searchResults = new ArrayList<>();
    /**
     * TUR filter matches, cleared and refilled in place whenever at least one TUR is selected.
     */
    public List<tbl_vwtyrelocinfo> turFilteredItems = new ArrayList<>();
    /**
     * Set by setupPaging and loadSpareTyres to the list behind pages; the arrow handlers read
     * their total from it.
     */
    private List<tbl_vwtyrelocinfo> pagedItems = new ArrayList<>();

    /**
     * Pages the records whose TUR is in selectedItems, and an empty selection drops the filter and
     * pages all spares again. The matches stay in turFilteredItems, which search and the text
     * watcher use while TaskQueryBuilder.extraFilters is non-empty.
     */
    public void applyTurFilter(List<String> selectedItems) {
        if(selectedItems.size()>0){
            turFilteredItems.clear();
            // The activity's search field, not this fragment's, decides the base: with text in it
            // the filter narrows the current searchResults so both filters apply together,
            // otherwise it starts from all spares.
            if(ViewUtils.textLength(TyreLocInfoActivity.instance.searchField)>0){
                turFilteredItems.addAll(filterByTur(selectedItems, searchResults));
            } else {
                turFilteredItems.addAll(filterByTur(selectedItems, spareItems));
            }
            if (turFilteredItems.size() > 0) {
                noDataLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                setupPaging(turFilteredItems);
                arrowRight.setClickable(true);
                arrowLeft.setClickable(true);
            } else {
                noDataLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                // Emptying pages makes the size checks in both arrow handlers fail, on top of the
                // arrows being made unclickable, so no stale page from an earlier list can be
                // shown.
                pages = new ArrayList<>();
                arrowLeft.setClickable(false);
                arrowRight.setClickable(false);
                StringBuilder quantityBuilder = ViewUtils.newBuilder("Showing ");
                ViewUtils.appendInt(0, quantityBuilder, " data from ");
                ViewUtils.appendListCountToView(turFilteredItems, quantityBuilder, " data", quantityText);
                StringBuilder pagesBuilder = ViewUtils.newBuilder("Page ");
                ViewUtils.appendInt(0, pagesBuilder, " of ");
                ViewUtils.appendListToView(pages, pagesBuilder, pagesText);
            }
        } else {
            // This tests spareItems, so setupPaging never gets an empty list.
            if (spareItems.size() > 0) {
                noDataLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                setupPaging(spareItems);
                arrowRight.setClickable(true);
                arrowLeft.setClickable(true);
            } else {
                noDataLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Does the same as the search field's text watcher for callers that pass the keyword in
     * directly: a non-empty keyword pages the matching records, an empty one pages all spares
     * again.
     */
    public void search(String p){
        if(p.length()>0){
            searchResults.clear();
            // A non-empty TaskQueryBuilder.extraFilters is taken to mean the TUR filter is on, so
            // matching runs within turFilteredItems instead of all spares.
            if(TaskQueryBuilder.extraFilters.size()>0){
                searchResults.addAll(filterByKeyword(p, turFilteredItems));
            } else {
                searchResults.addAll(filterByKeyword(p, spareItems));
            }
            if (searchResults.size() > 0) {
                noDataLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                setupPaging(searchResults);
                arrowRight.setClickable(true);
                arrowLeft.setClickable(true);
            } else {
                noDataLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                pages = new ArrayList<>();
                arrowLeft.setClickable(false);
                arrowRight.setClickable(false);
                StringBuilder quantityBuilder = ViewUtils.newBuilder("Showing ");
                ViewUtils.appendInt(0, quantityBuilder, " data from ");
                ViewUtils.appendListCountToView(searchResults, quantityBuilder, " data", quantityText);
                StringBuilder pagesBuilder = ViewUtils.newBuilder("Page ");
                ViewUtils.appendInt(0, pagesBuilder, " of ");
                ViewUtils.appendListToView(pages, pagesBuilder, pagesText);
            }
        } else {
            // Same spareItems check as in applyTurFilter, so setupPaging never gets an empty list.
            if(spareItems.size()>0){
                setupPaging(spareItems);
                arrowRight.setClickable(true);
                arrowLeft.setClickable(true);
                noDataLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                noDataLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                arrowLeft.setClickable(false);
                arrowRight.setClickable(false);
                StringBuilder quantityBuilder = ViewUtils.newBuilder("Showing ");
                ViewUtils.appendInt(0, quantityBuilder, " data from ");
                // In this no-spares branch the total is counted from allItems, the unfiltered
                // data, not from spareItems.
                ViewUtils.appendListCountToView(allItems, quantityBuilder, " data", quantityText);
                StringBuilder pagesBuilder = ViewUtils.newBuilder("Page ");
                ViewUtils.appendInt(0, pagesBuilder, " of ");
                ViewUtils.appendListToView(pages, pagesBuilder, pagesText);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container, as a fragment's view must be; the fragment
        // manager attaches it later.
        View view = inflater.inflate(R.layout.fragment_tyre_spare, container, false);

        // instance and the view fields are set here, so the loading and filtering methods only
        // work once this has run.
        instance = this;
        searchField = view.findViewById(R.id.edt_search);
        quantityText = view.findViewById(R.id.tv_quantity);
        pagesText = view.findViewById(R.id.tv_pages);
        LinearLayout filterLayout = view.findViewById(R.id.lnr_filter);
        arrowLeft = view.findViewById(R.id.btn_arrow_left);
        arrowRight = view.findViewById(R.id.btn_arrow_right);

        recyclerView = view.findViewById(R.id.recyclerView);
        noDataLayout = view.findViewById(R.id.no_data);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);

        arrowLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "Showing x data from y" total is the size of the list that was paged.
                if(pageIndex>0){
                    if (pages.size() > 0) {
                        pageIndex --;
                        // A fresh adapter is built for each page rather than updating the old one.
                        adapter = new TyreLocAdapter(getActivity(), pages.get(pageIndex));
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();

                        if(ViewUtils.textLength(TyreLocInfoActivity.instance.searchField)>0){
                            StringBuilder quantityBuilder = ViewUtils.newBuilder("Showing ")
                                    .append(String.valueOf(adapter.getItemCount()))
                                    .append(" data from ");
                            ViewUtils.appendListCountToView(pagedItems, quantityBuilder, " data", quantityText);
                            StringBuilder pagesBuilder = ViewUtils.newBuilder("Page ");
                            ViewUtils.appendSum(pageIndex, 1, pagesBuilder, " of ");
                            ViewUtils.appendListToView(pages, pagesBuilder, pagesText);
                        } else {
                            StringBuilder quantityBuilder = ViewUtils.newBuilder("Showing ")
                                    .append(String.valueOf(adapter.getItemCount()))
                                    .append(" data from ");
                            ViewUtils.appendListCountToView(pagedItems, quantityBuilder, " data", quantityText);
                            StringBuilder pagesBuilder = ViewUtils.newBuilder("Page ");
                            ViewUtils.appendSum(pageIndex, 1, pagesBuilder, " of ");
                            ViewUtils.appendListToView(pages, pagesBuilder, pagesText);
                        }

                    }
                }
            }
        });

        arrowRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // pageIndex + 1 != pages.size() stops at the last page: for 23 records there are 3
                // pages, so from index 1 a click shows index 2, holding the last three records,
                // and from index 2 nothing happens.
                if(pageIndex<pages.size()){
                    if((pageIndex + 1)!=pages.size()){
                        if (pages.size() > 0) {
                            pageIndex ++;
                            adapter = new TyreLocAdapter(getActivity(), pages.get(pageIndex));
                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();

                            if(ViewUtils.textLength(TyreLocInfoActivity.instance.searchField)>0){
                                StringBuilder quantityBuilder = ViewUtils.newBuilder("Showing ")
                                        .append(String.valueOf(adapter.getItemCount()))
                                        .append(" data from ");
                                ViewUtils.appendListCountToView(pagedItems, quantityBuilder, " data", quantityText);
                                StringBuilder pagesBuilder = ViewUtils.newBuilder("Page ");
                                ViewUtils.appendSum(pageIndex, 1, pagesBuilder, " of ");
                                ViewUtils.appendListToView(pages, pagesBuilder, pagesText);
                            } else {
                                StringBuilder quantityBuilder = ViewUtils.newBuilder("Showing ")
                                        .append(String.valueOf(adapter.getItemCount()))
                                        .append(" data from ");
                                ViewUtils.appendListCountToView(pagedItems, quantityBuilder, " data", quantityText);
                                StringBuilder pagesBuilder = ViewUtils.newBuilder("Page ");
                                ViewUtils.appendSum(pageIndex, 1, pagesBuilder, " of ");
                                ViewUtils.appendListToView(pages, pagesBuilder, pagesText);
                            }

                        }
                    }
                }
            }
        });

        // The check runs on this fragment's own field, while the arrow handlers read the
        // activity's searchField.
        searchField.addTextChangedListener(new TextWatcher() {
            // Runs on every edit with the whole field text, so each keystroke repeats the
            // filtering from its base list and returns to page one; clearing the field pages all
            // spares again.
            public void afterTextChanged(Editable s) {
                String p = s.toString();
                if(p.length()>0){
                    searchResults.clear();
                    if(TaskQueryBuilder.extraFilters.size()>0){
                        searchResults.addAll(filterByKeyword(s.toString(), turFilteredItems));
                    } else {
                        searchResults.addAll(filterByKeyword(s.toString(), spareItems));
                    }
                    if (searchResults.size() > 0) {
                        noDataLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        setupPaging(searchResults);
                        arrowRight.setClickable(true);
                        arrowLeft.setClickable(true);
                    } else {
                        noDataLayout.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        pages = new ArrayList<>();
                        arrowLeft.setClickable(false);
                        arrowRight.setClickable(false);
                        StringBuilder quantityBuilder = ViewUtils.newBuilder("Showing ");
                        ViewUtils.appendInt(0, quantityBuilder, " data from ");
                        ViewUtils.appendListCountToView(searchResults, quantityBuilder, " data", quantityText);
                        StringBuilder pagesBuilder = ViewUtils.newBuilder("Page ");
                        ViewUtils.appendInt(0, pagesBuilder, " of ");
                        ViewUtils.appendListToView(pages, pagesBuilder, pagesText);
                    }
                } else {
                    if(spareItems.size()>0){
                        setupPaging(spareItems);
                        arrowRight.setClickable(true);
                        arrowLeft.setClickable(true);
                        noDataLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        noDataLayout.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        arrowLeft.setClickable(false);
                        arrowRight.setClickable(false);
                        StringBuilder quantityBuilder = ViewUtils.newBuilder("Showing ");
                        ViewUtils.appendInt(0, quantityBuilder, " data from ");
                        ViewUtils.appendListCountToView(allItems, quantityBuilder, " data", quantityText);
                        StringBuilder pagesBuilder = ViewUtils.newBuilder("Page ");
                        ViewUtils.appendInt(0, pagesBuilder, " of ");
                        ViewUtils.appendListToView(pages, pagesBuilder, pagesText);
                    }
                }
            }

            // Only afterTextChanged does work; the other two callbacks are left empty.
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) { }

            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) { }

        });

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only if instance still points here, so a newer fragment that already replaced it
        // is not nulled by this one's destroy.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Case-insensitive substring match on getTyresn, getTur or getPatternid, returning a new list.
     * A record is added once even if several fields match, and input order is kept. For example,
     * keyword "ab" matches a getTyresn of "XAB-1".
     */
    public final List<tbl_vwtyrelocinfo> filterByKeyword(String keyword, List<tbl_vwtyrelocinfo> data){
        List<tbl_vwtyrelocinfo> filteredList = new ArrayList<>();
        for(tbl_vwtyrelocinfo item : data){
            if(item.getTyresn().toLowerCase().contains(keyword.toLowerCase()) ||
                    item.getTur().toLowerCase().contains(keyword.toLowerCase()) ||
                    item.getPatternid().toLowerCase().contains(keyword.toLowerCase())){
                filteredList.add(item);
            }
        }
        return filteredList;
    }

    /**
     * Keeps records whose getTur equals one of turs, by exact, case-sensitive List.contains; input
     * order is kept and repeated entries in turs do not repeat records.
     */
    public final List<tbl_vwtyrelocinfo> filterByTur(List<String> turs, List<tbl_vwtyrelocinfo> data){
        List<tbl_vwtyrelocinfo> filteredList = new ArrayList<>();
        for(tbl_vwtyrelocinfo item : data){
            if(turs.contains(item.getTur())){
                filteredList.add(item);
            }
        }
        return filteredList;
    }

    /**
     * Adds records whose lowercased getFlag contains "spare", such as "Spare" or "SPARE-A", to
     * spareItems and appends their pages. Both lists are appended to, not cleared, so callers must
     * start from empty lists, as resetList does.
     */
    public void loadSpareTyres(List<tbl_vwtyrelocinfo> data) {
        // The list itself is kept, not a copy, so later changes to it by the caller show up in
        // allItems.
        allItems = data;
        for(int i=0; i<data.size();i++){
            if(data.get(i).getFlag().toLowerCase().contains("spare")){
                spareItems.add(data.get(i));
            }
        }
        // Splits into ten-item subList pages: 25 spares give [0,10), [10,20) and [20,25).
        for (int i = 0; i < spareItems.size(); i += 10) {
            pages.add(spareItems.subList(i, Math.min(i + 10, spareItems.size())));
        }
        pagedItems = spareItems;

        if (pages.size() > 0) {
            adapter = new TyreLocAdapter(getActivity(), pages.get(pageIndex));
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            StringBuilder quantityBuilder = ViewUtils.newBuilder("Showing ")
                    .append(String.valueOf(adapter.getItemCount()))
                    .append(" data from ");
            ViewUtils.appendListCountToView(spareItems, quantityBuilder, " data", quantityText);
            StringBuilder pagesBuilder = ViewUtils.newBuilder("Page ");
            ViewUtils.appendSum(pageIndex, 1, pagesBuilder, " of ");
            ViewUtils.appendListToView(pages, pagesBuilder, pagesText);

        } else {
            noDataLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);

            StringBuilder quantityBuilder = ViewUtils.newBuilder("Showing ");
            ViewUtils.appendInt(0, quantityBuilder, " data from ");
            ViewUtils.appendListCountToView(spareItems, quantityBuilder, " data", quantityText);
            pagesText.setText(ViewUtils.newBuilder("Page ")
                    .append(String.valueOf(0))
                    .append(" of ")
                    .append(String.valueOf(0))
                    .toString());
        }
    }

    /**
     * Restores the unfiltered spare view. Fresh spareItems and pages are needed because
     * loadSpareTyres only appends. The list is shown with arrows enabled first, and loadSpareTyres
     * hides it again if allItems has no spares.
     */
    public void resetList() {
        recyclerView.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        arrowRight.setClickable(true);
        arrowLeft.setClickable(true);

        spareItems = new ArrayList<>();
        pages = new ArrayList<>();
        loadSpareTyres(allItems);
    }

    /**
     * Rebuilds pages from data, returns to page one and fills both labels. data must be non-empty:
     * pages.get(0) throws IndexOutOfBoundsException on an empty list, which is why every caller
     * checks size first.
     */
    public void setupPaging(List<tbl_vwtyrelocinfo> data) {
        pageIndex = 0;
        pagedItems = data;
        pages = new ArrayList<>();
        for (int i = 0; i < data.size(); i += 10) {
            pages.add(data.subList(i, Math.min(i + 10, data.size())));
        }
        adapter = new TyreLocAdapter(getActivity(), pages.get(pageIndex));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // The total is data.size() itself, e.g. 23 for 23 matches, while the first number is the
        // current page's adapter count.
        quantityText.setText(ViewUtils.newBuilder("Showing ")
                .append(String.valueOf(adapter.getItemCount()))
                .append(" data from ")
                .append(String.valueOf(data.size()))
                .append(" data")
                .toString());
        StringBuilder pagesBuilder = ViewUtils.newBuilder("Page ");
        ViewUtils.appendSum(pageIndex, 1, pagesBuilder, " of ");
        ViewUtils.appendListToView(pages, pagesBuilder, pagesText);
    }

}
