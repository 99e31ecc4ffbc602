// Stand-in for androidx.databinding:databinding-runtime (ViewDataBinding), which Maven Central does not serve here.
// Only the members the generated binding classes (src/build/bindings.py) and the app call: a binding keeps its root;
// the layouts' binding expressions are not evaluated.
package androidx.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {
  private final View root;

  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    this.root = root;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
