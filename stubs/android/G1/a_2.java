// Stand-in for Material Components' expandable-widget type (AAR-only library, minified name a_2),
// which the floating action button is.
package G1;

public interface a_2 {
}
