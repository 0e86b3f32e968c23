// Stand-in for Glide's Resource under its minified name: c() size in bytes, d() resource class,
// e() recycle, get() the resource.
package N0;

public interface C_2 {
    int c();

    Class d();

    void e();

    Object get();
}
