// Stand-in for Material Components' TextDrawableHelper.TextDrawableDelegate (AAR-only library):
// told when the drawn text changes (for example after its font has loaded).
package internal;

public interface TextListener {
    void onTextChanged();
}
