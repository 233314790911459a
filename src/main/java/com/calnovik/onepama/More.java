package com.calnovik.onepama;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.adapter.AdapterMenuHome;
import com.calnovik.onepama.adapter.AdapterMenuHomeGroup;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.model.ClsMenuHome;
import com.calnovik.onepama.table.app.tbl_menu_home;
import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.MoreUpdateCallback;
import app.text.ViewUtils;
import app.util.ApiContainer;

/**
 * Every menu the user holds, grouped by application group, with the favourites editor of the home
 * screen. "Edit" turns the grids into toggles (AdapterMenuHome adds or removes a favourite, at
 * most 12); "Save" sends the favourites to the server (MoreUpdateCallback then returns the screen
 * to view mode). Extras: "is_new" "1" lists only the new menus, "force_search" focuses the search
 * field, "header" is the title.
 */
public class More extends AppCompatActivity {

    public EditText searchEdit;
    public Button editButton;
    public LinearLayout container;
    public RecyclerView favoriteRecycler, groupRecycler;

    public AdapterMenuHome favoriteAdapter;
    public AdapterMenuHomeGroup groupAdapter;

    public List<tbl_menu_home> favoriteMenus = new ArrayList<>();
    public List<ClsMenuHome> menuGroups = new ArrayList<>();

    // 0 = view mode, 1 = editing the favourites
    public int mode;
    public boolean newOnly;
    public SecurePreferences preferences;
    public final Refresher refresher = new Refresher();

    /**
     * Reloads the favourites and the groups from the local menu table.
     */
    public class Refresher {
        public void refresh() {
            loadMenus();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);

        preferences = new SecurePreferences(this);
        newOnly = "1".equals(getIntent().getStringExtra("is_new"));

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ViewUtils.configureActionBarWithTitle(actionBar, true, true,
                    ApiContainer.valueOrNotAvailable(getIntent().getStringExtra("header"), "Menu"));
        }

        searchEdit = findViewById(R.id.edt_search);
        editButton = findViewById(R.id.btn_edit);
        container = findViewById(R.id.lnr_favorit);
        favoriteRecycler = findViewById(R.id.rv_favorit);
        groupRecycler = findViewById(R.id.rv_group);

        favoriteRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        favoriteRecycler.setNestedScrollingEnabled(false);
        groupRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        loadMenus();

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                groupAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mode == 0) {
                    mode = 1;
                    editButton.setText("Save");
                    setState(1);
                    container.setVisibility(View.VISIBLE);
                } else {
                    setEditable(false);
                    ApiContainer.showWaitDialog(More.this, "Please wait...");
                    retry(More.this);
                }
            }
        });

        if (getIntent().getBooleanExtra("force_search", false)) {
            searchEdit.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(searchEdit, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    /**
     * Favourites, then every menu (or only the new ones) grouped by appl_group in name order.
     */
    public void loadMenus() {
        favoriteMenus = new ArrayList<>(SugarRecord.findWithQuery(tbl_menu_home.class,
                "select * from tblmenuhome where favorit = 1 order by applname asc"));

        String query = newOnly
                ? "select * from tblmenuhome where isnew = 1 order by applgroup asc, applname asc"
                : "select * from tblmenuhome order by applgroup asc, applname asc";
        List<tbl_menu_home> menus = SugarRecord.findWithQuery(tbl_menu_home.class, query);

        menuGroups = new ArrayList<>();
        ClsMenuHome group = null;
        ArrayList<tbl_menu_home> groupMenus = null;
        for (tbl_menu_home menu : menus) {
            String name = ApiContainer.nullToBlank(menu.getAppl_group());
            if (group == null || !TextUtils.equals(group.getNama_group(), name)) {
                group = new ClsMenuHome();
                group.setNama_group(name);
                groupMenus = new ArrayList<>();
                group.setList_menu(groupMenus);
                menuGroups.add(group);
            }
            groupMenus.add(menu);
        }

        favoriteAdapter = new AdapterMenuHome(this, favoriteMenus, mode);
        favoriteRecycler.setAdapter(favoriteAdapter);
        groupAdapter = new AdapterMenuHomeGroup(this, menuGroups, mode);
        groupRecycler.setAdapter(groupAdapter);
    }

    /**
     * Keeps the favourite flags the editor has set in the local menu table, which the home screen
     * and refresher read.
     */
    public void updateFavorites(List<tbl_menu_home> favorites) {
        for (ClsMenuHome group : menuGroups) {
            for (tbl_menu_home menu : group.getList_menu()) {
                menu.save();
            }
        }
    }

    /**
     * Enables or disables the edit/save button (disabled while a save is under way).
     */
    public void setEditable(boolean editable) {
        editButton.setEnabled(editable);
    }

    /**
     * Puts both grids into view (0) or edit (1) state.
     */
    public void setState(int state) {
        favoriteAdapter.edit = state;
        favoriteAdapter.notifyDataSetChanged();
        groupAdapter.edit = state;
        groupAdapter.notifyDataSetChanged();
    }

    /**
     * Sends the favourites to the server; used by the save button and by the retry dialog.
     */
    public static void retry(More more) {
        ApiContainer.createCoreService()
                .insertUpdateFavorite(more.preferences.getString("token"), more.favoriteMenus)
                .enqueue(new MoreUpdateCallback(more));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
