// Stand-in for a library value holder: three values and the kind they were built for.
package internal;

public final class ValueHolder {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public ValueHolder(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }
}
