/*
 * Pairs a list of ClsMembers with one ClsDistrikMember, each a public field with a getter and
 * setter.
 */
package com.calnovik.general.model;

import java.util.List;

public class ClsEventMember {
    /**
     * Starts as null rather than an empty list, and the getter returns the stored reference
     * itself, so changes made through it affect this object.
     */
    public List<ClsMembers> stbl_t_event_member;
    public ClsDistrikMember sClsEventMember;

    public List<ClsMembers> getStbl_t_event_member() {
        return stbl_t_event_member;
    }

    public void setStbl_t_event_member(List<ClsMembers> stbl_t_event_member) {
        this.stbl_t_event_member = stbl_t_event_member;
    }

    public ClsDistrikMember getsClsEventMember() {
        return sClsEventMember;
    }

    public void setsClsEventMember(ClsDistrikMember sClsEventMember) {
        this.sClsEventMember = sClsEventMember;
    }
}
