// Stand-in for AndroidX SearchView's query-text listener (AAR-only library): handleQuery on each
// change of the text (called under the minified name b), applyQuery when the query is submitted.
package search;

public interface QueryListener {
    boolean handleQuery(String query);

    void applyQuery(String query);

    default boolean b(String query) {
        return handleQuery(query);
    }
}
