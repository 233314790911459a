/*
 * Searchable list of GL/SH entries for the district of the open DetailMappingGlLoaderNew screen,
 * which must have its instance set before this screen starts. onCreate binds the views, attaches
 * an adapter to an empty list with the loading, error and no-data views hidden, and requests the
 * entries with the stored token. GlShListCallback then receives the response along with this
 * activity. Each keystroke runs a new GlShFilter over the adapter. After each edit, the list or
 * no-data view is shown based on the adapter's items, and the counter is rebuilt from the
 * adapter's list and the full items list.
 */
package com.calnovik.general.jiep.mds_ocr.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.SessionChecker;
import app.mapping.adapter.GlShAdapter;
import app.mapping.adapter.GlShFilter;
import app.mapping.listener.GlShListCallback;
import app.data.remote.api.ApiClient;

import com.calnovik.onepama.helper.CustomSwipeToRefresh;
import com.calnovik.general.jiep.mds_ocr.model.ClsGlSh;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import java.util.ArrayList;
import java.util.List;

public class GlShList extends AppCompatActivity {

  /**
   * List handed to the adapter and the response callback; its size is the total at the end of the
   * counter.
   */
  public List<ClsGlSh> items = new ArrayList<>();
  public RecyclerView recyclerView;
  public GlShAdapter adapter;
  public SecurePreferences prefs;
  public EditText searchEdit;
  public TextView countText;
  /**
   * listType comes from the "type" extra and goes to the adapter; district is copied from the
   * loader screen.
   */
  public String header, listType, district;
  public SessionChecker loadingHelper;
  public RelativeLayout failedLayout, loadingLayout, noDataLayout;
  public CustomSwipeToRefresh refreshLayout;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_search_view);

    prefs = new SecurePreferences(this);

    header = getIntent().getStringExtra("header");
    listType = getIntent().getStringExtra("type");
    ActionBar ab = getSupportActionBar();
    if (ab != null) {
      ab.setDisplayHomeAsUpEnabled(true);
      ab.setDisplayShowHomeEnabled(true);
      ab.setTitle(header);
    }

    failedLayout = findViewById(R.id.failled_connect);
    loadingLayout = findViewById(R.id.prgs_master);
    noDataLayout = findViewById(R.id.no_data);
    refreshLayout = findViewById(R.id.csr_master);
    recyclerView = findViewById(R.id.rv_list_data);
    searchEdit = findViewById(R.id.edt_search);
    countText = findViewById(R.id.tv_count);
    ImageView imgCancel = findViewById(R.id.img_cancel);
    Button btnTryAgain = findViewById(R.id.btn_try_again);

    // Read from another screen's static instance, so this list always matches that screen's
    // current district.
    district = DetailMappingGlLoaderNew.instance.dstrctCode;

    recyclerView.setHasFixedSize(true);
    LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    recyclerView.setLayoutManager(llm);

    adapter = new GlShAdapter(this, items, listType);
    recyclerView.setAdapter(adapter);
    adapter.notifyDataSetChanged();
    failedLayout.setVisibility(View.GONE);
    loadingLayout.setVisibility(View.GONE);
    refreshLayout.setRefreshing(false);
    // Pull-to-refresh is turned off, so the list is loaded only by the request made in onCreate.
    refreshLayout.setEnabled(false);

    searchEdit.addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A fresh filter is made per keystroke, with the current text, and it works on the
        // adapter.
        GlShFilter filter = new GlShFilter(adapter);
        filter.filter(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // An empty adapter list after filtering swaps the list for the no-data view.
        if (adapter.items.size() > 0) {
          noDataLayout.setVisibility(View.GONE);
          recyclerView.setVisibility(View.VISIBLE);
        } else {
          noDataLayout.setVisibility(View.VISIBLE);
          recyclerView.setVisibility(View.GONE);
        }
        StringBuilder builder = new StringBuilder();
        ViewUtils.appendListSizeText(adapter.items, builder, "/");
        // The full list size is appended after the helper's text, so the counter ends with the
        // total count.
        countText.setText(builder.append(String.valueOf(items.size())).toString());
      }
    });
    // Both the list and no-data view stay hidden with a 0/0 counter until the request's callback
    // runs.
    countText.setText("0/0");
    recyclerView.setVisibility(View.GONE);
    noDataLayout.setVisibility(View.GONE);
    // The token comes from SecurePreferences, not the plain SharedPreferences the detail screen
    // uses.
    ApiClient.getMdsApi().getGlSh(prefs.getString("token"), district).enqueue(new GlShListCallback(this));

    loadingHelper = new SessionChecker(this);
    loadingHelper.checkSessionExpired();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The up arrow simply closes the list.
    if (item.getItemId() == android.R.id.home) {
      finish();
    }
    return super.onOptionsItemSelected(item);
  }
}
