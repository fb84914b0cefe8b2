// Stand-in for the configuration tool that loads these plug-ins: one window and its fields.
package pnm.config.configwindow;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A window of the tool: its name, its populating flag, its fields in the order they were added
 * and the computations registered on them.
 */
public class XWindow {

    private final String m_windowName;
    private int m_populating = 0;
    private final Vector<XField> m_fields = new Vector<XField>();
    private final Hashtable<String, Vector<ComputationIfc>> m_computations =
        new Hashtable<String, Vector<ComputationIfc>>();

    public XWindow(String _windowName) {
        m_windowName = _windowName;
    }

    public String get_window_name() {
        return m_windowName;
    }

    /**
     * @return 0 when the window is not being populated
     */
    public int get_populating_window() {
        return m_populating;
    }

    public void set_populating_window(int _populating) {
        m_populating = _populating;
    }

    /**
     * Adds a plain field.
     */
    public XField addField(String _fieldName, String _value) {
        XField field = new XField(m_windowName + "." + _fieldName, _fieldName,
                _value, null, null, -1);
        m_fields.add(field);
        return field;
    }

    /**
     * Adds a table: one cell a column for each row, the row id being the table id and the row's
     * position, counted from 1.
     */
    public void addTable(String _tableId, String[] _columns, String[]... _rows) {
        for (int row = 0; row < _rows.length; row++) {
            String rowId = _tableId + "." + (row + 1);
            for (int column = 0; column < _columns.length; column++) {
                m_fields.add(new XField(m_windowName + "." + _columns[column] + "." + (row + 1),
                        _columns[column], _rows[row][column], _tableId, rowId, column));
            }
        }
    }

    public Vector<XField> getFields() {
        return m_fields;
    }

    /**
     * @return the table cells of this window
     */
    public Enumeration getTableFieldsInWindow() {
        Vector<XField> cells = new Vector<XField>();
        for (XField field : m_fields) {
            if (null != field.get_row_id()) {
                cells.add(field);
            }
        }
        return cells.elements();
    }

    /**
     * Registers a computation to run when the named field changes.
     */
    public void addComputation(String _fieldName, ComputationIfc _computation) {
        m_computations.computeIfAbsent(_fieldName, k -> new Vector<ComputationIfc>())
            .add(_computation);
    }

    public Vector<ComputationIfc> getComputations(String _fieldName) {
        return m_computations.getOrDefault(_fieldName, new Vector<ComputationIfc>());
    }
}
