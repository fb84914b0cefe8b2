package css.metadata.common.validation;

import css.core.util.CSSUtilities;
import css.core.util.CssConstants;
import css.core.util.CssLogger;
import css.core.util.popup.ErrorPopup;

import java.util.Vector;

import pnm.config.configwindow.XField;
import pnm.config.deviceIfc.ObjectValidatorIfc;
import pnm.ui.PnmField;

/**
 * This class validates network service fields when a file write is triggered.
 * 
 *
 */
public class NetworkServicesWriteValidator
    implements ObjectValidatorIfc, CssConstants {

    /** The traditional Logger object. */
    private static final CssLogger LOG = CssLogger
        .getCssLogger(NetworkServicesWriteValidator.class);
    /**
     * The ObjectValidatorIfc method.
     * 
     * @param _parameters
     *            parameters passed in from configuration files
     * @return if all the form fields are valid
     */
    public boolean validate(final Object[] _parameters) {
        LOG.enter("validate", new Object[] {_parameters });
        boolean r_isValid = true;

        // The first parameter is the write command; _parameters must have at least one element.
        Object command = _parameters[0];

        // "save" and "save as" are allowed without a domain; only other write commands require it.
        if (!("save".equals(command) || "save as".equals(command))) {
            r_isValid = checkDomainName();
        }

        LOG.exit("validate", Boolean.valueOf(r_isValid));
        return r_isValid;
    }
    
    /**
     * This method checks if domain name is populated if first row status 
     *  for the table is enabled.
     * 
     * @return the boolean (true if the domain name field is properly populated, 
     *         false otherwise)
     */
    private static boolean checkDomainName() {
        LOG.enter("checkDomainName");

        boolean r_isValid = true;
        ErrorPopup errPop = new ErrorPopup();
        
        XField fieldDomain = CSSUtilities.getField(
                Constants.NETWORK_SERVICES_WINDOW_NAME, 
                Constants.NMA_REQ_DOMAIN_NAME_FIELD);
        Vector fieldInTable = CSSUtilities.getFieldInTable(Constants.
                NETWORK_SERVICES_WINDOW_NAME, Constants.
                NMA_DNS_ROW_STATUS);
        if ((null != fieldDomain) && (null != fieldInTable)) {
            
            XField fieldNmaDnsServiceRowStatus1 = 
                                  (XField) fieldInTable.get(0);
           
            // A domain is required only when DNS row 1 is enabled; null or empty fails.
            if ((null != fieldNmaDnsServiceRowStatus1)
                      && (Constants.STRING_ENABLED_VALUE.equals(
                      fieldNmaDnsServiceRowStatus1.get_current_value()))
                      && ((null == fieldDomain.get_current_value()) 
                      || (fieldDomain.get_current_value().equals("")))) {
                // Marks the field invalid and shows the indicator (value 2) before showing the
                // error.
                fieldDomain.set_change_indicator(2);
                PnmField.setIndicator(fieldDomain.get_field_id(), 2);
                fieldDomain.set_is_valid(0);
                errPop.display("css018.domain_name_required");
                r_isValid = false;
            }   
        }
        LOG.exit("checkDomainName", Boolean.toString(r_isValid));
        return r_isValid;
    }
}
