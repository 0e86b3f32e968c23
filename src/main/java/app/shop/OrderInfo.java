package app.shop;

/**
 * One order of the admin order list. title, subtitle and detail are what the search looks in:
 * the customer's name, phone and the product name.
 */
public final class OrderInfo {
    public String orderId;
    public String productName;
    public String price;
    public String quantity;
    public String total;
    public String paymentMethod;
    public String trxId;
    public String imagePath;
    public String address;
    public String phone;
    public String status;
    public String title;
    public String subtitle;
    public String detail;
}
