/*
 * Shows a form for entering one family member of an employee, builds a ClsDataKeluarga from the
 * answers and appends it to the list held by FamilyFragment.instance. The constructor only stores
 * the employee's address data and the lookup lists. onCreate binds the views, turns each lookup
 * list into a parallel code and description pair behind a spinner, and wires radio groups whose
 * listeners write code strings into the public fields. The relation spinner decides which
 * follow-up sections are visible and which listener objects handle the married, working and
 * company-worker groups. Pressing add opens a confirmation, and confirming checks the death data,
 * copies the fields into a new record and refreshes the family list.
 */
package app.family.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.calnovik.general.jiep.her_registrasi.model.ClsDataKeluarga;
import com.calnovik.general.jiep.her_registrasi.model.ClsDeathReason;
import com.calnovik.general.jiep.her_registrasi.model.ClsNationality;
import com.calnovik.general.jiep.her_registrasi.model.ClsProvinsi;
import com.calnovik.general.jiep.her_registrasi.model.ClsRelation;
import com.calnovik.onepama.general.R;

import app.family.dependent.KeluargaAdapter;
import app.text.ViewUtils;
import app.util.DateFormatter;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

// Dialog used to add a member of family
public class FamilyMemberDialog extends Dialog {
    /**
     * Context the dialog was created with; it is reused for the spinner adapters, both date
     * pickers, the confirmation and message dialogs, and the rebuilt KeluargaAdapter.
     */
    public Context context;

    /**
     * Employee id written into every record this dialog creates.
     */
    public String empId;
    /**
     * The employee's own address lines, post code and home phone (this field and the four below).
     * They are copied into the address fields and locked when the member lives with the employee,
     * and are also passed to the rebuilt list adapter.
     */
    public String address1;
    public String address2;
    public String address3;
    public String postCode;
    public String homePhone;

    /**
     * One Calendar shared by both date pickers: each picker opens on the last date chosen in
     * either one, so after a birth date is picked the death-date picker starts on that same birth
     * date.
     */
    public Calendar calendar;
    public EditText firstNameField, lastNameField, birthDateField, deathDateField, spouseNrpField,
            address1Field, address2Field, address3Field, postCodeField, homePhoneField,
            mobilePhoneField, shirtSizeField;
    public RelativeLayout birthDatePicker, deathDatePicker;
    public LinearLayout shirtSizeLayout, marriedLayout, workingLayout, companyWorkerLayout,
            spouseNrpLayout, deathDateLayout, deathReasonLayout;
    public RadioGroup genderGroup, marriedGroup, workingGroup, companyWorkerGroup,
            livesWithEmployeeGroup, deceasedGroup;
    public Button cancelButton, addButton;
    public Spinner relationSpinner, nationalitySpinner, deathReasonSpinner, provinceSpinner;

    public ArrayAdapter<String> relationAdapter, nationalityAdapter, deathReasonAdapter, provinceAdapter;

    /**
     * Lookup lists taken from the constructor; each fills one spinner in onCreate, and the
     * death-reason, nationality and province lists are also handed to the rebuilt KeluargaAdapter
     * on add.
     */
    public List<ClsRelation> relations;
    public List<ClsNationality> nationalities;
    public List<ClsDeathReason> deathReasons;
    public List<ClsProvinsi> provinces;
    public List<ClsDataKeluarga> families = new ArrayList<>();

    /**
     * Current answers, written by the spinner and radio-group listeners and read only when a
     * confirmed add builds the record. Each stays null until its listener first runs; the flags
     * hold "Y" or "N".
     */
    public String relationCode, relationDesc, genderCode, genderDesc, workingChild, marriedChild,
            alsoEmployee, livesWithEmployee, deceasedFlag, nationalityCode, nationalityDesc,
            deathReasonCode, deathReasonDesc, provinceCode, provinceDesc;

    /**
     * Replaced with a new adapter on every successful add, built over
     * FamilyFragment.instance.clsKeluarga.
     */
    public KeluargaAdapter familyListAdapter;

    /**
     * Only stores references, because the layout is not inflated until onCreate. The lists are
     * assigned as passed, without copying, so the spinners are built from whatever the caller's
     * lists hold when onCreate runs.
     */
    public FamilyMemberDialog(Context context, String empId, String address1, String address2,
                              String address3, String postCode, String homePhone,
                              List<ClsDataKeluarga> clsDataKeluarga, List<ClsDeathReason> deathReason,
                              List<ClsNationality> nationality, List<ClsRelation> relation,
                              List<ClsProvinsi> provinsi) {
        super(context);
        this.context = context;
        this.empId = empId;
        this.address1 = address1;
        this.address2 = address2;
        this.address3 = address3;
        this.postCode = postCode;
        this.homePhone = homePhone;
        this.families = clsDataKeluarga;
        this.deathReasons = deathReason;
        this.nationalities = nationality;
        this.relations = relation;
        this.provinces = provinsi;

        families.size();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, since Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_tambah_keluarga);

        // Every lookup here depends on setContentView having run first; before that findViewById
        // would not find these ids.
        firstNameField = findViewById(R.id.nama_depan);
        lastNameField = findViewById(R.id.nama_belakang);
        birthDateField = findViewById(R.id.tanggal_lahir);
        spouseNrpField = findViewById(R.id.nrp_pasangan);
        address1Field = findViewById(R.id.alamat1);
        address2Field = findViewById(R.id.alamat2);
        address3Field = findViewById(R.id.alamat3);
        postCodeField = findViewById(R.id.kode_pos);
        homePhoneField = findViewById(R.id.no_telp);
        mobilePhoneField = findViewById(R.id.no_hp);
        deathDateField = findViewById(R.id.tanggal_meninggal);
        birthDatePicker = findViewById(R.id.pic_tanggal_lahir);
        deathDatePicker = findViewById(R.id.pic_tanggal_meninggal);
        shirtSizeLayout = findViewById(R.id.lnr_ukuran_baju);
        shirtSizeField = findViewById(R.id.ukuran_baju);
        marriedLayout = findViewById(R.id.lnr_menikah);
        workingLayout = findViewById(R.id.lnr_bekerja);
        companyWorkerLayout = findViewById(R.id.lnr_pekerja_pama);
        spouseNrpLayout = findViewById(R.id.lnr_nrp_pasangan);
        deathDateLayout = findViewById(R.id.lnr_tanggal_meninggal);
        deathReasonLayout = findViewById(R.id.lnr_penyebab_meninggal);
        genderGroup = findViewById(R.id.jenis_kelamin);
        marriedGroup = findViewById(R.id.menikah);
        workingGroup = findViewById(R.id.bekerja);
        companyWorkerGroup = findViewById(R.id.pekerja_pama);
        livesWithEmployeeGroup = findViewById(R.id.tinggal_karyawan);
        deceasedGroup = findViewById(R.id.meninggal);

        RadioButton maleRadio = findViewById(R.id.laki_laki);
        RadioButton femaleRadio = findViewById(R.id.perempuan);
        RadioButton marriedRadio = findViewById(R.id.ya_menikah);
        RadioButton marriedNoRadio = findViewById(R.id.tidak_menikah);
        RadioButton workingRadio = findViewById(R.id.ya_bekerja);
        RadioButton workingNoRadio = findViewById(R.id.tidak_bekerja);
        RadioButton workingCompanyRadio = findViewById(R.id.ya_pekerja_pama);
        RadioButton workingCompanyNoRadio = findViewById(R.id.tidak_pekerja_pama);
        RadioButton livesWithEmployeeRadio = findViewById(R.id.ya_tinggal_karyawan);
        RadioButton livesWithEmployeeNoRadio = findViewById(R.id.tidak_tinggal_karyawan);
        RadioButton deceasedRadio = findViewById(R.id.ya_meninggal);
        RadioButton deceasedNoRadio = findViewById(R.id.tidak_meninggal);

        cancelButton = findViewById(R.id.btn_cancel);
        addButton = findViewById(R.id.btn_add);

        relationSpinner = findViewById(R.id.spn_hubungan);
        nationalitySpinner = findViewById(R.id.spn_kebangsaan);
        deathReasonSpinner = findViewById(R.id.spn_penyebab_meninggal);
        provinceSpinner = findViewById(R.id.spn_provinsi_tinggal);

        // Initialize Calendar
        calendar = Calendar.getInstance();

        // Both lists are filled in the same loop, so index i in each refers to the same
        // ClsRelation, and the spinner position later indexes both. An empty relations list leaves
        // the spinner with no items, so relationCode and relationDesc stay null.
        final List<String> relationDescList = new ArrayList<>();
        final List<String> relationCodeList = new ArrayList<>();

        // Display spinner Relation
        for (ClsRelation clsRelation : relations) {
            relationCodeList.add(clsRelation.getRELATION2I());
            relationDescList.add(clsRelation.getRELATION_DESC2I());
        }

        relationAdapter = new ArrayAdapter<>(context, R.layout.temp_item_spinner, relationDescList);
        relationAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);

        relationSpinner.setAdapter(relationAdapter);

        relationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Runs for each selection, including the first one the spinner reports after
                // layout, so the sections are already arranged for position 0 before the user
                // touches the spinner.
                relationCode = relationCodeList.get(position);
                relationDesc = relationDescList.get(position);

                // If relation choose spouse/anak etc then set visibility on
                // else set it off
                if (relationCode.equals("01") || relationCode.equals("02") ||
                        relationCode.equals("03") || relationCode.equals("04") ||
                        relationCode.equals("05") || relationCode.equals("06") ||
                        relationCode.equals("07") || relationCode.equals("08") ||
                        relationCode.equals("09")) {
                    shirtSizeLayout.setVisibility(View.VISIBLE);
                } else {
                    shirtSizeLayout.setVisibility(View.GONE);
                    shirtSizeField.getText().clear();
                }

                // If relation choose anak then set visibility on
                // else set it off
                if (relationCode.equals("03") || relationCode.equals("04") ||
                        relationCode.equals("05") || relationCode.equals("06") ||
                        relationCode.equals("07") || relationCode.equals("08") ||
                        relationCode.equals("09")) {
                    marriedLayout.setVisibility(View.VISIBLE);
                } else {
                    marriedLayout.setVisibility(View.GONE);
                    marriedChild = "N";
                }

                // Radio group listener for married question
                marriedGroup.setOnCheckedChangeListener(new MaritalStatusListener(FamilyMemberDialog.this));

                // Set visibility off for company worker and
                // spouse nrp setting
                companyWorkerLayout.setVisibility(View.GONE);
                spouseNrpLayout.setVisibility(View.GONE);

                // If relation choose spouse show the working question with its listeners
                if (relationCode.equals("01") || relationCode.equals("02")) {
                    workingLayout.setVisibility(View.VISIBLE);

                    workingGroup.setOnCheckedChangeListener(new EmploymentStatusListener(FamilyMemberDialog.this));

                    companyWorkerGroup.setOnCheckedChangeListener(new CompanyWorkerChangeListener(FamilyMemberDialog.this));
                } else if (relationCode.equals("03") || relationCode.equals("04") ||
                        relationCode.equals("05") || relationCode.equals("06") ||
                        relationCode.equals("07") || relationCode.equals("08") ||
                        relationCode.equals("09")) {
                    workingLayout.setVisibility(View.VISIBLE);
                    alsoEmployee = "N";
                    spouseNrpField.getText().clear();

                    workingGroup.setOnCheckedChangeListener(new LivingWorkingChangeListener(FamilyMemberDialog.this));
                } else {
                    workingLayout.setVisibility(View.GONE);
                    workingChild = "N";
                    alsoEmployee = "N";
                    spouseNrpField.getText().clear();
                }
                // Resets the three groups to their "no" buttons so answers from the previous
                // relation do not carry over. RadioGroup notifies the newly installed listeners
                // only when the checked button actually changes.
                marriedGroup.check(R.id.tidak_menikah);
                workingGroup.check(R.id.tidak_bekerja);
                companyWorkerGroup.check(R.id.tidak_pekerja_pama);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Function getting date and listener for birthDatePicker Listener
        birthDatePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens on the shared calendar's current date. The callback writes the chosen date
                // back into that calendar before formatting it into the birth field.
                new DatePickerDialog(context, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker reports months zero-based, matching Calendar.MONTH, so March
                        // arrives as 2 and is stored without adjustment.
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        // The field text uses yyyy-MM-dd, and the confirmed add passes this same
                        // pattern to DateFormatter to read it back, so the two patterns must stay
                        // in step. Locale.US keeps the digits ASCII whatever the device locale.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

                        ViewUtils.setFormattedDate(calendar, dateFormat, birthDateField);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        // Function getting date and listener for deathDatePicker Listener
        deathDatePicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the birth picker, but it writes into deathDateField. Because it
                // shares the calendar, it opens on whichever date was chosen last in either
                // picker.
                new DatePickerDialog(context, R.style.DatePickerTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

                        ViewUtils.setFormattedDate(calendar, dateFormat, deathDateField);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        // Listener for radio group if 'Tinggal Dengan Karyawan'
        livesWithEmployeeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // "No" clears and unlocks the five address and phone fields so a separate address
                // can be typed. "Yes" fills them from the employee's stored values and locks them,
                // so the saved record repeats the employee's address.
                if (checkedId == R.id.tidak_tinggal_karyawan) {
                    livesWithEmployee = "N";
                    address1Field.getText().clear();
                    address2Field.getText().clear();
                    address3Field.getText().clear();
                    postCodeField.getText().clear();
                    homePhoneField.getText().clear();
                    address1Field.setEnabled(true);
                    address2Field.setEnabled(true);
                    address3Field.setEnabled(true);
                    postCodeField.setEnabled(true);
                    homePhoneField.setEnabled(true);
                } else if (checkedId == R.id.ya_tinggal_karyawan) {
                    livesWithEmployee = "Y";
                    address1Field.setText(address1);
                    address2Field.setText(address2);
                    address3Field.setText(address3);
                    postCodeField.setText(postCode);
                    homePhoneField.setText(homePhone);
                    address1Field.setEnabled(false);
                    address2Field.setEnabled(false);
                    address3Field.setEnabled(false);
                    postCodeField.setEnabled(false);
                    homePhoneField.setEnabled(false);
                }
            }
        });
        // The group starts with nothing checked, so this call does fire the listener, setting
        // livesWithEmployee to "N" and leaving the fields empty and editable.
        livesWithEmployeeGroup.check(R.id.tidak_tinggal_karyawan);

        // Listener for radio group if gender selected
        genderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.laki_laki) {
                    genderCode = "M";
                    genderDesc = "MALE";
                } else if (checkedId == R.id.perempuan) {
                    genderCode = "F";
                    genderDesc = "FEMALE";
                }
            }
        });
        // Defaults to male, so genderCode and genderDesc are set even if the user never touches
        // the group.
        genderGroup.check(R.id.laki_laki);

        // Display spinner nationality
        final List<String> nationalityDescList = new ArrayList<>();
        final List<String> nationalityCodeList = new ArrayList<>();

        for (ClsNationality clsNationality : nationalities) {
            nationalityCodeList.add(clsNationality.getNATIONALITY2I());
            nationalityDescList.add(clsNationality.getNATIONAL_DESC2I());
        }

        nationalityAdapter = new ArrayAdapter<>(context, R.layout.temp_item_spinner, nationalityDescList);
        nationalityAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);

        nationalitySpinner.setAdapter(nationalityAdapter);

        nationalitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                nationalityCode = nationalityCodeList.get(position);
                nationalityDesc = nationalityDescList.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Display spinner province
        final List<String> provinceDescList = new ArrayList<>();
        final List<String> provinceCodeList = new ArrayList<>();

        for (ClsProvinsi clsProvinsi : provinces) {
            provinceCodeList.add(clsProvinsi.getTABLE_CODE());
            provinceDescList.add(clsProvinsi.getTABLE_DESC());
        }

        provinceAdapter = new ArrayAdapter<>(context, R.layout.temp_item_spinner, provinceDescList);
        provinceAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);

        provinceSpinner.setAdapter(provinceAdapter);

        provinceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                provinceCode = provinceCodeList.get(position);
                provinceDesc = provinceDescList.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Listener for radio group if deceased selected
        deceasedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // "Not deceased" hides both death sections and blanks the date and the reason, so
                // a date or reason chosen earlier is not kept.
                if (checkedId == R.id.tidak_meninggal) {
                    deceasedFlag = "N";
                    deathDateLayout.setVisibility(View.GONE);
                    deathReasonLayout.setVisibility(View.GONE);
                    deathDateField.setText("");
                    deathReasonCode = "";
                    deathReasonDesc = "";
                } else if (checkedId == R.id.ya_meninggal) {
                    deceasedFlag = "Y";
                    deathDateLayout.setVisibility(View.VISIBLE);
                    deathReasonLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        // Sets deceasedFlag to "N" before any click; the confirm handler relies on this, since it
        // calls equalsIgnoreCase on the flag.
        deceasedGroup.check(R.id.tidak_meninggal);

        // Display spinner death reason
        final List<String> deathReasonDescList = new ArrayList<>();
        final List<String> deathReasonCodeList = new ArrayList<>();

        for (ClsDeathReason clsDeathReason : deathReasons) {
            deathReasonCodeList.add(clsDeathReason.getDEATH_REASON2I());
            deathReasonDescList.add(clsDeathReason.getDEATH_RSN_DESC2I());
        }

        deathReasonAdapter = new ArrayAdapter<>(context, R.layout.temp_item_spinner, deathReasonDescList);
        deathReasonAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);

        deathReasonSpinner.setAdapter(deathReasonAdapter);

        deathReasonSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                deathReasonCode = deathReasonCodeList.get(position);
                deathReasonDesc = deathReasonDescList.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // If cancel button pressed then dismiss
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without touching the family list, so nothing entered in the form is kept.
                dismiss();
            }
        });

        // Listener for submit button
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is validated or saved until the user answers "Yes" here.
                LovelyStandardDialog dialog = new LovelyStandardDialog(context, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                dialog.setTopColorRes(R.color.colorPrimary);
                dialog.setButtonsColorRes(R.color.colorPrimary);
                dialog.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
                dialog.setTitle("Confirm");
                dialog.setMessage("Are you sure the data is correct?");
                dialog.setPositiveButton("Yes", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the death date is checked. When the deceased flag is "Y", an empty
                        // field or the text "00000000" fails. Names, the birth date and the other
                        // fields pass unchecked.
                        boolean isValidate = true;

                        if (deceasedFlag.equalsIgnoreCase("Y")) {

                            if (ViewUtils.textEquals(deathDateField, "00000000") || ViewUtils.textEquals(deathDateField, ""))
                                isValidate = false;
                        }

                        if (isValidate) {
                            // The record is filled from two sources: text read directly from the
                            // edit fields, and codes the listeners already stored in the fields.
                            // The radio groups themselves are not read again here.
                            ClsDataKeluarga clsDataKeluarga = new ClsDataKeluarga();
                            clsDataKeluarga.setEMP_ID2I(empId);
                            clsDataKeluarga.setRELATION2I(relationCode);
                            clsDataKeluarga.setRELATION_DESC2I(relationDesc);
                            clsDataKeluarga.setFIRST_NAME2I(firstNameField.getText().toString());
                            clsDataKeluarga.setSURNAME2I(lastNameField.getText().toString());
                            clsDataKeluarga.setADDR_LINE12I(address1Field.getText().toString());
                            clsDataKeluarga.setADDR_LINE22I(address2Field.getText().toString());
                            clsDataKeluarga.setADDR_LINE32I(address3Field.getText().toString());
                            clsDataKeluarga.setPOST_CODE2I(postCodeField.getText().toString());
                            clsDataKeluarga.setHOME_PHONE2I(homePhoneField.getText().toString());
                            clsDataKeluarga.setMOBILE_PHONE2I(mobilePhoneField.getText().toString());

                            // Both dates go through DateFormatter with the picker's yyyy-MM-dd
                            // pattern and the yyyyMMdd pattern. The death date is converted even
                            // when the member is not deceased, in which case the deceased listener
                            // has already blanked the field.
                            String BIRTH_DATE =
                                    DateFormatter.format("yyyy-MM-dd", "yyyyMMdd", birthDateField.getText().toString());
                            clsDataKeluarga.setDATE_OF_BIRTH2I(BIRTH_DATE);

                            String DEATH_DATE =
                                    DateFormatter.format("yyyy-MM-dd", "yyyyMMdd", deathDateField.getText().toString());
                            clsDataKeluarga.setDEATH_DATE2I(DEATH_DATE);

                            // The flags come from the listener-maintained fields, so a group
                            // hidden by the relation choice contributes the "N" set in the
                            // relation listener.
                            clsDataKeluarga.setRES_WITH_EMP2I(livesWithEmployee);
                            clsDataKeluarga.setIsAnakMenikah(marriedChild);
                            clsDataKeluarga.setGENDER2I(genderCode);
                            clsDataKeluarga.setGENDER_DESC2I(genderDesc);
                            clsDataKeluarga.setIsAnakBekerja(workingChild);
                            clsDataKeluarga.setALSO_EMP2I(alsoEmployee);
                            clsDataKeluarga.setNATIONALITY2I(nationalityCode);
                            clsDataKeluarga.setNATIONAL_DESC2I(nationalityDesc);
                            // The reason code and description are stored only when the flag is
                            // "Y", which drops the value the spinner set on its own initial
                            // selection.
                            clsDataKeluarga.setDEATH_REASON2I(deceasedFlag.equalsIgnoreCase("Y") ? deathReasonCode : "");
                            clsDataKeluarga.setDEATH_RSN_DESC2I(deceasedFlag.equalsIgnoreCase("Y") ? deathReasonDesc : "");
                            clsDataKeluarga.setNRP_PASANGAN(spouseNrpField.getText().toString());
                            clsDataKeluarga.setUKURAN_BAJU(shirtSizeField.getText().toString());

                            // The new member is only appended to the list held by
                            // FamilyFragment.instance, so it stays local until the save button
                            // on the registration screen submits it. This matches the success text shown below.
                            FamilyFragment.instance.clsKeluarga.add(clsDataKeluarga);

                            // A new adapter is built over the whole shared list and attached to
                            // FamilyFragment.instance.RVKeluarga, so the appended member appears
                            // in the list. The employee address data and the current provinceCode
                            // are passed along with it.
                            familyListAdapter = new KeluargaAdapter(context, FamilyFragment.instance.clsKeluarga,
                                    deathReasons, nationalities, provinces, address1, address2, address3, postCode,
                                    homePhone, provinceCode);
                            FamilyFragment.instance.RVKeluarga.setAdapter(familyListAdapter);
                            familyListAdapter.notifyDataSetChanged();

                            LovelyStandardDialog messageDialog = new LovelyStandardDialog(context, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                            messageDialog.setTopColorRes(R.color.approved);
                            messageDialog.setIcon(R.drawable.temp_ic_sentiment_white);
                            messageDialog.setTitle("Info");
                            messageDialog.setMessage("Save success, tap save button to submit to database");
                            // Pressing "Ok" on the success message hands control to
                            // SaveOkListener, which receives this dialog.
                            messageDialog.setPositiveButton("Ok", new SaveOkListener(FamilyMemberDialog.this));
                            messageDialog.show();
                        } else {
                            // Failure branch: nothing is appended to the family list, and the
                            // message is shown with the rejected color and icon.
                            LovelyStandardDialog messageDialog = new LovelyStandardDialog(context, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                            messageDialog.setTopColorRes(R.color.rejected);
                            messageDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
                            messageDialog.setTitle("Info");
                            String REDIRECT_TEXT = "Periksa Kembali pada Status Meninggal, Pastikan Jika Memilih 'Y' Maka Isi Tanggal Meninggal dan Pilih Penyebab Meninggal";
                            // On a failed check, the message dialog is shown with an "Ok" action
                            // and no extra listener. The entered data stays in place so it can be
                            // corrected.
                            messageDialog.setMessage(REDIRECT_TEXT).setPositiveButton("Ok", null).show();
                        }
                    }
                });
                // "No" gets no listener of its own, so it starts neither validation nor saving.
                dialog.setNegativeButton("No", null);
                dialog.show();
            }
        });
    }
}
