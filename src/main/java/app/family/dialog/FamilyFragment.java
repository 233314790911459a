/*
 * Shows a registrant's family members in a vertical list and opens a dialog to add one.
 * onCreateView reads the NRP value and the member, relation, nationality, death-reason and
 * province lists from the fragment arguments. It also copies the residence fields from
 * HerRegistrasi.instance.karyawanFragment, then either builds the list through tabFamily or shows
 * the empty view. tabFamily creates a fresh KeluargaAdapter from the current fields on each call,
 * so refreshAlamatTinggal is how changed residence values reach the rows. The add dialog receives
 * the same list objects the adapter holds.
 */
package app.family.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.SessionChecker;
import app.family.dependent.KeluargaAdapter;

import com.calnovik.general.jiep.her_registrasi.activity.HerRegistrasi;
import com.calnovik.general.jiep.her_registrasi.model.ClsDataKeluarga;
import com.calnovik.general.jiep.her_registrasi.model.ClsDeathReason;
import com.calnovik.general.jiep.her_registrasi.model.ClsNationality;
import com.calnovik.general.jiep.her_registrasi.model.ClsProvinsi;
import com.calnovik.general.jiep.her_registrasi.model.ClsRelation;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FamilyFragment extends Fragment {

	public RecyclerView RVKeluarga;
	public KeluargaAdapter adapterKeluarga;
	/**
	 * These lists start empty; onCreateView replaces each with the list taken from the arguments,
	 * so the adapter and the add dialog work on those instances.
	 */
	public List<ClsDataKeluarga> clsKeluarga		= new ArrayList<>();
	public List<ClsDeathReason> dataDeathReason	= new ArrayList<>();
	public List<ClsNationality> dataNationality	= new ArrayList<>();
	public List<ClsRelation> 	dataRelation	    = new ArrayList<>();
	public List<ClsProvinsi> 	dataProvinsi	    = new ArrayList<>();
	public RelativeLayout RLNData;
	public LinearLayout LNRBtnAdd;
	public String NRP, alamatTinggal1, alamatTinggal2, alamatTinggal3, kodePosTinggal, noTelpTinggal, provinsiTinggal;
	public FamilyMemberDialog DialogBuilder;
	/**
	 * Set to the newest fragment in onCreateView so other code can reach it statically.
	 */
	public static FamilyFragment instance;

	public SessionChecker dataLoader;

	/**
	 * Shows the list and hides the empty view whatever the list size; onCreateView calls it only
	 * when there is at least one member. A new adapter is built on each call, so the residence
	 * strings it gets are whatever the fields hold at that moment.
	 */
	public void tabFamily() {
		RVKeluarga.setVisibility(View.VISIBLE);
		RLNData.setVisibility(View.GONE);
		adapterKeluarga = new KeluargaAdapter(getActivity(), clsKeluarga, dataDeathReason, dataNationality, dataProvinsi, alamatTinggal1, alamatTinggal2, alamatTinggal3, kodePosTinggal, noTelpTinggal, provinsiTinggal);
		RVKeluarga.setAdapter(adapterKeluarga);
		adapterKeluarga.notifyDataSetChanged();

	}

	/**
	 * Called after the residence fields are updated; rebuilding through tabFamily is what hands
	 * the new values to the rows.
	 */
	public void refreshAlamatTinggal() {
		tabFamily();
	}

	public FamilyFragment() {
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_keluarga, container, false);

		requireActivity().getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
		instance = this;


		RLNData     = view.findViewById(R.id.no_data);
		LNRBtnAdd   = view.findViewById(R.id.lnr_btn_tambah_keluarga);
		RVKeluarga  = view.findViewById(R.id.rv_keluarga);
		// Nested scrolling is off so the list scrolls with its parent layout rather than on its
		// own.
		RVKeluarga.setNestedScrollingEnabled(false);
		RVKeluarga.setHasFixedSize(true);
		RecyclerView.LayoutManager lm = new LinearLayoutManager(getActivity());
		RVKeluarga.setLayoutManager(lm);

		Calendar.getInstance();

		// getArguments() must be non-null and carry s_nrp and the five list keys read below; a
		// null Bundle throws here.
		NRP         = getArguments().getString("s_nrp");
		// The employee's residence values are copied when the view is created; the employee tab
		// writes later edits back here and calls refreshAlamatTinggal.
		alamatTinggal1 	= HerRegistrasi.instance.karyawanFragment.residenceAddress1.getText().toString();
		alamatTinggal2 	= HerRegistrasi.instance.karyawanFragment.residenceAddress2.getText().toString();
		alamatTinggal3	= HerRegistrasi.instance.karyawanFragment.residenceAddress3.getText().toString();
		kodePosTinggal	= HerRegistrasi.instance.karyawanFragment.residencePostalCode.getText().toString();
		noTelpTinggal	= HerRegistrasi.instance.karyawanFragment.residencePhone.getText().toString();
		provinsiTinggal	= HerRegistrasi.instance.karyawanFragment.residenceProvinceCode;

		// Each cast assumes the stored Serializable is an ArrayList of that element type.
		dataRelation 	    = (ArrayList<ClsRelation>) getArguments().getSerializable("hubungan");
		dataNationality     = (ArrayList<ClsNationality>) getArguments().getSerializable("kebangsaan");
		dataDeathReason     = (ArrayList<ClsDeathReason>) getArguments().getSerializable("death_reason");
		clsKeluarga		    = (ArrayList<ClsDataKeluarga>) getArguments().getSerializable("dataKeluarga");
		dataProvinsi        = (ArrayList<ClsProvinsi>) getArguments().getSerializable("provinsi");


		// An empty member list keeps the list hidden and the no-data view showing; if dataKeluarga
		// was absent from the arguments, clsKeluarga is null and this size check throws.
		if (clsKeluarga.size()>0){
			tabFamily();
		}else {
			RVKeluarga.setVisibility(View.GONE);
			RLNData.setVisibility(View.VISIBLE);

		}

		LNRBtnAdd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Built afresh on each tap from the current field values, and given the same list
				// instances, so any change it makes to them is seen by the adapter built from
				// clsKeluarga.
				DialogBuilder = new FamilyMemberDialog(getActivity(), NRP, alamatTinggal1, alamatTinggal2, alamatTinggal3, kodePosTinggal, noTelpTinggal, clsKeluarga, dataDeathReason, dataNationality, dataRelation, dataProvinsi);
				DialogBuilder.show();
				// Set non-cancelable after show, so the back key and outside taps do not close it.
				DialogBuilder.setCancelable(false);
			}
		});

		// The session check runs each time the view is created, after the list and the add button
		// are set up.
		dataLoader = new SessionChecker(getActivity());
		dataLoader.checkSessionExpired();

		return view;
	}



}
