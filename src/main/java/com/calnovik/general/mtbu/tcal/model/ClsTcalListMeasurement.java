/*
 * Carries one flat record of forty-seven public String fields. Each field has a getter and a
 * setter, and these only read or assign it. Values pass in and out unchanged: nothing is parsed,
 * checked, trimmed or computed. Numeric-looking values therefore stay text, and every field is
 * null until something sets it. The fields form an unsuffixed set, five numbered sets with
 * suffixes _1 to _5, and four fields that are not repeated per set. Because every field is public,
 * code that assigns fields directly and code that goes through the accessors read and write the
 * same state.
 */
package com.calnovik.general.mtbu.tcal.model;

/**
 * No constructor is declared, so the implicit no-argument one yields an instance with all
 * forty-seven fields null, and callers fill it one field at a time.
 */
public class ClsTcalListMeasurement {

    /**
     * The unsuffixed set has four instrument readings, one more than each numbered set, and its
     * field names carry no underscores, unlike the numbered sets.
     */
    public String standarddeviation;
    public String standardreading;
    public String instrumentreading1;
    public String instrumentreading2;
    public String instrumentreading3;
    public String instrumentreading4;
    /**
     * correction and average are stored as given; assigning the readings never recomputes them, so
     * they change only when their own field or setter is assigned.
     */
    public String correction;
    public String average;
    /**
     * Each numbered set from _1 to _5 repeats the same seven fields in the same order: a standard
     * reading, three instrument readings, a standard deviation, a correction and an average; a
     * value stored in one set is never copied into another set or into the unsuffixed fields.
     */
    public String standard_reading_1;
    /**
     * Within a numbered set the reading index comes before the set suffix, so
     * instrument_reading2_3 is the second instrument reading of set 3, while instrument_reading3_2
     * is the third reading of set 2.
     */
    public String instrument_reading1_1;
    public String instrument_reading2_1;
    public String instrument_reading3_1;
    public String standard_deviation_1;
    public String correction_1;
    public String average_1;
    public String standard_reading_2;
    public String instrument_reading1_2;
    public String instrument_reading2_2;
    public String instrument_reading3_2;
    public String standard_deviation_2;
    public String correction_2;
    public String average_2;
    public String standard_reading_3;
    public String instrument_reading1_3;
    public String instrument_reading2_3;
    public String instrument_reading3_3;
    public String standard_deviation_3;
    public String correction_3;
    public String average_3;
    public String standard_reading_4;
    public String instrument_reading1_4;
    public String instrument_reading2_4;
    public String instrument_reading3_4;
    public String standard_deviation_4;
    public String correction_4;
    public String average_4;
    public String standard_reading_5;
    public String instrument_reading1_5;
    public String instrument_reading2_5;
    public String instrument_reading3_5;
    public String standard_deviation_5;
    public String correction_5;
    public String average_5;
    /**
     * These four fields are not repeated per numbered set, so one value of each covers the whole
     * instance; tanggalkalibrasi is a String like the rest, so its format is whatever the caller
     * stored.
     */
    public String tanggalkalibrasi;
    public String sn;
    public String jenistools;
    public String pid;


    /**
     * Getters hand back the stored reference as it is, null included, with no default substituted;
     * since String is immutable, a caller cannot change the stored value through the returned
     * object.
     */
    public String getStandarddeviation() {
        return standarddeviation;
    }

    public String getStandardreading() {
        return standardreading;
    }

    public String getInstrumentreading1() {
        return instrumentreading1;
    }

    public String getInstrumentreading2() {
        return instrumentreading2;
    }

    public String getInstrumentreading3() {
        return instrumentreading3;
    }

    public String getInstrumentreading4() {
        return instrumentreading4;
    }

    public String getCorrection() {
        return correction;
    }

    public String getAverage() {
        return average;
    }

    /**
     * Accessor names keep the field's underscores, so under JavaBeans naming this getter exposes a
     * property named standard_reading_1; renaming the method changes that property name even if
     * the field keeps its name.
     */
    public String getStandard_reading_1() {
        return standard_reading_1;
    }

    public String getInstrument_reading1_1() {
        return instrument_reading1_1;
    }

    public String getInstrument_reading2_1() {
        return instrument_reading2_1;
    }

    public String getInstrument_reading3_1() {
        return instrument_reading3_1;
    }

    public String getStandard_deviation_1() {
        return standard_deviation_1;
    }

    public String getCorrection_1() {
        return correction_1;
    }

    public String getAverage_1() {
        return average_1;
    }

    public String getStandard_reading_2() {
        return standard_reading_2;
    }

    public String getInstrument_reading1_2() {
        return instrument_reading1_2;
    }

    public String getInstrument_reading2_2() {
        return instrument_reading2_2;
    }

    public String getInstrument_reading3_2() {
        return instrument_reading3_2;
    }

    public String getStandard_deviation_2() {
        return standard_deviation_2;
    }

    public String getCorrection_2() {
        return correction_2;
    }

    public String getAverage_2() {
        return average_2;
    }

    public String getStandard_reading_3() {
        return standard_reading_3;
    }

    public String getInstrument_reading1_3() {
        return instrument_reading1_3;
    }

    public String getInstrument_reading2_3() {
        return instrument_reading2_3;
    }

    public String getInstrument_reading3_3() {
        return instrument_reading3_3;
    }

    public String getStandard_deviation_3() {
        return standard_deviation_3;
    }

    public String getCorrection_3() {
        return correction_3;
    }

    public String getAverage_3() {
        return average_3;
    }

    public String getStandard_reading_4() {
        return standard_reading_4;
    }

    public String getInstrument_reading1_4() {
        return instrument_reading1_4;
    }

    public String getInstrument_reading2_4() {
        return instrument_reading2_4;
    }

    public String getInstrument_reading3_4() {
        return instrument_reading3_4;
    }

    public String getStandard_deviation_4() {
        return standard_deviation_4;
    }

    public String getCorrection_4() {
        return correction_4;
    }

    public String getAverage_4() {
        return average_4;
    }

    public String getStandard_reading_5() {
        return standard_reading_5;
    }

    public String getInstrument_reading1_5() {
        return instrument_reading1_5;
    }

    public String getInstrument_reading2_5() {
        return instrument_reading2_5;
    }

    public String getInstrument_reading3_5() {
        return instrument_reading3_5;
    }

    public String getStandard_deviation_5() {
        return standard_deviation_5;
    }

    public String getCorrection_5() {
        return correction_5;
    }

    public String getAverage_5() {
        return average_5;
    }

    /**
     * Returns the stored text unchanged; no date parsing happens here, so any format check has to
     * happen wherever the value is produced or read.
     */
    public String getTanggalkalibrasi() {
        return tanggalkalibrasi;
    }

    public String getSn() {
        return sn;
    }

    public String getJenistools() {
        return jenistools;
    }

    public String getPid() {
        return pid;
    }

    /**
     * Setters assign without validation: null, empty or non-numeric text is accepted and
     * overwrites the previous value, and after two calls only the last value remains.
     */
    public void setStandarddeviation(String standarddeviation) {
        this.standarddeviation = standarddeviation;
    }

    public void setStandardreading(String standardreading) {
        this.standardreading = standardreading;
    }

    public void setInstrumentreading1(String instrumentreading1) {
        this.instrumentreading1 = instrumentreading1;
    }

    public void setInstrumentreading2(String instrumentreading2) {
        this.instrumentreading2 = instrumentreading2;
    }

    public void setInstrumentreading3(String instrumentreading3) {
        this.instrumentreading3 = instrumentreading3;
    }

    public void setInstrumentreading4(String instrumentreading4) {
        this.instrumentreading4 = instrumentreading4;
    }

    public void setCorrection(String correction) {
        this.correction = correction;
    }

    public void setAverage(String average) {
        this.average = average;
    }

    /**
     * Setting standard_reading_1 does not touch the unsuffixed standardreading; the two are
     * separate fields with no link between them, and the same holds for every numbered field and
     * its unsuffixed counterpart.
     */
    public void setStandard_reading_1(String standard_reading_1) {
        this.standard_reading_1 = standard_reading_1;
    }

    public void setInstrument_reading1_1(String instrument_reading1_1) {
        this.instrument_reading1_1 = instrument_reading1_1;
    }

    public void setInstrument_reading2_1(String instrument_reading2_1) {
        this.instrument_reading2_1 = instrument_reading2_1;
    }

    public void setInstrument_reading3_1(String instrument_reading3_1) {
        this.instrument_reading3_1 = instrument_reading3_1;
    }

    public void setStandard_deviation_1(String standard_deviation_1) {
        this.standard_deviation_1 = standard_deviation_1;
    }

    public void setCorrection_1(String correction_1) {
        this.correction_1 = correction_1;
    }

    public void setAverage_1(String average_1) {
        this.average_1 = average_1;
    }

    public void setStandard_reading_2(String standard_reading_2) {
        this.standard_reading_2 = standard_reading_2;
    }

    public void setInstrument_reading1_2(String instrument_reading1_2) {
        this.instrument_reading1_2 = instrument_reading1_2;
    }

    public void setInstrument_reading2_2(String instrument_reading2_2) {
        this.instrument_reading2_2 = instrument_reading2_2;
    }

    public void setInstrument_reading3_2(String instrument_reading3_2) {
        this.instrument_reading3_2 = instrument_reading3_2;
    }

    public void setStandard_deviation_2(String standard_deviation_2) {
        this.standard_deviation_2 = standard_deviation_2;
    }

    public void setCorrection_2(String correction_2) {
        this.correction_2 = correction_2;
    }

    public void setAverage_2(String average_2) {
        this.average_2 = average_2;
    }

    public void setStandard_reading_3(String standard_reading_3) {
        this.standard_reading_3 = standard_reading_3;
    }

    public void setInstrument_reading1_3(String instrument_reading1_3) {
        this.instrument_reading1_3 = instrument_reading1_3;
    }

    public void setInstrument_reading2_3(String instrument_reading2_3) {
        this.instrument_reading2_3 = instrument_reading2_3;
    }

    public void setInstrument_reading3_3(String instrument_reading3_3) {
        this.instrument_reading3_3 = instrument_reading3_3;
    }

    public void setStandard_deviation_3(String standard_deviation_3) {
        this.standard_deviation_3 = standard_deviation_3;
    }

    public void setCorrection_3(String correction_3) {
        this.correction_3 = correction_3;
    }

    public void setAverage_3(String average_3) {
        this.average_3 = average_3;
    }

    public void setStandard_reading_4(String standard_reading_4) {
        this.standard_reading_4 = standard_reading_4;
    }

    public void setInstrument_reading1_4(String instrument_reading1_4) {
        this.instrument_reading1_4 = instrument_reading1_4;
    }

    public void setInstrument_reading2_4(String instrument_reading2_4) {
        this.instrument_reading2_4 = instrument_reading2_4;
    }

    public void setInstrument_reading3_4(String instrument_reading3_4) {
        this.instrument_reading3_4 = instrument_reading3_4;
    }

    public void setStandard_deviation_4(String standard_deviation_4) {
        this.standard_deviation_4 = standard_deviation_4;
    }

    public void setCorrection_4(String correction_4) {
        this.correction_4 = correction_4;
    }

    public void setAverage_4(String average_4) {
        this.average_4 = average_4;
    }

    /**
     * Set 5 has the highest suffix the class declares, so at most five numbered sets fit in one
     * instance.
     */
    public void setStandard_reading_5(String standard_reading_5) {
        this.standard_reading_5 = standard_reading_5;
    }

    public void setInstrument_reading1_5(String instrument_reading1_5) {
        this.instrument_reading1_5 = instrument_reading1_5;
    }

    public void setInstrument_reading2_5(String instrument_reading2_5) {
        this.instrument_reading2_5 = instrument_reading2_5;
    }

    public void setInstrument_reading3_5(String instrument_reading3_5) {
        this.instrument_reading3_5 = instrument_reading3_5;
    }

    public void setStandard_deviation_5(String standard_deviation_5) {
        this.standard_deviation_5 = standard_deviation_5;
    }

    public void setCorrection_5(String correction_5) {
        this.correction_5 = correction_5;
    }

    public void setAverage_5(String average_5) {
        this.average_5 = average_5;
    }

    /**
     * As with every setter here, the text is stored as given, so an unparseable date is kept
     * exactly as readily as a valid one.
     */
    public void setTanggalkalibrasi(String tanggalkalibrasi) {
        this.tanggalkalibrasi = tanggalkalibrasi;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setJenistools(String jenistools) {
        this.jenistools = jenistools;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
