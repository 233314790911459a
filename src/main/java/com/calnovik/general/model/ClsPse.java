/*
 * Groups four static nested data holders for search results, news entries and search-history
 * entries, plus a response wrapper that carries one list of each. The wrapper also carries a
 * status flag, a count and a remark. None of the classes holds logic: every field is public and
 * also has a plain getter and setter, so writing through either route has the same effect. The
 * types connect only through ClsResponse, whose three lists hold instances of the other three
 * classes. No value is checked, converted or copied on the way in or out.
 */
package com.calnovik.general.model;

import java.util.List;

/**
 * Has no state of its own and only contains the nested types. Because they are static, each can be
 * created without any ClsPse instance, as in new ClsPse.ClsNews().
 */
public class ClsPse {
    /**
     * Holds one search hit. Its fields overlap ClsNews but add APP_ICON, ICON_BACKGROUND, the
     * CREATED_ and UPDATED_ fields, the creator fields, the three code fields, PUBLISHED_DATE_FILE
     * and ORDER_FILE. It also keeps IS_DIRECT_OPEN as a boolean rather than an int.
     */
    public static class CLsSearchData {

        /**
         * String fields start as null and stay null until assigned, so any caller that
         * concatenates or compares them must handle null.
         */
        public String ICON_BACKGROUND;
        /**
         * Defaults to false when never assigned, and is read through isIS_DIRECT_OPEN rather than
         * a get-prefixed method.
         */
        public boolean IS_DIRECT_OPEN;
        public String KEY_SEARCH_FILE;
        public String NAME_FILE;
        public String PID_FILE_PSE;
        public String TYPE_FILE;
        public String URL_APP_FILE;
        public String URL_FILE;
        public String URL_FILE_THUMBNAIL;
        public String URL_LOGIN_FILE;
        public String APP_ICON;
        public String APP_ID;
        public String CREATED_BY;
        /**
         * Dates are kept as plain strings with no parsing or format check, so sorting or comparing
         * them works on whatever text was stored.
         */
        public String CREATED_DATE;
        public String CREATOR_FILE_NAME;
        public String CREATOR_FILE_NRP;
        public String DEPT_CODE;
        public String DESC_FILE;
        public String DIV_CODE;
        public String DSTRCT_CODE;
        public String KEY_MASTER_SEARCH_FILE;
        public String PUBLISHED_DATE_FILE;
        /**
         * Primitive int that defaults to 0, so an entry with no order set cannot be told apart
         * from one explicitly given order 0.
         */
        public int ORDER_FILE;
        public String UPDATED_BY;
        public String UPDATED_DATE;

        /**
         * The accessors below each read or write exactly one public field, with no defaulting,
         * trimming or null handling.
         */
        public String getAPP_ICON() {
            return APP_ICON;
        }

        public void setAPP_ICON(String APP_ICON) {
            this.APP_ICON = APP_ICON;
        }

        public String getAPP_ID() {
            return APP_ID;
        }

        public void setAPP_ID(String APP_ID) {
            this.APP_ID = APP_ID;
        }

        public String getCREATED_BY() {
            return CREATED_BY;
        }

        public void setCREATED_BY(String CREATED_BY) {
            this.CREATED_BY = CREATED_BY;
        }

        public String getCREATED_DATE() {
            return CREATED_DATE;
        }

        public void setCREATED_DATE(String CREATED_DATE) {
            this.CREATED_DATE = CREATED_DATE;
        }

        public String getCREATOR_FILE_NAME() {
            return CREATOR_FILE_NAME;
        }

        public void setCREATOR_FILE_NAME(String CREATOR_FILE_NAME) {
            this.CREATOR_FILE_NAME = CREATOR_FILE_NAME;
        }

        public String getCREATOR_FILE_NRP() {
            return CREATOR_FILE_NRP;
        }

        public void setCREATOR_FILE_NRP(String CREATOR_FILE_NRP) {
            this.CREATOR_FILE_NRP = CREATOR_FILE_NRP;
        }

        public String getDEPT_CODE() {
            return DEPT_CODE;
        }

        public void setDEPT_CODE(String DEPT_CODE) {
            this.DEPT_CODE = DEPT_CODE;
        }

        public String getDESC_FILE() {
            return DESC_FILE;
        }

        public void setDESC_FILE(String DESC_FILE) {
            this.DESC_FILE = DESC_FILE;
        }

        public String getDIV_CODE() {
            return DIV_CODE;
        }

        public void setDIV_CODE(String DIV_CODE) {
            this.DIV_CODE = DIV_CODE;
        }

        public String getDSTRCT_CODE() {
            return DSTRCT_CODE;
        }

        public void setDSTRCT_CODE(String DSTRCT_CODE) {
            this.DSTRCT_CODE = DSTRCT_CODE;
        }

        public String getICON_BACKGROUND() {
            return ICON_BACKGROUND;
        }

        public void setICON_BACKGROUND(String ICON_BACKGROUND) {
            this.ICON_BACKGROUND = ICON_BACKGROUND;
        }

        public String getKEY_MASTER_SEARCH_FILE() {
            return KEY_MASTER_SEARCH_FILE;
        }

        public void setKEY_MASTER_SEARCH_FILE(String KEY_MASTER_SEARCH_FILE) {
            this.KEY_MASTER_SEARCH_FILE = KEY_MASTER_SEARCH_FILE;
        }

        public String getKEY_SEARCH_FILE() {
            return KEY_SEARCH_FILE;
        }

        public void setKEY_SEARCH_FILE(String KEY_SEARCH_FILE) {
            this.KEY_SEARCH_FILE = KEY_SEARCH_FILE;
        }

        public String getNAME_FILE() {
            return NAME_FILE;
        }

        public void setNAME_FILE(String NAME_FILE) {
            this.NAME_FILE = NAME_FILE;
        }

        /**
         * Returns the primitive value, never null, even if no order was ever supplied.
         */
        public int getORDER_FILE() {
            return ORDER_FILE;
        }

        public void setORDER_FILE(int ORDER_FILE) {
            this.ORDER_FILE = ORDER_FILE;
        }

        public String getPID_FILE_PSE() {
            return PID_FILE_PSE;
        }

        public void setPID_FILE_PSE(String PID_FILE_PSE) {
            this.PID_FILE_PSE = PID_FILE_PSE;
        }

        public String getPUBLISHED_DATE_FILE() {
            return PUBLISHED_DATE_FILE;
        }

        public void setPUBLISHED_DATE_FILE(String PUBLISHED_DATE_FILE) {
            this.PUBLISHED_DATE_FILE = PUBLISHED_DATE_FILE;
        }

        public String getTYPE_FILE() {
            return TYPE_FILE;
        }

        public void setTYPE_FILE(String TYPE_FILE) {
            this.TYPE_FILE = TYPE_FILE;
        }

        public String getUPDATED_BY() {
            return UPDATED_BY;
        }

        public void setUPDATED_BY(String UPDATED_BY) {
            this.UPDATED_BY = UPDATED_BY;
        }

        public String getUPDATED_DATE() {
            return UPDATED_DATE;
        }

        public void setUPDATED_DATE(String UPDATED_DATE) {
            this.UPDATED_DATE = UPDATED_DATE;
        }

        public String getURL_APP_FILE() {
            return URL_APP_FILE;
        }

        public void setURL_APP_FILE(String URL_APP_FILE) {
            this.URL_APP_FILE = URL_APP_FILE;
        }

        public String getURL_FILE() {
            return URL_FILE;
        }

        public void setURL_FILE(String URL_FILE) {
            this.URL_FILE = URL_FILE;
        }

        public String getURL_FILE_THUMBNAIL() {
            return URL_FILE_THUMBNAIL;
        }

        public void setURL_FILE_THUMBNAIL(String URL_FILE_THUMBNAIL) {
            this.URL_FILE_THUMBNAIL = URL_FILE_THUMBNAIL;
        }

        public String getURL_LOGIN_FILE() {
            return URL_LOGIN_FILE;
        }

        public void setURL_LOGIN_FILE(String URL_LOGIN_FILE) {
            this.URL_LOGIN_FILE = URL_LOGIN_FILE;
        }

        /**
         * Uses the is prefix because the field is boolean; since the field name itself starts with
         * IS, the accessor becomes isIS_DIRECT_OPEN.
         */
        public boolean isIS_DIRECT_OPEN() {
            return IS_DIRECT_OPEN;
        }

        public void setIS_DIRECT_OPEN(boolean IS_DIRECT_OPEN) {
            this.IS_DIRECT_OPEN = IS_DIRECT_OPEN;
        }
    }

    /**
     * Holds one past search entry: a category, the searched keyword and an ordering number.
     */
    public static class ClsHistorySearch {
        public String CATEGORY;
        public String KEY_WORD_SEARCH;
        /**
         * Primitive int like its namesake in CLsSearchData, so it reads 0 until set.
         */
        public int ORDER_FILE;

        public String getCATEGORY() {
            return CATEGORY;
        }

        public void setCATEGORY(String CATEGORY) {
            this.CATEGORY = CATEGORY;
        }

        public String getKEY_WORD_SEARCH() {
            return KEY_WORD_SEARCH;
        }

        public void setKEY_WORD_SEARCH(String KEY_WORD_SEARCH) {
            this.KEY_WORD_SEARCH = KEY_WORD_SEARCH;
        }

        public int getORDER_FILE() {
            return ORDER_FILE;
        }

        public void setORDER_FILE(int ORDER_FILE) {
            this.ORDER_FILE = ORDER_FILE;
        }
    }

    /**
     * Holds one news entry and shares most field names with CLsSearchData. It has no creator,
     * date, code, icon or order fields.
     */
    public static class ClsNews {
        public String APP_ID;
        public String DESC_FILE;
        /**
         * Unlike the boolean of the same name in CLsSearchData, this is an int, so copying between
         * the two classes needs an explicit conversion. Nothing here defines which int values
         * count as true.
         */
        public int IS_DIRECT_OPEN;
        public String KEY_MASTER_SEARCH_FILE;
        public String KEY_SEARCH_FILE;
        public String NAME_FILE;
        public String PID_FILE_PSE;
        public String TYPE_FILE;
        public String URL_APP_FILE;
        public String URL_FILE;
        public String URL_FILE_THUMBNAIL;
        public String URL_LOGIN_FILE;

        public String getAPP_ID() {
            return APP_ID;
        }

        public void setAPP_ID(String APP_ID) {
            this.APP_ID = APP_ID;
        }

        public String getDESC_FILE() {
            return DESC_FILE;
        }

        public void setDESC_FILE(String DESC_FILE) {
            this.DESC_FILE = DESC_FILE;
        }

        /**
         * Returns an int and uses a get prefix instead of is, following the field type rather than
         * the boolean form used in CLsSearchData.
         */
        public int getIS_DIRECT_OPEN() {
            return IS_DIRECT_OPEN;
        }

        public void setIS_DIRECT_OPEN(int IS_DIRECT_OPEN) {
            this.IS_DIRECT_OPEN = IS_DIRECT_OPEN;
        }

        public String getKEY_MASTER_SEARCH_FILE() {
            return KEY_MASTER_SEARCH_FILE;
        }

        public void setKEY_MASTER_SEARCH_FILE(String KEY_MASTER_SEARCH_FILE) {
            this.KEY_MASTER_SEARCH_FILE = KEY_MASTER_SEARCH_FILE;
        }

        public String getKEY_SEARCH_FILE() {
            return KEY_SEARCH_FILE;
        }

        public void setKEY_SEARCH_FILE(String KEY_SEARCH_FILE) {
            this.KEY_SEARCH_FILE = KEY_SEARCH_FILE;
        }

        public String getNAME_FILE() {
            return NAME_FILE;
        }

        public void setNAME_FILE(String NAME_FILE) {
            this.NAME_FILE = NAME_FILE;
        }

        public String getPID_FILE_PSE() {
            return PID_FILE_PSE;
        }

        public void setPID_FILE_PSE(String PID_FILE_PSE) {
            this.PID_FILE_PSE = PID_FILE_PSE;
        }

        public String getTYPE_FILE() {
            return TYPE_FILE;
        }

        public void setTYPE_FILE(String TYPE_FILE) {
            this.TYPE_FILE = TYPE_FILE;
        }

        public String getURL_APP_FILE() {
            return URL_APP_FILE;
        }

        public void setURL_APP_FILE(String URL_APP_FILE) {
            this.URL_APP_FILE = URL_APP_FILE;
        }

        public String getURL_FILE() {
            return URL_FILE;
        }

        public void setURL_FILE(String URL_FILE) {
            this.URL_FILE = URL_FILE;
        }

        public String getURL_FILE_THUMBNAIL() {
            return URL_FILE_THUMBNAIL;
        }

        public void setURL_FILE_THUMBNAIL(String URL_FILE_THUMBNAIL) {
            this.URL_FILE_THUMBNAIL = URL_FILE_THUMBNAIL;
        }

        public String getURL_LOGIN_FILE() {
            return URL_LOGIN_FILE;
        }

        public void setURL_LOGIN_FILE(String URL_LOGIN_FILE) {
            this.URL_LOGIN_FILE = URL_LOGIN_FILE;
        }
    }

    /**
     * Wraps a reply that can carry up to three lists. Each list is independent, and any of them
     * stays null if it was never set, so readers must null-check each one separately.
     */
    public static class ClsResponse {
        public boolean status;
        /**
         * Stored on its own and never computed from the list sizes, so it can differ from them.
         * For example, total_data 50 alongside a dataSearch of 10 elements is accepted as is.
         */
        public int total_data;
        public List<CLsSearchData> dataSearch;
        public List<ClsNews> dataNews;
        public List<ClsHistorySearch> dataHistory;
        /**
         * Free-text note held beside the status flag; nothing ties its content to the status
         * value.
         */
        public String remark;

        /**
         * Returns the stored list reference itself, so adding to or removing from the returned
         * list changes this response.
         */
        public List<ClsHistorySearch> getDataHistory() {
            return dataHistory;
        }

        public void setDataHistory(List<ClsHistorySearch> dataHistory) {
            this.dataHistory = dataHistory;
        }

        public List<ClsNews> getDataNews() {
            return dataNews;
        }

        public void setDataNews(List<ClsNews> dataNews) {
            this.dataNews = dataNews;
        }

        public List<CLsSearchData> getDataSearch() {
            return dataSearch;
        }

        /**
         * Stores the caller's reference without copying or checking it for null, so later changes
         * to the caller's list are visible here.
         */
        public void setDataSearch(List<CLsSearchData> dataSearch) {
            this.dataSearch = dataSearch;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getTotal_data() {
            return total_data;
        }

        public void setTotal_data(int total_data) {
            this.total_data = total_data;
        }

        /**
         * Defaults to false, so a response whose status was never set reads as false.
         */
        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
