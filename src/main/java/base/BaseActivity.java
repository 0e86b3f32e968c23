package base;

import g.i_2;

/**
 * Common base of the app's screens; everything they use comes from i_2.
 */
public class BaseActivity extends i_2 {
}
