package com.calnovik.general.adro.velvadex.model;

import com.calnovik.general.jiep.karma.model.ClsMenuMakan;

/**
 * One meal of today's mess menu (ServiceVelvaDex/GetMenuHariIni): the canteen menu row that Karma's ClsMenuMakan
 * already holds (waktu_makan, menu), so SMessCathering shows it through Karma's MenuMakanAdapter.
 */
public class ClsSMessMenuHariIni extends ClsMenuMakan {
}
