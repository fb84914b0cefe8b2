package css.metadata.common.validation;

import css.core.util.CSSUtilities;
import css.core.util.CssConstants;
import css.core.util.CssLogger;

import pnm.config.deviceIfc.ObjectValidatorIfc;

/**
 * This class sets up the network service fields after a device's configuration is read into the
 * window.
 *
 */
public class NetworkServicesReadValidator
    implements ObjectValidatorIfc, CssConstants {

    /** The traditional Logger object. */
    private static final CssLogger LOG = CssLogger
        .getCssLogger(NetworkServicesReadValidator.class);

    /**
     * The ObjectValidatorIfc method.
     * 
     * @param _parameters
     *            parameters passed in from configuration files
     * @return true, the read is always accepted
     */
    public boolean validate(final Object[] _parameters) {
        LOG.enter("validate", new Object[] {_parameters });
        boolean r_isValid = true;

        // The steps below work on this window's fields, so they run only once it exists.
        CSSUtilities.waitForWindowReady(Constants.NETWORK_SERVICES_WINDOW_NAME);
        // The DNS row status snapshot must be filled before the first row status change.
        DnsRowStatusValidation.InitilizeRowStatus();
        // The test shows the result: a filled radius row stays editable, the first empty row below
        // it is opened for entry and the rest are locked.
        RadiusComputator.initialValidation();

        LOG.exit("validate", Boolean.valueOf(r_isValid));
        return r_isValid;
    }
}
