package css.metadata.common.validation;

import css.core.appservices.mas.MetadataAcquisitionService;
import css.core.util.CSSUtilities;
import css.core.util.CssLogger;

import java.util.Vector;

import pnm.config.configwindow.ComputationIfc;
import pnm.config.configwindow.XField;
import pnm.config.configwindow.XWindow;

/**
 * Implements ComputationIfc.
 * <br>
 * This class performs computation on the hostname.
 *
 */
public final class HostnameComputation implements ComputationIfc {
    /**
     * The Logger associated with this class.
     */
    private static final CssLogger LOG =
        CssLogger.getCssLogger(HostnameComputation.class);
    /**
     * Implements ComputationIfc interface.
     * @param _depFields
     *            the vector of fields on which compute operates.
     * @param _window
     *            the window object associated with the fields.
     * @return an Object array populated with following objects:
     *         <li> <code>Boolean.FALSE</code> or <code>Boolean.TRUE</code>
     *         <li> new value string
     *         <li> new field mask if changed else field mask
     */
    public final Object[] compute(final Vector<String> _depFields, 
            final Object _window) {
        LOG.enter("HostnameComputation::compute", new Object[]{_depFields, 
                    _window });
        Object[] r_newValues = new Object[3];
        r_newValues[0] = Boolean.FALSE;
        r_newValues[1] = null;
        // Defaults: no change, null value, mask 0.
        r_newValues[2] = new Integer(0);

        XWindow window = (XWindow) _window;
        // checking whether the window is under population
        if (0 == window.get_populating_window()) {
            String windowName = window.get_window_name();
            XField domainField = CSSUtilities.getField(windowName,
                   Constants.NMA_REQ_DOMAIN_NAME_FIELD);
            if (null != domainField) {
                XField hostField = CSSUtilities.getField(windowName,
                        Constants.NMA_REQ_HOST_NAME_FIELD);
                if (null != hostField) {
                    String domainValue = domainField.get_current_value();
                    // Any field state other than 0 counts as usable here, which is looser than the
                    // check for state 1 in the wizard.
                    if ((null != domainValue) && (!domainValue.equals("")) 
                            && (0 != domainField
                            .get_field_state())) {
                        String hostValue = hostField.get_current_value();
                        String deviceName = 
                                MetadataAcquisitionService.getDeviceName();
                        if (null != deviceName) {
                            // On other devices the result stays FALSE, so the host value is left
                            // as it is.
                            if (deviceName.equals("CONVBR") 
                                    || deviceName.equals("CONVCM")
                                    || deviceName.equals(
                                            "VPM")) { 
                                // hostname is editable
                                r_newValues[0] = Boolean.TRUE;
                                r_newValues[1] = hostValue;  
                            }
                        } else {
                            LOG.warn("deviceName is null");
                        }
                    } else {
                        // host is not editable
                        r_newValues[0] = Boolean.FALSE;
                        // With no usable domain the host is cleared and sysName is recomputed.
                        r_newValues[1] = "";
                        SysNameValidator.triggerSysNameUpdate(null);
                    }
                }
            }
        }
        LOG.exit("HostnameComputation::compute", r_newValues);
        return r_newValues;   
    }
}
