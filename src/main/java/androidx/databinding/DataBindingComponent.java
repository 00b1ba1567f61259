package androidx.databinding;

/**
 * The app's binding component, which the data-binding compiler generates for an Android build.
 * None of the app's layouts uses a binding adapter, so it declares nothing.
 */
public interface DataBindingComponent {
}
