/*
 * Built in the app rather than parsed: the constructor sets all three fields, and only time can
 * change afterwards, through setTime.
 */
package com.lanletia.models;

/**
 * A row of the shift widget's time log: what happened (clock in, break start and so on) and at
 * what time.
 */
public class TimeLabel {
    private String label;
    private String time;
    private TimeLabelType type;

    public TimeLabel(String label, String time, TimeLabelType type) {
        this.label = label;
        this.time = time;
        this.type = type;
    }

    public String getLabel() {
        return label;
    }

    public TimeLabelType getType() {
        return type;
    }

    public String getTime() {
        return time;
    }

    /**
     * Only time is mutable, so a row keeps its label and type while the time it shows is updated.
     */
    public void setTime(String time) {
        this.time = time;
    }

    /**
     * The punches a time log row can show.
     */
    public enum TimeLabelType {
        CLOCK_IN,
        BREAK_START,
        BREAK_FINISHED,
        CLOCK_OUT
    }
}
