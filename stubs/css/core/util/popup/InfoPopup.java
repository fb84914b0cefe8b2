// Stand-in for the configuration tool's core utilities that these plug-ins use: its information
// dialog. It prints the text.
package css.core.util.popup;

public class InfoPopup {

    public void display(String _message) {
        System.out.println("[InfoPopup] " + _message);
    }
}
