/*
 * Holds an account, token, three name fields, a remark and an id, with a display-name fallback and
 * a copy method. The no-argument constructor sets every String to "" and id to 0L, so a fresh
 * instance has no null fields.
 */
package com.zenbenia.database.entity;

import android.text.TextUtils;

public class UserInfo implements Cloneable {
    private String account;
    private String token;
    private String nickname;
    private String nameAlt;
    private String nameBackup;
    private String remark;
    private Long id;

    public UserInfo() {
        this.account = "";
        this.token = "";
        this.nickname = "";
        this.nameAlt = "";
        this.nameBackup = "";
        this.remark = "";
        this.id = 0L;
    }

    public UserInfo(String account, String token, String nickname, String nameAlt, String nameBackup,
            String remark, Long id) {
        this.account = account;
        this.token = token;
        this.nickname = nickname;
        this.nameAlt = nameAlt;
        this.nameBackup = nameBackup;
        this.remark = remark;
        this.id = id;
    }

    /**
     * Returns nickname unless it is null or "", then nameAlt, then nameBackup, which is returned
     * even if empty; e.g. nickname "" and nameAlt "Alt" give "Alt".
     */
    public String getDisplayName() {
        String name = this.nickname;
        if (TextUtils.isEmpty(name)) {
            name = this.nameAlt;
            if (TextUtils.isEmpty(name)) {
                name = this.nameBackup;
            }
        }
        return name;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAccount() {
        return account;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNameAlt(String nameAlt) {
        this.nameAlt = nameAlt;
    }

    public String getNameAlt() {
        return nameAlt;
    }

    public void setNameBackup(String nameBackup) {
        this.nameBackup = nameBackup;
    }

    public String getNameBackup() {
        return nameBackup;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public Long getId() {
        return id;
    }

    /**
     * Object.clone makes a shallow field-by-field copy; every field is a String or Long, both
     * immutable, so setters on the copy leave this one unchanged. Because the class implements
     * Cloneable, CloneNotSupportedException is not raised here.
     */
    public UserInfo copy() throws CloneNotSupportedException {
        return (UserInfo) super.clone();
    }

    /**
     * Widens clone to public and returns the same result as copy.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }
}
