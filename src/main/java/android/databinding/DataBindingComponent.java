package android.databinding;

/**
 * App-side interface that the data binding library expects; no binding adapters here, so it has
 * no members. Normally written by the data binding compiler.
 */
public interface DataBindingComponent {
}
