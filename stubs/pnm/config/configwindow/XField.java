// Stand-in for the configuration tool that loads these plug-ins: one field of a window.
package pnm.config.configwindow;

/**
 * One field of a window. A table cell also has a table id, a row id and a column id; a plain
 * field has no table and a null row id.
 */
public class XField {

    private final String m_fieldId;
    private final String m_fieldName;
    private final String m_tableId;
    private final Object m_rowId;
    private final int m_columnId;
    private String m_currentValue;
    private String m_defaultValue;
    /** 1 enabled, 0 disabled. */
    private int m_fieldState = 1;
    private int m_changeIndicator = 0;
    private int m_isValid = 1;

    /**
     * Constructor.
     *
     * @param _fieldId the id of the field in the tool
     * @param _fieldName the name of the field
     * @param _value its current value
     * @param _tableId its table, null for a plain field
     * @param _rowId its row, null for a plain field
     * @param _columnId its column in the table
     */
    public XField(String _fieldId, String _fieldName, String _value,
            String _tableId, Object _rowId, int _columnId) {
        m_fieldId = _fieldId;
        m_fieldName = _fieldName;
        m_currentValue = _value;
        m_tableId = _tableId;
        m_rowId = _rowId;
        m_columnId = _columnId;
    }

    public String get_current_value() {
        return m_currentValue;
    }

    public void set_current_value(String _value) {
        m_currentValue = _value;
    }

    public void set_default_value(String _value) {
        m_defaultValue = _value;
    }

    public int get_field_state() {
        return m_fieldState;
    }

    public void set_field_state(int _state) {
        m_fieldState = _state;
    }

    public void set_change_indicator(int _indicator) {
        m_changeIndicator = _indicator;
    }

    public int get_is_valid() {
        return m_isValid;
    }

    public void set_is_valid(int _isValid) {
        m_isValid = _isValid;
    }

    public String get_field_id() {
        return m_fieldId;
    }

    public String get_field_name() {
        return m_fieldName;
    }

    public String get_table_id() {
        return m_tableId;
    }

    public Object get_row_id() {
        return m_rowId;
    }

    public int get_column_id() {
        return m_columnId;
    }
}
