/*
 * Parcelable model of a plant alert. It holds a type, a title, a time of day, either a one-off
 * date or a repeat interval in days, an active flag, a trigger value and the plant it belongs to.
 * setNextAlert fills in the schedule from the plant for the harvest, watering and bloom types, and
 * setDate splits a millisecond timestamp into day, month and year. The parcel constructor reads
 * the fields in exactly the order writeToParcel writes them, so the two must change together.
 */
package com.brinebex.gardroid.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Calendar;

/**
 * An alert of a plant. Types: 1 sow, 2 transplant, 3 repot, 4 harvest, 5 water, 6 bloom.
 * A repeating alert fires every dayInterval days at hour:minute, any other one once on day/month/year.
 */
public class Alert implements Parcelable {
    private long id;
    private int type;
    private int imageResource;
    private String title;
    private String description;
    private boolean repeat;
    private int minute;
    private int hour;
    private int day;
    private int month;
    private int year;
    private int dayInterval;
    private boolean active;
    private long trigger;
    private MyPlant myPlant;

    /**
     * -1 marks the time and date fields as unset, since the field default of 0 is a valid minute,
     * hour and month.
     */
    public Alert() {
        minute = -1;
        hour = -1;
        day = -1;
        month = -1;
        year = -1;
    }

    /**
     * Starts active. myPlant is set first because setNextAlert reads the plant's dates and water
     * days; the date fields here start at 0, not -1.
     */
    public Alert(MyPlant myPlant, int type, int hour, int minute) {
        this.myPlant = myPlant;
        this.active = true;
        setNextAlert(type, hour, minute);
    }

    public Alert(Parcel in) {
        id = in.readLong();
        type = in.readInt();
        imageResource = in.readInt();
        title = in.readString();
        description = in.readString();
        // Booleans travel as a single byte, 1 for true and 0 for false.
        repeat = in.readByte() != 0;
        minute = in.readInt();
        hour = in.readInt();
        day = in.readInt();
        month = in.readInt();
        year = in.readInt();
        dayInterval = in.readInt();
        active = in.readByte() != 0;
        trigger = in.readLong();
        // MyPlant's class loader is passed so that the parcel can find MyPlant's creator when
        // rebuilding the plant.
        myPlant = in.readParcelable(MyPlant.class.getClassLoader());
    }

    /**
     * Parcelable needs this public static CREATOR so that alerts can be rebuilt from a Parcel.
     */
    public static final Creator<Alert> CREATOR = new Creator<Alert>() {
        @Override
        public Alert createFromParcel(Parcel in) {
            return new Alert(in);
        }

        @Override
        public Alert[] newArray(int size) {
            return new Alert[size];
        }
    };

    /**
     * Sets the alert of the given type to its next moment from the plant's data: watering repeats
     * every water day of the plant, harvest and bloom happen once on the plant's dates.
     */
    public void setNextAlert(int type, int hour, int minute) {
        this.type = type;
        this.hour = hour;
        this.minute = minute;
        // Only types 4, 5 and 6 change the schedule; for any other type only type, hour and minute
        // are stored, and repeat, dayInterval and the date keep their previous values.
        switch (type) {
            // For harvest and bloom myPlant must not be null, otherwise reading its date throws
            // NullPointerException.
            case 4:
                repeat = false;
                setDate(myPlant.getHarvestDate());
                break;
            case 5:
                repeat = true;
                // The plant's water days become the interval: with 3 water days the alert repeats
                // every 3 days at hour:minute, and no date is set.
                dayInterval = myPlant.getWaterDays();
                break;
            case 6:
                repeat = false;
                setDate(myPlant.getBloomDate());
                break;
        }
    }

    public void setDate(long millis) {
        // Uses the default time zone of the device. For example, millis 0 read in UTC gives day 1,
        // month 0 and year 1970, but a zone west of UTC gives the last day of 1969.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from zero, so January is stored as 0 and December as 11.
        month = calendar.get(Calendar.MONTH);
        year = calendar.get(Calendar.YEAR);
    }

    public int getDay() {
        return day;
    }

    public int getDayInterval() {
        return dayInterval;
    }

    public String getDescription() {
        return description;
    }

    public int getHour() {
        return hour;
    }

    public long getId() {
        return id;
    }

    public int getImageResource() {
        return imageResource;
    }

    public int getMinute() {
        return minute;
    }

    public int getMonth() {
        return month;
    }

    public MyPlant getMyPlant() {
        return myPlant;
    }

    public String getTitle() {
        return title;
    }

    public long getTrigger() {
        return trigger;
    }

    public int getType() {
        return type;
    }

    public int getYear() {
        return year;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isRepeat() {
        return repeat;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setDayInterval(int dayInterval) {
        this.dayInterval = dayInterval;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setMyPlant(MyPlant myPlant) {
        this.myPlant = myPlant;
    }

    public void setRepeat(boolean repeat) {
        this.repeat = repeat;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrigger(long trigger) {
        this.trigger = trigger;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setYear(int year) {
        this.year = year;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeLong(id);
        parcel.writeInt(type);
        parcel.writeInt(imageResource);
        parcel.writeString(title);
        parcel.writeString(description);
        parcel.writeByte((byte) (repeat ? 1 : 0));
        parcel.writeInt(minute);
        parcel.writeInt(hour);
        parcel.writeInt(day);
        parcel.writeInt(month);
        parcel.writeInt(year);
        parcel.writeInt(dayInterval);
        parcel.writeByte((byte) (active ? 1 : 0));
        parcel.writeLong(trigger);
        // Written last to match the read order; the whole plant goes into the parcel, so each
        // unparcelled alert holds its own MyPlant object.
        parcel.writeParcelable(myPlant, i);
    }
}
