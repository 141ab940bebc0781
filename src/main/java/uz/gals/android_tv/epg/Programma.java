/*
 * Carries one programme's schedule data as a mutable bean. Callers fill it through setters and
 * read the channel, times, titles and progress text back through getters.
 */
package uz.gals.android_tv.epg;

import java.util.Date;

/**
 * The programme on air now on one channel, with the title of the one after it. The next title
 * stays null until EPGParser finds it.
 */
public class Programma {

    /**
     * Stays 0 until setChannelId is called.
     */
    private long channelId;
    /**
     * Start and end keep the Date objects passed in, not copies, so later changes to those Dates
     * show up here.
     */
    private Date start;
    private Date end;
    private String title;
    private String desc;
    private String category;
    private String nextProgramme = null;
    /**
     * Progress is stored as ready text. Nothing here derives it from start and end, so it only
     * changes when it is set again.
     */
    private String finishedPercent;

    public Programma() {
    }

    public long getChannelId() {
        return channelId;
    }

    public void setChannelId(long channelId) {
        this.channelId = channelId;
    }

    public Date getStart() {
        return start;
    }

    public void setStart(Date start) {
        this.start = start;
    }

    public Date getEnd() {
        return end;
    }

    public void setEnd(Date end) {
        this.end = end;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getNextProgramme() {
        return nextProgramme;
    }

    public void setNextProgramme(String nextProgramme) {
        this.nextProgramme = nextProgramme;
    }

    public String getFinishedPercent() {
        return finishedPercent;
    }

    public void setFinishedPercent(String finishedPercent) {
        this.finishedPercent = finishedPercent;
    }
}
