/*
 * Pairs a slider image's numeric ID with its path; the delete and replace actions use the ID.
 */
package app.shop;

public final class ImageRef {
    public int imageId;
    public String imagePath;
}
