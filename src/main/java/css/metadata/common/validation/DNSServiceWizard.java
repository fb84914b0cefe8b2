package css.metadata.common.validation;

import css.core.appservices.mas.MetadataAcquisitionService;
import css.core.util.CSSUtilities;
import css.core.util.CssConstants;
import css.core.util.CssErrorCodes;
import css.core.util.CssLogger;
import css.core.util.Devices;
import css.core.util.ipplan.IPPlanBean;
import css.core.util.ipplan.IPPlanWizardGUI;

import javax.swing.SwingUtilities;

import pnm.config.configwindow.XField;
import pnm.config.misc.AbstractConfigButtonAppln;
import pnm.util.EngineUtilities;

/**
 * This class displays the Wizard and populates the respective fields. 
 */
public class DNSServiceWizard extends AbstractConfigButtonAppln implements 
    Runnable, CssConstants, CssErrorCodes, Constants {

    /**
     * Window and field names used only to read the site ID and channel number for each device
     * type.
     */
    private static final String CM_SITE_WINDOW = "cm_site";
    private static final String CM_SITE_ID = "cmSiteID";
    private static final String CONVBR_SITE_WINDOW = "convbr_site";
    private static final String CONVBR_CHANNEL_NUMBER = 
        "convbr_channel_num";
    private static final String CONVBR_CHANNEL_WINDOW = "br_channel";
    private static final String CONVCM_SITE_WINDOW = "convcm_site";
    private static final String CONVCM_SITE_ID = "convCMSiteID";
    private static final String CONVCM_CHANNEL_WINDOW = "cm_channel";
    private static final String CONVCM_CHANNEL_NUMBER = 
        "cmChannelNumber";
    private static final String HPDBR_SITE_WINDOW = "hpdbr_site";
    private static final String HPDBR_SITE_ID = "brSiteId";
    private static final String LSS_SITE_WINDOW = "lss_site";
    private static final String LSS_SITE_ID = "site_id";
    private static final String HPDSC_SITE_WINDOW = "hpdsc_site";
    private static final String ISR_SITE_WINDOW = "isr_site";
    private static final String RDM_SITE_WINDOW = "rdm_site";
    /**
     * SSC and ISC both read their site ID from the same window name.
     */
    private static final String SSC_SITE_WINDOW = "site_window";
    private static final String ISC_SITE_WINDOW = "site_window";
    private static final String SXC_SITE_WINDOW = "sxc_site";
    private static final String SXC_SITE_ID = "sxcSiteInstanceID";
    private static final String SC_SITE_ID = "scSiteID";
    private static final String BR_SITE_ID = "brSiteID";

    /**
     * The logger associated with this class.
     */
    private static final CssLogger LOG = 
        CssLogger.getCssLogger(DNSServiceWizard.class);
    /**
     * Constructor.
     */
    public DNSServiceWizard() {
        LOG.enter("DNSServiceWizard");
        LOG.exit("DNSServiceWizard");
    }

    /**
     * This method is called when the user invokes the configuration button 
     * for this action control (button). Schedules the IPPlan Wizard to be
     * displayed. On successful completion of the wizard, the current window
     * fields are populated with data provided by the wizard.
     * 
     * @param _object
     *            The action-control button object
     */
    public void configButtonPressed(Object _object) {
        LOG.enter("configButtonPressed", new Object[]{_object});
        // Defers the wizard to the Swing event thread; run() builds and shows the dialog there,
        // not inside the button callback.
        SwingUtilities.invokeLater(this);
        LOG.exit("configButtonPressed");
    }
    
    /**
     * This method outputs the IPPlan Wizard component.
     *  
     */
    public void run() {
        // Reads the current window fields, seeds the IPPlan bean with them, shows the wizard, and
        // on OK writes the results back for only some device types.
        LOG.enter("run");
        // this is a flag to determine if the domain value needs to be updated
        int domainFlag = 0;
        // channel number passed to the IPPlan bean
        int channelNumber = 0;
        // logical site id passed to the IPPlan bean
        int siteId = 0;
        // When IPPlan Wizard is displayed, following boolean argument will be 
        // passed to IPPlan.setSysName. IPPlan will set the sysName, if 
        // this boolean argument is true. True indicates sysName can be 
        // overwritten. False indicates sysName can't overwritten.
        boolean sysNameFlag = true;
        // Get the device id of the selected device.
        Devices deviceId = MetadataAcquisitionService.getDeviceId();
     
        // Create the wizard for the selected device.
        IPPlanWizardGUI gui = new IPPlanWizardGUI(deviceId);
        
        // Set up the site ID
        switch (deviceId) {
            // Each device reads its site and channel from its own window; a missing field or one
            // that fails to parse leaves 0.
            case CM: {
                siteId = getFieldValueAsInt(CM_SITE_WINDOW,
                        CM_SITE_ID, 0);
                break;
            }
            case CONVBR: {
                channelNumber = getFieldValueAsInt(CONVBR_CHANNEL_WINDOW,
                        CONVBR_CHANNEL_NUMBER, 0);
                siteId = getFieldValueAsInt(CONVBR_SITE_WINDOW,
                        BR_SITE_ID, 0);
                break;
            }
            case CONVCM: {
                channelNumber = getFieldValueAsInt(CONVCM_CHANNEL_WINDOW, 
                        CONVCM_CHANNEL_NUMBER, 0);
                siteId = getFieldValueAsInt(CONVCM_SITE_WINDOW,
                        CONVCM_SITE_ID, 0);
                break;
            }
            case HPDBR: {
                siteId = getFieldValueAsInt(HPDBR_SITE_WINDOW,
                        HPDBR_SITE_ID, 0);
                break;
            }
            case HPDSC: {
                siteId = getFieldValueAsInt(HPDSC_SITE_WINDOW,
                        SC_SITE_ID, 0);
                break;
            }
            case LSS: {
                siteId = getFieldValueAsInt(LSS_SITE_WINDOW,
                        LSS_SITE_ID, 0);
                break;
            }
            case SSC: {
                siteId = getFieldValueAsInt(SSC_SITE_WINDOW,
                        SC_SITE_ID, 0);
                break;
            }
            case RDM: {
                siteId = getFieldValueAsInt(RDM_SITE_WINDOW,
                        SC_SITE_ID, 0);
                break;
            }
            case ISC: {
                siteId = getFieldValueAsInt(ISC_SITE_WINDOW,
                        SC_SITE_ID, 0);
                break;
            }
            case ISR: {
                siteId = getFieldValueAsInt(ISR_SITE_WINDOW,
                        BR_SITE_ID, 0);
                break;
            }
            case SMARTX: {
                siteId = getFieldValueAsInt(SXC_SITE_WINDOW,
                        SXC_SITE_ID, 0);
                break;
            }
            // These devices pass site 0 and channel 0 to the bean.
            case VPM:
            case GCPBR:
            case GCPCSC:
            case GCPCM:
            case GCPTS:
            default:
                break;
        }
        
        // Set up the IPPlan bean
        IPPlanBean ipPlanBean = gui.getIpPlanBean();
        ipPlanBean.setChannelNumber(channelNumber);
        ipPlanBean.setLogicalSiteId(siteId);
        
        // Need to acquire the host and domain information to perform 
        // additional validation to ensure hostname and domainname
        // are correctly populated in the window fields.
        XField field = CSSUtilities.getField(
                NETWORK_SERVICES_WINDOW_NAME, NMA_REQ_DOMAIN_NAME_FIELD);
        if (null != field) {
            // A field state of 1 marks the domain field as usable; only then are domain and host
            // written back after the wizard.
            domainFlag =  (field.get_field_state() == 1) ? 1 : 0;
        }
        String configuredHost = getFieldValueAsString(
                NETWORK_SERVICES_WINDOW_NAME, NMA_REQ_HOST_NAME_FIELD, "");
        String configuredDomain = getFieldValueAsString(
                NETWORK_SERVICES_WINDOW_NAME, NMA_REQ_DOMAIN_NAME_FIELD, "");
        String configuredSysName = getFieldValueAsString(
                NETWORK_SERVICES_WINDOW_NAME, SYS_NAME_FIELD, "");
        
        // If host field is empty, but sysname is populated, we expect
        // sysname to be <host>.<domain> so lets try to parse it out so we can
        // provide a better default to the user
        if ((null == configuredHost || (null != configuredHost 
                                        && 0 >= configuredHost.length())) 
                                    && null != configuredSysName 
                                    && 0 < configuredSysName.length()) {
            // Takes the text before the first dot as the host, e.g. "node1.example.net" gives
            // "node1". With no dot the host stays empty.
            int indexOf = configuredSysName.indexOf(".");
            if (-1 < indexOf) {
                configuredHost = configuredSysName.substring(0, indexOf);
            }
        }
        // If information for Host and domain is available, use it
        if (null != configuredHost && 0 < configuredHost.length() 
                && null != configuredDomain && 0 < configuredDomain.length()) {
            ipPlanBean.setHostAndDomain(configuredHost, configuredDomain);
            // Since Host and Domain are populated, don't overwrite sysname
            sysNameFlag = false;
        } else {
            // Otherwise lets see if at least domain field is available and use
            // it if possible.
            if (null != configuredDomain && 0 < configuredDomain.length()) {
                ipPlanBean.setDataByDomainOnly(configuredDomain);
                // Domain is populated, so don't overwrite sysname field
                sysNameFlag = false;
            } else if (null != configuredHost && 0 < configuredHost.length()) {
                ipPlanBean.setDataByHostOnly(configuredHost);
                // Host is populated, so don't overwrite sysname field
                sysNameFlag = false;
            }
        }
        // sysName is available, use it
        if (null != configuredSysName && 0 < configuredSysName.length()) {
            // An empty sysName is never passed on, so the bean keeps its own value.
            ipPlanBean.setSysName(configuredSysName, sysNameFlag);
        }
        
        // If no subnet has been picked, default to the first one
        if (null == ipPlanBean.getSubnet()) {
            // Makes sure a subnet is selected before the dialog first shows.
            ipPlanBean.setFirstSubnet();
        }
        // Refreshes the dialog from the bean after all the values above are set.
        gui.update();
        // Fields are written back only when showDialog returns 0; any other result leaves the
        // window as it was.
        if (0 == IPPlanWizardGUI.showDialog(
                EngineUtilities.getMainApplicationWindow(), gui)) {
            // we have updated the data in the ipplan bean, lets copy the bean 
            // values to local variables
            String hostName = ipPlanBean.getHostName();
            String domain = ipPlanBean.getDomain();
            String sysName = ipPlanBean.getSysName();

            // if we originally found a usable domain value need to set it
            if (1 == domainFlag) {
                CSSUtilities.setFieldCurrentValue(NETWORK_SERVICES_WINDOW_NAME, 
                        NMA_REQ_DOMAIN_NAME_FIELD, domain);
            }
            
            // Only CONVBR, CONVCM, VPM and GCPCSC write sysName back; the rest only get the domain
            // update above.
            switch (deviceId) {
                case CONVBR:
                case CONVCM: {
                    // if we originally found a usable domain value need to set
                    // host as well
                    if (1 == domainFlag) {
                        CSSUtilities.setFieldCurrentValue(
                                NETWORK_SERVICES_WINDOW_NAME, 
                                NMA_REQ_HOST_NAME_FIELD, hostName);
                   }
                    // sysName always needs to be set.
                    CSSUtilities.setFieldCurrentValue(
                            NETWORK_SERVICES_WINDOW_NAME, SYS_NAME_FIELD,
                            sysName);
                    break;
                }
                case VPM: {
                    // if we originally found a usable domain value need to set
                    // host as well
                    if (1 == domainFlag) {
                        CSSUtilities.setFieldCurrentValue(
                                NETWORK_SERVICES_WINDOW_NAME, 
                                NMA_REQ_HOST_NAME_FIELD, hostName);
                    }
                    // sysName always needs to be set.
                    CSSUtilities.setFieldCurrentValue(
                            NETWORK_SERVICES_WINDOW_NAME, 
                            SYS_NAME_FIELD, sysName);
                    break;
                }
                case GCPCSC: {
                    // Only sysName needs to be set.
                    CSSUtilities.setFieldCurrentValue(
                            NETWORK_SERVICES_WINDOW_NAME, 
                            SYS_NAME_FIELD, sysName);
                    break;
                }
                case ISC:
                case SSC:
                case RDM:
                case HPDSC:
                case ISR:
                case CM:
                case LSS:
                case HPDBR:
                case SMARTX:
                case GCPCM:
                case GCPBR:
                case GCPTS:
                default:
                    // nothing else to set for all other devices
                    break;
            }
           
        }
        
        LOG.exit("run");
    }

    /**
     * To get configured value for the given field. If the field is
     * not available, the default value is returned.
     * <p>
     * 
     * @param _windowName
     * @param _fieldName
     * @param _defaultValue
     * @return the configured or default value
     */
    private String getFieldValueAsString(final String _windowName,
            final String _fieldName, final String _defaultValue) {
        
        LOG.enter("getFieldValueAsString", new Object[]{_windowName, _fieldName, 
                    _defaultValue});
        
        // Returns the field's value even when it is null or empty; the default is used only when
        // the field does not exist.
        String r_value = _defaultValue;

        XField field = CSSUtilities.getField(_windowName, _fieldName);

        if (null != field) {
            // field is found, try to get configured value
            r_value = field.get_current_value();            
        }        
        LOG.exit("getFieldValueAsString", r_value);
        return r_value;
    }

    /**
     * To get configured value for the given field as an int. If the field is
     * not available, the default value is returned.
     * <p>
     * 
     * @param _windowName
     * @param _fieldName
     * @param _defaultValue
     * @return the configured or default value
     */
    private int getFieldValueAsInt(final String _windowName,
            final String _fieldName, final int _defaultValue) {
        
        LOG.enter("getFieldValueAsInt", new Object[]{_windowName, _fieldName, 
                    _defaultValue});
        
        int r_value = _defaultValue;

        // CSSUtilities.parseInt gets the default as its second argument and is expected to fall
        // back to it on bad input.
        XField field = CSSUtilities.getField(_windowName, _fieldName);

        if (null != field) {
            // field is found, try to get configured value
            r_value = CSSUtilities.parseInt(field.get_current_value(), 
                    _defaultValue);            
        }        
        LOG.exit("getFieldValueAsInt", r_value);
        return r_value;
    }
}
