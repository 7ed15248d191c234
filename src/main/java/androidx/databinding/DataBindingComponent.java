package androidx.databinding;

/**
 * The binding adapters' component, which the data-binding compiler would generate; the
 * hand-written bindings use no binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
