package com.calnovik.mirivo.model;

import com.calnovik.onepama.model.ClsReturnValue;

import java.util.List;

/**
 * The antigen service's answer: status and remarks, with the user's profile (GetUserInfo) or the user's
 * results (GetMirivoResult).
 */
public class ClsMirivoResponse extends ClsReturnValue {
    public ClsMirivo.ClsMirivoUser userInfo;
    public List<ClsMirivo.ClsMirivoResult> mirivoResult;

    public ClsMirivo.ClsMirivoUser getUserInfo() {
        return userInfo;
    }

    public List<ClsMirivo.ClsMirivoResult> getMirivoResult() {
        return mirivoResult;
    }
}
