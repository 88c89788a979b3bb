// Replacement of the B4A runtime's ConcreteViewWrapper for this project (stubs/): any view.
package anywheresoftware.b4a.objects;

import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
}
