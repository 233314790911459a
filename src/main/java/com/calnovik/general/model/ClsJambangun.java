/*
 * Binds a JSON object through Gson annotations, pairing each snake_case key with a camelCase
 * field: jam_bangun_1 through jam_bangun_9 fill jamBangun1 through jamBangun9, and jam_absen_start
 * and jam_absen_stop fill jamAbsenStart and jamAbsenStop. Every value, pid included, stays a raw
 * String, so nothing here checks or parses a time format. Callers that compare or compute with
 * these values must parse them themselves.
 */
package com.calnovik.general.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClsJambangun {

    @SerializedName("pid")
    @Expose
    public String pid;

    @SerializedName("jam_bangun_1")
    @Expose
    public String jamBangun1;

    @SerializedName("jam_bangun_2")
    @Expose
    public String jamBangun2;

    @SerializedName("jam_bangun_3")
    @Expose
    public String jamBangun3;

    @SerializedName("jam_bangun_4")
    @Expose
    public String jamBangun4;

    @SerializedName("jam_bangun_5")
    @Expose
    public String jamBangun5;

    @SerializedName("jam_bangun_6")
    @Expose
    public String jamBangun6;

    @SerializedName("jam_bangun_7")
    @Expose
    public String jamBangun7;

    @SerializedName("jam_bangun_8")
    @Expose
    public String jamBangun8;

    @SerializedName("jam_bangun_9")
    @Expose
    public String jamBangun9;

    /**
     * A key missing from the incoming JSON leaves the matching field null, so any of these twelve
     * may be null after parsing.
     */
    @SerializedName("jam_absen_start")
    @Expose
    public String jamAbsenStart;

    @SerializedName("jam_absen_stop")
    @Expose
    public String jamAbsenStop;

    public String getPid() {
        return pid;
    }

    public String getJamBangun1() {
        return jamBangun1;
    }

    public String getJamBangun2() {
        return jamBangun2;
    }

    public String getJamBangun3() {
        return jamBangun3;
    }

    public String getJamBangun4() {
        return jamBangun4;
    }

    public String getJamBangun5() {
        return jamBangun5;
    }

    public String getJamBangun6() {
        return jamBangun6;
    }

    public String getJamBangun7() {
        return jamBangun7;
    }

    public String getJamBangun8() {
        return jamBangun8;
    }

    public String getJamBangun9() {
        return jamBangun9;
    }

    public String getJamAbsenStart() {
        return jamAbsenStart;
    }

    public String getJamAbsenStop() {
        return jamAbsenStop;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setJamBangun1(String jamBangun1) {
        this.jamBangun1 = jamBangun1;
    }

    public void setJamBangun2(String jamBangun2) {
        this.jamBangun2 = jamBangun2;
    }

    public void setJamBangun3(String jamBangun3) {
        this.jamBangun3 = jamBangun3;
    }

    public void setJamBangun4(String jamBangun4) {
        this.jamBangun4 = jamBangun4;
    }

    public void setJamBangun5(String jamBangun5) {
        this.jamBangun5 = jamBangun5;
    }

    public void setJamBangun6(String jamBangun6) {
        this.jamBangun6 = jamBangun6;
    }

    public void setJamBangun7(String jamBangun7) {
        this.jamBangun7 = jamBangun7;
    }

    public void setJamBangun8(String jamBangun8) {
        this.jamBangun8 = jamBangun8;
    }

    public void setJamBangun9(String jamBangun9) {
        this.jamBangun9 = jamBangun9;
    }

    public void setJamAbsenStart(String jamAbsenStart) {
        this.jamAbsenStart = jamAbsenStart;
    }

    public void setJamAbsenStop(String jamAbsenStop) {
        this.jamAbsenStop = jamAbsenStop;
    }
}
