/*
 * Injects dependencies into a WeldeTecActivity; BaseBindingActivity casts its component to this
 * type.
 */
package weldetec;

import com.torritra.ui.activity.weldetec.WeldeTecActivity;

public interface WeldeTecInjector {
  void inject(WeldeTecActivity activity);
}
