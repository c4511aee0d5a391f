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

    public String getSalePurposeCode() {
        return salePurposeCode;
    }

    public void setSalePurposeCode(String salePurposeCode) {
        this.salePurposeCode = salePurposeCode;
    }

    public String getSalePurposeText() {
        return salePurposeText;
    }

    public void setSalePurposeText(String salePurposeText) {
        this.salePurposeText = salePurposeText;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * Returns the text, so adapters using toString list sale purposes by text.
     */
    @Override
    public String toString() {
        return salePurposeText;
    }
}
