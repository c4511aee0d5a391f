/*
 * Holds one transporter record: identity, contact, address and bank fields, plus a float weight
 * and an int rating. Every field has a getter and a setter that read or write it directly, with no
 * checks, trimming or formatting. The class has no toString override and no constructor arguments,
 * so each value starts as Java's default and stays so until it is set.
 */
package app.db.model;

public class Transporter {

    /**
     * An int. It defaults to 0 until setSerial is called.
     */
    private int serial;
    private String vendor;
    private String barcode;
    /**
     * Vendor, barcode and caption are independent strings. None is worked out from the others.
     */
    private String caption;

    /**
     * The contact fields are all strings, so numbers keep their leading zeros and symbols exactly
     * as entered.
     */
    private String designation;
    private String contactPerson;
    private String phone;
    private String mobile;
    private String fax;
    private String email;
    private String website;
    /**
     * A float with no unit or range check. It defaults to 0.0.
     */
    private float weight;

    /**
     * The address fields are stored separately and never joined. Pincode is a String, so its
     * leading zeros are kept.
     */
    private String address;
    private String landmark;
    private String district;
    private String city;
    private String state;
    private String country;
    /**
     * Kept as text, not as a number, so a value such as "012345" keeps its first digit.
     */
    private String pincode;

    /**
     * The account-related fields are plain strings, stored as given and never checked against each
     * other.
     */
    private String accountNo;
    private String bankName;
    private String branch;
    private String ifsc;
    /**
     * Stored as given. Nothing in this class checks the length or pattern of these values.
     */
    private String gstNo;
    private String panNo;
    /**
     * Free text, and null until it is set.
     */
    private String notes;

    /**
     * An int with no bounds. Any value, including a negative one, is accepted by setRating.
     */
    private int rating;

    public String getDistrict() {
        return district;
    }

    public String getPanNo() {
        return panNo;
    }

    /**
     * The value is stored unchanged, and negative or zero weights are allowed.
     */
    public void setWeight(float weight) {
        this.weight = weight;
    }

    public void setSerial(int serial) {
        this.serial = serial;
    }

    public void setPanNo(String panNo) {
        this.panNo = panNo;
    }

    public String getWebsite() {
        return website;
    }

    /**
     * No range check is done, so callers that need limits must apply them.
     */
    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getSerial() {
        return serial;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public String getVendor() {
        return vendor;
    }

    /**
     * Stored as a String, so formatting is kept exactly as given.
     */
    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getPincode() {
        return pincode;
    }

    public void setCountry(String country) { this.country = country; }

    public String getCountry() {
        return country;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getFax() {
        return fax;
    }

    public void setGstNo(String gstNo) {
        this.gstNo = gstNo;
    }

    public String getGstNo() {
        return gstNo;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getNotes() {
        return notes;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getBranch() {
        return branch;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setIfsc(String ifsc) {
        this.ifsc = ifsc;
    }

    public String getIfsc() {
        return ifsc;
    }

    public void setState(String state) { this.state = state; }

    /**
     * Returns 0.0 when setWeight was never called.
     */
    public float getWeight() {
        return weight;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    /**
     * Returns 0 when no rating has been set.
     */
    public int getRating() {
        return rating;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getState() {
        return state;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public String getDesignation() {
        return designation;
    }
}
