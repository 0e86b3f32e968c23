// Stand-in for Glide's Initializable under its minified name: a() prepares the resource.
package N0;

public interface y_2 {
    void a();
}
