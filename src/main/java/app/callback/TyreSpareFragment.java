/*
 * Shows the tyres whose flag contains "repair" in pages of ten, with previous and next buttons, a
 * free-text search and a TUR filter taken from the shared TaskQueryBuilder.extraFilters. Data
 * enters through setTyres, which refresh calls with allTyres and which picks out the repair tyres.
 * Search hits go to filteredTyres and TUR matches go to turFilteredTyres, and setupPages cuts
 * whichever list is current into pages and shows page one. Views are bound in onCreateView, so
 * refresh, setTyres, search and applyTurFilter may run only after it. Paging and applyTurFilter
 * also read TyreLocInfoActivity.instance, which must be set.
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

import app.adapter4.TyreSpareAdapter;
import app.task.TaskQueryBuilder;
import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TyreSpareFragment extends Fragment {

    /**
     * Zero-based index into pages of the page on screen; the labels show pageIndex+1, so index 0
     * reads "Page 1".
     */
    public int pageIndex = 0;
    public static TyreSpareFragment instance;
    public TyreSpareAdapter adapter;
    public TextView pagesText;
    public ImageButton prevButton;
    public ImageButton nextButton;
    /**
     * Each page is a subList view of at most ten items from the list it was cut from. Clearing or
     * adding to that source list invalidates these views, so every path that clears a source list
     * then rebuilds pages with setupPages or replaces pages with an empty list.
     */
    public ArrayList<List<tbl_vwtyrelocinfo>> pages = new ArrayList<>();
    /**
     * Static, so it outlives fragment instances; it holds the list last passed to setTyres, and
     * refresh rebuilds the repair list from it.
     */
    public static List<tbl_vwtyrelocinfo> allTyres = new ArrayList<>();
    /**
     * The tyres from allTyres whose flag contains "repair"; this is the base list for search and
     * for the TUR filter.
     */
    public List<tbl_vwtyrelocinfo> repairTyres = new ArrayList<>();
    public EditText searchEdit;
    /**
     * Results of the last non-empty search; used as the total and as the TUR filter base while the
     * activity's search box has text.
     */
    public List<tbl_vwtyrelocinfo> filteredTyres = new ArrayList<>();
    /**
     * Tyres whose TUR is in extraFilters; searched instead of repairTyres while extraFilters is
     * non-empty.
     */
    public List<tbl_vwtyrelocinfo> turFilteredTyres = new ArrayList<>();
    public RecyclerView recyclerView;
    public RelativeLayout noDataLayout;
    public TextView quantityText;

    /**
     * Applies a query to the list on screen. A non-empty query is matched against turFilteredTyres
     * when any TUR filter is set, otherwise against repairTyres, and the hits are paged from page
     * one. With no hits, pages is emptied and both buttons become unclickable, so the labels read
     * "Showing 0 data from 0 data" and "Page 0 of 0". An empty query goes back to all repair
     * tyres.
     */
    public void search(String query){
        if (query.length() > 0) {
            filteredTyres.clear();
            if(TaskQueryBuilder.extraFilters.size() > 0){
                filteredTyres.addAll(matchingTyres(query, turFilteredTyres));
            }else{
                filteredTyres.addAll(matchingTyres(query, repairTyres));
            }

            if(filteredTyres.size() > 0){
                noDataLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

                setupPages(filteredTyres);

                nextButton.setClickable(true);
                prevButton.setClickable(true);

            } else{
                noDataLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);

                pages = new ArrayList<>();

                prevButton.setClickable(false);
                nextButton.setClickable(false);

                quantityText.setText(
                        ViewUtils.newBuilder("Showing ").append(String.valueOf(0)).append(" data from ")
                                .append(String.valueOf(filteredTyres.size())).append(" data").toString());
                pagesText.setText(
                        ViewUtils.newBuilder("Page ").append(String.valueOf(0)).append(" of ").append(String.valueOf(pages.size())).toString());
            }
        } else {

            // Checks repairTyres, so an empty repair list shows the no-data view instead of reaching setupPages.
            if(repairTyres.size() > 0){
                noDataLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

                setupPages(repairTyres);

                nextButton.setClickable(true);
                prevButton.setClickable(true);
            } else {
                noDataLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);

                // With no repair tyres, the total shown is the size of allTyres; for example, 35
                // loaded tyres with none flagged repair reads "Showing 0 data from 35 data".
                quantityText.setText(
                        ViewUtils.newBuilder("Showing ").append(String.valueOf(0)).append(" data from ")
                                .append(String.valueOf(allTyres.size())).append(" data").toString());
                pagesText.setText(
                        ViewUtils.newBuilder("Page ").append(String.valueOf(0)).append(" of ").append(String.valueOf(pages.size())).toString());
            }

        }
    }

    /**
     * Inflates the layout, binds the views used by every other method and wires up the paging
     * buttons and the search box. It loads no data itself, so the list stays empty until setTyres
     * runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_tyre_spare, container, false);

        // Lets dialog listeners reach the fragment through the static field; it points to
        // whichever instance was created last while its view exists.
        instance = this;
        searchEdit = v.findViewById(R.id.edt_search);
        quantityText = v.findViewById(R.id.tv_quantity);
        pagesText = v.findViewById(R.id.tv_pages);

        LinearLayout filterLayout = v.findViewById(R.id.lnr_filter);
        prevButton = v.findViewById(R.id.btn_arrow_left);
        nextButton = v.findViewById(R.id.btn_arrow_right);
        recyclerView = v.findViewById(R.id.recyclerView);
        noDataLayout = v.findViewById(R.id.no_data);

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());


        // use a linear layout manager
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.setHasFixedSize(true);


        // Steps back one page unless already on the first; each step builds a new adapter for the
        // chosen page rather than changing the old adapter's data.
        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(pageIndex > 0 && pages.size() > 0){
                    pageIndex--;

                    adapter = new TyreSpareAdapter(getActivity(), pages.get(pageIndex));
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();

                    // Chooses between the filtered and repair totals by reading the activity's
                    // search box, not this fragment's own.
                    if(ViewUtils.textLength(TyreLocInfoActivity.instance.searchField)>0){
                        quantityText.setText(
                                ViewUtils.newBuilder("Showing ").append(String.valueOf(adapter.getItemCount())).append(" data from ")
                                        .append(String.valueOf(filteredTyres.size())).append(" data").toString());
                        pagesText.setText(
                                ViewUtils.newBuilder("Page ").append(String.valueOf(pageIndex+1)).append(" of ").append(String.valueOf(pages.size())).toString());
                    } else {
                        quantityText.setText(
                                ViewUtils.newBuilder("Showing ").append(String.valueOf(adapter.getItemCount())).append(" data from ")
                                        .append(String.valueOf(TaskQueryBuilder.extraFilters.size() > 0 ? turFilteredTyres.size() : repairTyres.size())).append(" data").toString());
                        pagesText.setText(
                                ViewUtils.newBuilder("Page ").append(String.valueOf(pageIndex+1)).append(" of ").append(String.valueOf(pages.size())).toString());
                    }


                }
            }
        });

        // Moves on only when a later page exists. With 3 pages and pageIndex 2, pageIndex + 1
        // equals 3, so the click is ignored. With no pages, 0 < 0 fails first.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pageIndex < pages.size() && pageIndex + 1 != pages.size()) {
                    if(pages.size()>0){
                        pageIndex++;
                        adapter = new TyreSpareAdapter(getActivity(), pages.get(pageIndex));
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();

                        if(ViewUtils.textLength(TyreLocInfoActivity.instance.searchField)>0){
                            quantityText.setText(
                                    ViewUtils.newBuilder("Showing ").append(String.valueOf(adapter.getItemCount())).append(" data from ")
                                            .append(String.valueOf(filteredTyres.size())).append(" data").toString());
                            pagesText.setText(
                                    ViewUtils.newBuilder("Page ").append(String.valueOf(pageIndex+1)).append(" of ").append(String.valueOf(pages.size())).toString());

                        } else {
                            // With no search text, the total is the TUR-filtered count while
                            // extraFilters is non-empty and the repair count otherwise. For
                            // example, the last page of 23 repair tyres reads "Showing 3 data from
                            // 23 data" and "Page 3 of 3".
                            quantityText.setText(
                                    ViewUtils.newBuilder("Showing ").append(String.valueOf(adapter.getItemCount())).append(" data from ")
                                            .append(String.valueOf(TaskQueryBuilder.extraFilters.size() > 0 ? turFilteredTyres.size() : repairTyres.size())).append(" data").toString());
                            pagesText.setText(
                                    ViewUtils.newBuilder("Page ").append(String.valueOf(pageIndex+1)).append(" of ").append(String.valueOf(pages.size())).toString());
                        }


                    }
                }
            }
        });


        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            // Runs the same filtering as search on every edit, so each keystroke pages the results
            // again from page one.
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() > 0) {
                    filteredTyres.clear();
                    if(TaskQueryBuilder.extraFilters.size() > 0){
                        filteredTyres.addAll(matchingTyres(editable.toString(), turFilteredTyres));
                    }else{
                        filteredTyres.addAll(matchingTyres(editable.toString(), repairTyres));
                    }

                    if(filteredTyres.size() > 0){
                        noDataLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);

                        setupPages(filteredTyres);

                        nextButton.setClickable(true);
                        prevButton.setClickable(true);

                    } else{
                        noDataLayout.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);

                        pages = new ArrayList<>();

                        prevButton.setClickable(false);
                        nextButton.setClickable(false);

                        quantityText.setText(
                                ViewUtils.newBuilder("Showing ").append(String.valueOf(0)).append(" data from ")
                                        .append(String.valueOf(filteredTyres.size())).append(" data").toString());
                        pagesText.setText(
                                ViewUtils.newBuilder("Page ").append(String.valueOf(0)).append(" of ").append(String.valueOf(pages.size())).toString());
                    }
                } else {

                    // Clearing the box pages all repair tyres again from page one, whether or not
                    // extraFilters holds a TUR filter.
                    if(repairTyres.size() > 0){
                        setupPages(repairTyres);
                    } else {
                        noDataLayout.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }

                }
            }
        });

        return v;
    }

    /**
     * Clears the static instance only while it still points here, so a fragment whose view was
     * created later keeps its registration.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Reloads the list from allTyres. repairTyres and pages are replaced first because setTyres
     * appends to both, and reusing them would list each repair tyre twice. setTyres switches back
     * to the no-data view if no repair tyre is found.
     */
    public void refresh(){

        recyclerView.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);

        nextButton.setClickable(true);
        prevButton.setClickable(true);

        repairTyres = new ArrayList<>();

        pages = new ArrayList<>();

        setTyres(allTyres);
    }

    /**
     * Stores result as allTyres, collects its repair tyres, cuts them into pages of ten and shows
     * the page at pageIndex. It appends to repairTyres and pages, so callers must empty both
     * first, as refresh does.
     */
    public void setTyres(List<tbl_vwtyrelocinfo> result){
        allTyres = result;

        for (int x = 0; x <  result.size(); x++) {
            // Lower-cases with Locale.ROOT so the match does not change with the device language;
            // "REPAIR", "Repair" and "In repair" all qualify.
            if(result.get(x).getFlag().toLowerCase(Locale.ROOT).contains("repair")){
                repairTyres.add(result.get(x));
            }
        }

        // Pages are [from, min(to, size)) slices: 23 repair tyres give slices 0-10, 10-20 and
        // 20-23, which makes three pages.
        int from = 0;
        int to = 10;
        //store the page item
        while (from < repairTyres.size()) {
            pages.add(repairTyres.subList(from, Math.min(to, repairTyres.size())));
            from = from + 10;
            to = to + 10;
        }


        if(pages.size() > 0){
            adapter = new TyreSpareAdapter(getActivity(), pages.get(pageIndex));
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            // Here this fragment's own search box, not the activity's, picks which total is shown.
            if(ViewUtils.textLength(searchEdit)>0){
                quantityText.setText(
                        ViewUtils.newBuilder("Showing ").append(String.valueOf(adapter.getItemCount())).append(" data from ")
                                .append(String.valueOf(filteredTyres.size())).append(" data").toString());
                pagesText.setText(
                        ViewUtils.newBuilder("Page ").append(String.valueOf(pageIndex+1)).append(" of ").append(String.valueOf(pages.size())).toString());
            }
            else {
                quantityText.setText(
                        ViewUtils.newBuilder("Showing ").append(String.valueOf(adapter.getItemCount())).append(" data from ")
                                .append(String.valueOf(repairTyres.size())).append(" data").toString());
                pagesText.setText(
                        ViewUtils.newBuilder("Page ").append(String.valueOf(pageIndex+1)).append(" of ").append(String.valueOf(pages.size())).toString());

            }
        } else {
            // With no repair tyres, the labels read "Page 0 of 0" and the total counts all loaded
            // tyres.
            noDataLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE  );

            quantityText.setText(
                    ViewUtils.newBuilder("Showing ").append(String.valueOf(0)).append(" data from ")
                            .append(String.valueOf(allTyres.size())).append(" data").toString());
            pagesText.setText(
                    ViewUtils.newBuilder("Page ").append(String.valueOf(0)).append(" of ").append(String.valueOf(0)).toString());

        }

    }

    /**
     * Rebuilds pages from result, resets pageIndex to 0 and shows the first page. result must not
     * be empty because page 0 is read unconditionally; each caller in this class checks the size
     * first.
     */
    public void setupPages(List<tbl_vwtyrelocinfo> result){
        pageIndex = 0;

        pages = new ArrayList<>();

        int from = 0;
        int to = 10;
        //store the page item
        while (from < result.size()) {
            pages.add(result.subList(from, Math.min(to, result.size())));
            from = from + 10;
            to = to + 10;
        }
        adapter = new TyreSpareAdapter(getActivity(), pages.get(pageIndex));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // The total is the size of result, so the label reflects whichever list was paged; for
        // example, 23 items read "Showing 10 data from 23 data" and "Page 1 of 3".
        quantityText.setText(
                ViewUtils.newBuilder("Showing ").append(String.valueOf(adapter.getItemCount())).append(" data from ")
                        .append(String.valueOf(result.size())).append(" data").toString());
        pagesText.setText(
                ViewUtils.newBuilder("Page ").append(String.valueOf(pageIndex+1)).append(" of ").append(String.valueOf(pages.size())).toString());
    }

    /**
     * Returns, in input order, the tyres whose getTyresn, getTur or getPatternid value contains
     * the query, after lower-casing both sides with the default locale; "ab" matches a getTyresn
     * value of "XAB12". The input list is left unchanged.
     */
    public final List<tbl_vwtyrelocinfo> matchingTyres(String query, List<tbl_vwtyrelocinfo> tyres){
        List<tbl_vwtyrelocinfo> filteredTyres = new ArrayList<>();

        for (tbl_vwtyrelocinfo item : tyres) {
            if (
                    item.getTyresn().toLowerCase().contains(query.toLowerCase())
                            || item.getTur().toLowerCase().contains(query.toLowerCase())
                            || item.getPatternid().toLowerCase().contains(query.toLowerCase())
                    ) {
                filteredTyres.add(item);
            }
        }
        return filteredTyres;
    }

    /**
     * Keeps, in input order, the tyres whose getTur value equals one of turs. List.contains
     * compares with equals, so the match is exact and case-sensitive, and "t1" does not match
     * "T1".
     */
    public final List<tbl_vwtyrelocinfo> filterByTur(List<String> turs, List<tbl_vwtyrelocinfo> tyres){
        List<tbl_vwtyrelocinfo> filteredTyres = new ArrayList<>();

        for (tbl_vwtyrelocinfo item : tyres) {
            if (turs.contains(item.getTur()) ) {
                filteredTyres.add(item);
            }
        }
        return filteredTyres;
    }

    /**
     * Applies the TUR selection from the dialog. The matches are stored in turFilteredTyres and
     * paged from page one; when nothing matches, the no-data view and "Page 0 of 0" are shown.
     */
    public void applyTurFilter(List<String> turs){
        if(turs.size()>0){
            // Cleared before refilling even though pages may still be views of this list; both
            // branches below replace pages right after.
            turFilteredTyres.clear();
            // Reads whether the activity's search box holds text to decide whether search results are
            // the base list.
            if(ViewUtils.textLength(TyreLocInfoActivity.instance.searchField) > 0){
                turFilteredTyres.addAll(filterByTur(turs,filteredTyres));
            } else {
                turFilteredTyres.addAll(filterByTur(turs,repairTyres));
            }

            if(turFilteredTyres.size() > 0){

                noDataLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

                setupPages(turFilteredTyres);

                nextButton.setClickable(true);
                prevButton.setClickable(true);

            } else{
                noDataLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);

                pages = new ArrayList<>();

                prevButton.setClickable(false);
                nextButton.setClickable(false);

                quantityText.setText(
                        ViewUtils.newBuilder("Showing ").append(String.valueOf(0)).append(" data from ")
                                .append(String.valueOf(turFilteredTyres.size())).append(" data").toString());
                pagesText.setText(
                        ViewUtils.newBuilder("Page ").append(String.valueOf(0)).append(" of ").append(String.valueOf(pages.size())).toString());
            }
        }else{
            // An empty filter list falls back to the full repair list whenever any repair tyre was
            // loaded.
            if(repairTyres.size() > 0){
                noDataLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

                setupPages(repairTyres);

                nextButton.setClickable(true);
                prevButton.setClickable(true);
            } else {
                noDataLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }


    }

}
