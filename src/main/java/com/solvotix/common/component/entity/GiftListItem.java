/*
 * Mutable data holder for one gift entry: id, name, image, cost, several type and flag ints, label
 * and group settings, an amount and a selection flag. Every field has a matching getter and
 * setter, and toString prints all sixteen fields for logging.
 */
package com.solvotix.common.component.entity;

public class GiftListItem {

    private int giftid;
    private String giftname;
    private String pic_url;
    /**
     * Cost is held as a long, so values above the int range still fit.
     */
    private long energy_consume;
    private int gifttype;
    private int type;
    private int lotterytype;
    private String descr;
    /**
     * iscontinuity, isLabel, isnew and isGroupBlush are int flags, not booleans, so callers
     * compare them against numbers.
     */
    private int iscontinuity;
    private int isLabel;
    private String labelPic;
    private int isnew;
    private int isGroupBlush;
    /**
     * Kept as a String, unlike the numeric fields, so any parsing into numbers is left to callers.
     */
    private String groupBlushCounts;
    private boolean isSelect; //是否选中
    private int gift_amount;

    public int getGiftid() {
        return giftid;
    }

    public void setGiftid(int giftid) {
        this.giftid = giftid;
    }

    public String getGiftname() {
        return giftname;
    }

    public void setGiftname(String giftname) {
        this.giftname = giftname;
    }

    /**
     * type and gifttype are separate fields, and nothing here interprets or links them.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIscontinuity() {
        return iscontinuity;
    }

    public void setIscontinuity(int iscontinuity) {
        this.iscontinuity = iscontinuity;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public long getEnergy_consume() {
        return energy_consume;
    }

    public void setEnergy_consume(long energy_consume) {
        this.energy_consume = energy_consume;
    }

    public int getGifttype() {
        return gifttype;
    }

    public void setGifttype(int gifttype) {
        this.gifttype = gifttype;
    }

    public int getLotterytype() {
        return lotterytype;
    }

    public void setLotterytype(int lotterytype) {
        this.lotterytype = lotterytype;
    }

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public int getIsLabel() {
        return isLabel;
    }

    public void setIsLabel(int isLabel) {
        this.isLabel = isLabel;
    }

    public String getLabelPic() {
        return labelPic;
    }

    public void setLabelPic(String labelPic) {
        this.labelPic = labelPic;
    }

    public int getIsnew() {
        return isnew;
    }

    public void setIsnew(int isnew) {
        this.isnew = isnew;
    }


    public int getIsGroupBlush(){
        return isGroupBlush;
    }

    public void setIsGroupBlush(int isGroupBlush){
        this.isGroupBlush = isGroupBlush;
    }


    public String getGroupBlushCounts(){
        return groupBlushCounts;
    }

    public void setGroupBlushCounts(String groupBlushCounts){
        this.groupBlushCounts = groupBlushCounts;
    }

    public int getGift_amount() {
        return gift_amount;
    }

    public void setGift_amount(int gift_amount) {
        this.gift_amount = gift_amount;
    }

    /**
     * With the boolean is-prefix getter and setSelect, JavaBeans-style tools see this as a
     * property named select.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Fields print in declaration order except the last two, where gift_amount comes before
     * isSelect. Strings are quoted and numbers are not, for example "GiftListItem{giftid=5,
     * giftname='Rose', ...". A null string prints as 'null'.
     */
    @Override
    public String toString() {
        return "GiftListItem{" +
                "giftid=" + giftid +
                ", giftname='" + giftname + '\'' +
                ", pic_url='" + pic_url + '\'' +
                ", energy_consume=" + energy_consume +
                ", gifttype=" + gifttype +
                ", type=" + type +
                ", lotterytype=" + lotterytype +
                ", descr='" + descr + '\'' +
                ", iscontinuity=" + iscontinuity +
                ", isLabel=" + isLabel +
                ", labelPic='" + labelPic + '\'' +
                ", isnew=" + isnew +
                ", isGroupBlush=" + isGroupBlush +
                ", groupBlushCounts='" + groupBlushCounts + '\'' +
                ", gift_amount=" + gift_amount +
                ", isSelect=" + isSelect +
                '}';
    }

}
