// Replacement of the B4A runtime's B4AActivity for this project (stubs/): what every activity module offers.
package anywheresoftware.b4a;

public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
