package css.metadata.common_cm.validation;

import css.core.util.CSSUtilities;
import css.core.util.CssConstants;
import css.core.util.CssLogger;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import pnm.config.configwindow.XField;
import pnm.config.configwindow.XWindow;
import pnm.config.misc.Constants;

/**
 * Static cache of the subsite table fields by row, filled by initialize; until then the getters
 * that read the maps throw a NullPointerException.
 */
public class CmSubSiteTable implements CssConstants, Constants {

	//Member(s)
	private static final CssLogger LOG = CssLogger.getCssLogger(CmSubSiteTable.class);
	//Hashtable of XFields rows <Object (row ID), XField[]>
	private static Hashtable<Object, XField[]> m_subSiteTable = null;
	//Vector of row Id's (Objects ..) used as index in the m_subSiteTable above -
	//in order to get a specific row by its 'Element index'
	private static Vector<Object> m_subSiteRowIdMap = null;

	/**
	 * Initialize the needed components for the subsite configuration table
	 * @param oCommonCmConstants component holding the specific string_id's
	 */
	public static void initialize(CommonCmConstants oCommonCmConstants) {

		LOG.enter("initialize", new Object[] { oCommonCmConstants });

		//Validate initialization parameters
		XWindow wnd = CSSUtilities.getWindow("cm_configuration");
		if (null != wnd && null != oCommonCmConstants) {
			// Each call rebuilds both maps from scratch, dropping any rows read earlier.
			initSubSiteConfigTable(wnd, oCommonCmConstants);
		} else {
			LOG.warn("Couldn't find window: cm_configuration");
		}

		LOG.exit("initialize");
	}

	/**
	 * Get whole row (array of XFields) from a the subsite-simulcast configuration with a specified
	 *  'Subsite element index'
	 * @param nIndex - Value of the 'Subsite element index' field in this row
	 * @return array of XFields from the row with the specified 'Subsite element index'
	 */
	public static XField[] getSubSiteElement(int nIndex) {
		LOG.enter("getSubSiteElement", new Object[] { Integer.valueOf(nIndex) });

		XField[] fields = null;
		try {
			// nIndex is the value of the element index field, not a position; gaps in the vector
			// hold null and give a warning, and an index out of range is caught below, so null is
			// returned.
			Object rowId = m_subSiteRowIdMap.get(nIndex);
			if (null != rowId) {
				fields = m_subSiteTable.get(rowId);
			} else {
				LOG.warn("Null data for element number " + nIndex);
			}
		} catch (Exception e) {
			LOG.error("getSubSiteElement - message", e);
		}

		LOG.exit("getSubSiteElement", fields);
		return fields;
	}

	/**
	 * Get whole row (array of XFields) from the subsite-simulcast configuration with a specific row ID
	 * @return array of XFields from the row with the specified row ID
	 */
	public static XField[] getSubSiteElement(Object oRowId) {
		LOG.enter("getSubSiteElement", new Object[] { oRowId });

		// No null check on the table or the key, so this needs initialize to have run first.
		XField[] fields = m_subSiteTable.get(oRowId);

		LOG.exit("getSubSiteElement", fields);
		return fields;
	}

	/**
	 * Get XField object from the subsite-simulcast configuration from a specified row index and specified field index
	 * within the row
	 * @param rowIndex the row 'Subsite element index'
	 * @param fieldIndex index field in the row (one of the CommonCmConstants ..._INDEX values)
	 * @return XField extracted object from the specified table row and specified field ID
	 */
	public static XField getSubSiteField(int rowIndex, int fieldIndex) {
		LOG.enter("getSubSiteField", new Object[] { Integer.valueOf(rowIndex), Integer.valueOf(fieldIndex) });

		XField retVal = null;
		XField[] row = getSubSiteElement(rowIndex);
		if (null != row && fieldIndex >= 0 && fieldIndex < row.length) {
			retVal = row[fieldIndex];
		} else {
			LOG.error("getSubSiteField - Requested element index out of the Subsite table bounds");
		}

		LOG.exit("getSubSiteField", retVal);
		return retVal;
	}

	/**
	 * Get XField object from the subsite-simulcast configuration from a specified row ID and specified field index
	 * within the row
	 * @param objRowId the row ID
	 * @param fieldIndex index field in the row (one of the CommonCmConstants ..._INDEX values)
	 * @return XField extracted object from the specified table row and specified field ID
	 */
	public static XField getSubSiteField(Object objRowId, int fieldIndex) {
		LOG.enter("getSubSiteField", new Object[] { objRowId, Integer.valueOf(fieldIndex) });

		XField retVal = null;
		XField[] row = getSubSiteElement(objRowId);
		// A negative fieldIndex is not checked here and throws ArrayIndexOutOfBoundsException.
		if (null != row && fieldIndex < row.length) {
			retVal = row[fieldIndex];
		} else {
			LOG.error("getSubSiteField - Requested element index out of the Subsite table bounds ");
		}

		LOG.exit("getSubSiteField", retVal);
		return retVal;
	}

	/**
	 * Get number rows (XField arrays) of the whole subsite-simulcast configuration table
	 * @return m_subSiteTable.size() - number of rows in the table
	 */
	public static int getSubSiteTableSize() {
		LOG.enter("getSubSiteTableSize");

		// Counts every distinct row id seen, including rows whose index field was missing or
		// non-numeric.
		int nRetVal = m_subSiteTable.size();

		LOG.exit("getSubSiteTableSize", Integer.valueOf(nRetVal));
		return nRetVal;
	}

	//************************** Implementation start *************************************
	/**
	 * Initialize the Subsite configuration XField's table by traversing the CM-Configuration window.
	 * Each row holds the subsite element index, subsite type, TX remote site ID, alias and link delay
	 * fields, whose names are acquired from the given constants component.
	 *
	 * @param oWindow - The window with dependencies
	 * @param oCM - The component from which the ID strings are acquired
	 */
	private static void initSubSiteConfigTable(XWindow oWindow, CommonCmConstants oCM) {
		LOG.enter("initSubSiteConfigTable", new Object[] { oWindow, oCM });

		try {
			//Initialize the Subsite XField's table
			m_subSiteTable = new Hashtable<Object, XField[]>();
			m_subSiteRowIdMap = new Vector<Object>();

			//Traverse all the TableFields and place the Subsite ones into the Subsite table

			Enumeration xfEn = oWindow.getTableFieldsInWindow();

			while (xfEn.hasMoreElements()) {
				XField subSiteConfigField = (XField) xfEn.nextElement();

				String fieldName = subSiteConfigField.get_field_name();
				Object rowId = subSiteConfigField.get_row_id();

				//Find the suitable row in the subsite table (create it, if not exist)
				XField[] row = m_subSiteTable.get(rowId);
				if (null == row) {
					// Columns a window lacks stay null in the row, so callers must check each
					// field they take.
					row = new XField[oCM.SUB_SITE_MAX_COLUMN];
					m_subSiteTable.put(rowId, row);
				}

				//Depending on the field type - add it in the matching column of the row

				if (fieldName.equalsIgnoreCase(oCM.getCM_SUB_SITE_NUM())) {
					row[oCM.CM_SUB_SITE_NUM_INDEX] = subSiteConfigField;

					// Add the rowId into the map for fast fetching
					try {
						int index = Integer.parseInt(subSiteConfigField.get_current_value());
						// The vector is grown so that the element index can be used directly as a
						// position; for example, index 7 in an empty vector sets its size to 8,
						// with positions 0 to 6 null.
						if (index >= m_subSiteRowIdMap.size()) {
							// A negative index makes setSize or set throw, and that is logged
							// below as a non-numeric value.
							m_subSiteRowIdMap.setSize(index + 1);
						}
						// If two rows share one element index, the later one read replaces the
						// earlier.
						m_subSiteRowIdMap.set(index, rowId);
					} catch (Exception e) {
						LOG.error("initSubSiteConfigTable - SubSite Element index field has a non-numeric value", e);
					}

				} else if (fieldName.equalsIgnoreCase(oCM.getCM_SUB_SITE_TYPE())) {
					row[oCM.CM_SUB_SITE_TYPE_INDEX] = subSiteConfigField;
				} else if (fieldName.equalsIgnoreCase(oCM.getCM_TX_REMOTE_SITE_ID())) {
					row[oCM.CM_TX_REMOTE_SITE_ID_INDEX] = subSiteConfigField;
				} else if (fieldName.equalsIgnoreCase(oCM.getCM_ALIAS())) {
					row[oCM.CM_ALIAS_INDEX] = subSiteConfigField;
				} else if (fieldName.equalsIgnoreCase(oCM.getCM_LINK_DELAY())) {
					row[oCM.CM_LINK_DELAY_INDEX] = subSiteConfigField;
				} else {
					LOG.error("initSubSiteConfigTable - Unexpected field in a SubSite table: " + fieldName);
				}
			}
		} catch (Exception e) {
			LOG.error("initSubSiteConfigTable - While waiting for SubSite table to be populated: ", e);
		}

		LOG.exit("initSubSiteConfigTable");
	}

}
