// Stand-in for a Glide model loader entry: a source with its holder.
package loader;

import internal.ValueHolder;

public final class LoaderEntry {
    public final LoaderSource source;
    public final ValueHolder holder;

    public LoaderEntry(LoaderSource source, ValueHolder holder) {
        this.source = source;
        this.holder = holder;
    }
}
