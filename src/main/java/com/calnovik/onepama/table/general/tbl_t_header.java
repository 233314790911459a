/*
 * Holds seven string fields that Sugar ORM stores as table columns through SugarRecord. The same
 * object can also be passed between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the fields in one fixed order. CREATOR is what Android calls to
 * rebuild an instance from a parcel. Getters and setters store and return values unchanged, with
 * no checks.
 */
package com.calnovik.onepama.table.general;

import android.os.Parcel;
import android.os.Parcelable;

import com.orm.SugarRecord;

public class tbl_t_header extends SugarRecord implements Parcelable {

    public String id_tsmi_lokal;
    public String id_tsmi;
    public String id_area;
    public String id_lokasi;
    public String detail_lokasi;
    public String koordinat;
    public String submit_status;

    /**
     * Sugar ORM creates instances through this no-argument constructor when it loads rows, so it
     * must stay even though it sets nothing; every field starts as null.
     */
    public tbl_t_header() {
    }

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them. Reordering either
     * side, or adding a field to only one of them, shifts every later value into the wrong field:
     * id_tsmi would receive id_area's text, for example. A written null comes back as null.
     */
    public tbl_t_header(Parcel in) {
        id_tsmi_lokal = in.readString();
        id_tsmi = in.readString();
        id_area = in.readString();
        id_lokasi = in.readString();
        detail_lokasi = in.readString();
        koordinat = in.readString();
        submit_status = in.readString();
    }

    /**
     * Android finds this static field by name to turn a parcel back into an object; newArray only
     * allocates an empty array of the requested size.
     */
    public static final Creator<tbl_t_header> CREATOR = new Creator<tbl_t_header>() {
        @Override
        public tbl_t_header createFromParcel(Parcel in) {
            return new tbl_t_header(in);
        }

        @Override
        public tbl_t_header[] newArray(int size) {
            return new tbl_t_header[size];
        }
    };

    public String getDetail_lokasi() {
        return detail_lokasi;
    }

    public String getId_area() {
        return id_area;
    }

    public String getId_lokasi() {
        return id_lokasi;
    }

    public String getId_tsmi() {
        return id_tsmi;
    }

    public String getId_tsmi_lokal() {
        return id_tsmi_lokal;
    }

    public String getKoordinat() {
        return koordinat;
    }

    public void setDetail_lokasi(String detail_lokasi) {
        this.detail_lokasi = detail_lokasi;
    }

    public void setId_area(String id_area) {
        this.id_area = id_area;
    }

    public void setId_lokasi(String id_lokasi) {
        this.id_lokasi = id_lokasi;
    }

    public void setId_tsmi(String id_tsmi) {
        this.id_tsmi = id_tsmi;
    }

    public void setId_tsmi_lokal(String id_tsmi_lokal) {
        this.id_tsmi_lokal = id_tsmi_lokal;
    }

    public void setKoordinat(String koordinat) {
        this.koordinat = koordinat;
    }

    public void setSubmit_status(String submit_status) {
        this.submit_status = submit_status;
    }

    /**
     * Returns 0 because none of the written values are file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only the seven declared fields are written, and flags is ignored. State held by the
     * SugarRecord superclass, such as its row id, is neither written nor read, so the rebuilt copy
     * does not carry it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id_tsmi_lokal);
        dest.writeString(id_tsmi);
        dest.writeString(id_area);
        dest.writeString(id_lokasi);
        dest.writeString(detail_lokasi);
        dest.writeString(koordinat);
        dest.writeString(submit_status);
    }
}
