package app.shop;

/**
 * One of the user's orders as get_user_orders.php lists it; image is the product picture the
 * checkout kept in "ProductImages".
 */
public final class OrderItem {
    public String id;
    public String productName;
    public String price;
    public String quantity;
    public String paymentMethod;
    public String deliveryStatus;
    public String createdAt;
    public String image;
}
