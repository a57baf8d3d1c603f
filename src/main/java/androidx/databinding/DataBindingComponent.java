package androidx.databinding;

/**
 * The data binding compiler's component interface. The app's bindings use the static
 * BindingAdapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
