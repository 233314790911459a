/*
 * A screen that lists editable settings rows read from local tables and writes a new value
 * straight back to the database. setData loads base URL rows and menu rows once into three cached
 * lists, and setListData copies the one named by pilih_data into list_data, the list the adapter
 * shows. Tapping a row opens an input dialog; its result runs an update query chosen by pilih_data
 * and keyed on the row's header, then patches the shown item. The filter menu offers the three
 * choices built in setFilter, switching pilih_data and rebuilding the list, while the search box
 * filters the adapter and toggles the empty view.
 */
package com.calnovik.onepama.jiep.developer_options.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orm.SugarRecord;
import com.calnovik.onepama.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.jiep.developer_options.model.ClsDevData;
import com.calnovik.onepama.model.ClsBottomList;
import com.calnovik.onepama.table.app.tbl_base_url;
import com.calnovik.onepama.table.app.tbl_menu_home;

import app.auth.account.devoptions.ui.adapter.DevDataAdapter;
import app.auth.account.BottomListDialog;
import app.auth.account.ReplyActions;
import app.auth.account.ReplyCommentDialog;

import java.util.ArrayList;
import java.util.List;

public class DevOptions extends AppCompatActivity {

    public SecurePreferences pref;
    public DevDataAdapter adapterDev;
    /**
     * Each value string must match a case both in setListData and in the update switch in
     * setAdapter, or picking it shows an empty list and saves nothing.
     */
    public List<ClsBottomList> list_filter = new ArrayList<>();
    /**
     * This list object is handed to the adapter once and is refilled in place rather than
     * replaced, so the adapter keeps seeing it.
     */
    public List<ClsDevData> list_data = new ArrayList<>();
    /**
     * Source caches filled once by setData; setListData copies object references from them, not
     * copies of the objects.
     */
    public List<ClsDevData> list_data_base_url = new ArrayList<>();
    public List<ClsDevData> list_data_class_name = new ArrayList<>();
    public List<ClsDevData> list_data_webview = new ArrayList<>();
    /**
     * Holds base_url, class_name or webview; it is set in onCreate before the first setListData
     * call and again on each filter pick.
     */
    public String pilih_data;

    public EditText edt_search;
    public RecyclerView rv_list_data;
    public LinearLayout lnr_no_data;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dev_options);
        // On API 23 and up the next call sets this flag again with the light status bar flag,
        // since setSystemUiVisibility replaces rather than adds.
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Clearing the translucent flag and asking to draw system bar backgrounds is what lets
        // setStatusBarColor on the next line take effect.
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        this.getWindow().addFlags (WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(this.getResources().getColor(R.color.white));
        pref = new SecurePreferences(this);

        edt_search = findViewById(R.id.edt_search);
        lnr_no_data = findViewById(R.id.lnr_no_data);
        rv_list_data = findViewById(R.id.rv_list_data);
        rv_list_data.setHasFixedSize(true);
        rv_list_data.setLayoutManager(new LinearLayoutManager(rv_list_data.getContext(), LinearLayoutManager.VERTICAL, false));
        // The listener refers to adapterDev, which setAdapter creates a few lines below; that is
        // fine because typing only happens after onCreate returns. Each keystroke filters the
        // adapter, and afterTextChanged then reads the adapter's item count to toggle the empty
        // view.
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapterDev.new DataFilter().filter(s);
            }
            @Override
            public void afterTextChanged(Editable s) {
                no_data(adapterDev.items.size());
            }
        });
        // Order matters: the adapter must exist before setListData calls notifyDataSetChanged,
        // setData must fill the caches before one is copied, and pilih_data must be set before
        // setListData switches on it.
        setAdapter();
        setData();
        setFilter();

        pilih_data = "base_url";
        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setDisplayShowHomeEnabled(true);
            actionbar.setTitle("Base Url");
        }
        setListData();
    }

    /**
     * Shows the list for a count above zero; zero, or any lower count, shows the empty layout
     * instead.
     */
    private void no_data(int data_count){
        if (data_count > 0){
            rv_list_data.setVisibility(View.VISIBLE);
            lnr_no_data.setVisibility(View.GONE);
        }else {
            rv_list_data.setVisibility(View.GONE);
            lnr_no_data.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Builds the adapter over list_data and wires each row tap to an input dialog prefilled with
     * that row's sub header.
     */
    private void setAdapter() {
        adapterDev = new DevDataAdapter(this, list_data);
        adapterDev.onItemSelectListener = new DevDataAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelect(ClsDevData value, int position) {
                ReplyCommentDialog dialog = new ReplyCommentDialog(DevOptions.this);
                dialog.message = value.getSub_header();
                dialog.replyListener = new ReplyActions.ReplyListener() {
                    @Override
                    public void onClick(String result) {
                        // The target table and column follow pilih_data at the moment of the tap,
                        // and the row header is the key, so every row sharing that basekey or
                        // applname is updated together.
                        switch (pilih_data){
                            case "base_url":
                                SugarRecord.executeQuery("update tblbaseurl set baseurl = ? where basekey = ?", result, value.getHeader());
                                break;
                            case "class_name":
                                SugarRecord.executeQuery("update tblmenuhome set classnameng = ? where applname = ?", result, value.getHeader());
                                break;
                            case "webview":
                                SugarRecord.executeQuery("update tblmenuhome set urls = ? where applname = ?", result, value.getHeader());
                                break;
                        }
                        // Patching the tapped object in place keeps the shown text in step with
                        // the database without reloading the tables.
                        adapterDev.items.get(position).setSub_header(result);
                        adapterDev.notifyDataSetChanged();
                    }
                };
                dialog.show(((AppCompatActivity) dialog.context).getSupportFragmentManager(),"dsada");
            }
        };
        rv_list_data.setAdapter(adapterDev);
        adapterDev.notifyDataSetChanged();

    }

    /**
     * Reads both tables once and appends without clearing, so it must run only once per activity.
     * A menu row goes to the class name list if it has a class name, otherwise to the webview list
     * if it has urls, otherwise to both with no sub header. Example: a row with both a class name
     * and urls lands only in the class name list, so its urls cannot be edited here.
     */
    private void setData() {
        for (tbl_base_url tbl : SugarRecord.listAll(tbl_base_url.class)) {
            ClsDevData object = new ClsDevData();
            object.setHeader(tbl.getBase_key());
            object.setSub_header(tbl.getBase_url());
            list_data_base_url.add(object);
        }
        for (tbl_menu_home tbl : SugarRecord.listAll(tbl_menu_home.class)) {
            ClsDevData object = new ClsDevData();
            object.setHeader(tbl.getAppl_name());
            if (!TextUtils.isEmpty(tbl.getClass_name_ng())) {
                object.setSub_header(tbl.getClass_name_ng());
                list_data_class_name.add(object);
            } else if (!TextUtils.isEmpty(tbl.getUrls())) {
                object.setSub_header(tbl.getUrls());
                list_data_webview.add(object);
            } else {
                // With neither value, a separate object is added to each list with no sub header,
                // so an edit in one list does not show in the other.
                list_data_class_name.add(object);
                ClsDevData webObject = new ClsDevData();
                webObject.setHeader(tbl.getAppl_name());
                list_data_webview.add(webObject);
            }
        }
    }

    /**
     * Builds the three filter entries in display order; the chosen entry's header becomes the
     * action bar title.
     */
    private void setFilter() {
        ClsBottomList object = new ClsBottomList();
        object.setHeader("Base Url");
        object.setValue("base_url");
        list_filter.add(object);

        object = new ClsBottomList();
        object.setHeader("Class Name");
        object.setValue("class_name");
        list_filter.add(object);

        object = new ClsBottomList();
        object.setHeader("Url Webview");
        object.setValue("webview");
        list_filter.add(object);
    }
    /**
     * Clears and refills list_data in place so the adapter sees the new source, then sets the
     * empty view from the new size. Example: with an empty menu table, choosing Class Name leaves
     * list_data at size 0 and shows the empty layout.
     */
    private void setListData(){
        list_data.clear();
        switch (pilih_data){
            case "base_url":
                list_data.addAll(list_data_base_url);
                break;
            case "class_name":
                list_data.addAll(list_data_class_name);
                break;
            case "webview":
                list_data.addAll(list_data_webview);
                break;
        }
        adapterDev.notifyDataSetChanged();
        no_data(list_data.size());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow finishes the activity. The filter item opens the bottom list over
        // list_filter, and a pick retitles the bar, stores the key and rebuilds the list. Both
        // cases then fall through to the superclass call.
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
            case R.id.filter:
                BottomListDialog dialog = new BottomListDialog(this);
                dialog.title = "Filter";
                dialog.items = list_filter;
                dialog.listener = new BottomListDialog.BottomListListener() {
                    @Override
                    public void onList(List<ClsBottomList> list) {

                    }

                    @Override
                    public void onItemSelect(ClsBottomList item) {
                        ActionBar actionbar = getSupportActionBar();
                        if (actionbar != null) {
                            actionbar.setDisplayHomeAsUpEnabled(true);
                            actionbar.setDisplayShowHomeEnabled(true);
                            actionbar.setTitle(item.getHeader());
                        }
                        pilih_data = item.getValue();
                        setListData();
                    }
                };
                dialog.openList();
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
