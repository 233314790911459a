/*
 * Shows the daywork menu, whose tiles lead to creating a site instruction, the site instruction
 * list and the task list. onCreate copies the IUP table into parallel name and id arrays, wires
 * the tile clicks and calls setPrevillage. setPrevillage fetches the user's privileges and passes
 * each one to applyPrivilege, which reveals tiles and sets createSiEnabled. A successful response
 * replaces the cached privilege rows. Network and HTTP failures fall back to those cached rows.
 * With nothing cached, the failed-connect panel offers Try Again, which repeats the request.
 */
package com.calnovik.general.baya.daywork.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.orm.SugarRecord;
import com.calnovik.general.baya.daywork.model.ClsPrevilageR;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.general.tbl_dw_iup;
import com.calnovik.onepama.table.general.tbl_dw_user_menu;

import androidx.appcompat.app.AppCompatActivity;

import app.auth.account.SnackbarHelper;
import app.data.remote.api.ApiClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DayworkMenu2 extends AppCompatActivity {
	public SecurePreferences pref;
	public List<tbl_dw_iup> iupData = new ArrayList<>();
	public View createSiteView, siteInstructionView, taskView;
	public LinearLayout lnrPrgsMaster, lnrFailedConnect;
	public RelativeLayout rltMaster;
	public Button btnTryAgain;
	public String strHeader;
	/**
	 * Stays false until a read privilege for activity 2 arrives, and then takes that entry's write
	 * flag. It is read when the list tile is clicked, so a click before privileges load passes
	 * false.
	 */
	public boolean createSiEnabled;
	/**
	 * Parallel arrays, where index i holds the name and pid of the same IUP row. Both are empty
	 * when the table has no rows.
	 */
	public String[] IUPList;
	public String[] IDList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_daywork_menu);

		pref = new SecurePreferences(this);
		strHeader = getIntent().getStringExtra("header");

		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setHomeButtonEnabled(true);
			getSupportActionBar().setTitle(strHeader);
		}

		lnrPrgsMaster = findViewById(R.id.lnr_prgs_master);
		LinearLayout lnrNoData = findViewById(R.id.lnr_no_data);
		lnrFailedConnect = findViewById(R.id.lnr_failed_connect);
		rltMaster = findViewById(R.id.rlt_master);
		btnTryAgain = findViewById(R.id.btn_try_again);

		createSiteView = findViewById(R.id.rlt_create_site_instruction);
		siteInstructionView = findViewById(R.id.rlt_site_instruction);
		taskView = findViewById(R.id.rlt_task);
		// The IUP rows are read once per onCreate, so later table changes are not reflected in the
		// arrays.
		iupData = SugarRecord.listAll(tbl_dw_iup.class);

		IUPList = new String[iupData.size()];
		IDList = new String[iupData.size()];
		for (int i=0; i<iupData.size(); i++){
			IUPList[i] = iupData.get(i).getIup();
			IDList[i] = iupData.get(i).getPid();
		}


		createSiteView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(DayworkMenu2.this, DayworkCreateSiteInstructionActivity.class);
				i.putExtra("header", "Create Site Instruction");
				startActivity(i);
			}
		});

		siteInstructionView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(DayworkMenu2.this, DayworkSiteInstruction.class);
				i.putExtra("header", "Site Instruction List");
				i.putExtra("create_si", createSiEnabled);
				startActivity(i);
			}
		});

		taskView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(DayworkMenu2.this, DayworkTasklistActivity.class);
				i.putExtra("header", "Your Task Daywork");
				startActivity(i);
			}
		});

		btnTryAgain.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setPrevillage();
			}
		});

		setPrevillage();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Resets to the progress state before each request, so every Try Again starts from the same
	 * screen.
	 */
	public final void setPrevillage() {
		lnrPrgsMaster.setVisibility(View.VISIBLE);
		lnrFailedConnect.setVisibility(View.GONE);
		rltMaster.setVisibility(View.GONE);

		Call<ClsPrevilageR> callAllSIRefs = ApiClient.getPhdService().getPrivilege(
				pref.getString("token")
		);

		callAllSIRefs.enqueue(new Callback<ClsPrevilageR>() {
			@Override
			public void onFailure(Call<ClsPrevilageR> call, Throwable t) {
				// When the request fails, the privileges cached from the last successful response
				// are used instead.
				List<tbl_dw_user_menu> ActivityData = SugarRecord.listAll(tbl_dw_user_menu.class);
				if (ActivityData.size() > 0) {
					for (tbl_dw_user_menu item : ActivityData) {
						applyPrivilege(DayworkMenu2.this, item.getAc_id(), item.isPa_read(), item.isPa_write());

					}
					rltMaster.setVisibility(View.VISIBLE);
				} else {
					lnrFailedConnect.setVisibility(View.VISIBLE);
				}
				lnrPrgsMaster.setVisibility(View.GONE);
			}


			@Override
			public void onResponse(Call<ClsPrevilageR> call, Response<ClsPrevilageR> response) {
				if (response.isSuccessful()) {
					ClsPrevilageR res = response.body();
					if (res.isStatus()) {
						List<tbl_dw_user_menu> ActivityData = res.getList_previlage();
						for (tbl_dw_user_menu item : ActivityData) {
							applyPrivilege(DayworkMenu2.this, item.getAc_id(), item.isPa_read(), item.isPa_write());
						}

						// The cache is replaced only after a status of true. deleteAll followed by
						// saveInTx leaves exactly the latest list stored.
						SugarRecord.deleteAll(tbl_dw_user_menu.class);
						SugarRecord.saveInTx(ActivityData);
						rltMaster.setVisibility(View.VISIBLE);
					} else {
						// A status of false does not fall back to the cache; it shows the server
						// error and the failed-connect panel.
						new SnackbarHelper(DayworkMenu2.this, res.getError(), "merah");
						lnrFailedConnect.setVisibility(View.VISIBLE);
					}
				} else {
					List<tbl_dw_user_menu> ActivityData = SugarRecord.listAll(tbl_dw_user_menu.class);
					if (ActivityData.size() > 0) {
						for (tbl_dw_user_menu item : ActivityData) {
							applyPrivilege(DayworkMenu2.this, item.getAc_id(), item.isPa_read(), item.isPa_write());
						}
						rltMaster.setVisibility(View.VISIBLE);
					} else {
						lnrFailedConnect.setVisibility(View.VISIBLE);
					}
				}
				// The progress panel is hidden after every response branch.
				lnrPrgsMaster.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * Only activity id 2 affects the first two tiles: write reveals the create tile, and read
	 * reveals the list tile and copies write into createSiEnabled. For example, (2, read, no
	 * write) shows the list tile, leaves the create tile untouched and sets createSiEnabled to
	 * false. The task tile is revealed on every call, whatever the id or flags. Tiles are only
	 * ever set to visible here, never hidden.
	 */
	public static void applyPrivilege(DayworkMenu2 menu, int Activity, boolean read, boolean write) {
		if (Activity == 2 && write) {
			menu.createSiteView.setVisibility(View.VISIBLE);
		}

		if (Activity == 2 && read) {
			menu.createSiEnabled = write;
			menu.siteInstructionView.setVisibility(View.VISIBLE);
		}

		menu.taskView.setVisibility(View.VISIBLE);
	}
}
