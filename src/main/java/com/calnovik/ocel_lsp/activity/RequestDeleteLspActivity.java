/*
 * Lists records page by page for a deletion request, with a search box, infinite scrolling and a
 * delete button behind a confirmation dialog. requestData sends the shared ClsRequestPaging with
 * the current page and a page size of 5, and hands the response to DeleteLspListCallback together
 * with this activity. The scroll listener advances page when the end of the list is visible, while
 * search sets the query on the same paging object and restarts from page 1 through resetAndReload.
 * The loading, allLoaded, page and selectedData fields are public state, and the callbacks built
 * here receive the activity itself.
 */
package com.calnovik.ocel_lsp.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.ocel_lsp.api.ServiceLSP;
import com.calnovik.ocel_lsp.model.ClsDeleteLsp;
import com.calnovik.ocel_lsp.model.ClsRequestPaging;
import com.calnovik.onepama.ocel_lsp.R;

import app.lsp.adapter.DeleteLspListAdapter;
import app.assessment.callbacks.DeleteCandidatesClickListener;
import app.assessment.callbacks.DeleteLspListCallback;
import app.util.ApiContainer;

public class RequestDeleteLspActivity extends AppCompatActivity {

    /**
     * Backed by the private preferences file opage; the token is read from it, with an empty
     * default, on every request.
     */
    public SharedPreferences preferences;
    public DeleteLspListAdapter adapter;
    public ClsRequestPaging requestPaging;
    /**
     * selectedData must be non-null before the delete confirmation opens; nothing in this file
     * assigns it.
     */
    public String selectedData,token;
    /**
     * While loading or allLoaded is true, scrolling does not request another page.
     */
    public boolean loading = false,
            allLoaded = false;
    public int page = 1;

    public EditText et_search;

    public RelativeLayout noDataLayout;

    public ImageView img_back, img_search_detail;
    public Button btn_delete;

    public RecyclerView dataRecycler;

    public LinearLayout progressLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_delete_lsp);

        preferences = this.getSharedPreferences("opage", Context.MODE_PRIVATE);
        new ClsDeleteLsp();
        requestPaging = new ClsRequestPaging();

        et_search = findViewById(com.calnovik.onepama.R.id.et_search);
        noDataLayout = findViewById(R.id.no_data);
        img_back = findViewById(R.id.img_back);
        dataRecycler = findViewById(R.id.rv_data);
        img_search_detail = findViewById(com.calnovik.onepama.R.id.img_search_detail);
        btn_delete = findViewById(R.id.btn_delete);
        progressLayout = findViewById(com.calnovik.onepama.R.id.lnr_prgs_master);

        /* Recycle View */
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        dataRecycler.setLayoutManager(layoutManager);
        adapter = new DeleteLspListAdapter(this);
        dataRecycler.setAdapter(adapter);

        adapter.listener = new DeleteLspListAdapter.Listener() {
        };

        dataRecycler.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls can fetch more. The next page is requested when the last
                // visible position reaches the item count: with 5 items, the first visible at 2
                // and 3 on screen, 2 + 3 >= 5, so page goes to 2. loading, set by requestData,
                // keeps further scroll events from repeating the request.
                if(dy > 0) {
                    int visibleItems, totalItems, pastVisibleItems;
                    visibleItems = layoutManager.getChildCount();
                    totalItems = layoutManager.getItemCount();
                    pastVisibleItems = layoutManager.findFirstVisibleItemPosition();


                    if(! loading) {
                        if(! allLoaded) {
                            if((visibleItems + pastVisibleItems) >= totalItems) {
                                //Load Data Disini!!!
                                page++;
                                requestData();
                            }
                        }
                    }
                }
            }
        });

        /* Fungsi - Fungsi */
        et_search.setHint("Masukkan nrp asesi atau asesor...");

        img_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
               onBackPressed();
            }
        });
        /*Search*/
        img_search_detail.setOnClickListener(new View.OnClickListener() {
            // The search text stays on the shared paging object, so later scroll pages keep the
            // same filter.
            public void onClick(View view) {
                String searchData = et_search.getText().toString();
                requestPaging.setSearch(searchData);
                resetAndReload(RequestDeleteLspActivity.this);
            }
        });
        btn_delete.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // Without a selection an error dialog appears instead of the confirmation.
                if(selectedData == null) {
                    ApiContainer.showErrorDialog(RequestDeleteLspActivity.this, "Tidak ada data yang di pilih..");
                } else {

                    com.yarolegovich.lovelydialog.LovelyStandardDialog dialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(RequestDeleteLspActivity.this,
                            com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);

                    dialog.setTopColorRes(com.calnovik.onepama.R.color.colorPrimary);
                    dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);

                    dialog.setTitle("Confirmation");

                    dialog.setMessage("Jika Anda tap Ya untuk membatalkan welneza maka data akan dihapus secara permanen");

                    // Ya hands the confirmation to DeleteCandidatesClickListener with this
                    // activity; Batal has no listener of its own.
                    dialog.setPositiveButton("Ya", new DeleteCandidatesClickListener(RequestDeleteLspActivity.this));
                    dialog.setNegativeButton("Batal", null);

                    dialog.show();
                }
            }
        });

        // The first load uses page 1 with no search text set yet.
        requestData();
    }

    public final void requestData() {
        // Set before the call so the scroll listener does not start a second request for the same
        // page.
        this.loading = true;

        requestPaging.setPage(this.page);
        requestPaging.setPageSize(5);
        // requestPagingCommit is the same object as requestPaging, not a copy.
        ClsRequestPaging requestPagingCommit = requestPaging;
        // The list is hidden and the progress layout shown on every load, including scroll pages.
        progressLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        dataRecycler.setVisibility(View.GONE);
        token = preferences.getString("token", "");
        ServiceLSP.getClientLSP().PostDeleteLSP(token,
                requestPagingCommit).enqueue(new DeleteLspListCallback(this));
    }

    public static void resetAndReload(RequestDeleteLspActivity activity) {
        // Clears the items already shown and returns to page 1; the search value on requestPaging
        // is kept for the new request.
        activity.adapter.dataList.clear();
        activity.adapter.notifyDataSetChanged();
        activity.page = 1;
        activity.requestData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        /*
         * Menghandle Back Button Toolbar Menu
         * */

        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
