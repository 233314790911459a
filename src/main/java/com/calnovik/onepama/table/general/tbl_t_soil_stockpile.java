/*
 * Defines a Sugar ORM record whose public fields are stored as the columns of one SQLite table.
 * Each field has a getter and a setter that do nothing but read or assign it, so no value is
 * validated, converted or defaulted here. The fields match tbl_t_stockpile, plus lokasi and
 * jarak_dumping. Rows are written, queried and deleted through the inherited SugarRecord methods
 * such as save, find and listAll, which also supply the row id.
 */
package com.calnovik.onepama.table.general;

import com.orm.SugarRecord;

/**
 * Extending SugarRecord is what turns this class into a table: Sugar ORM maps each non-static
 * field below to a column named after that field. Renaming a field, retyping it, or adding or
 * removing one therefore changes the schema the app expects, not just this Java class.
 */
public class tbl_t_soil_stockpile extends SugarRecord {

    /**
     * Every String field starts as null on a new instance, so a getter returns null until its
     * setter or a query result fills it.
     */
    public String lokasi    ;             public void setLokasi(String lokasi)              { this.lokasi = lokasi;               } public String getLokasi() { return lokasi; }
    public String distrik   ;             public void setDistrik(String distrik)            { this.distrik = distrik;             } public String getDistrik() { return distrik; }
    public String tanggal   ;             public void setTanggal(String tanggal)            { this.tanggal = tanggal;             } public String getTanggal() { return tanggal; }
    public String shift     ;             public void setShift(String shift)                { this.shift = shift;                 } public String getShift() { return shift; }
    public String dumping_point;          public void setDumping_point(String dumping_point){this.dumping_point = dumping_point; } public String getDumping_point() { return dumping_point; }
    /**
     * This value and the others through penerangan are kept as plain String. Any numeric parsing
     * is left to the caller, and a non-numeric entry is stored unchanged.
     */
    public String tinggi_bench;           public void setTinggi_bench(String tinggi_bench)  {this.tinggi_bench = tinggi_bench;       } public String getTinggi_bench() { return tinggi_bench; }
    public String lebar_jalan;            public  void setLebar_jalan(String lebar_jalan)       {this.lebar_jalan = lebar_jalan;        } public String getLebar_jalan() { return lebar_jalan; }
    public String total_shift;            public  void setTotal_shift(String total_shift)       {this.total_shift = total_shift;        } public String getTotal_shift() { return total_shift; }
    public String safety_berm;            public  void setSafety_berm(String safety_berm)       {this.safety_berm = safety_berm;        } public String getSafety_berm() { return safety_berm; }
    public String jumlah_fleet;           public  void setJumlah_fleet(String jumlah_fleet)     {this.jumlah_fleet = jumlah_fleet;      } public String getJumlah_fleet() { return jumlah_fleet; }
    public String permukaan_area;         public  void setPermukaan_area(String permukaan_area){this.permukaan_area = permukaan_area; } public String getPermukaan_area() { return permukaan_area; }
    public String drainase;               public  void setDrainase(String drainase)           {this.drainase = drainase;               } public String getDrainase() { return drainase; }
    /**
     * jarak_dumping and lokasi exist only in this class and not in tbl_t_stockpile. Code that
     * copies values between the two record types has to skip these two fields or fill them
     * separately.
     */
    public String jarak_dumping;          public  void setJarak_dumping(String jarak_dumping) {this.jarak_dumping = jarak_dumping;       } public String getJarak_dumping() { return jarak_dumping; }
    public String penerangan;             public  void setPenerangan(String penerangan)        {this.penerangan = penerangan;           } public String getPenerangan() { return penerangan; }
    /**
     * nrp and pid are free strings. Nothing here ties them to rows of another table, so a mismatch
     * is stored without complaint.
     */
    public String nrp       ;             public void setNrp(String nrp)                   {  this.nrp = nrp;                    } public String getNrp() { return nrp; }
    public String pid       ;             public void setPid(String pid)                   {this.pid = pid;                      } public String getPid() { return pid; }

    /**
     * sync_status is a primitive int, so a new record holds 0 rather than null. A stored 0 cannot
     * be told apart from a value that was never set, and the meaning of each number is decided by
     * code outside this class.
     */
    public int   sync_status;             public  void setSync_status(int sync_status)        {this.sync_status = sync_status;        } public int getSync_status() { return sync_status; }

    /**
     * Only the text is kept. Nothing here checks that the string names an existing file or
     * resource.
     */
    public String photourl;               public  void setPhotourl(String photourl)             {this.photourl = photourl;              } public String getPhotourl() { return photourl; }

    public String pengamatan;             public  void setPengamatan(String pengamatan)         {this.pengamatan = pengamatan;            } public String getPengamatan() { return pengamatan; }
    public String inspection_value;       public  void setInspection_value(String inspection_value)               {this.inspection_value = inspection_value; } public String getInspection_value() { return inspection_value; }

    public String remarks;                public  void setRemarks(String remarks)                       {this.remarks = remarks; }                public String getRemarks() { return remarks; }

    public String created_by;             public void setCreated_by(String created_by) {this.created_by = created_by;} public String getCreated_by() { return created_by; }

    public String modified_by;            public void setModified_by(String modified_by) {this.modified_by = modified_by;} public String getModified_by() { return modified_by; }

    /**
     * created_date, modified_date and last_update are strings, so their format is whatever the
     * caller writes. Sorting or comparing them as text matches time order only if every writer
     * uses one fixed-width format with the largest unit first.
     */
    public String created_date;           public void setCreated_date(String created_date) {this.created_date = created_date; } public String getCreated_date() { return created_date; }

    public String modified_date;          public void setModified_date(String modified_date) {this.modified_date = modified_date; } public String getModified_date() { return modified_date; }

    public String last_update;            public void setLast_update(String last_update) { this.last_update = last_update; } public String getLast_update() { return last_update; }

    /**
     * flag accepts any string, since no set of allowed values is enforced in this class.
     */
    public String flag;                   public void setFlag(String flag)  { this.flag = flag; } public String getFlag() { return flag; }

}
