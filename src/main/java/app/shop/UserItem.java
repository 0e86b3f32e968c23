/*
 * Holds one user's ID, name, email, phone and creation time as strings.
 */
package app.shop;

public final class UserItem {

    public String userId;
    public String userName;
    public String userEmail;
    public String userPhone;
    public String createdAt;
}
