// Stand-in for a minified Material Components listener type (AAR-only library, name r_2) that
// app.shop.MainActivityHelper implements; nothing calls a member of it.
package K1;

public interface r_2 {
}
