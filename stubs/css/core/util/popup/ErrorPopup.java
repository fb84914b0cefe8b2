// Stand-in for the configuration tool's core utilities that these plug-ins use: its error dialog.
// It prints the message key it is given as it is.
package css.core.util.popup;

public class ErrorPopup {

    public void display(String _message) {
        System.out.println("[ErrorPopup] " + _message);
    }
}
