// Stand-in for the configuration tool's core utilities that these plug-ins use: the windows it
// has open, by name, and the calls on their fields.
package css.core.util;

import java.util.Hashtable;
import java.util.Vector;

import pnm.config.configwindow.ComputationIfc;
import pnm.config.configwindow.XField;
import pnm.config.configwindow.XWindow;

public class CSSUtilities {

    private static final Hashtable<String, XWindow> WINDOWS = new Hashtable<String, XWindow>();

    /**
     * Opens a window, in place of any open window of the same name.
     */
    public static void addWindow(XWindow _window) {
        WINDOWS.put(_window.get_window_name(), _window);
    }

    public static XWindow getWindow(String _windowName) {
        return WINDOWS.get(_windowName);
    }

    /**
     * @return the plain field, null when the window or the field is missing
     */
    public static XField getField(String _windowName, String _fieldName) {
        XWindow window = getWindow(_windowName);
        if (null != window) {
            for (XField field : window.getFields()) {
                if (null == field.get_row_id() && _fieldName.equals(field.get_field_name())) {
                    return field;
                }
            }
        }
        return null;
    }

    /**
     * @return the cells of that column in row order, null when the window is not open
     */
    public static Vector getFieldInTable(String _windowName, String _fieldName) {
        Vector<XField> cells = new Vector<XField>();
        XWindow window = getWindow(_windowName);
        if (null != window) {
            for (XField field : window.getFields()) {
                if (null != field.get_row_id() && _fieldName.equals(field.get_field_name())) {
                    cells.add(field);
                }
            }
        }
        return (null == window) ? null : cells;
    }

    public static void setFieldCurrentValue(XField _field, String _value) {
        _field.set_current_value(_value);
    }

    public static void setFieldCurrentValue(String _windowName, String _fieldName,
            String _value) {
        XField field = getField(_windowName, _fieldName);
        if (null != field) {
            setFieldCurrentValue(field, _value);
        }
    }

    public static void setFieldValue(XField _field, String _value) {
        _field.set_current_value(_value);
    }

    public static void enableField(XField _field) {
        _field.set_field_state(1);
    }

    public static void disableField(XField _field) {
        _field.set_field_state(0);
    }

    /**
     * @return the number, or _default on null or bad text
     */
    public static int parseInt(String _text, int _default) {
        try {
            return Integer.parseInt(_text);
        } catch (NumberFormatException e) {
            return _default;
        }
    }

    /**
     * Returns once the named window exists.
     */
    public static void waitForWindowReady(String _windowName) {
        while (null == getWindow(_windowName)) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /**
     * Calls each computation registered on the field with its name and value and the window.
     */
    public static void refireDependencies(String _windowName, String _fieldName) {
        XWindow window = getWindow(_windowName);
        XField field = getField(_windowName, _fieldName);
        if (null != window && null != field) {
            Vector<String> depFields = new Vector<String>();
            depFields.add(_fieldName);
            depFields.add(field.get_current_value());
            for (ComputationIfc computation : window.getComputations(_fieldName)) {
                computation.compute(depFields, window);
            }
        }
    }
}
