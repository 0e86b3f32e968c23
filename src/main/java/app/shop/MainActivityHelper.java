/*
 * Holds a MainActivity reference while implementing S0_2 and K1.r_2, and declares no methods of
 * its own.
 */
package app.shop;

import com.belrelia.sbbrand.MainActivity;

import l.S0_2;

public final class MainActivityHelper implements S0_2, K1.r_2 {
    public final MainActivity function;

    public MainActivityHelper(MainActivity function) {
        this.function = function;
    }
}
