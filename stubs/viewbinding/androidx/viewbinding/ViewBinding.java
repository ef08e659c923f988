// Stand-in for androidx.viewbinding (no registry here serves it): only what the generated
// binding classes in com.ixsavo.btmouse.databinding call.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A class that holds typed references to the views of one inflated layout. */
public interface ViewBinding {
  /** The root view of the inflated layout. */
  @NonNull
  View getRoot();
}
