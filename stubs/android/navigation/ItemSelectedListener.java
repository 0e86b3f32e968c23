// Stand-in for Material's BottomNavigationView item-selected listener type (AAR-only library).
package navigation;

public interface ItemSelectedListener {
}
