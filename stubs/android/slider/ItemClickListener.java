// Stand-in for the image slider library's click listener (library not served at all): the
// position of the tapped picture.
package slider;

public interface ItemClickListener {
    void onItemSelected(int position);
}
