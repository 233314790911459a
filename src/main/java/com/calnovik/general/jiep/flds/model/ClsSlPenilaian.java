package com.calnovik.general.jiep.flds.model;

import com.calnovik.general.jiep.pdsh.model.ClsPdshSlPenilaian;

/**
 * The same assessment row (id, value, desc) as ClsPdshSlPenilaian, under the name the FLDS screens use.
 */
public class ClsSlPenilaian extends ClsPdshSlPenilaian {
}
