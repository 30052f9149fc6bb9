package androidx.databinding;

/** Made by the data-binding compiler in an app module: the component that binding adapters are looked up on (the app has none). */
public interface DataBindingComponent {
}
