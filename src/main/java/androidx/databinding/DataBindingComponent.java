package androidx.databinding;

/**
 * The component interface that the data binding compiler generates for an app; empty, as the app
 * has no binding adapters of its own.
 */
public interface DataBindingComponent {
}
