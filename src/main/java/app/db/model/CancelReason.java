/*
 * Holds one cancel reason: a serial, a description and a position. Every accessor just reads or
 * writes its field. toString returns only the description, so any view that renders the object
 * through toString shows that text.
 */
package app.db.model;

public class CancelReason {

    private int serial;
    private String description;
    private int position;

    public int getSerial() {
        return serial;
    }

    public void setSerial(int serial) {
        this.serial = serial;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public String toString() {
        // Returns null when no description has been set.
        return description;
    }
}
