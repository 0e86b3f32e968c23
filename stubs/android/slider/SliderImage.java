// Stand-in for the image slider library's slide model (library not served at all): the picture's
// address and how it is scaled (1 crop to fill, 2 fit inside, as ImageSlider.a takes it).
package slider;

public final class SliderImage {
    public final String imageUrl;
    public final int scaleMode;

    public SliderImage(String imageUrl, int scaleMode) {
        this.imageUrl = imageUrl;
        this.scaleMode = scaleMode;
    }
}
