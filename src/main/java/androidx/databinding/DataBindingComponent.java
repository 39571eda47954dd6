package androidx.databinding;

/**
 * The binding component interface that DataBindingUtil and the bindings pass around; a normal
 * build generates it with one getter per binding-adapter class, and this app's layouts use none.
 */
public interface DataBindingComponent {
}
