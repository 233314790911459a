/*
 * Defines a Sugar ORM record whose public fields become the columns of one SQLite table. Each
 * field has a getter and setter that only read or assign it, with no checks or conversions. It has
 * the same fields as tbl_t_soil_stockpile except lokasi and jarak_dumping. Saving, loading,
 * deleting and the row id come from the inherited SugarRecord methods.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

/**
 * Sugar ORM builds the table from the non-static fields of this class. Any field rename, type
 * change, addition or removal alters the stored schema that existing rows must fit.
 */
public class tbl_t_stockpile extends SugarRecord {

    /**
     * All String fields are null on a fresh instance until set, so callers reading a new or partly
     * filled record must allow for null.
     */
    public String distrik   ;             public void setDistrik(String distrik)            { this.distrik = distrik;             } public String getDistrik() { return distrik; }
    public String tanggal   ;             public void setTanggal(String tanggal)            { this.tanggal = tanggal;             } public String getTanggal() { return tanggal; }
    public String shift     ;             public void setShift(String shift)                { this.shift = shift;                 } public String getShift() { return shift; }
    public String dumping_point;          public void setDumping_point(String dumping_point){this.dumping_point = dumping_point; } public String getDumping_point() { return dumping_point; }
    /**
     * Stored as text like the neighbouring fields, so numeric parsing happens outside this class.
     * A value such as an empty string is saved as given.
     */
    public String tinggi_bench;           public void setTinggi_bench(String tinggi_bench)  {this.tinggi_bench = tinggi_bench;       } public String getTinggi_bench() { return tinggi_bench; }
    public String lebar_jalan;            public  void setLebar_jalan(String lebar_jalan)       {this.lebar_jalan = lebar_jalan;        } public String getLebar_jalan() { return lebar_jalan; }
    public String total_shift;            public  void setTotal_shift(String total_shift)       {this.total_shift = total_shift;        } public String getTotal_shift() { return total_shift; }
    public String safety_berm;            public  void setSafety_berm(String safety_berm)       {this.safety_berm = safety_berm;        } public String getSafety_berm() { return safety_berm; }
    public String jumlah_fleet;           public  void setJumlah_fleet(String jumlah_fleet)     {this.jumlah_fleet = jumlah_fleet;      } public String getJumlah_fleet() { return jumlah_fleet; }
    public String permukaan_area;         public  void setPermukaan_area(String permukaan_area){this.permukaan_area = permukaan_area; } public String getPermukaan_area() { return permukaan_area; }
    public String drainase;               public  void setDrainase(String drainase)           {this.drainase = drainase;               } public String getDrainase() { return drainase; }
    /**
     * penerangan is followed directly by nrp because this class has no jarak_dumping field. Code
     * written for tbl_t_soil_stockpile cannot set that value on this type.
     */
    public String penerangan;             public  void setPenerangan(String penerangan)        {this.penerangan = penerangan;           } public String getPenerangan() { return penerangan; }
    public String nrp       ;             public void setNrp(String nrp)                   {  this.nrp = nrp;                    } public String getNrp() { return nrp; }
    public String pid       ;             public void setPid(String pid)                   {this.pid = pid;                      } public String getPid() { return pid; }

    /**
     * Being a primitive int, sync_status is 0 on a new record and can never be null. A 0 read back
     * is indistinguishable from one never assigned.
     */
    public int   sync_status;             public  void setSync_status(int sync_status)        {this.sync_status = sync_status;        } public int getSync_status() { return sync_status; }

    /**
     * photourl holds only a string. Whether it refers to anything that exists is not checked here.
     */
    public String photourl;               public  void setPhotourl(String photourl)             {this.photourl = photourl;              } public String getPhotourl() { return photourl; }

    public String pengamatan;             public  void setPengamatan(String pengamatan)         {this.pengamatan = pengamatan;            } public String getPengamatan() { return pengamatan; }
    public String inspection_value;       public  void setInspection_value(String inspection_value)               {this.inspection_value = inspection_value; } public String getInspection_value() { return inspection_value; }

    public String remarks;                public  void setRemarks(String remarks)                       {this.remarks = remarks; }                public String getRemarks() { return remarks; }

    public String created_by;             public void setCreated_by(String created_by) {this.created_by = created_by;} public String getCreated_by() { return created_by; }

    public String modified_by;            public void setModified_by(String modified_by) {this.modified_by = modified_by;} public String getModified_by() { return modified_by; }

    /**
     * The date fields are strings in whatever format callers supply. Text comparison or ordering
     * on them agrees with time order only when all writers use the same fixed-width,
     * largest-unit-first layout.
     */
    public String created_date;           public void setCreated_date(String created_date) {this.created_date = created_date; } public String getCreated_date() { return created_date; }

    public String modified_date;          public void setModified_date(String modified_date) {this.modified_date = modified_date; } public String getModified_date() { return modified_date; }

    public String last_update;            public void setLast_update(String last_update) { this.last_update = last_update; } public String getLast_update() { return last_update; }

    /**
     * No fixed set of values is enforced for flag, so any string, including null, is accepted and
     * stored.
     */
    public String flag;                   public void setFlag(String flag)  { this.flag = flag; } public String getFlag() { return flag; }

}
