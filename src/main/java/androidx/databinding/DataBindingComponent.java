package androidx.databinding;

/**
 * The app defines no binding adapters, so the component the binding compiler would generate has no
 * members.
 */
public interface DataBindingComponent {
}
