/*
 * Carries one sump's dashboard snapshot, mixing string labels, double measures, three float
 * measures and three int values, and lets Android pass it between components as a Parcelable.
 * Writing goes through writeToParcel. Reading goes through the Parcel constructor, reached via
 * CREATOR, or through readFromParcel on an existing object. All three must visit the same
 * thirty-four fields in the same order with matching read and write types, because a Parcel stores
 * values by position with no field names. The no-argument constructor and the setters build an
 * instance by hand before it is parceled.
 */
package com.calnovik.reids.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Implementing Parcelable lets instances travel inside an Intent or Bundle, but only through the
 * paired write and read methods below.
 */
public class ClsSumpDashReal implements Parcelable {
    public String pid_sump;
    public String nama_sump;
    public String district;
    public double catchment_area_sump;
    public String lokasi_pit;
    public double design_actual;
    public double design_plan;
    public double ketahanan_sump;
    public String equipment_id;
    public String tanggal;
    public double rain_summary;
    public String rain_status;
    public double volume_in;
    public double plan_debit;
    public double actual_debit;
    public double plan_pa;
    /**
     * Stored as a float while plan_pa above is a double, so comparing the two widens this value
     * and can expose float rounding. The parcel methods use writeFloat and readFloat for it, so
     * changing its type means changing all three methods together.
     */
    public float actual_pa;
    public double plan_ua;
    /**
     * A float like actual_pa, paired with the double plan_ua; its parcel write and reads also use
     * the float variants.
     */
    public float actual_ua;
    public double volume_out;
    public int jumlah_line;
    public double volume_lumpur;
    public double elevasi_lumpur;
    /**
     * The only float among the elevation fields, while its neighbours are doubles, so its
     * readFloat and writeFloat calls must not be changed to match theirs.
     */
    public float elevasi_akhir;
    public double volume_akhir;
    public double elevasi_sisa_air;
    public double delta_volume;
    /**
     * status_elevasi and tinggi_sisa_air are ints, like jumlah_line. They travel through writeInt
     * and readInt and default to 0 when unset.
     */
    public int status_elevasi;
    public int tinggi_sisa_air;
    public double sisa_kapasitas;
    public String status_aman;
    public String status;
    public String recommendation;
    public String last_update;

    /**
     * Rebuilds an object by reading values back in the exact order writeToParcel wrote them.
     * Reading a type out of step, for example readDouble where writeFloat wrote a float, shifts
     * the read position for every later field and misreads all of them.
     */
    public ClsSumpDashReal(Parcel in) {
        pid_sump = in.readString();
        nama_sump = in.readString();
        district = in.readString();
        catchment_area_sump = in.readDouble();
        lokasi_pit = in.readString();
        design_actual = in.readDouble();
        design_plan = in.readDouble();
        ketahanan_sump = in.readDouble();
        equipment_id = in.readString();
        tanggal = in.readString();
        rain_summary = in.readDouble();
        rain_status = in.readString();
        volume_in = in.readDouble();
        plan_debit = in.readDouble();
        actual_debit = in.readDouble();
        plan_pa = in.readDouble();
        // Order check: after plan_pa, the 16th value and a double, comes actual_pa as the 17th
        // value, a float. This matches writeFloat in writeToParcel and readFloat in
        // readFromParcel.
        actual_pa = in.readFloat();
        plan_ua = in.readDouble();
        actual_ua = in.readFloat();
        volume_out = in.readDouble();
        jumlah_line = in.readInt();
        volume_lumpur = in.readDouble();
        elevasi_lumpur = in.readDouble();
        elevasi_akhir = in.readFloat();
        volume_akhir = in.readDouble();
        elevasi_sisa_air = in.readDouble();
        delta_volume = in.readDouble();
        status_elevasi = in.readInt();
        tinggi_sisa_air = in.readInt();
        sisa_kapasitas = in.readDouble();
        // Strings may be null, because Parcel's writeString and readString carry null through, so
        // null labels survive a round trip.
        status_aman = in.readString();
        status = in.readString();
        recommendation = in.readString();
        last_update = in.readString();
    }

    /**
     * Leaves every string null and every number zero; callers fill it through setters or the
     * public fields before parceling.
     */
    public ClsSumpDashReal() {
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparceling, so it must
     * keep that name and stay static. createFromParcel only delegates to the Parcel constructor.
     */
    public static final Creator<ClsSumpDashReal> CREATOR = new Creator<ClsSumpDashReal>() {
        @Override
        public ClsSumpDashReal createFromParcel(Parcel in) {
            return new ClsSumpDashReal(in);
        }

        @Override
        public ClsSumpDashReal[] newArray(int size) {
            return new ClsSumpDashReal[size];
        }
    };

    /**
     * The getters and setters from here on only return or assign their field and add no checks.
     * Any value, including negative volumes or null strings, passes through unchanged.
     */
    public double getActual_debit() {
        return actual_debit;
    }

    public float getActual_pa() {
        return actual_pa;
    }

    public float getActual_ua() {
        return actual_ua;
    }

    public double getCatchment_area_sump() {
        return catchment_area_sump;
    }

    public double getDelta_volume() {
        return delta_volume;
    }

    public double getDesign_actual() {
        return design_actual;
    }

    public double getDesign_plan() {
        return design_plan;
    }

    public String getDistrict() {
        return district;
    }

    public float getElevasi_akhir() {
        return elevasi_akhir;
    }

    public double getElevasi_lumpur() {
        return elevasi_lumpur;
    }

    public double getElevasi_sisa_air() {
        return elevasi_sisa_air;
    }

    public String getEquipment_id() {
        return equipment_id;
    }

    public int getJumlah_line() {
        return jumlah_line;
    }

    public double getKetahanan_sump() {
        return ketahanan_sump;
    }

    public String getLast_update() {
        return last_update;
    }

    public String getLokasi_pit() {
        return lokasi_pit;
    }

    public String getNama_sump() {
        return nama_sump;
    }

    public String getPid_sump() {
        return pid_sump;
    }

    public double getPlan_debit() {
        return plan_debit;
    }

    public double getPlan_pa() {
        return plan_pa;
    }

    public double getPlan_ua() {
        return plan_ua;
    }

    public String getRain_status() {
        return rain_status;
    }

    public double getRain_summary() {
        return rain_summary;
    }

    public String getRecommendation() {
        return recommendation;
    }

    public double getSisa_kapasitas() {
        return sisa_kapasitas;
    }

    public String getStatus() {
        return status;
    }

    public String getStatus_aman() {
        return status_aman;
    }

    public int getStatus_elevasi() {
        return status_elevasi;
    }

    public String getTanggal() {
        return tanggal;
    }

    public int getTinggi_sisa_air() {
        return tinggi_sisa_air;
    }

    public double getVolume_akhir() {
        return volume_akhir;
    }

    public double getVolume_in() {
        return volume_in;
    }

    public double getVolume_lumpur() {
        return volume_lumpur;
    }

    public double getVolume_out() {
        return volume_out;
    }

    public void setActual_debit(double actual_debit) {
        this.actual_debit = actual_debit;
    }

    public void setActual_pa(float actual_pa) {
        this.actual_pa = actual_pa;
    }

    public void setActual_ua(float actual_ua) {
        this.actual_ua = actual_ua;
    }

    public void setCatchment_area_sump(double catchment_area_sump) {
        this.catchment_area_sump = catchment_area_sump;
    }

    public void setDelta_volume(double delta_volume) {
        this.delta_volume = delta_volume;
    }

    public void setDesign_actual(double design_actual) {
        this.design_actual = design_actual;
    }

    public void setDesign_plan(double design_plan) {
        this.design_plan = design_plan;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setElevasi_akhir(float elevasi_akhir) {
        this.elevasi_akhir = elevasi_akhir;
    }

    public void setElevasi_lumpur(double elevasi_lumpur) {
        this.elevasi_lumpur = elevasi_lumpur;
    }

    public void setElevasi_sisa_air(double elevasi_sisa_air) {
        this.elevasi_sisa_air = elevasi_sisa_air;
    }

    public void setEquipment_id(String equipment_id) {
        this.equipment_id = equipment_id;
    }

    public void setJumlah_line(int jumlah_line) {
        this.jumlah_line = jumlah_line;
    }

    public void setKetahanan_sump(double ketahanan_sump) {
        this.ketahanan_sump = ketahanan_sump;
    }

    public void setLast_update(String last_update) {
        this.last_update = last_update;
    }

    public void setLokasi_pit(String lokasi_pit) {
        this.lokasi_pit = lokasi_pit;
    }

    public void setNama_sump(String nama_sump) {
        this.nama_sump = nama_sump;
    }

    public void setPid_sump(String pid_sump) {
        this.pid_sump = pid_sump;
    }

    public void setPlan_debit(double plan_debit) {
        this.plan_debit = plan_debit;
    }

    public void setPlan_pa(double plan_pa) {
        this.plan_pa = plan_pa;
    }

    public void setPlan_ua(double plan_ua) {
        this.plan_ua = plan_ua;
    }

    public void setRain_status(String rain_status) {
        this.rain_status = rain_status;
    }

    public void setRain_summary(double rain_summary) {
        this.rain_summary = rain_summary;
    }

    public void setRecommendation(String recommendation) {
        this.recommendation = recommendation;
    }

    public void setSisa_kapasitas(double sisa_kapasitas) {
        this.sisa_kapasitas = sisa_kapasitas;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatus_aman(String status_aman) {
        this.status_aman = status_aman;
    }

    public void setStatus_elevasi(int status_elevasi) {
        this.status_elevasi = status_elevasi;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public void setTinggi_sisa_air(int tinggi_sisa_air) {
        this.tinggi_sisa_air = tinggi_sisa_air;
    }

    public void setVolume_akhir(double volume_akhir) {
        this.volume_akhir = volume_akhir;
    }

    public void setVolume_in(double volume_in) {
        this.volume_in = volume_in;
    }

    public void setVolume_lumpur(double volume_lumpur) {
        this.volume_lumpur = volume_lumpur;
    }

    public void setVolume_out(double volume_out) {
        this.volume_out = volume_out;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(pid_sump);
        parcel.writeString(nama_sump);
        parcel.writeString(district);
        parcel.writeDouble(catchment_area_sump);
        parcel.writeString(lokasi_pit);
        parcel.writeDouble(design_actual);
        parcel.writeDouble(design_plan);
        parcel.writeDouble(ketahanan_sump);
        parcel.writeString(equipment_id);
        parcel.writeString(tanggal);
        parcel.writeDouble(rain_summary);
        parcel.writeString(rain_status);
        parcel.writeDouble(volume_in);
        parcel.writeDouble(plan_debit);
        parcel.writeDouble(actual_debit);
        parcel.writeDouble(plan_pa);
        parcel.writeFloat(actual_pa);
        parcel.writeDouble(plan_ua);
        parcel.writeFloat(actual_ua);
        parcel.writeDouble(volume_out);
        parcel.writeInt(jumlah_line);
        parcel.writeDouble(volume_lumpur);
        parcel.writeDouble(elevasi_lumpur);
        parcel.writeFloat(elevasi_akhir);
        parcel.writeDouble(volume_akhir);
        parcel.writeDouble(elevasi_sisa_air);
        parcel.writeDouble(delta_volume);
        parcel.writeInt(status_elevasi);
        parcel.writeInt(tinggi_sisa_air);
        parcel.writeDouble(sisa_kapasitas);
        parcel.writeString(status_aman);
        parcel.writeString(status);
        parcel.writeString(recommendation);
        // last_update is written last and must stay last in both readers as well.
        parcel.writeString(last_update);
    }

    /**
     * Overwrites this existing instance from a Parcel in the same order as the constructor, so a
     * reused object can be refilled. It is not declared in the Parcelable interface, so nothing
     * enforces that it stays in step with writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        pid_sump = in.readString();
        nama_sump = in.readString();
        district = in.readString();
        catchment_area_sump = in.readDouble();
        lokasi_pit = in.readString();
        design_actual = in.readDouble();
        design_plan = in.readDouble();
        ketahanan_sump = in.readDouble();
        equipment_id = in.readString();
        tanggal = in.readString();
        rain_summary = in.readDouble();
        rain_status = in.readString();
        volume_in = in.readDouble();
        plan_debit = in.readDouble();
        actual_debit = in.readDouble();
        plan_pa = in.readDouble();
        actual_pa = in.readFloat();
        plan_ua = in.readDouble();
        actual_ua = in.readFloat();
        volume_out = in.readDouble();
        jumlah_line = in.readInt();
        volume_lumpur = in.readDouble();
        elevasi_lumpur = in.readDouble();
        elevasi_akhir = in.readFloat();
        volume_akhir = in.readDouble();
        elevasi_sisa_air = in.readDouble();
        delta_volume = in.readDouble();
        status_elevasi = in.readInt();
        tinggi_sisa_air = in.readInt();
        sisa_kapasitas = in.readDouble();
        status_aman = in.readString();
        status = in.readString();
        recommendation = in.readString();
        last_update = in.readString();
    }
}
