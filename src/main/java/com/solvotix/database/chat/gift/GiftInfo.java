/*
 * Holds one gift message as a plain mutable bean: each private field has a getter that returns it
 * and a setter that stores the argument unchanged, with no checks and no links between fields.
 * Until a setter runs, the int fields read as 0 and the String fields as null, so a reader cannot
 * tell an unset value from a stored 0 or null. Accessor names copy the field names, underscores
 * included, as in getGift_id and getLine_onoff.
 */
package com.solvotix.database.chat.gift;

public class GiftInfo {
    private String muid;
    private int body;
    private int gift_id;
    private String gift_name;
    private String line_onoff;
    private String flmtype;
    /**
     * Sender and receiver ids are ints, while the message time kept beside them is a String, so
     * any parsing or ordering by time has to happen outside this class.
     */
    private int from;
    private String fromUserPic;
    private String fromname;
    private int to;
    private String messageTime;
    private String gift_pic;
    private int gift_type;
    private String flmtypeContent;
    private String flextras;

    public String getMuid() {
        return muid;
    }

    /**
     * Setters accept any value, including null and empty strings, and simply replace whatever was
     * stored before.
     */
    public void setMuid(String muid) {
        this.muid = muid;
    }

    public int getBody() {
        return body;
    }

    public void setBody(int body) {
        this.body = body;
    }

    public int getGift_id() {
        return gift_id;
    }

    public void setGift_id(int gift_id) {
        this.gift_id = gift_id;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public String getFlmtype() {
        return flmtype;
    }

    public void setFlmtype(String flmtype) {
        this.flmtype = flmtype;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public String getFromUserPic() {
        return fromUserPic;
    }

    public void setFromUserPic(String fromUserPic) {
        this.fromUserPic = fromUserPic;
    }

    public String getFromname() {
        return fromname;
    }

    public void setFromname(String fromname) {
        this.fromname = fromname;
    }

    public int getTo() {
        return to;
    }

    public void setTo(int to) {
        this.to = to;
    }

    public String getMessageTime() {
        return messageTime;
    }

    public void setMessageTime(String messageTime) {
        this.messageTime = messageTime;
    }

    public String getLine_onoff() {
        return line_onoff;
    }

    public void setLine_onoff(String line_onoff) {
        this.line_onoff = line_onoff;
    }

    public String getGift_pic() {
        return gift_pic;
    }

    public void setGift_pic(String gift_pic) {
        this.gift_pic = gift_pic;
    }

    public int getGift_type() {
        return gift_type;
    }

    public void setGift_type(int gift_type) {
        this.gift_type = gift_type;
    }

    public String getFlmtypeContent() {
        return flmtypeContent;
    }

    public void setFlmtypeContent(String flmtypeContent) {
        this.flmtypeContent = flmtypeContent;
    }

    public String getFlextras() {
        return flextras;
    }

    public void setFlextras(String flextras) {
        this.flextras = flextras;
    }
}
