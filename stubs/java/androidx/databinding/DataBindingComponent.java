// Stands in for the interface that the data-binding compiler generates in the app's build
// (androidx.databinding.DataBindingComponent), which the runtime's ViewDataBinding and
// DataBindingUtil name and the generated *BindingImpl classes take. The app declares no binding
// adapters as instance methods, so the generated interface has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
