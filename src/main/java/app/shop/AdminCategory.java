package app.shop;

/**
 * One category of the admin list: name is the title, imageUrl holds the item key and description
 * the picture address.
 */
public final class AdminCategory {
    public int id;
    public String name;
    public String imageUrl;
    public String description;
}
