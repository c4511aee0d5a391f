/*
 * A plain holder for one location fix with no logic: each setter stores its argument unchanged and
 * each getter returns it, so coordinates stay exactly as the text they arrived in.
 */
package app.db.model;

/**
 * Holds one stored location fix: its id, the local time it was taken, and latitude, longitude,
 * altitude and accuracy as text.
 */
public class GpsRecord {

    private int id;
    private String localDateTime;
    /**
     * Latitude and longitude are strings, so any arithmetic or comparison needs the caller to
     * parse them first; a null or empty value stays as given.
     */
    private String latitude;
    private String longitude;
    private String altitude;
    private String accuracy;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLocalDateTime() {
        return localDateTime;
    }

    public void setLocalDateTime(String localDateTime) {
        this.localDateTime = localDateTime;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getAltitude() {
        return altitude;
    }

    public void setAltitude(String altitude) {
        this.altitude = altitude;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }
}
