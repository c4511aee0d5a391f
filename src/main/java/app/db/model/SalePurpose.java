package app.db.model;

/**
 * Holds one sale purpose: a code and the text that lists show.
 */
public class SalePurpose {

    private int id;
    private String salePurposeCode;
    private String salePurposeText;
    private int isDefault;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSerial(int serial) {
        this.id = serial;
    }

    public String getSalePurposeCode() {
        return salePurposeCode;
    }

    public void setSalePurposeCode(String salePurposeCode) {
        this.salePurposeCode = salePurposeCode;
    }

    public void setCode(String code) {
        this.salePurposeCode = code;
    }

    public String getSalePurposeText() {
        return salePurposeText;
    }

    public void setSalePurposeText(String salePurposeText) {
        this.salePurposeText = salePurposeText;
    }

    public void setName(String name) {
        this.salePurposeText = name;
    }

    public String getUnits() {
        return salePurposeText;
    }

    public String getValue() {
        return salePurposeText;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setQuantity(int quantity) {
        this.isDefault = quantity;
    }

    public void setCount(int count) {
        this.isDefault = count;
    }

    /**
     * Returns the text, so adapters using toString list sale purposes by text.
     */
    @Override
    public String toString() {
        return salePurposeText;
    }
}
