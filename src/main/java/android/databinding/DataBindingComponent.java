package android.databinding;

/**
 * Supplies the objects that hold instance binding adapters. Every binding adapter of this app is
 * static, so no binding class asks it for anything and it declares no getters.
 */
public interface DataBindingComponent {
}
