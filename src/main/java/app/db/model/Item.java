/*
 * Holds one item record: identifiers, text attributes, a float rate and an int quantity. Every
 * field has a getter and a setter that read or write it directly, without validation, so nulls and
 * negative numbers are stored as given. There is no toString override, so showing an item through
 * toString gives Object's default text rather than any of its fields.
 */
package app.db.model;

public class Item {

    private int serial;
    private String code;
    private String title;
    private String subject;
    private String area;
    /**
     * A float, so rates with fractions are kept only to float precision.
     */
    private float rate;
    /**
     * An int. Quantities with fractions must be rounded or truncated before they are set.
     */
    private int quantity;

    /**
     * Stored apart from title and subject; no accessor combines them.
     */
    private String description;

    /**
     * These attribute fields are independent strings. None is derived from another, and any of
     * them may be null.
     */
    private String grade;
    private String size;
    private String brand;
    private String model;
    private String color;
    private String material;
    private String origin;
    private String packing;

    /**
     * Free-text fields. They are all null until they are set.
     */
    private String tag;
    private String remark;
    private String note;

    /**
     * Read and written through getRef and setRef only. Nothing in this class checks its value.
     */
    private String ref;

    public String getDescription() {
        return description;
    }

    /**
     * The value is stored as given, with no range check.
     */
    public void setRate(float rate) {
        this.rate = rate;
    }

    public void setSerial(int serial) {
        this.serial = serial;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * A negative value is accepted as is.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns null if setTag was never called.
     */
    public String getTag() { return tag; }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    /**
     * Returns 0.0 when no rate has been set, the default for a float field.
     */
    public float getRate() {
        return rate;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getColor() {
        return color;
    }

    public void setPacking(String packing) {
        this.packing = packing;
    }

    public String getPacking() {
        return packing;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getOrigin() {
        return origin;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getSize() {
        return size;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getBrand() {
        return brand;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getNote() {
        return note;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    public int getSerial() {
        return serial;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public String getMaterial() {
        return material;
    }

    /**
     * Returns 0 if setQuantity was never called.
     */
    public int getQuantity() {
        return quantity;
    }

    public String getRef() {
        return ref;
    }

}
