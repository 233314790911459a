/*
 * Holds one flat record of Boolean check items, String identifiers and free text, and an int
 * shift, with no behaviour beyond getters and setters over public fields. Most check items come in
 * pairs that share a stem and end in _bfr and _aft, while others such as greasing, tension or
 * gland_packing appear once. Every field is public, so code can reach it directly or through its
 * accessor; both paths touch the same storage and neither validates. The nested ClsP2HPompaReturn
 * wraps a status flag, a remarks string and a list of these records, forming a result envelope
 * around many rows.
 */
package com.calnovik.digitalpump.model;

import java.util.ArrayList;

public class ClsP2HPompa {
    /**
     * Each check item is a Boolean wrapper rather than a primitive, so it starts as null until
     * assigned; a null item is therefore a third state distinct from true and false, and unboxing
     * an unset item into a primitive boolean throws a NullPointerException.
     */
    public Boolean air_cleaner_aft;
    public Boolean air_cleaner_bfr;
    public Boolean ampere_control_panel;
    public Boolean baut_flange;
    public Boolean bolt_nut_aft;
    public Boolean bolt_nut_bfr;
    public Boolean circuit_breaker_aft;
    public Boolean circuit_breaker_bfr;
    /**
     * cn_unit, district, nrp and pid are plain Strings with no format or presence checks; any
     * value, including empty or null, is kept exactly as supplied.
     */
    public String cn_unit;
    public String district;
    /**
     * easting is held as a String, not a number, so any arithmetic on it needs parsing first, and
     * that parsing fails on non-numeric text.
     */
    public String easting;
    public Boolean gland_packing;
    public Boolean greasing;
    public Boolean guard_fan_aft;
    public Boolean guard_fan_bfr;
    public Boolean kebersihan_pontoon;
    public Boolean kebocoran_aft;
    public Boolean kebocoran_bfr;
    public Boolean kondisi_pontoon;
    public Boolean level_air_baterai_aft;
    public Boolean level_air_baterai_bfr;
    public Boolean level_air_radiator_aft;
    public Boolean level_air_radiator_bfr;
    public Boolean level_oil_bearing;
    public Boolean level_oli_mesin_aft;
    public Boolean level_oli_mesin_bfr;
    public Boolean level_solar_aft;
    public Boolean level_solar_bfr;
    public Boolean mainhole_pontoon;
    public Boolean muffler_bolt_aft;
    public Boolean muffler_bolt_bfr;
    public Boolean noise_vibration;
    /**
     * northing is stored separately from easting, and nothing requires that both are set together
     * or that either is set at all.
     */
    public String northing;
    public String nrp;
    public Boolean oli_compressor_aft;
    public Boolean oli_compressor_bfr;
    public Boolean oli_transmisi_aft;
    public Boolean oli_transmisi_bfr;
    public String pid;
    public Boolean radiator_aft;
    public Boolean radiator_bfr;
    /**
     * The two remarks fields are free text that follow the same _aft/_bfr pairing as the Boolean
     * items, and both start as null.
     */
    public String remarks_aft;
    public String remarks_bfr;
    public Boolean rubber_compressor_aft;
    public Boolean rubber_compressor_bfr;
    public Boolean rubber_coupling_aft;
    public Boolean rubber_coupling_bfr;
    public Boolean rubber_mesin_aft;
    public Boolean rubber_mesin_bfr;
    /**
     * shift is a primitive int, so a record never given a shift reads 0, which cannot be told
     * apart from an explicit 0; no range is enforced, so negative values are also kept.
     */
    public int shift;
    /**
     * Unlike shift, shift_galrito is a String and so starts as null when never set.
     */
    public String shift_galrito;
    /**
     * tanggal is held as a String with no parsing, so whatever format the caller supplies is kept
     * verbatim.
     */
    public String tanggal;
    public Boolean tekanan_pipa;
    public Boolean temperatur_bearing;
    public Boolean tension;
    public Boolean throttle_gas_aft;
    public Boolean throttle_gas_bfr;
    public Boolean vbelt_aft;
    public Boolean vbelt_bfr;

    /**
     * Each getter returns its field as is: Boolean getters yield null for items never set, and
     * String getters hand back the same reference stored in the field.
     */
    public Boolean getAir_cleaner_aft() {
        return air_cleaner_aft;
    }

    public Boolean getAir_cleaner_bfr() {
        return air_cleaner_bfr;
    }

    public Boolean getAmpere_control_panel() {
        return ampere_control_panel;
    }

    public Boolean getBaut_flange() {
        return baut_flange;
    }

    public Boolean getBolt_nut_aft() {
        return bolt_nut_aft;
    }

    public Boolean getBolt_nut_bfr() {
        return bolt_nut_bfr;
    }

    public Boolean getCircuit_breaker_aft() {
        return circuit_breaker_aft;
    }

    public Boolean getCircuit_breaker_bfr() {
        return circuit_breaker_bfr;
    }

    public String getCn_unit() {
        return cn_unit;
    }

    public String getDistrict() {
        return district;
    }

    public String getEasting() {
        return easting;
    }

    public Boolean getGland_packing() {
        return gland_packing;
    }

    public Boolean getGreasing() {
        return greasing;
    }

    public Boolean getGuard_fan_aft() {
        return guard_fan_aft;
    }

    public Boolean getGuard_fan_bfr() {
        return guard_fan_bfr;
    }

    public Boolean getKebersihan_pontoon() {
        return kebersihan_pontoon;
    }

    public Boolean getKebocoran_aft() {
        return kebocoran_aft;
    }

    public Boolean getKebocoran_bfr() {
        return kebocoran_bfr;
    }

    public Boolean getKondisi_pontoon() {
        return kondisi_pontoon;
    }

    public Boolean getLevel_air_baterai_aft() {
        return level_air_baterai_aft;
    }

    public Boolean getLevel_air_baterai_bfr() {
        return level_air_baterai_bfr;
    }

    public Boolean getLevel_air_radiator_aft() {
        return level_air_radiator_aft;
    }

    public Boolean getLevel_air_radiator_bfr() {
        return level_air_radiator_bfr;
    }

    public Boolean getLevel_oil_bearing() {
        return level_oil_bearing;
    }

    public Boolean getLevel_oli_mesin_aft() {
        return level_oli_mesin_aft;
    }

    public Boolean getLevel_oli_mesin_bfr() {
        return level_oli_mesin_bfr;
    }

    public Boolean getLevel_solar_aft() {
        return level_solar_aft;
    }

    public Boolean getLevel_solar_bfr() {
        return level_solar_bfr;
    }

    public Boolean getMainhole_pontoon() {
        return mainhole_pontoon;
    }

    public Boolean getMuffler_bolt_aft() {
        return muffler_bolt_aft;
    }

    public Boolean getMuffler_bolt_bfr() {
        return muffler_bolt_bfr;
    }

    public Boolean getNoise_vibration() {
        return noise_vibration;
    }

    public String getNorthing() {
        return northing;
    }

    public String getNrp() {
        return nrp;
    }

    public Boolean getOli_compressor_aft() {
        return oli_compressor_aft;
    }

    public Boolean getOli_compressor_bfr() {
        return oli_compressor_bfr;
    }

    public Boolean getOli_transmisi_aft() {
        return oli_transmisi_aft;
    }

    public Boolean getOli_transmisi_bfr() {
        return oli_transmisi_bfr;
    }

    public String getPid() {
        return pid;
    }

    public Boolean getRadiator_aft() {
        return radiator_aft;
    }

    public Boolean getRadiator_bfr() {
        return radiator_bfr;
    }

    public String getRemarks_aft() {
        return remarks_aft;
    }

    public String getRemarks_bfr() {
        return remarks_bfr;
    }

    public Boolean getRubber_compressor_aft() {
        return rubber_compressor_aft;
    }

    public Boolean getRubber_compressor_bfr() {
        return rubber_compressor_bfr;
    }

    public Boolean getRubber_coupling_aft() {
        return rubber_coupling_aft;
    }

    public Boolean getRubber_coupling_bfr() {
        return rubber_coupling_bfr;
    }

    public Boolean getRubber_mesin_aft() {
        return rubber_mesin_aft;
    }

    public Boolean getRubber_mesin_bfr() {
        return rubber_mesin_bfr;
    }

    /**
     * Returns 0 for a record whose shift was never assigned, because the int field defaults to 0.
     */
    public int getShift() {
        return shift;
    }

    public String getShift_galrito() {
        return shift_galrito;
    }

    public String getTanggal() {
        return tanggal;
    }

    public Boolean getTekanan_pipa() {
        return tekanan_pipa;
    }

    public Boolean getTemperatur_bearing() {
        return temperatur_bearing;
    }

    public Boolean getTension() {
        return tension;
    }

    public Boolean getThrottle_gas_aft() {
        return throttle_gas_aft;
    }

    public Boolean getThrottle_gas_bfr() {
        return throttle_gas_bfr;
    }

    public Boolean getVbelt_aft() {
        return vbelt_aft;
    }

    public Boolean getVbelt_bfr() {
        return vbelt_bfr;
    }

    /**
     * Each setter overwrites its field unconditionally and accepts null for every Boolean and
     * String field, so calling a setter twice keeps only the last value and null clears a
     * previously set item.
     */
    public void setAir_cleaner_aft(Boolean air_cleaner_aft) {
        this.air_cleaner_aft = air_cleaner_aft;
    }

    public void setAir_cleaner_bfr(Boolean air_cleaner_bfr) {
        this.air_cleaner_bfr = air_cleaner_bfr;
    }

    public void setAmpere_control_panel(Boolean ampere_control_panel) {
        this.ampere_control_panel = ampere_control_panel;
    }

    public void setBaut_flange(Boolean baut_flange) {
        this.baut_flange = baut_flange;
    }

    public void setBolt_nut_aft(Boolean bolt_nut_aft) {
        this.bolt_nut_aft = bolt_nut_aft;
    }

    public void setBolt_nut_bfr(Boolean bolt_nut_bfr) {
        this.bolt_nut_bfr = bolt_nut_bfr;
    }

    public void setCircuit_breaker_aft(Boolean circuit_breaker_aft) {
        this.circuit_breaker_aft = circuit_breaker_aft;
    }

    public void setCircuit_breaker_bfr(Boolean circuit_breaker_bfr) {
        this.circuit_breaker_bfr = circuit_breaker_bfr;
    }

    public void setCn_unit(String cn_unit) {
        this.cn_unit = cn_unit;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setEasting(String easting) {
        this.easting = easting;
    }

    public void setGland_packing(Boolean gland_packing) {
        this.gland_packing = gland_packing;
    }

    public void setGreasing(Boolean greasing) {
        this.greasing = greasing;
    }

    public void setGuard_fan_aft(Boolean guard_fan_aft) {
        this.guard_fan_aft = guard_fan_aft;
    }

    public void setGuard_fan_bfr(Boolean guard_fan_bfr) {
        this.guard_fan_bfr = guard_fan_bfr;
    }

    public void setKebersihan_pontoon(Boolean kebersihan_pontoon) {
        this.kebersihan_pontoon = kebersihan_pontoon;
    }

    public void setKebocoran_aft(Boolean kebocoran_aft) {
        this.kebocoran_aft = kebocoran_aft;
    }

    public void setKebocoran_bfr(Boolean kebocoran_bfr) {
        this.kebocoran_bfr = kebocoran_bfr;
    }

    public void setKondisi_pontoon(Boolean kondisi_pontoon) {
        this.kondisi_pontoon = kondisi_pontoon;
    }

    public void setLevel_air_baterai_aft(Boolean level_air_baterai_aft) {
        this.level_air_baterai_aft = level_air_baterai_aft;
    }

    public void setLevel_air_baterai_bfr(Boolean level_air_baterai_bfr) {
        this.level_air_baterai_bfr = level_air_baterai_bfr;
    }

    public void setLevel_air_radiator_aft(Boolean level_air_radiator_aft) {
        this.level_air_radiator_aft = level_air_radiator_aft;
    }

    public void setLevel_air_radiator_bfr(Boolean level_air_radiator_bfr) {
        this.level_air_radiator_bfr = level_air_radiator_bfr;
    }

    public void setLevel_oil_bearing(Boolean level_oil_bearing) {
        this.level_oil_bearing = level_oil_bearing;
    }

    public void setLevel_oli_mesin_aft(Boolean level_oli_mesin_aft) {
        this.level_oli_mesin_aft = level_oli_mesin_aft;
    }

    public void setLevel_oli_mesin_bfr(Boolean level_oli_mesin_bfr) {
        this.level_oli_mesin_bfr = level_oli_mesin_bfr;
    }

    public void setLevel_solar_aft(Boolean level_solar_aft) {
        this.level_solar_aft = level_solar_aft;
    }

    public void setLevel_solar_bfr(Boolean level_solar_bfr) {
        this.level_solar_bfr = level_solar_bfr;
    }

    public void setMainhole_pontoon(Boolean mainhole_pontoon) {
        this.mainhole_pontoon = mainhole_pontoon;
    }

    public void setMuffler_bolt_aft(Boolean muffler_bolt_aft) {
        this.muffler_bolt_aft = muffler_bolt_aft;
    }

    public void setMuffler_bolt_bfr(Boolean muffler_bolt_bfr) {
        this.muffler_bolt_bfr = muffler_bolt_bfr;
    }

    public void setNoise_vibration(Boolean noise_vibration) {
        this.noise_vibration = noise_vibration;
    }

    public void setNorthing(String northing) {
        this.northing = northing;
    }

    public void setNrp(String nrp) {
        this.nrp = nrp;
    }

    public void setOli_compressor_aft(Boolean oli_compressor_aft) {
        this.oli_compressor_aft = oli_compressor_aft;
    }

    public void setOli_compressor_bfr(Boolean oli_compressor_bfr) {
        this.oli_compressor_bfr = oli_compressor_bfr;
    }

    public void setOli_transmisi_aft(Boolean oli_transmisi_aft) {
        this.oli_transmisi_aft = oli_transmisi_aft;
    }

    public void setOli_transmisi_bfr(Boolean oli_transmisi_bfr) {
        this.oli_transmisi_bfr = oli_transmisi_bfr;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setRadiator_aft(Boolean radiator_aft) {
        this.radiator_aft = radiator_aft;
    }

    public void setRadiator_bfr(Boolean radiator_bfr) {
        this.radiator_bfr = radiator_bfr;
    }

    public void setRemarks_aft(String remarks_aft) {
        this.remarks_aft = remarks_aft;
    }

    public void setRemarks_bfr(String remarks_bfr) {
        this.remarks_bfr = remarks_bfr;
    }

    public void setRubber_compressor_aft(Boolean rubber_compressor_aft) {
        this.rubber_compressor_aft = rubber_compressor_aft;
    }

    public void setRubber_compressor_bfr(Boolean rubber_compressor_bfr) {
        this.rubber_compressor_bfr = rubber_compressor_bfr;
    }

    public void setRubber_coupling_aft(Boolean rubber_coupling_aft) {
        this.rubber_coupling_aft = rubber_coupling_aft;
    }

    public void setRubber_coupling_bfr(Boolean rubber_coupling_bfr) {
        this.rubber_coupling_bfr = rubber_coupling_bfr;
    }

    public void setRubber_mesin_aft(Boolean rubber_mesin_aft) {
        this.rubber_mesin_aft = rubber_mesin_aft;
    }

    public void setRubber_mesin_bfr(Boolean rubber_mesin_bfr) {
        this.rubber_mesin_bfr = rubber_mesin_bfr;
    }

    /**
     * The parameter is a primitive int, so null cannot be passed, and any int, negative or zero,
     * is stored unchanged.
     */
    public void setShift(int shift) {
        this.shift = shift;
    }

    public void setShift_galrito(String shift_galrito) {
        this.shift_galrito = shift_galrito;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setTekanan_pipa(Boolean tekanan_pipa) {
        this.tekanan_pipa = tekanan_pipa;
    }

    public void setTemperatur_bearing(Boolean temperatur_bearing) {
        this.temperatur_bearing = temperatur_bearing;
    }

    public void setTension(Boolean tension) {
        this.tension = tension;
    }

    public void setThrottle_gas_aft(Boolean throttle_gas_aft) {
        this.throttle_gas_aft = throttle_gas_aft;
    }

    public void setThrottle_gas_bfr(Boolean throttle_gas_bfr) {
        this.throttle_gas_bfr = throttle_gas_bfr;
    }

    public void setVbelt_aft(Boolean vbelt_aft) {
        this.vbelt_aft = vbelt_aft;
    }

    public void setVbelt_bfr(Boolean vbelt_bfr) {
        this.vbelt_bfr = vbelt_bfr;
    }

    /**
     * A non-static inner class, so each instance carries a hidden reference to an enclosing
     * ClsP2HPompa and creating one in Java needs an existing outer record, as in outer.new
     * ClsP2HPompaReturn(), even though none of its own members use that record.
     */
    public class ClsP2HPompaReturn{
        /**
         * status is a primitive boolean and so reads false until setStatus(true) is called, while
         * remarks and data start as null.
         */
        public boolean status;
        public String remarks;
        /**
         * No null or empty check guards this list, so code that iterates it must handle null when
         * setData was never called.
         */
        public ArrayList<ClsP2HPompa> data;

        /**
         * Returns the stored list itself, or null when nothing was set.
         */
        public ArrayList<ClsP2HPompa> getData() {
            return data;
        }

        public String getRemarks() {
            return remarks;
        }

        /**
         * Named isStatus rather than getStatus, following the convention for a primitive boolean
         * field.
         */
        public boolean isStatus() {
            return status;
        }

        /**
         * Keeps the caller's list reference rather than a copy, so later additions or removals
         * through either the caller's reference or getData are seen by both.
         */
        public void setData(ArrayList<ClsP2HPompa> data) {
            this.data = data;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        /**
         * Overwrites the flag unconditionally; the envelope performs no check that status agrees
         * with remarks or data.
         */
        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
