/*
 * Binds a list of family member records into an editable form row in a RecyclerView. Each bind
 * copies a record's values into the holder's views. It then chooses which sections to show from
 * the relation code and the Y/N flags, and fills three spinners from the lookup lists. Finally it
 * attaches fresh watchers and listeners that receive this adapter and the holder. The adapter's
 * string fields are scratch values that every bind overwrites, so between binds they describe the
 * last row bound, not any particular row on screen.
 */
package app.family.dependent;

import android.content.Context;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.util.DateFormatter;

import com.calnovik.general.jiep.her_registrasi.model.ClsDataKeluarga;
import com.calnovik.general.jiep.her_registrasi.model.ClsDeathReason;
import com.calnovik.general.jiep.her_registrasi.model.ClsNationality;
import com.calnovik.general.jiep.her_registrasi.model.ClsProvinsi;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class KeluargaAdapter extends RecyclerView.Adapter<KeluargaAdapter.KeluargaViewHolder> {

    /**
     * The lookup lists below are walked on every bind, so each must be non-null before the first
     * row is bound.
     */
    public Context context;
    public List<ClsDataKeluarga> familyList;
    public List<ClsDeathReason> deathReasons;
    public List<ClsNationality> nationalities;
    public List<ClsProvinsi> provinces;
    /**
     * These per-row values are rewritten by onBindViewHolder; the employee address fields and
     * empState stay fixed from the constructor and fill rows that live with the employee.
     */
    public String alsoEmployee, workingFlag, pamaWorkingFlag, empAddress1, empAddress2, empAddress3, empPostCode, empState;
    public String gender, deathDate, deathFlag, relation, childMarried, childWorking, residesWithEmployee, maritalCheckFlag, employeeCheckFlag, maritalFlag;

    /**
     * Keeps the given list references as they are; later changes to familyList are seen by
     * getItemCount and by the next bind.
     */
    public KeluargaAdapter(Context context, List<ClsDataKeluarga> familyList, List<ClsDeathReason> deathReasons,
                           List<ClsNationality> nationalities, List<ClsProvinsi> provinces,
                           String empAddress1, String empAddress2, String empAddress3, String empPostCode,
                           String pamaWorkingFlag, String empState) {
        this.context = context;
        this.familyList = familyList;
        this.deathReasons = deathReasons;
        this.nationalities = nationalities;
        this.provinces = provinces;
        this.empAddress1 = empAddress1;
        this.empAddress2 = empAddress2;
        this.empAddress3 = empAddress3;
        this.empPostCode = empPostCode;
        this.empState = empState;
    }


    /**
     * Finds every view of one row once, when the row is inflated. Because RecyclerView reuses a
     * holder for other positions, each bind must reset every visibility, check and enabled state
     * it changes, or a row would keep the state of an earlier record.
     */
    public class KeluargaViewHolder extends RecyclerView.ViewHolder {

        public TextView statusHubungan;
        public EditText namaDepan, namaBelakang, tanggalLahir, nrpPasangan, ukuranBaju, alamat1, alamat2, alamat3, kodePos, noTelp, noHp, tanggalMeninggal, bpjsKesehatan;
        public RelativeLayout picTanggalLahir, picTanggalMeninggal;
        public LinearLayout lnrNrpPasangan, lnrUkuranBaju, lnrPekerjaPama, lnrTanggalMeninggal, lnrPenyebabMeninggal, lnrMenikah;
        public RadioGroup jenisKelaminGroup, menikahGroup, bekerjaGroup, pekerjaPamaGroup, meninggalGroup, tinggalKaryawanGroup;
        public LinearLayout lnrBekerja;
        public RadioButton radioLakiLaki, radioPerempuan, radioYaMenikah, radioTidakMenikah, radioYaBekerja, radioTidakBekerja;
        public RadioButton radioYaPekerjaPama, radioTidakPekerjaPama, radioYaMeninggal, radioTidakMeninggal;
        public RadioButton radioYaTinggalKaryawan, radioTidakTinggalKaryawan;
        public Spinner kebangsaanSpinner, penyebabMeninggalSpinner, provinsiSpinner;
        public Calendar calendar;

        public KeluargaViewHolder(View itemView) {
            super(itemView);

            itemView.getContext();

            statusHubungan = itemView.findViewById(R.id.status_hubungan);
            namaDepan = itemView.findViewById(R.id.nama_depan);
            namaBelakang = itemView.findViewById(R.id.nama_belakang);
            tanggalLahir = itemView.findViewById(R.id.tanggal_lahir);
            nrpPasangan = itemView.findViewById(R.id.nrp_pasangan);
            ukuranBaju = itemView.findViewById(R.id.ukuran_baju);
            alamat1 = itemView.findViewById(R.id.alamat1);
            alamat2 = itemView.findViewById(R.id.alamat2);
            alamat3 = itemView.findViewById(R.id.alamat3);
            kodePos = itemView.findViewById(R.id.kode_pos);
            noTelp = itemView.findViewById(R.id.no_telp);
            noHp = itemView.findViewById(R.id.no_hp);
            tanggalMeninggal = itemView.findViewById(R.id.tanggal_meninggal);

            picTanggalLahir = itemView.findViewById(R.id.pic_tanggal_lahir);
            picTanggalMeninggal = itemView.findViewById(R.id.pic_tanggal_meninggal);

            lnrNrpPasangan = itemView.findViewById(R.id.lnr_nrp_pasangan);
            lnrUkuranBaju = itemView.findViewById(R.id.lnr_ukuran_baju);
            lnrPekerjaPama = itemView.findViewById(R.id.lnr_pekerja_pama);
            lnrTanggalMeninggal = itemView.findViewById(R.id.lnr_tanggal_meninggal);
            lnrPenyebabMeninggal = itemView.findViewById(R.id.lnr_penyebab_meninggal);
            lnrMenikah = itemView.findViewById(R.id.lnr_menikah);

            jenisKelaminGroup = itemView.findViewById(R.id.jenis_kelamin);
            menikahGroup = itemView.findViewById(R.id.menikah);
            bekerjaGroup = itemView.findViewById(R.id.bekerja);
            pekerjaPamaGroup = itemView.findViewById(R.id.pekerja_pama);
            meninggalGroup = itemView.findViewById(R.id.meninggal);
            tinggalKaryawanGroup = itemView.findViewById(R.id.tinggal_karyawan);
            lnrBekerja = itemView.findViewById(R.id.lnr_bekerja);

            radioLakiLaki = itemView.findViewById(R.id.laki_laki);
            radioPerempuan = itemView.findViewById(R.id.perempuan);

            radioYaMenikah = itemView.findViewById(R.id.ya_menikah);
            radioTidakMenikah = itemView.findViewById(R.id.tidak_menikah);
            radioYaBekerja = itemView.findViewById(R.id.ya_bekerja);
            radioTidakBekerja = itemView.findViewById(R.id.tidak_bekerja);

            radioYaPekerjaPama = itemView.findViewById(R.id.ya_pekerja_pama);
            radioTidakPekerjaPama = itemView.findViewById(R.id.tidak_pekerja_pama);

            radioYaMeninggal = itemView.findViewById(R.id.ya_meninggal);
            radioTidakMeninggal = itemView.findViewById(R.id.tidak_meninggal);

            radioYaTinggalKaryawan = itemView.findViewById(R.id.ya_tinggal_karyawan);
            radioTidakTinggalKaryawan = itemView.findViewById(R.id.tidak_tinggal_karyawan);

            Spinner hubunganSpinner = itemView.findViewById(R.id.spn_hubungan);
            kebangsaanSpinner = itemView.findViewById(R.id.spn_kebangsaan);
            penyebabMeninggalSpinner = itemView.findViewById(R.id.spn_penyebab_meninggal);

            bpjsKesehatan = itemView.findViewById(R.id.bpjs_kesehatan);
            provinsiSpinner = itemView.findViewById(R.id.spn_provinsi_tinggal);

            // Holds the time at which the holder was created, not the time of any later bind.
            calendar = Calendar.getInstance();

        }
    }


    @Override
    public int getItemCount() {
        return familyList.size();
    }

    @Override
    public void onBindViewHolder(KeluargaViewHolder holder, final int position) {

        // equals is called on this value below, so a record with a null relation code would throw
        // during bind.
        relation = familyList.get(position).getRELATION2I();

        holder.statusHubungan.setText(familyList.get(position).getRELATION_DESC2I());
        holder.namaDepan.setText(familyList.get(position).getFIRST_NAME2I());
        // Each bind replaces the watcher that the previous bind of this holder left on a field.
        replaceTextWatcher(holder.namaDepan, new FirstNameTextWatcher(this, holder));

        holder.namaBelakang.setText(familyList.get(position).getSURNAME2I());
        replaceTextWatcher(holder.namaBelakang, new LastNameTextWatcher(this, holder));
        // The BPJS field shows the member's health insurance number.
        holder.bpjsKesehatan.setText(familyList.get(position).getSOC_INS_NO2I());

        // Turns the stored compact date into a dashed one, for example 19900215 shown as
        // 1990-02-15.
        holder.tanggalLahir.setText(DateFormatter.convert("yyyyMMdd", "yyyy-MM-dd", familyList.get(position).getDATE_OF_BIRTH2I()));

        // The shirt size row is shown only for relation codes 01 through 09; any other code, such
        // as 10, hides it.
        if(relation.equals("01") || relation.equals("02") || relation.equals("03") || relation.equals("04") || relation.equals("05")
                || relation.equals("06") || relation.equals("07") || relation.equals("08") || relation.equals("09")) {
            holder.lnrUkuranBaju.setVisibility(View.VISIBLE);
        } else {
            holder.lnrUkuranBaju.setVisibility(View.GONE);
        }
        
        holder.nrpPasangan.setText(familyList.get(position).getNRP_PASANGAN());
        replaceTextWatcher(holder.nrpPasangan, new SpouseNrpTextWatcher(this, holder));

        holder.ukuranBaju.setText(familyList.get(position).getUKURAN_BAJU());
        replaceTextWatcher(holder.ukuranBaju, new ShirtSizeTextWatcher(this, holder));

        holder.alamat1.setText(familyList.get(position).getADDR_LINE12I());
        replaceTextWatcher(holder.alamat1, new Address1TextWatcher(this, holder));

        holder.alamat2.setText(familyList.get(position).getADDR_LINE22I());
        replaceTextWatcher(holder.alamat2, new Address2TextWatcher(this, holder));

        holder.alamat3.setText(familyList.get(position).getADDR_LINE32I());
        replaceTextWatcher(holder.alamat3, new Address3TextWatcher(this, holder));

        holder.kodePos.setText(familyList.get(position).getPOST_CODE2I());
        replaceTextWatcher(holder.kodePos, new PostCodeTextWatcher(this, holder));

        holder.noTelp.setText(familyList.get(position).getHOME_PHONE2I());
        replaceTextWatcher(holder.noTelp, new HomePhoneTextWatcher(this, holder));

        holder.noHp.setText(familyList.get(position).getMOBILE_PHONE2I());
        replaceTextWatcher(holder.noHp, new FamilyFormDialog(this, holder));


        // A death date of 00000000 or an empty string means no date, so the value is shown as
        // stored instead of being reformatted.
        if(!familyList.get(position).getDEATH_DATE2I().equals("00000000") && !familyList.get(position).getDEATH_DATE2I().equals("")) {

            holder.tanggalMeninggal.setText(DateFormatter.convert("yyyyMMdd", "yyyy-MM-dd", familyList.get(position).getDEATH_DATE2I()));

        } else {
            holder.tanggalMeninggal.setText(familyList.get(position).getDEATH_DATE2I());
        }

        // These values are kept in adapter fields and read by the checks and the relation switch
        // below.
        residesWithEmployee = familyList.get(position).getRES_WITH_EMP2I();
        gender = familyList.get(position).getGENDER2I();
        childMarried = familyList.get(position).getIsAnakMenikah();
        childWorking = familyList.get(position).getIsAnakBekerja();

        alsoEmployee = familyList.get(position).getALSO_EMP2I();
        deathDate = familyList.get(position).getDEATH_DATE2I();


        // setOnClickListener keeps a single listener, so assigning a new one on each bind replaces
        // the old one; unlike the text fields, no removal step is needed.
        holder.picTanggalLahir.setOnClickListener(new DateOfBirthClickListener(this, holder));
        holder.picTanggalMeninggal.setOnClickListener(new DeathDateClickListener(this, holder));

        // Any value other than M, including an empty string, checks the female button.
        if(gender.equals("M")) {
            holder.radioLakiLaki.setChecked(true);
        } else {
            holder.radioPerempuan.setChecked(true);
        }

        // Attached after the buttons are checked, so the checks above reach only the listener left
        // on this group by an earlier bind of the same holder, if there was one.
        holder.jenisKelaminGroup.setOnCheckedChangeListener(new GenderChangeListener(this, holder));

        // The married row applies to codes 03 through 09 only; codes 01 and 02, and unknown codes,
        // hide it.
        if(relation.equals("03") || relation.equals("04") || relation.equals("05")
                || relation.equals("06") || relation.equals("07") || relation.equals("08") || relation.equals("09")) {
            holder.lnrMenikah.setVisibility(View.VISIBLE);
        } else {
            holder.lnrMenikah.setVisibility(View.GONE);
        }

        // Any flag other than Y, including empty, checks No.
        if(childMarried.equals("Y")) {
            holder.radioYaMenikah.setChecked(true);
        } else {
            holder.radioTidakMenikah.setChecked(true);
        }

        holder.menikahGroup.setOnCheckedChangeListener(new MaritalStatusChangeListener(this, holder));
        // Defaults are reset here so that a reused holder does not keep sections opened for an
        // earlier record; the switch below reopens them where the relation calls for it.
        holder.lnrPekerjaPama.setVisibility(View.GONE);
        holder.lnrNrpPasangan.setVisibility(View.GONE);
        holder.lnrBekerja.setVisibility(View.VISIBLE);

        // Example: relation 01 with working Y and also employee Y shows the company worker row and
        // the NRP row. The same relation with working N checks No and hides both rows.
        switch (relation) {

            case "01":
            case "02":
                // Company worker row opens only when the member works; the NRP row below then
                // shows only for a working member flagged as company worker.
                if(childWorking.equals("Y")) {
                holder.radioYaBekerja.setChecked(true);
                holder.lnrPekerjaPama.setVisibility(View.VISIBLE);

            } else {
                holder.radioTidakBekerja.setChecked(true);
                holder.lnrPekerjaPama.setVisibility(View.GONE);
                holder.lnrNrpPasangan.setVisibility(View.GONE);
            }

                holder.bekerjaGroup.setOnCheckedChangeListener(new ChildWorkingChangeListener(this, holder));

                if(alsoEmployee.equals("Y")) {
                    holder.radioYaPekerjaPama.setChecked(true);
                    holder.lnrNrpPasangan.setVisibility(childWorking.equals("Y") ? View.VISIBLE : View.GONE);
                } else {
                    holder.radioTidakPekerjaPama.setChecked(true);
                    holder.lnrNrpPasangan.setVisibility(View.GONE);
                }

                holder.pekerjaPamaGroup.setOnCheckedChangeListener(new AlsoEmployedChangeListener(this, holder));

                break;

            // For these codes only the working answer is set; the company worker and NRP rows stay
            // hidden from the reset above.
            case "03":
            case "04":
            case "05":
            case "06":
            case "07":
            case "08":
            case "09":

                if(childWorking.equals("Y")) {
                    holder.radioYaBekerja.setChecked(true);
                } else {
                    holder.radioTidakBekerja.setChecked(true);
                }

                // These codes use a different working listener from the one for 01 and 02.
                holder.bekerjaGroup.setOnCheckedChangeListener(new WorkingStatusChangeListener(this, holder));

                break;

            default:
                // Unknown relation codes hide the whole working section; it is shown again
                // before the switch on the next bind of this holder.
                holder.lnrBekerja.setVisibility(View.GONE);
                break;

        }

        // Death status is derived from the date and written back into the record, so binding a row
        // changes its model. Example: date 00000000 gives N and hides the date and reason rows;
        // date 20200101 gives Y and shows both.
        if(deathDate.equals("00000000") || deathDate.equals("")) {
            holder.radioTidakMeninggal.setChecked(true);
            deathFlag = "N";
            familyList.get(position).setDEATH_STATUS2I(deathFlag);
            holder.lnrTanggalMeninggal.setVisibility(View.GONE);
            holder.lnrPenyebabMeninggal.setVisibility(View.GONE);

        } else {
            holder.radioYaMeninggal.setChecked(true);
            deathFlag = "Y";
            familyList.get(position).setDEATH_STATUS2I(deathFlag);
            holder.lnrTanggalMeninggal.setVisibility(View.VISIBLE);
            holder.lnrPenyebabMeninggal.setVisibility(View.VISIBLE);
        }

        // This is the only listener here that receives the row position as well as the holder.
        holder.meninggalGroup.setOnCheckedChangeListener(new DeathStatusChangeListener(this, position, holder));


        List<ClsNationality> Nationalities = nationalities;

        // Descriptions and codes are built as parallel lists, so index i in one matches index i in
        // the other. The listener gets both so that it can map a selected position back to its
        // code.
        List<String> nationals = new ArrayList<>();
        List<String> nationalIds = new ArrayList<>();

        for(ClsNationality nationality: Nationalities) {
            nationalIds.add(nationality.getNATIONALITY2I());
            nationals.add(nationality.getNATIONAL_DESC2I());
        }

        // A new spinner adapter is built on every bind from the current lookup list.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(context,
                R.layout.temp_item_spinner, nationals);

        dataAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        holder.kebangsaanSpinner.setAdapter(dataAdapter);
        // Matching is done on the description text; getPosition gives -1 when the record's
        // description is not in the list, and that value is passed to setSelection as it is.
        int nationIndex = dataAdapter.getPosition(familyList.get(position).getNATIONAL_DESC2I());
        holder.kebangsaanSpinner.setSelection(nationIndex);
        holder.kebangsaanSpinner.setOnItemSelectedListener(new NationalitySelectListener(this, nationalIds, holder, nationals));

        //DEATH REASON


        List<ClsDeathReason> deathReason = deathReasons;

        List<String> reasons = new ArrayList<>();
        List<String> deathRsnIds = new ArrayList<>();

        for(ClsDeathReason deathRsn: deathReason) {
            deathRsnIds.add(deathRsn.getDEATH_REASON2I());
            reasons.add(deathRsn.getDEATH_RSN_DESC2I());
        }

        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<>(context,
                R.layout.temp_item_spinner, reasons);

        dataAdapter2.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        holder.penyebabMeninggalSpinner.setAdapter(dataAdapter2);
        // Death reasons follow the same pattern: matching is done on description text, and the
        // index is -1 when the description is not found.
        int reasonIndex = dataAdapter2.getPosition(familyList.get(position).getDEATH_RSN_DESC2I());
        holder.penyebabMeninggalSpinner.setSelection(reasonIndex);
        holder.penyebabMeninggalSpinner.setOnItemSelectedListener(new DeathReasonSelectListener(this, deathRsnIds, holder, reasons));

        // PROVINCES
        List<ClsProvinsi> Provinces = provinces;

        List<String> provinsi = new ArrayList<>();
        List<String> provIds = new ArrayList<>();

        for(ClsProvinsi provinsis: Provinces) {


            // Province codes and descriptions are also parallel lists. Here, unlike the two
            // spinners above, the stored value is matched against the codes.
            provIds.add(provinsis.getTABLE_CODE());
            provinsi.add(provinsis.getTABLE_DESC());
        }



        ArrayAdapter<String> dataAdapter3 = new ArrayAdapter<>(context,
                R.layout.temp_item_spinner, provinsi);

        dataAdapter3.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);

        holder.provinsiSpinner.setAdapter(dataAdapter3);
        // indexOf gives -1 when the record's province code is absent from the lookup list.
        int provinceIndex = provIds.indexOf(familyList.get(position).getEMP_STATE2I());
        holder.provinsiSpinner.setSelection(provinceIndex);
        holder.provinsiSpinner.setOnItemSelectedListener(new EmployeeStateSelectListener(this, holder, provIds));

        // RESIDENCE WITH EMPLOYEE
        if(residesWithEmployee.equals("Y")) {
            holder.radioYaTinggalKaryawan.setChecked(true);


            holder.alamat1.setText(empAddress1);
            holder.alamat2.setText(empAddress2);
            holder.alamat3.setText(empAddress3);
            holder.kodePos.setText(empPostCode);

            holder.alamat1.setEnabled(false);
            holder.alamat2.setEnabled(false);
            holder.alamat3.setEnabled(false);
            holder.kodePos.setEnabled(false);

            // The province is looked up from the employee's state code given to the constructor,
            // not from the record.
            int provinceEmp= provIds.indexOf(empState);

            holder.provinsiSpinner.setSelection(provinceEmp);
            holder.provinsiSpinner.setEnabled(false);


        } else {
            // Fields disabled by an earlier bind of this holder are enabled again on this path.
            holder.radioTidakTinggalKaryawan.setChecked(true);
            holder.alamat1.setEnabled(true);
            holder.alamat2.setEnabled(true);
            holder.alamat3.setEnabled(true);
            holder.kodePos.setEnabled(true);
            holder.provinsiSpinner.setEnabled(true);

            holder.alamat1.setText(familyList.get(position).getADDR_LINE12I());
            holder.alamat2.setText(familyList.get(position).getADDR_LINE22I());
            holder.alamat3.setText(familyList.get(position).getADDR_LINE32I());
            holder.kodePos.setText(familyList.get(position).getPOST_CODE2I());

            holder.noTelp.setText(familyList.get(position).getHOME_PHONE2I());
            holder.noTelp.setText(familyList.get(position).getHOME_PHONE2I());

            // The province is chosen again from the record's own code, undoing any employee
            // province an earlier bind of this holder set.
            int provinceEmp= provIds.indexOf(familyList.get(position).getEMP_STATE2I());
            holder.provinsiSpinner.setSelection(provinceEmp);

        }

        // Attached last, so the residence checks above reach only the listener from an earlier
        // bind of this holder.
        holder.tinggalKaryawanGroup.setOnCheckedChangeListener(new ResidenceChangeListener(this, holder, provIds, position));


    }


    /**
     * The current watcher is kept as a view tag keyed by the field's own id. On the next bind it
     * is found and removed before the new one is added, so the helper leaves at most one of its
     * watchers on each field. Without this, a reused holder would collect watchers from every
     * earlier position.
     */
    private static void replaceTextWatcher(EditText field, TextWatcher watcher) {
        Object previous = field.getTag(field.getId());
        if (previous instanceof TextWatcher) {
            field.removeTextChangedListener((TextWatcher) previous);
        }
        field.setTag(field.getId(), watcher);
        field.addTextChangedListener(watcher);
    }

    @Override
    public KeluargaViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = ViewUtils.inflateLayout(viewGroup, R.layout.rv_keluarga, viewGroup,false);
        return new KeluargaViewHolder(itemView);
    }
}
