// Stand-in for a minified AndroidX listener type (AAR-only library, name S0_2) that
// app.shop.MainActivityHelper implements; nothing calls a member of it.
package l;

public interface S0_2 {
}
