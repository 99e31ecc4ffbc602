// Stand-in for androidx.databinding:databinding-runtime (ViewStubProxy), which Maven Central does not serve here.
// Only the members the app calls: a DataBinding layout's ViewStub, held until it is inflated (then getViewStub()
// is null and getRoot() the inflated view); an inflate listener set here hears the inflation.
package androidx.databinding;

import android.view.View;
import android.view.ViewStub;

public class ViewStubProxy {
  private ViewStub viewStub;
  private View root;
  private ViewStub.OnInflateListener listener;

  public ViewStubProxy(ViewStub viewStub) {
    this.viewStub = viewStub;
    viewStub.setOnInflateListener((stub, inflated) -> {
      root = inflated;
      this.viewStub = null;
      if (listener != null) listener.onInflate(stub, inflated);
    });
  }

  public ViewStub getViewStub() {
    return viewStub;
  }

  public View getRoot() {
    return root;
  }

  public boolean isInflated() {
    return root != null;
  }

  public void setOnInflateListener(ViewStub.OnInflateListener listener) {
    if (viewStub != null) this.listener = listener;
  }
}
