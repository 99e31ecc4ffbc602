package binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The DataBinding type of V3's translation fragments (ApiBaseFragment's screens): a binding that keeps its root. */
public abstract class BindingHolder extends ViewDataBinding {
    protected BindingHolder(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
