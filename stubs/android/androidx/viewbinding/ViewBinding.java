package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Stand-in for androidx.databinding:viewbinding (not served here): the interface that binding classes implement.
 * Same API as the library: generated-style binding classes implement it.
 */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
