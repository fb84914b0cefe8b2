// Stand-in for the configuration tool that loads these plug-ins: a computation on a field change.
package pnm.config.configwindow;

import java.util.Vector;

/**
 * Called by the tool when a field changes. _depFields alternates names and values: the fired
 * field's name and value and, for a table cell, its row's index field name and value.
 */
public interface ComputationIfc {

    Object[] compute(Vector<String> _depFields, Object _window);
}
