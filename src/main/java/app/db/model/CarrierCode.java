/*
 * Holds one carrier code entry as a serial, a name and a sequence, with plain accessors. toString
 * returns the name alone, so the name is the label wherever the object is shown through toString.
 */
package app.db.model;

public class CarrierCode {

    private int serial;
    private String name;
    private int sequence;

    public int getSerial() {
        return serial;
    }

    public void setSerial(int serial) {
        this.serial = serial;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public int getSequence() {
        return sequence;
    }

    @Override
    public String toString() {

        // Returns null until setName is called.
        return name;
    }
}
