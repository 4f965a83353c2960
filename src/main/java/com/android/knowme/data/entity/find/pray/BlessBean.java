/*
 * Holds one bless record as twenty plain fields with getters and setters, and can be packed into
 * an Android Parcel and rebuilt from one. writeToParcel and the Parcel constructor walk the fields
 * in the same fixed order, and the static CREATOR ties the two together when a Parcel is unpacked.
 * The two picture size fields are stored as doubles but read back as ints.
 */
package com.android.knowme.data.entity.find.pray;

import android.os.Parcel;
import android.os.Parcelable;

public class BlessBean implements Parcelable {
    /**
     * Until a setter runs, the int fields (id, totalDay, completed, blessIndex) hold 0, and each
     * String field holds null, so callers must allow for null text.
     */
    private int id;
    private String customerId;
    private String nickName;
    private String content;
    private String picture;
    private String fabulous;
    private int totalDay;
    private String createTime;
    private String genre;
    private String isPublic;
    private String state;
    private int completed;
    private int blessIndex;
    /**
     * Both size fields are kept as double even though their getters return int, so the full value
     * survives a Parcel round trip.
     */
    private double pictureHigh;
    private double pictureWidth;
    private String portrait;
    private String offiPicture;
    private String startDate;
    private String endDate;
    private String dkcontent;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getFabulous() {
        return fabulous;
    }

    public void setFabulous(String fabulous) {
        this.fabulous = fabulous;
    }

    public int getTotalDay() {
        return totalDay;
    }

    public void setTotalDay(int totalDay) {
        this.totalDay = totalDay;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public String getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(String isPublic) {
        this.isPublic = isPublic;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getCompleted() {
        return completed;
    }

    public void setCompleted(int completed) {
        this.completed = completed;
    }

    public int getBlessIndex() {
        return blessIndex;
    }

    public void setBlessIndex(int blessIndex) {
        this.blessIndex = blessIndex;
    }

    /**
     * The cast drops the fraction toward zero: a stored 640.9 returns 640 and -3.7 returns -3. NaN
     * becomes 0, and values outside the int range clamp to Integer.MAX_VALUE or MIN_VALUE.
     */
    public int getPictureHigh() {
        return (int)pictureHigh;
    }

    /**
     * The value is stored unrounded, so getPictureHigh can return a smaller number than was passed
     * here.
     */
    public void setPictureHigh(double pictureHigh) {
        this.pictureHigh = pictureHigh;
    }

    /**
     * Truncates the same way as getPictureHigh, for example 1080.5 returns 1080.
     */
    public int getPictureWidth() {
        return (int)pictureWidth;
    }

    public void setPictureWidth(double pictureWidth) {
        this.pictureWidth = pictureWidth;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getOffiPicture() {
        return offiPicture;
    }

    public void setOffiPicture(String offiPicture) {
        this.offiPicture = offiPicture;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getDkcontent() {
        return dkcontent;
    }

    public void setDkcontent(String dkcontent) {
        this.dkcontent = dkcontent;
    }

    /**
     * Returns 0 because none of the written fields is a file descriptor or any other special
     * object the Parcel must track.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the wire format. The Parcel constructor must read the same types in
     * the same sequence: int, five Strings, int, four Strings, two ints, two doubles, five
     * Strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.customerId);
        dest.writeString(this.nickName);
        dest.writeString(this.content);
        dest.writeString(this.picture);
        dest.writeString(this.fabulous);
        dest.writeInt(this.totalDay);
        dest.writeString(this.createTime);
        dest.writeString(this.genre);
        dest.writeString(this.isPublic);
        dest.writeString(this.state);
        dest.writeInt(this.completed);
        dest.writeInt(this.blessIndex);
        // Written as doubles, not through the int getters, so fractional sizes are kept.
        dest.writeDouble(this.pictureHigh);
        dest.writeDouble(this.pictureWidth);
        dest.writeString(this.portrait);
        dest.writeString(this.offiPicture);
        dest.writeString(this.startDate);
        dest.writeString(this.endDate);
        dest.writeString(this.dkcontent);
    }

    /**
     * Leaves every field at its default so values can be filled in through the setters.
     */
    public BlessBean() {
    }

    /**
     * Reads must stay in step with writeToParcel. If a field is added to one method but not the
     * other, or two fields are swapped, every later read gets the wrong value or a mismatched
     * type.
     */
    protected BlessBean(Parcel in) {
        this.id = in.readInt();
        this.customerId = in.readString();
        this.nickName = in.readString();
        this.content = in.readString();
        this.picture = in.readString();
        this.fabulous = in.readString();
        this.totalDay = in.readInt();
        this.createTime = in.readString();
        this.genre = in.readString();
        this.isPublic = in.readString();
        this.state = in.readString();
        this.completed = in.readInt();
        this.blessIndex = in.readInt();
        this.pictureHigh = in.readDouble();
        this.pictureWidth = in.readDouble();
        this.portrait = in.readString();
        this.offiPicture = in.readString();
        this.startDate = in.readString();
        this.endDate = in.readString();
        this.dkcontent = in.readString();
    }

    /**
     * Android looks up this exact public static field by name when it unpacks a BlessBean from a
     * Parcel, so it must keep the name CREATOR.
     */
    public static final Parcelable.Creator<BlessBean> CREATOR = new Parcelable.Creator<BlessBean>() {
        @Override
        public BlessBean createFromParcel(Parcel source) {
            return new BlessBean(source);
        }

        @Override
        public BlessBean[] newArray(int size) {
            // Returns an array of the given length with every slot null. The Parcel machinery
            // fills the slots afterwards.
            return new BlessBean[size];
        }
    };
}
