// Stand-in for a Glide loader pair: a source and its holder.
package data;

public final class SourcePair {
    public final Object source;
    public final Object holder;

    public SourcePair(Object source, Object holder) {
        this.source = source;
        this.holder = holder;
    }
}
