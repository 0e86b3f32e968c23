/*
 * Plain product record with price, sale price, text, a main image URL and an untyped list of
 * further images.
 */
package app.shop;

import java.util.ArrayList;

public final class Product {

    public double price;
    public double salePrice;
    public String description;
    public String imageUrl;
    public ArrayList images;
    public String productName;
    public int productId;
}
