/*
 * Holds lookup lists on top of BaseReturn: egi entries pair EGI_CODE with EGI_DESC, and kategori
 * entries pair KODE_PENILAIAN with a float NILAI. Both nested classes are inner classes, so each
 * instance needs an enclosing ClsMasterInput.
 */
package com.calnovik.onepama.jiep.otms_evaluation.model;

import java.util.List;

public class ClsMasterInput extends BaseReturn {
    public List<modelEgi> egi;
    public List<modelKategori> kategori;

    public List<modelEgi> getEgi() {
        return egi;
    }

    public List<modelKategori> getKategori() {
        return kategori;
    }

    public class modelEgi {
        public String EGI_CODE;
        public String EGI_DESC;

        public String getEGI_CODE() {
            return EGI_CODE;
        }

        public String getEGI_DESC() {
            return EGI_DESC;
        }
    }

    public class modelKategori {
        public String KODE_PENILAIAN;
        public float NILAI;

        public String getKODE_PENILAIAN() {
            return KODE_PENILAIAN;
        }

        /**
         * NILAI is a primitive float, so an unset value reads 0f, never null.
         */
        public float getNILAI() {
            return NILAI;

        }


    }
}
