package css.metadata.common.validation;

import css.core.appservices.mas.MetadataAcquisitionService;
import css.core.util.CSSUtilities;
import css.core.util.CssLogger;

import java.util.Vector;

import pnm.config.configwindow.FieldValidatorIfc;
import pnm.config.configwindow.XField;

/**
 * This class validates the metadata field.
 * 
 * The value of "nmaDnsServiceIpRowStatus" decides if the fields can be
 * modified.
 *
 */

public class DnsRowStatusValidation implements FieldValidatorIfc {

    // Logger for DnsRowStatusValidation.java
    private static final CssLogger LOG = 
               CssLogger.getCssLogger(DnsRowStatusValidation.class);
               
    // Constants
    private static final int ROW_FIRST        = 0;
    private static final int ROW_SECOND       = 1;
    private static final int ROW_THIRD        = 2;
    private static final int ROWS_NUMBER      = 3;
    private static final String DEFAULT_IP_ADDRESS = "0.0.0.0";
    /**
     * Row statuses seen at the last check, shared by all instances. InitilizeRowStatus must fill
     * it before DnsIpValidation runs, or get(i) fails.
     */
    private static Vector<String> listPreviousValues =
                       new Vector<String>(ROWS_NUMBER);
    /**
     * Starts as true, so the first validation always applies the row rules.
     */
    private static boolean m_bIsChanged = true;
    
    /**
     * When the value on the row status fields changes to disabled, then
     * all the lower rows will be disabled.
     * 
     * @param _fieldObject 
     *                The field object that requires validation.
     * @param _fieldLabel 
     *                The field label for the field to which the validation
     *                code corresponds.
     * @param _fieldId 
     *                The field id for the field to which the validation code
     *                corresponds.
     * 
     * @return An object array of size 2. The first object indicates if the
     *         validation was successful(true) or failed(false). The second
     *         object specifies the message to display if validation fails.
     */
    public Object[] validate(final Object _fieldObject,
                             final Object _fieldLabel, final String _fieldId) {
        LOG.enter("validate", new Object[]{_fieldObject, _fieldLabel, 
                _fieldId });
       
        // Always reports success; this validator only enables, disables and resets fields.
        Object[] r_validationStatus = new Object[2];
                
        DnsIpValidation();    
        DomainnameHostnameValidation();  

        r_validationStatus[0] = Boolean.TRUE;
        r_validationStatus[1] = "";
        LOG.exit("validate");
        return r_validationStatus;
    }
    
    /**
     * Enables or disables the lower DNS rows depending on the row status
     * of the rows above them.
     *
     */
    public static void DnsIpValidation() {
        LOG.enter("DnsIpValidation");
        // Both tables are expected to hold at least ROWS_NUMBER rows; fewer make get(i) throw.
        Vector fieldsIP = CSSUtilities.getFieldInTable(
                            Constants.NETWORK_SERVICES_WINDOW_NAME,
                            Constants.NMA_REQ_IP_ADDRESS);

        Vector fieldsRowStatus = CSSUtilities.getFieldInTable(
                            Constants.NETWORK_SERVICES_WINDOW_NAME,
                            Constants.NMA_DNS_ROW_STATUS);

        Vector listCurrentValues = new Vector(ROWS_NUMBER);

        for (int i = 0; i < ROWS_NUMBER; i++) {
            listCurrentValues.add(((XField) fieldsRowStatus.get(i))
                                       .get_current_value());
        }
        for (int i = 0; i < ROWS_NUMBER; i++) {
            if (false == listPreviousValues.get(i).equals(
                                listCurrentValues.get(i))) {

                // A row status has changed since the last check.
                m_bIsChanged = true;
                break;
            }
        }
        // The rules run again only when a row status differs from the stored snapshot.
        if (true == m_bIsChanged) {
            // If the first row is disabled, all lower rows will be 
            // disabled.
            if (listCurrentValues.get(ROW_FIRST).equals(
                            Constants.STRING_DISABLED_VALUE)) {
                // When row 1 is disabled, rows 2 and 3 count as disabled at once, so the loop
                // below disables both.
                listCurrentValues.setElementAt(
                            Constants.STRING_DISABLED_VALUE, ROW_SECOND);
                listCurrentValues.setElementAt(
                            Constants.STRING_DISABLED_VALUE, ROW_THIRD);
            }
            // Walks upward from the last row; each row is enabled only if the row above it is
            // enabled. Row 1 is never changed here.
            for (int i = ROWS_NUMBER - 1; i > 0; i--) {
                if (((String) listCurrentValues.get(i - 1))
                               .equalsIgnoreCase(Constants.STRING_ENABLED_VALUE)) {

                    // Previous row is enabled, so enable this row's fields.
                    CSSUtilities.enableField((XField) fieldsIP.get(i));
                    CSSUtilities.enableField((XField) fieldsRowStatus.get(i));
                } else {

                    // Previous row is disabled, so disable this row's fields.
                    CSSUtilities.disableField((XField) fieldsIP.get(i));
                    CSSUtilities.setFieldCurrentValue((XField) 
                                fieldsIP.get(i), DEFAULT_IP_ADDRESS);
                    CSSUtilities.disableField((XField) fieldsRowStatus.get(i));
                    CSSUtilities.setFieldCurrentValue((XField) 
                                fieldsRowStatus.get(i), 
                                Constants.STRING_DISABLED_VALUE);
                    listCurrentValues.setElementAt(
                                Constants.STRING_DISABLED_VALUE, i);
                }
            }
            // Saves the statuses after the rules, so the forced disables count as seen and do not
            // cause another pass.
            for (int i = 0; i < ROWS_NUMBER; i++) {
                ((Vector) listPreviousValues).setElementAt(
                                listCurrentValues.get(i), i);
            }
            // Set the IsValueChanged flag false,to indicate that value is not 
            // changed. 
            m_bIsChanged = false;
        }
        LOG.exit("DnsIpValidation");
    }
    
    /** 
     * This method is used to enable/disable DomainName/HostName fields depending upon
     * first row status value of the table. 
     * 
     * 
     */
    public static void DomainnameHostnameValidation() {
        LOG.enter("DomainnameHostnameValidation");
        XField domainnameField = CSSUtilities.getField(Constants.
                                 NETWORK_SERVICES_WINDOW_NAME,Constants.
                                 NMA_REQ_DOMAIN_NAME_FIELD);
        XField hostnameField = CSSUtilities.getField(Constants.
                               NETWORK_SERVICES_WINDOW_NAME,Constants.
                               NMA_REQ_HOST_NAME_FIELD);
        Vector fieldInTable = CSSUtilities.getFieldInTable(Constants.
                               NETWORK_SERVICES_WINDOW_NAME, Constants.
                               NMA_DNS_ROW_STATUS);      
        // The domain and host fields depend only on row 1 of the status table.
        if ((null != fieldInTable.get(ROW_FIRST))
                            && (null != domainnameField)
                            && (null != hostnameField)) {   
             // To check first row value
             if (true == Constants.STRING_ENABLED_VALUE
                                   .equals(((XField) fieldInTable.get(ROW_FIRST))
                                   .get_current_value())) {
                   CSSUtilities.enableField(domainnameField);
                   String domainnameValue = domainnameField.get_current_value();
                   // The host field is enabled only when the domain is non-empty with state 1, and
                   // only on CONVBR, CONVCM or VPM; it is never disabled on this path.
                   if ((null != domainnameValue)
                             && (false == domainnameValue.equals(""))
                             && (1 == domainnameField
                             .get_field_state())) {
                        // To enable/disable hostname field depending
                        // upon deviceName.
                        String deviceName = MetadataAcquisitionService.
                                                    getDeviceName();
                        if ((null != deviceName)
                              && (deviceName.equals("CONVBR") 
                                      || deviceName.equals("CONVCM") 
                                      || deviceName.equals("VPM"))
                              && (null != hostnameField)) {
                              CSSUtilities.enableField(hostnameField);
                        }
                    }
            } else {
                   // When row 1 is not enabled, both names are cleared before being disabled.
                   CSSUtilities.setFieldCurrentValue(domainnameField, "");
                   CSSUtilities.disableField(domainnameField);
                   CSSUtilities.setFieldCurrentValue(hostnameField, "");
                   CSSUtilities.disableField(hostnameField);
            }
        } else {
            LOG.error("DomainnameHostnameValidation - one or more field is null!");
        }
        LOG.exit("DomainnameHostnameValidation");        
    }

    /**
     *  Initializing static member variable
     *
     */
    public static void InitilizeRowStatus() {
        LOG.enter("InitilizeRowStatus");
        // Fills the snapshot used by DnsIpValidation; it appends each time, so only the first
        // ROWS_NUMBER entries are ever compared.
        Vector fieldsRowStatus = CSSUtilities.getFieldInTable(
                                  Constants.NETWORK_SERVICES_WINDOW_NAME, 
                                  Constants.NMA_DNS_ROW_STATUS);

        for (int i = 0; i < ROWS_NUMBER; i++) {
            listPreviousValues.add(((XField) fieldsRowStatus.get(i))
                    .get_current_value());
        }
        LOG.exit("InitilizeRowStatus");
    }
}
