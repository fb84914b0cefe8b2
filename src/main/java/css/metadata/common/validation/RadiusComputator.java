package css.metadata.common.validation;

import css.core.util.CSSUtilities;
import css.core.util.CssConstants;
import css.core.util.CssLogger;

import java.util.Vector;

import pnm.config.configwindow.ComputationIfc;
import pnm.config.configwindow.XField;
import pnm.config.configwindow.XWindow;

/**
 * This class contains methods responsible for providing Radius Server fields dependences on the
 * client side. It manages validation of the RadiusServiceFQDN table and parameters.
 * It is running on any changes inside that table.
 * <p>
 *
 */
public class RadiusComputator implements ComputationIfc, CssConstants, Constants {

	private static final CssLogger LOG = CssLogger.getCssLogger(RadiusComputator.class);

    private static final String KEY_DEFAULT = "AAAAA";   // Default Radius key
    public static final String FQDN_DEFAULT = "";        // Default Radius server address

    private static final String ROW_STATUS_DEFAULT = "2";  // Default row status
    private static final int ROWS = 3;                    // Number of rows in table

    private static final String INDEX_NAME = "nmaRadiusServiceFqdnIndex";
    public  static final String FQDN_NAME = "nmaRadiusServiceFqdn";
    private static final String KEY_NAME = "nmaRadiusServiceFqdnSpecificKey";
    private static final String ROW_STATUS_NAME = "nmaRadiusServiceFqdnRowStatus";

    /**
     * This method provides the initial validation of fields while loading the window
     *
     */
    public static void initialValidation() {
		LOG.enter("initialValidation");

        // Rows are numbered 1..ROWS by the value of the index field, not by position in the table,
        // so row 1 is the first FQDN and row ROWS the last.
        for (int nRowIndex = 1; nRowIndex <= ROWS; nRowIndex++){

            String sRowIndex = String.valueOf(nRowIndex);
            XField oCurrentFqdn = getFieldInRow("network_services", FQDN_NAME, sRowIndex);
            XField oCurrentKey = getFieldInRow("network_services", KEY_NAME, sRowIndex);
            XField oCurrentStatus = getFieldInRow("network_services", ROW_STATUS_NAME, sRowIndex);
            XField oNextFqdn = null;
            // The last row has no successor, so oNextFqdn stays null there and the null check
            // below lets it pass only for that row.
            if (nRowIndex < ROWS){
                oNextFqdn = getFieldInRow("network_services", FQDN_NAME, String.valueOf(nRowIndex + 1));
            }
            // A row is skipped whole when any field it touches is missing, so no row is ever left
            // half enabled and half disabled.
            if ((null == oCurrentFqdn) || (null == oCurrentKey) || (null == oCurrentStatus) || ((null == oNextFqdn) && (nRowIndex != ROWS))){
                // In case when any of fields included into analyze is not accessible the validation could not be done
                LOG.warn("Cannot find Radius fields: nRowIndex = " + nRowIndex + ", oCurrentFqdn = " + oCurrentFqdn +
                         ", oCurrentKey = " + oCurrentKey + ", oCurrentStatus = " + oCurrentStatus +
                         ", oNextFqdn = " + oNextFqdn);
                continue;
            }
            oCurrentFqdn.set_default_value(FQDN_DEFAULT);      // Fixing of default value of current FQDN field
            String sFqdnValue = oCurrentFqdn.get_current_value();          // Acquire FQDN value for current row
            // An empty FQDN blanks the following row: its FQDN is reset and disabled, so a later
            // row can only be filled once every earlier row is.
            if (null == sFqdnValue || FQDN_DEFAULT.equals(sFqdnValue)){    // If FQDN for current row is not defined...
                CSSUtilities.setFieldValue(oCurrentFqdn, FQDN_DEFAULT);    // ...set its value for default....
                if (null != oNextFqdn){
                    CSSUtilities.disableField(oNextFqdn);
                    CSSUtilities.setFieldValue(oNextFqdn, FQDN_DEFAULT);   // ...set value to default and disable the next radius FQDN's
                }
                CSSUtilities.disableField(oCurrentKey);                    // and key
                CSSUtilities.setFieldValue(oCurrentKey, KEY_DEFAULT);      // ...also set key to default
                CSSUtilities.disableField(oCurrentStatus);                 // and status
                CSSUtilities.setFieldValue(oCurrentStatus, ROW_STATUS_DEFAULT); // ...set status to default
            } else {
                // A defined FQDN only enables the next FQDN field; its value is kept, and the next
                // pass of the loop decides that row's key and status.
                if (null != oNextFqdn){
                    CSSUtilities.enableField(oNextFqdn);
                }
                CSSUtilities.enableField(oCurrentKey);
                CSSUtilities.enableField(oCurrentStatus);
            }
        }
        LOG.exit("initialValidation");
    }

    /**
     * Returns the field psFieldId in the row whose index field holds psRowIndex, or null if any
     * argument is null or either lookup finds nothing.
     */
    public static XField getFieldInRow(String psWindowId, String psFieldId, String psRowIndex){
        LOG.enter("getFieldInRow", new Object[] {psWindowId, psFieldId, psRowIndex});

        XField oReturn = null;
        if (null != psWindowId && null != psFieldId && null != psRowIndex){
            try {
                // Field with proper index selected
                Object oRowId = null;
                // The index value is matched as a string, so "1" and "01" name different rows.
                Vector vFields = CSSUtilities.getFieldInTable(psWindowId, INDEX_NAME);
                for (int nIndex = 0; nIndex < vFields.size(); nIndex++){
                    XField oIndexField = (XField) vFields.get(nIndex);
                    String sRowIndex = oIndexField.get_current_value();
                    if (psRowIndex.equals(sRowIndex)) {
                        oRowId = oIndexField.get_row_id();
                        break;
                    }
                }
                // The row id found through the index field ties the two column lookups together;
                // fields from different columns of one row share it.
                if (null != oRowId){
                    // From row with selected index to instance of XField
                    vFields = CSSUtilities.getFieldInTable(psWindowId, psFieldId);
                    for (int nIndex = 0; nIndex < vFields.size(); nIndex++){
                           XField oRadiusField = (XField) vFields.get(nIndex);
                           if (oRowId.equals(oRadiusField.get_row_id())) {
                               oReturn = oRadiusField;
                               break;
                           }
                    }
                } else {
                    LOG.error("getFieldInRow - Cannot find row ID: p_sRowIndex = " + psRowIndex);
                }
            } catch (NumberFormatException nfe){
                LOG.error("getFieldInRow - NumberFormatException", nfe);
            }
        }

        LOG.exit("getFieldInRow", oReturn);
        return oReturn;
    }

	//*******************************************
	//   Implement ComputationIfc
	//*******************************************

	/**
	 * This method is called when a parameter of the RadiusServiceFQDN table has changed its value.
	 * It enables or disables the key, status and next FQDN fields of the row depending on
	 * whether the FQDN of the row is defined.
	 * <p>
	 * Note: "populating_window" property - nothing is done while the window is populating.
	 */
	public Object[] compute(Vector params, Object oWindowObject) {
    	LOG.enter("compute", new Object[]{params, oWindowObject});

    	// The same result is returned whatever happens below, including after an error or while
    	// the window is populating.
    	Object[] aoReturn = new Object[] { Boolean.FALSE, "1", new Integer(0) };
		try {

	        XWindow oWindow = (XWindow) oWindowObject;

        	if (null == oWindowObject || null == params) {
			    LOG.error("compute: Bad invocation of compute()!");
        	} else if (0 != oWindow.get_populating_window()){
            	// Don't do anything if the populating window is in progress
                LOG.warn("compute: Window is populating - do nothing");
            } else {

            String sWindowName = oWindow.get_window_name();
            String sRowIndex = null;
            String sFieldValue = null;
            // See what operation is being performed
            for (int vIndex  = 0; vIndex < (params.size() - 1); vIndex += 2) {
	            // get the value of the field being changed.
	            String sFieldName = (String)params.get(vIndex);

                if (FQDN_NAME.equals(sFieldName)){
                    sFieldValue = (String) params.get(vIndex + 1);
                } else if (INDEX_NAME.equals(sFieldName)){
                    sRowIndex = (String) params.get(vIndex + 1);
                }
            } // for vIndex ...

            // Both the changed FQDN and the row index must be present; a change with only the
            // index gives no result and no log entry.
            if ((null != sRowIndex) && (null != sFieldValue)){
                // Search for other necessary fields
                XField oCurrentKey = getFieldInRow(sWindowName, KEY_NAME, sRowIndex);
                XField oCurrentStatus = getFieldInRow(sWindowName, ROW_STATUS_NAME, sRowIndex);
                XField oNextFqdn = null;
                // A non-numeric index throws here and is caught by the outer handler, so nothing
                // on the row is changed.
                int nRowIndex = Integer.parseInt(sRowIndex);
                if (nRowIndex < ROWS){
                    oNextFqdn = getFieldInRow(sWindowName, FQDN_NAME, String.valueOf(nRowIndex + 1));
                }
                if ((null != oCurrentKey) && (null != oCurrentStatus)){
                    // Check and adjust field values and status
                    if (FQDN_DEFAULT.equals(sFieldValue)) {
                        // Values are written only when they differ from the defaults, which avoids
                        // firing changes on fields that already hold them.
                        if (!KEY_DEFAULT.equals(oCurrentKey.get_current_value())){
                            CSSUtilities.setFieldCurrentValue(oCurrentKey, KEY_DEFAULT);
                        }
                        CSSUtilities.disableField(oCurrentKey);
                        if (!ROW_STATUS_DEFAULT.equals(oCurrentStatus.get_current_value())){
                            CSSUtilities.setFieldCurrentValue(oCurrentStatus, ROW_STATUS_DEFAULT);
                        }
                        CSSUtilities.disableField(oCurrentStatus);
                        // Only the next FQDN is cleared here; rows beyond it are handled when
                        // their own FQDN change arrives.
                        if (null != oNextFqdn){
                            if (!FQDN_DEFAULT.equals(oNextFqdn.get_current_value())){
                                CSSUtilities.setFieldCurrentValue(oNextFqdn, FQDN_DEFAULT);
                            }
                            CSSUtilities.disableField(oNextFqdn);
                        }
                    } else {
                        CSSUtilities.enableField(oCurrentKey);
                        CSSUtilities.enableField(oCurrentStatus);
                        if (null != oNextFqdn){
                            CSSUtilities.enableField(oNextFqdn);
                        }
                    }
                } else {
                    LOG.warn("compute: Error while searching for fields: sRowIndex = " + sRowIndex +
                             ", oCurrentKey = " + oCurrentKey + ", oCurrentStatus = " + oCurrentStatus);
                }
            } else if (null == sRowIndex){
                // This logs only a missing row index; a missing FQDN value with a present index is
                // passed over silently.
                LOG.warn("compute: Error while exctercting field values: sRowIndex = " + sRowIndex +
                         ", sFieldValue = " + sFieldValue);
            }
            }
    	}
    	catch (Exception e) {
    		LOG.error("compute - exception thrown", e);
    	}

		LOG.exit("compute", aoReturn);
		return aoReturn;
	} // compute

} // class RadiusComputator
