/*
 * Builds a worker data form: onCreateView inflates fragment_pekerja, binds every field, fills them
 * from the fragment's argument Bundle and wires their listeners. Text fields read "s_"-prefixed
 * string keys, while each spinner is filled from a serializable list under its own key and has its
 * selection restored from a stored value. User choices are written into the shared
 * HerRegistrasi.instance. Residence address and province changes are also pushed into
 * HerRegistrasi.instance.keluargaFragment, followed by refreshAlamatTinggal, so that fragment must
 * exist before any of these listeners fire.
 */
package app.family.dialog;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import app.SessionChecker;
import app.text.ViewUtils;

import com.calnovik.general.jiep.her_registrasi.activity.HerRegistrasi;
import com.calnovik.general.jiep.her_registrasi.model.ClsAgama;
import com.calnovik.general.jiep.her_registrasi.model.ClsBank;
import com.calnovik.general.jiep.her_registrasi.model.ClsBloodType;
import com.calnovik.general.jiep.her_registrasi.model.ClsNationality;
import com.calnovik.general.jiep.her_registrasi.model.ClsProvinsi;
import com.calnovik.general.jiep.her_registrasi.model.ClsSukuBangsa;
import com.calnovik.onepama.general.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Views and adapters live in public fields that are assigned only in onCreateView, so they are
 * null until the view has been created.
 */
public class WorkerDataFragment extends Fragment {

    public EditText birthPlace, graduationYear, residenceAddress1, residenceAddress2, residenceAddress3,residenceMobile, residencePostalCode, residencePhone, residenceEmergencyPhone;
    public EditText mailAddress1, mailAddress2, mailAddress3, mailPostalCode, mailPhone, email, ringSize, birthDate, pantsSize, shirtSize, shoeSize;
    public EditText groupJoinDate, pamaJoinDate, dpaNumber, bpjsNumber,passportNumber,ktpNumber, npwpNumber, bankAccountNumber, bankAccountName, bankBranch;
    public EditText maritalStatus, lastEducation, schoolOrigin, major;
    public Spinner bloodTypeSpinner, nationalitySpinner, religionSpinner, ethnicitySpinner, bankNameSpinner, residenceProvinceSpinner, mailProvinceSpinner;

    public ArrayAdapter<String> bloodTypeAdapter, nationalityAdapter, religionAdapter, ethnicityAdapter, bankAdapter, residenceProvinceAdapter, mailProvinceAdapter;

    /**
     * Used by the birth date picker both to seed the dialog's starting date and to keep the last
     * chosen date, so reopening the picker starts from the previous choice.
     */
    public Calendar calendar;
    public RadioGroup genderGroup;
    public RadioButton maleButton, femaleButton;

    /**
     * genderCode holds "M", "F" or null and follows the gender radio group; residenceProvinceCode
     * is written only by the residence province spinner and stays null until that spinner reports
     * a selection.
     */
    public String genderCode, residenceProvinceCode;

    public SessionChecker registrationHelper;

    public RelativeLayout birthDatePicker;

    /**
     * Needs non-null fragment arguments, because several calls dereference getArguments()
     * directly. Order matters here: listeners attached after a field is filled do not see that
     * initial fill, while the gender listener is attached before the stored gender is applied.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pekerja, container, false);

        requireActivity().getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);

        birthPlace = view.findViewById(R.id.tempat_lahir);
        birthDate = view.findViewById(R.id.tanggal_lahir);
        groupJoinDate = view.findViewById(R.id.tanggal_masuk_group);
        pamaJoinDate = view.findViewById(R.id.tanggal_masuk_pama);
        graduationYear = view.findViewById(R.id.tahun_lulus);

        residenceAddress1 = view.findViewById(R.id.alamat_tinggal1);
        residenceAddress2 = view.findViewById(R.id.alamat_tinggal2);
        residenceAddress3 = view.findViewById(R.id.alamat_tinggal3);
        residencePostalCode = view.findViewById(R.id.kode_pos_tinggal);
        residencePhone = view.findViewById(R.id.no_telp_tinggal);
        residenceMobile = view.findViewById(R.id.no_hp_tinggal);
        residenceEmergencyPhone = view.findViewById(R.id.no_emergency_tinggal);

        mailAddress1 = view.findViewById(R.id.alamat_surat1);
        mailAddress2 = view.findViewById(R.id.alamat_surat2);
        mailAddress3 = view.findViewById(R.id.alamat_surat3);
        mailPostalCode = view.findViewById(R.id.kode_pos_surat);
        mailPhone = view.findViewById(R.id.no_telp_surat);
        email = view.findViewById(R.id.email);
        ringSize = view.findViewById(R.id.ukuran_cincin);
        pantsSize = view.findViewById(R.id.ukuran_celana);
        shirtSize = view.findViewById(R.id.ukuran_baju);
        shoeSize = view.findViewById(R.id.ukuran_sepatu);

        ktpNumber = view.findViewById(R.id.no_ktp);
        bpjsNumber = view.findViewById(R.id.no_bpjs);
        dpaNumber = view.findViewById(R.id.no_dpa);
        passportNumber = view.findViewById(R.id.no_passport);
        npwpNumber = view.findViewById(R.id.no_npwp);
        bankAccountNumber = view.findViewById(R.id.no_rekening);
        bankAccountName = view.findViewById(R.id.an_rekening);
        bankBranch = view.findViewById(R.id.cabang);

        birthDatePicker = view.findViewById(R.id.pic_tanggal_lahir);
        genderGroup = view.findViewById(R.id.jenis_kelamin);
        maleButton = view.findViewById(R.id.laki_laki);
        femaleButton = view.findViewById(R.id.perempuan);
        bloodTypeSpinner = view.findViewById(R.id.spn_golongan_darah);
        maritalStatus = view.findViewById(R.id.status_kawin);
        religionSpinner = view.findViewById(R.id.spn_agama);
        nationalitySpinner = view.findViewById(R.id.spn_kebangsaan);
        ethnicitySpinner = view.findViewById(R.id.spn_suku_bangsa);
        lastEducation = view.findViewById(R.id.pendidikan_terakhir);
        schoolOrigin = view.findViewById(R.id.asal_sekolah);
        major = view.findViewById(R.id.jurusan);
        bankNameSpinner = view.findViewById(R.id.spn_nama_bank);
        mailProvinceSpinner = view.findViewById(R.id.spn_provinsi_surat);
        residenceProvinceSpinner = view.findViewById(R.id.spn_provinsi_tinggal);

        // Starts at the current date, which is what the picker shows the first time it opens.
        calendar = Calendar.getInstance();

        birthDatePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View broot) {
                new android.app.DatePickerDialog(getActivity(), R.style.DatePickerTheme, new android.app.DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        // The listener's months are zero-based like Calendar's, so monthOfYear
                        // passes straight through. Picking 5 March 1990 gives monthOfYear 2 and
                        // the text "1990-03-05". Locale.US keeps the digits ASCII whatever the
                        // device locale.
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        String myFormat = "yyyy-MM-dd";
                        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                        birthDate.setText(sdf.format(calendar.getTime()));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });


        // Attached before the stored gender is applied below, so setChecked there also runs this
        // listener and writes the same code. Any id other than the two buttons leaves genderCode
        // unchanged.
        genderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.laki_laki) {
                    genderCode = "M";
                } else if (checkedId == R.id.perempuan) {
                    genderCode = "F";
                }
            }
        });

        ViewUtils.setArgumentText(this, "s_tempat_lahir", birthPlace);
        ViewUtils.setArgumentText(this, "s_tanggal_lahir", birthDate);
        ViewUtils.setArgumentText(this, "s_tahun_lulus", graduationYear);

        ViewUtils.setArgumentText(this, "s_alamat_tinggal1", residenceAddress1);

        // Attached after the field is filled, so the initial argument text is not pushed; only
        // later edits copy into keluargaFragment.alamatTinggal1 and trigger refreshAlamatTinggal.
        // When the field is empty nothing is pushed, so clearing it leaves the last non-empty
        // value in keluargaFragment.
        residenceAddress1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(!ViewUtils.isEditTextEmpty(residenceAddress1)){
                    // Runs on every change, so typing "Jl" pushes "J" and then "Jl", refreshing
                    // keluargaFragment each time.
                    HerRegistrasi.instance.keluargaFragment.alamatTinggal1 = residenceAddress1.getText().toString();
                    HerRegistrasi.instance.keluargaFragment.refreshAlamatTinggal();
                }
            }
        });

        ViewUtils.setArgumentText(this, "s_alamat_tinggal2", residenceAddress2);

        // Same pattern as the first address line, feeding alamatTinggal2; clearing the field is
        // not propagated.
        residenceAddress2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(!ViewUtils.isEditTextEmpty(residenceAddress2)){
                    HerRegistrasi.instance.keluargaFragment.alamatTinggal2 = residenceAddress2.getText().toString();
                    HerRegistrasi.instance.keluargaFragment.refreshAlamatTinggal();
                }
            }
        });

        ViewUtils.setArgumentText(this, "s_alamat_tinggal3", residenceAddress3);

        // Same pattern again, feeding alamatTinggal3.
        residenceAddress3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(!ViewUtils.isEditTextEmpty(residenceAddress3)){
                    HerRegistrasi.instance.keluargaFragment.alamatTinggal3 = residenceAddress3.getText().toString();
                    HerRegistrasi.instance.keluargaFragment.refreshAlamatTinggal();
                }
            }
        });

        ViewUtils.setArgumentText(this, "s_kode_pos_tinggal", residencePostalCode);

        // The postal code follows the address pattern, writing kodePosTinggal before the refresh.
        residencePostalCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(!ViewUtils.isEditTextEmpty(residencePostalCode)){
                    HerRegistrasi.instance.keluargaFragment.kodePosTinggal = residencePostalCode.getText().toString();
                    HerRegistrasi.instance.keluargaFragment.refreshAlamatTinggal();
                }
            }
        });

        ViewUtils.setArgumentText(this, "s_no_telp_tinggal", residencePhone);
        ViewUtils.setArgumentText(this, "s_no_hp_tinggal", residenceMobile);
        ViewUtils.setArgumentText(this, "s_no_emergency_tinggal", residenceEmergencyPhone);

        ViewUtils.setArgumentText(this, "s_alamat_surat1", mailAddress1);
        ViewUtils.setArgumentText(this, "s_alamat_surat2", mailAddress2);
        ViewUtils.setArgumentText(this, "s_alamat_surat3", mailAddress3);
        ViewUtils.setArgumentText(this, "s_kode_pos_surat", mailPostalCode);
        ViewUtils.setArgumentText(this, "s_no_telp_surat", mailPhone);
        ViewUtils.setArgumentText(this, "s_email", email);
        ViewUtils.setArgumentText(this, "s_ukuran_cincin", ringSize);
        ViewUtils.setArgumentText(this, "s_ukuran_baju", shirtSize);
        ViewUtils.setArgumentText(this, "s_ukuran_celana", pantsSize);
        ViewUtils.setArgumentText(this, "s_ukuran_sepatu", shoeSize);

        ViewUtils.setArgumentText(this, "s_no_ktp", ktpNumber);
        ViewUtils.setArgumentText(this, "s_no_rekening", bankAccountNumber);
        ViewUtils.setArgumentText(this, "s_an_rekening", bankAccountName);
        ViewUtils.setArgumentText(this, "s_cabang", bankBranch);

        ViewUtils.setArgumentText(this, "s_no_npwp", npwpNumber);
        ViewUtils.setArgumentText(this, "s_no_bpjs", bpjsNumber);
        ViewUtils.setArgumentText(this, "s_no_dpa", dpaNumber);
        ViewUtils.setArgumentText(this, "s_no_passport", passportNumber);
        ViewUtils.setArgumentText(this, "s_tanggal_masuk_pama", pamaJoinDate);

        // Read straight from the arguments rather than through ViewUtils.setArgumentText; a
        // missing key passes null, which TextView shows as empty text.
        groupJoinDate.setText(getArguments().getString("s_tanggal_masuk_group"));

        // Set radio buttons with the genderCode
        genderCode = getArguments().getString("s_jenis_kelamin");
        // A null code leaves both buttons unchecked; any non-null value other than "M", not just
        // "F", checks the female button.
        if (genderCode != null) {
            if (genderCode.equals("M")) {
                maleButton.setChecked(true);
            } else {
                femaleButton.setChecked(true);
            }
        }

        // Configure the blood type spinner
        final List<ClsBloodType> bloodTypes = (ArrayList<ClsBloodType>) getArguments().getSerializable("golongan_darah");
        // Entries with a null blood type are skipped, so the spinner and its listener use
        // positions in bloodTypeNames, not in bloodTypes.
        final ArrayList<String> bloodTypeNames = new ArrayList<>();

        if (bloodTypes != null) {
            for (ClsBloodType bloodType : bloodTypes) {
                if (bloodType.getBLOOD_TYPE() != null) {
                    bloodTypeNames.add(bloodType.getBLOOD_TYPE());
                }
            }
        }

        bloodTypeAdapter = new ArrayAdapter<>(getActivity(), R.layout.temp_item_spinner, bloodTypeNames);
        bloodTypeAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        bloodTypeSpinner.setAdapter(bloodTypeAdapter);

        // The stored value is matched against the displayed blood type text;
        // ArrayAdapter.getPosition gives -1 when it is null or not in the list.
        String bloodTypeCode = getArguments().getString("s_golongan_darah");
        bloodTypeSpinner.setSelection(bloodTypeAdapter.getPosition(bloodTypeCode));

        // Android reports the initial selection once the spinner is laid out, so golonganDarah is
        // set even if the user never touches the spinner; an empty list produces no callback.
        bloodTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                HerRegistrasi.instance.golonganDarah = bloodTypeNames.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Marital status
        maritalStatus.setText(getArguments().getString("s_status_kawin"));

        // Configure the religion spinner
        final List<ClsAgama> religions = (ArrayList<ClsAgama>) getArguments().getSerializable("agama");
        // Religions are filtered the same way, keeping only non-null field values, and the stored
        // religion is matched by that text.
        final ArrayList<String> religionNames = new ArrayList<>();

        if (religions != null) {
            for (ClsAgama religion : religions) {
                if (religion.getField_value() != null) {
                    religionNames.add(religion.getField_value());
                }
            }
        }

        religionAdapter = new ArrayAdapter<>(getActivity(), R.layout.temp_item_spinner, religionNames);
        religionAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        religionSpinner.setAdapter(religionAdapter);

        String religionName = getArguments().getString("s_agama");
        religionSpinner.setSelection(religionAdapter.getPosition(religionName));

        religionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                HerRegistrasi.instance.agama = religionNames.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Configure the nationality spinner
        final List<ClsNationality> nationalities = (ArrayList<ClsNationality>) getArguments().getSerializable("kebangsaan");
        // Codes and descriptions are appended together only when both are non-null, keeping the
        // two lists the same length so one position indexes both; an entry with a null description
        // is dropped from both lists.
        final ArrayList<String> nationalityCodes = new ArrayList<>();
        final ArrayList<String> nationalityDescriptions = new ArrayList<>();

        if (nationalities != null) {
            for (ClsNationality nationality : nationalities) {
                if (nationality.getNATIONALITY2I() != null && nationality.getNATIONAL_DESC2I() != null) {
                    nationalityCodes.add(nationality.getNATIONALITY2I());
                    nationalityDescriptions.add(nationality.getNATIONAL_DESC2I());
                }
            }
        }

        nationalityAdapter = new ArrayAdapter<>(getActivity(), R.layout.temp_item_spinner, nationalityDescriptions);
        nationalityAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        nationalitySpinner.setAdapter(nationalityAdapter);

        // The saved nationality is looked up by description, while the listener stores both the
        // code and the description in HerRegistrasi.instance.
        String nationalityDescription = getArguments().getString("s_kebangsaan");
        nationalitySpinner.setSelection(nationalityAdapter.getPosition(nationalityDescription));

        nationalitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                HerRegistrasi.instance.kebangsaan = nationalityCodes.get(position);
                HerRegistrasi.instance.kebangsaanDesc = nationalityDescriptions.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Configure the ethnicity spinner
        final List<ClsSukuBangsa> ethnicities = (ArrayList<ClsSukuBangsa>) getArguments().getSerializable("suku_bangsa");
        // Ethnicities use the same paired lists: the spinner shows descriptions and the listener
        // stores the code at the same position.
        final ArrayList<String> ethnicityCodes = new ArrayList<>();
        final ArrayList<String> ethnicityDescriptions = new ArrayList<>();

        if (ethnicities != null) {
            for (ClsSukuBangsa ethnicity : ethnicities) {
                if (ethnicity.getKODE() != null && ethnicity.getSUKU_BANGSA() != null) {
                    ethnicityCodes.add(ethnicity.getKODE());
                    ethnicityDescriptions.add(ethnicity.getSUKU_BANGSA());
                }
            }
        }

        ethnicityAdapter = new ArrayAdapter<>(getActivity(), R.layout.temp_item_spinner, ethnicityDescriptions);
        ethnicityAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        ethnicitySpinner.setAdapter(ethnicityAdapter);

        // Restored by description, like nationality; a missing value gives position -1.
        String ethnicityDescription = getArguments().getString("s_suku_bangsa");
        ethnicitySpinner.setSelection(ethnicityAdapter.getPosition(ethnicityDescription));

        ethnicitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                HerRegistrasi.instance.sukuBangsa = ethnicityCodes.get(position);
                HerRegistrasi.instance.sukuBangsaDesc = ethnicityDescriptions.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Set text in education fields
        ViewUtils.setArgumentText(this, "s_pendidikan_terakhir", lastEducation);
        ViewUtils.setArgumentText(this, "s_asal_sekolah", schoolOrigin);
        // Set directly from the arguments; a missing key shows as empty text.
        major.setText(getArguments().getString("s_jurusan"));

        // Configure the bank name spinner
        final List<ClsBank> bankNames = (ArrayList<ClsBank>) getArguments().getSerializable("nama_bank");
        // Bank codes and full names are kept as paired lists under the same rule, both non-null or
        // neither added.
        final ArrayList<String> bankFullNames = new ArrayList<>();
        final ArrayList<String> bankCodes = new ArrayList<>();

        if (bankNames != null) {
            for (ClsBank bankName : bankNames) {
                if (bankName.getBANK_CODE() != null && bankName.getBANK_DESC() != null) {
                    bankCodes.add(bankName.getBANK_CODE());
                    bankFullNames.add(bankName.getBANK_DESC());
                }
            }
        }

        bankAdapter = new ArrayAdapter<>(getActivity(), R.layout.temp_item_spinner, bankFullNames);
        bankAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        bankNameSpinner.setAdapter(bankAdapter);

        // The saved bank is matched by its full name, and the listener writes both
        // rekeningBankCode and rekeningBankDesc.
        String bankName = getArguments().getString("s_nama_bank");
        bankNameSpinner.setSelection(bankAdapter.getPosition(bankName));

        bankNameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                HerRegistrasi.instance.rekeningBankCode = bankCodes.get(position);
                HerRegistrasi.instance.rekeningBankDesc = bankFullNames.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Configure the mail province spinner
        final List<ClsProvinsi> mailProvinces = (ArrayList<ClsProvinsi>) getArguments().getSerializable("provinsi");
        // One province list feeds both the mail and the residence spinners; codes and descriptions
        // stay in step as with the other lists.
        final List<String> mailProvinceDesc = new ArrayList<>();
        final List<String> mailProvinceCode = new ArrayList<>();

        if (mailProvinces != null) {
            for (ClsProvinsi province : mailProvinces) {
                if (province.getTABLE_CODE() != null && province.getTABLE_DESC() != null) {
                    mailProvinceCode.add(province.getTABLE_CODE());
                    mailProvinceDesc.add(province.getTABLE_DESC());
                }
            }
        }

        mailProvinceAdapter = new ArrayAdapter<>(getActivity(), R.layout.temp_item_spinner, mailProvinceDesc);
        mailProvinceAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        mailProvinceSpinner.setAdapter(mailProvinceAdapter);

        // Set the position for mail province spinner
        String provinsiSuratCode = getArguments().getString("v_provinsi_surat");
        int provinsiSuratPosition = mailProvinceCode.indexOf(provinsiSuratCode);
        mailProvinceSpinner.setSelection(provinsiSuratPosition);

        mailProvinceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Mail province choices go to suratState and reservedText only; nothing is pushed
                // to keluargaFragment.
                HerRegistrasi.instance.suratState = mailProvinceCode.get(position);
                HerRegistrasi.instance.reservedText = mailProvinceDesc.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Configure the residence province spinner
        residenceProvinceAdapter = new ArrayAdapter<>(getActivity(), R.layout.temp_item_spinner, mailProvinceDesc);
        residenceProvinceAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
        residenceProvinceSpinner.setAdapter(residenceProvinceAdapter);

        String provinsiTinggalCode = getArguments().getString("v_provinsi_tinggal");
        int provinsiTinggalPosition = mailProvinceCode.indexOf(provinsiTinggalCode);
        residenceProvinceSpinner.setSelection(provinsiTinggalPosition);

        residenceProvinceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Besides HerRegistrasi.instance, this sets residenceProvinceCode and
                // keluargaFragment.provinsiTinggal and then refreshes that fragment. Because the
                // initial selection is also reported after layout, keluargaFragment is updated
                // even without user action.
                HerRegistrasi.instance.rumahState = mailProvinceCode.get(position);
                residenceProvinceCode = mailProvinceCode.get(position);
                HerRegistrasi.instance.reservedText2 = mailProvinceDesc.get(position);

                HerRegistrasi.instance.keluargaFragment.provinsiTinggal = mailProvinceCode.get(position);
                HerRegistrasi.instance.keluargaFragment.refreshAlamatTinggal();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // birthPlace and the birth date picker are disabled once all values are filled, so the
        // place cannot be edited and the date dialog cannot be opened; both keep their argument
        // values.
        birthPlace.setEnabled(false);
        birthPlace.setBackgroundResource(com.calnovik.onepama.R.drawable.bg_edt_disable);
        birthDatePicker.setEnabled(false);

        // The session check runs last, after every view is bound and every listener is set.
        registrationHelper = new SessionChecker(getActivity());
        registrationHelper.checkSessionExpired();

        return view;
    }

}
