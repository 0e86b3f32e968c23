/*
 * Holds a file's name, MIME type and raw bytes together as one upload.
 */
package app.shop;

public final class ImageUpload {
    public String fileName;
    public String mimeType;
    public byte[] fileData;
}
