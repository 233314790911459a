/*
 * Keeps a small set of string filter values in a private SharedPreferences file named by
 * PREF_NAME, one key per value. The constructor opens that file and creates one editor, which
 * every setter, clearFilter and removePosition share. Each of those methods commits synchronously,
 * so the change is on disk when the call returns. Getters read straight from the preferences and
 * return an empty string for a key that was never written or has been removed.
 */
package com.calnovik.general.jiep.csr.model;

import android.content.Context;
import android.content.SharedPreferences;

public class FilterHelper {
    /**
     * Read only in the constructor, so reassigning this static affects only helpers built
     * afterwards.
     */
    public static String PREF_NAME = "filter";
    public static String KEY_FOR_RING = "ring";
    public static String KEY_FOR_ISSUE = "issue";
    public static String KEY_FOR_STATUS = "status";
    public static String KEY_FOR_SITE = "site";
    public static String KEY_FOR_CODE = "code";
    public static String KEY_FOR_GPID = "gpid";
    public static String KEY_FOR_POSITION = "position";
    public SharedPreferences pref;
    public SharedPreferences.Editor editor;
    public Context context;

    public FilterHelper(Context context) {
        this.context = context;
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();
    }

    /**
     * Removes every key in this file, the position entry included, so every getter falls back to
     * the empty string.
     */
    public void clearFilter(){
        editor.clear();
        editor.commit();
    }
    public String getRing(){
        return pref.getString(KEY_FOR_RING,"");
    }

    public void setRing(String ring){
        editor.putString(KEY_FOR_RING,ring);
        editor.commit();
    }

    public String getIssue(){
        return pref.getString(KEY_FOR_ISSUE,"");
    }

    public void setIssue(String issue){
        editor.putString(KEY_FOR_ISSUE,issue);
        editor.commit();
    }

    public String getStatus(){
        return pref.getString(KEY_FOR_STATUS,"");
    }

    public void setStatus(String status){
       editor.putString(KEY_FOR_STATUS,status);
       editor.commit();
    }

    public String getSite(){
        return pref.getString(KEY_FOR_SITE,"");
    }

    public void setSite(String site){
       editor.putString(KEY_FOR_SITE,site);
       editor.commit();
    }
    public String getCode(){
        return pref.getString(KEY_FOR_CODE,"");
    }

    public void setCode(String code){
       editor.putString(KEY_FOR_CODE,code);
       editor.commit();
    }

    public String getGpID(){
        return pref.getString(KEY_FOR_GPID,"");
    }

    public void setGpId(String gpid){
       editor.putString(KEY_FOR_GPID,gpid);
       editor.commit();
    }

    public String getPosition(){
        return pref.getString(KEY_FOR_POSITION,"");
    }

    public void setPosition(String position){
        editor.putString(KEY_FOR_POSITION,position);
        editor.commit();
    }
    /**
     * Unlike setPosition(""), this deletes the key itself; getPosition still returns the empty
     * string afterwards.
     */
    public void removePosition(){
        editor.remove(KEY_FOR_POSITION);
        editor.commit();
    }
}
