package app.db.model;

/**
 * Holds one pending purchase-order line found by the PO search. The list shows the PO number as
 * the request id, then the PO date, item#variant, approved and remaining quantity.
 */
public class OrderRequest {

    private String apprQty;
    private String item;
    private String poDate;
    private String poNo;
    private String price;
    private String remQty;
    private String variant;

    public String getApprQty() {
        return apprQty;
    }

    public void setApprQty(String apprQty) {
        this.apprQty = apprQty;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getPoDate() {
        return poDate;
    }

    public void setPoDate(String poDate) {
        this.poDate = poDate;
    }

    public String getPoNo() {
        return poNo;
    }

    public void setPoNo(String poNo) {
        this.poNo = poNo;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRemQty() {
        return remQty;
    }

    public void setRemQty(String remQty) {
        this.remQty = remQty;
    }

    public String getVariant() {
        return variant;
    }

    public void setVariant(String variant) {
        this.variant = variant;
    }
}
