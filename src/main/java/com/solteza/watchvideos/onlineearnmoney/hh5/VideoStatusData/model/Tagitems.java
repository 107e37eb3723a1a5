/*
 * Mutable holder for one tag's name and integer id, plus a selection flag that callers set through
 * setSelected.
 */
package com.solteza.watchvideos.onlineearnmoney.hh5.VideoStatusData.model;

public class Tagitems {


    private String mTagName;
    private int mTagId;
    /**
     * Package-private rather than private, so classes in this package can read or write it
     * directly without the accessors; it starts as false.
     */
    boolean isSelected;

    public void setmTagId(int mTagId) {
        this.mTagId = mTagId;
    }

    public void setmTagName(String mTagName) {
        this.mTagName = mTagName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
    //Getting the name and tagId

    public String getmTagName() {
        return mTagName;
    }

    public int getmTagId() {
        return mTagId;
    }



}
