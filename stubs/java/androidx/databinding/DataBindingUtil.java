// Stand-in for androidx.databinding:databinding-runtime (DataBindingUtil), which Maven Central does not serve here.
// Only the members the app calls. A DataBinding layout's root carries the tag "layout/<name>_0" (as DataBinding's
// compiler sets it; src/build/bindings.py writes it), which names the binding class to make.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
  private DataBindingUtil() {}

  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(layoutId, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @SuppressWarnings("unchecked")
  public static <T extends ViewDataBinding> T bind(View root) {
    Object tag = root.getTag();
    String name = tag instanceof String && ((String) tag).startsWith("layout/") ? (String) tag : null;
    ViewDataBinding binding = name == null ? null
        : GeneratedBindings.bind(name.substring("layout/".length(), name.lastIndexOf('_')), root);
    if (binding == null) throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
    return (T) binding;
  }
}
