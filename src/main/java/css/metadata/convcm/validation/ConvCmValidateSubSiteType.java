/*
 * Checks each row of the conventional CM sub-site table, using the row's link type to set the
 * remote site id column. Type 1 copies the sub-site number into that column and makes it editable.
 * Type 255 writes the disabled marker and locks the column. The inherited row computation runs
 * afterwards.
 */
package css.metadata.convcm.validation;

import css.core.util.CssLogger;
import css.metadata.common_cm.validation.CmSubSiteTable;
import css.metadata.common_cm.validation.CommonCmConstants;

import pnm.config.configwindow.XField;
import pnm.ui.PnmField;

public class ConvCmValidateSubSiteType extends ConvCmSubSiteComputator
{

  /** Constants ===================================================*/
  /** Data ========================================================*/

  private static final CssLogger LOG = CssLogger
      .getCssLogger(ConvCmValidateSubSiteType.class);

  /** Ctor ========================================================*/

  public ConvCmValidateSubSiteType()
  {
    super();
  }

  /** Support Methods =============================================*/

  protected void setRemoteSiteId(String remId, int type, XField field)
  {
    LOG.enter("setRemoteSiteId");

    // For example, sub-site number "3" with type 1 sets the remote site id to "3".
    if (ConvCmConstants.CM_SUB_SITE_LINK_ENABLED_VALUE == type)
    {
      field.set_current_value(remId);
      // Both the XField model and the displayed table cell are written, which keeps the two in
      // step.
      PnmField.setTableCellValue(field.get_table_id(), field.get_row_id(),
          field.get_column_id(), remId);
      PnmField.setEditable(field.get_field_id(), true);
    }
    else if (ConvCmConstants.CM_SUB_SITE_LINK_DISABLED_VALUE == type)
    {
      // The disabled marker replaces any earlier id, in both the model and the cell.
      field.set_current_value(CommonCmConstants.CM_TX_REMOTE_SITE_ID_DISABLED_STRING);
      PnmField.setTableCellValue(field.get_table_id(), field.get_row_id(),
          field.get_column_id(), CommonCmConstants.CM_TX_REMOTE_SITE_ID_DISABLED_STRING);
      PnmField.setEditable(field.get_field_id(), false);
    }

    LOG.exit("setRemoteSiteId");
  }

  protected void validateRow(int row)
  {
    LOG.enter("validateRow", new Object[]
    { new Integer(row) });

    // Columns of the sub site table: number, type and remote site id
    XField num = CmSubSiteTable.getSubSiteField(row, CommonCmConstants.CM_SUB_SITE_NUM_INDEX);
    XField type = CmSubSiteTable.getSubSiteField(row,
        CommonCmConstants.CM_SUB_SITE_TYPE_INDEX);
    XField remSiteId = CmSubSiteTable.getSubSiteField(row,
        CommonCmConstants.CM_TX_REMOTE_SITE_ID_INDEX);

    // If any column is missing, the row is only logged and the inherited validateRow is skipped.
    if (null != num && null != type && null != remSiteId)
    {
      // Integer.parseInt throws NumberFormatException if the type value is not numeric.
      setRemoteSiteId(num.get_current_value(), Integer.parseInt(type
          .get_current_value()), remSiteId);

      // Runs after the remote site id has been updated, so the inherited checks see the new value.
      super.validateRow(row);
    }
    else
    {
      LOG
          .warn("validateRow - got null fields, will not compute them.");
    }

    LOG.exit("validateRow");
  }

}
