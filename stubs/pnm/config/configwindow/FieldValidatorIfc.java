// Stand-in for the configuration tool that loads these plug-ins: a check of one changed field.
package pnm.config.configwindow;

/**
 * Called by the tool when a field changes; answers {Boolean valid, message}.
 */
public interface FieldValidatorIfc {

    Object[] validate(Object _oldValue, Object _newValue, String _fieldId);
}
