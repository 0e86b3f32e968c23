// Stand-in for Glide's ArrayPool under its minified name: g(array) hands an array back.
package O0;

public interface g_2 {
    void g(Object array);
}
