package app.shop;

import java.util.HashMap;

/**
 * String keys to values: the payment methods' receiver numbers and a request's form fields.
 */
public class ParamMap extends HashMap {
}
