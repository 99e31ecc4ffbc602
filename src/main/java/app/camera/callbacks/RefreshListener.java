/*
 * Declares a callback contract with a single no-argument method, onRefresh.
 */
package app.camera.callbacks;

public interface RefreshListener {
    void onRefresh();
}
