/*
 * Plain record of an id, name, count, Date and enabled flag, with no logic; the no-argument
 * constructor leaves the objects null, count 0 and enabled false. setDate and getDate pass the
 * same Date object through, so changing it later changes this record.
 */
package com.zenbenia.database.entity;

import java.util.Date;

public class TimedRecord {
    private Long id;
    private String name;
    private int count;
    private Date date;
    private boolean enabled;

    public TimedRecord() {

    }

    public TimedRecord(Long id, String name, int count, Date date,
            boolean enabled) {
        this.id = id;
        this.name = name;
        this.count = count;
        this.date = date;
        this.enabled = enabled;
    }

    public Long getId() {
        return this.id;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public Date getDate() {
        return date;
    }

    public boolean isEnabled() {
        return enabled;
    }


}
