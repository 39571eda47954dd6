/*
 * Plain holder with no JSON annotations, filled through its setters and read back by the screen
 * that shows it. type lets that screen tell the messages apart; no value is checked here.
 */
package com.lanletia.models;

/**
 * Title and two message lines shown after applying (or on an error); type tells which message it
 * is.
 */
public class ApplyNowMessageConfig {
    private String title;
    private String messageLine1;
    private String messageLine2;
    private String type;

    public String getMessageLine1() {
        return messageLine1;
    }

    public String getMessageLine2() {
        return messageLine2;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setMessageLine1(String messageLine1) {
        this.messageLine1 = messageLine1;
    }

    public void setMessageLine2(String messageLine2) {
        this.messageLine2 = messageLine2;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
