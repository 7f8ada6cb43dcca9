package com.veltetix.directzap;

import java.util.Objects;

/**
 * One call or chat entry. The chat history saves a list of these as JSON with Gson. For a chat,
 * dir holds the checked radio button id (radioWats or radioBus); for a call-log row, the call type.
 */
public class Chamada {

    String phName;
    private String phNumber;
    private String phCountry;
    private String callType;
    String callDayTime;
    int dir;
    private String callDate;
    private String callDuration;

    public String getPhName() {
        return phName;
    }

    public void setPhName(String phName) {
        this.phName = phName;
    }

    public String getPhNumber() {
        return phNumber;
    }

    public void setPhNumber(String phNumber) {
        this.phNumber = phNumber;
    }

    public String getPhCountry() {
        return phCountry;
    }

    public void setPhCountry(String phCountry) {
        this.phCountry = phCountry;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public void setCallDayTime(String callDayTime) {
        this.callDayTime = callDayTime;
    }

    public int getDir() {
        return dir;
    }

    public void setDir(int dir) {
        this.dir = dir;
    }

    public void setCallDate(String callDate) {
        this.callDate = callDate;
    }

    public void setCallDuration(String callDuration) {
        this.callDuration = callDuration;
    }

    /**
     * A repeat is an entry with the same country code, number and app (dir); name and time don't
     * count.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Chamada)) return false;
        Chamada chamada = (Chamada) o;
        return dir == chamada.dir
                && Objects.equals(phCountry, chamada.phCountry)
                && Objects.equals(phNumber, chamada.phNumber);
    }

    @Override
    public int hashCode() {
        return Objects.hash(phCountry, phNumber, dir);
    }
}
