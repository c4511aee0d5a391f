/*
 * Holds one truck type: a label, a sequence, a level and a count. Each accessor reads or writes
 * its field directly. toString returns the label, so the label is the text shown wherever the
 * object is rendered through toString.
 */
package app.db.model;

public class TruckType {

    private String label;
    /**
     * These int fields default to 0 and have no range checks.
     */
    private int sequence;
    private int level;
    private int count;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public int getSequence() {
        return sequence;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    @Override
    public String toString() {
        // Returns null if setLabel was never called, so a view that renders through toString would
        // show no label text.
        return label;
    }
}
