// Stand-in for the configuration tool that loads these plug-ins: its widgets. The stand-in has
// none, so each call prints one line of what it would show.
package pnm.ui;

public class PnmField {

    public static void setIndicator(String _fieldId, int _indicator) {
        System.out.println("[PnmField] " + _fieldId + " indicator " + _indicator);
    }

    public static void setEditable(String _fieldId, boolean _editable) {
        System.out.println("[PnmField] " + _fieldId + " editable " + _editable);
    }

    public static void setTableCellValue(String _tableId, Object _rowId, int _columnId,
            String _value) {
        System.out.println("[PnmField] " + _tableId + " row " + _rowId + " column " + _columnId
                + " shows " + _value);
    }
}
