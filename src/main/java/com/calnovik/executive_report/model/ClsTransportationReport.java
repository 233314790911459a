/*
 * Groups ten small transportation metric blocks under one response, together with the inherited
 * remarks and status, and each block is a nested object of float values. Eight blocks hold two
 * values, ClsOccupancy holds one and Clsdata_status_ftw holds three. The outer getters return the
 * held block reference and the inner getters return the stored float, with no totals or ratios
 * computed anywhere.
 */
package com.calnovik.executive_report.model;

public class ClsTransportationReport extends BaseReturn {
    /**
     * Each block reference is null until assigned, so a caller must null-check it before calling
     * that block's getters, or the call throws NullPointerException.
     */
    public Clsdata_kategori_deviasi data_kategori_deviasi;
    public Clsdata_kecukupan_istirahat data_kecukupan_istirahat;
    public Clsdata_kesiapan_unit data_kesiapan_unit;
    public ClsOccupancy data_occupancy;
    public Clsdata_pengantaran data_pengantaran;
    public Clsdata_pengaruh_beban_fikiran data_pengaruh_beban_fikiran;
    public Clsdata_pengaruh_obat data_pengaruh_obat;
    public Clsdata_pengisian_ftw data_pengisian_ftw;
    public Clsdata_pengisian_p2h data_pengisian_p2h;
    public Clsdata_status_ftw data_status_ftw;

    /**
     * Returns the held reference itself, so changes made through it are seen by this report.
     */
    public ClsTransportationReport.Clsdata_kategori_deviasi getData_kategori_deviasi() {
        return data_kategori_deviasi;
    }

    public ClsTransportationReport.Clsdata_kecukupan_istirahat getData_kecukupan_istirahat() {
        return data_kecukupan_istirahat;
    }

    public ClsTransportationReport.Clsdata_kesiapan_unit getData_kesiapan_unit() {
        return data_kesiapan_unit;
    }

    public ClsTransportationReport.ClsOccupancy getData_occupancy() {
        return data_occupancy;
    }

    public ClsTransportationReport.Clsdata_pengantaran getData_pengantaran() {
        return data_pengantaran;
    }

    public ClsTransportationReport.Clsdata_pengaruh_beban_fikiran getData_pengaruh_beban_fikiran() {
        return data_pengaruh_beban_fikiran;
    }

    public ClsTransportationReport.Clsdata_pengaruh_obat getData_pengaruh_obat() {
        return data_pengaruh_obat;
    }

    public ClsTransportationReport.Clsdata_pengisian_ftw getData_pengisian_ftw() {
        return data_pengisian_ftw;
    }

    public ClsTransportationReport.Clsdata_pengisian_p2h getData_pengisian_p2h() {
        return data_pengisian_p2h;
    }

    public ClsTransportationReport.Clsdata_status_ftw getData_status_ftw() {
        return data_status_ftw;
    }

    /**
     * The only single-value block; seat_occupancy is a float with about seven significant decimal
     * digits, unlike the doubles in the other report classes.
     */
    public class ClsOccupancy {
        public float seat_occupancy;

        public float getSeat_occupancy() {
            return seat_occupancy;
        }
    }

    /**
     * This and the other two-value blocks store both numbers independently; nothing here checks
     * that they add up to any total.
     */
    public class Clsdata_pengantaran {
        public float on_time;
        public float telat;

        public float getOn_time() {
            return on_time;
        }

        public float getTelat() {
            return telat;
        }
    }

    public class Clsdata_kesiapan_unit {
        public float breakdown;
        public float ready;

        public float getBreakdown() {
            return breakdown;
        }

        public float getReady() {
            return ready;
        }
    }

    /**
     * The field names A and AA keep their uppercase form, so the getters are getA and getAA.
     */
    public class Clsdata_kategori_deviasi {
        public float A;
        public float AA;

        public float getA() {
            return A;
        }

        public float getAA() {
            return AA;
        }
    }

    public class Clsdata_pengisian_p2h {
        public float belum_p2h;
        public float sudah_p2h;

        public float getBelum_p2h() {
            return belum_p2h;
        }

        public float getSudah_p2h() {
            return sudah_p2h;
        }
    }

    public class Clsdata_pengaruh_beban_fikiran {
        public float punya_masalah;
        public float tidak_punya_masalah;

        public float getPunya_masalah() {
            return punya_masalah;
        }

        public float getTidak_punya_masalah() {
            return tidak_punya_masalah;
        }
    }

    public class Clsdata_pengaruh_obat {
        public float minum_obat;
        public float tidak_minum_obat;

        public float getMinum_obat() {
            return minum_obat;
        }

        public float getTidak_minum_obat() {
            return tidak_minum_obat;
        }
    }

    /**
     * Two independent floats with their own getters; no threshold or comparison is applied in this
     * class.
     */
    public class Clsdata_kecukupan_istirahat {
        public float diatas_tujuh_jam;
        public float dibawah_tujuh_jam;

        public float getDiatas_tujuh_jam() {
            return diatas_tujuh_jam;
        }

        public float getDibawah_tujuh_jam() {
            return dibawah_tujuh_jam;
        }
    }

    /**
     * The only three-value block: dibawah_pengawasan, fatigue and self_monitoring each have their
     * own float and getter.
     */
    public class Clsdata_status_ftw {
        public float dibawah_pengawasan;
        public float fatigue;
        public float self_monitoring;

        public float getDibawah_pengawasan() {
            return dibawah_pengawasan;
        }

        public float getFatigue() {
            return fatigue;
        }

        public float getSelf_monitoring() {
            return self_monitoring;
        }
    }

    /**
     * The last block; like the others it is a non-static inner class, so its instances belong to
     * an enclosing ClsTransportationReport.
     */
    public class Clsdata_pengisian_ftw {
        public float belum_ftw;
        public float sudah_ftw;

        public float getBelum_ftw() {
            return belum_ftw;
        }

        public float getSudah_ftw() {
            return sudah_ftw;
        }
    }
}
