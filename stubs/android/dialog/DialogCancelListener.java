// Stand-in for the minified runnable type a delivered network response runs afterwards
// (library code only, see network.CategoryItemHandler.postResponse).
package dialog;

public interface DialogCancelListener extends Runnable {
}
