package css.metadata.convcm.validation;

import css.core.util.CSSUtilities;
import css.core.util.CssConstants;
import css.core.util.CssLogger;
import css.metadata.common_cm.validation.CmSubSiteTable;
import css.metadata.common_cm.validation.CommonCmConstants;

import java.util.Vector;

import pnm.config.configwindow.ComputationIfc;
import pnm.config.configwindow.XField;
import pnm.config.configwindow.XWindow;

/**
 * Implements ComputationIfc.
 * <br>
 * This class is called when a cell of the cm_configuration sub site table or the simulcast
 * operation changes. It validates every row of the sub site table.
 */
public class ConvCmSubSiteComputator implements ComputationIfc, CssConstants
{
  /** Data ========================================================*/

  private static final CssLogger LOG = CssLogger
      .getCssLogger(ConvCmSubSiteComputator.class);

  /** Ctor ========================================================*/

  public ConvCmSubSiteComputator()
  {
    super();
  }

  /** Support Methods =============================================*/

  /**
   * Implements ComputationIfc interface.
   * @param _depFields
   *            the vector of fields on which compute operates.
   * @param _window
   *            the window object associated with the fields (convcm_site or cm_configuration).
   * @return an Object array populated with following objects:
   *         <li> <code>Boolean.FALSE</code>, the fired field keeps its value
   *         <li> null
   *         <li> field mask 0
   */
  public Object[] compute(final Vector<String> _depFields, final Object _window)
  {
    LOG.enter("compute", new Object[]{_depFields, _window});

    // FALSE leaves the fired field's value alone; this computation only enables and disables
    // fields.
    Object[] r_newValues = new Object[]{Boolean.FALSE, null, Integer.valueOf(0)};

    XWindow window = (XWindow) _window;
    // checking whether the window is under population
    if (0 == window.get_populating_window())
    {
      // The sub site table is read from cm_configuration whatever window fired.
      CmSubSiteTable.initialize(new ConvCmConstants());

      // Element numbers may start at 0 or 1; an index without a row is passed over.
      for (int row = 0; row <= CmSubSiteTable.getSubSiteTableSize(); row++)
      {
        validateRow(row);
      }
    }

    LOG.exit("compute", r_newValues);
    return r_newValues;
  }

  /**
   * Disables the alias and link delay of a row whose remote site id is disabled, and enables
   * them otherwise.
   *
   * @param row the row 'Subsite element index'
   */
  protected void validateRow(int row)
  {
    LOG.enter("validateRow", new Object[]{Integer.valueOf(row)});

    XField remSiteId = CmSubSiteTable.getSubSiteField(row,
        CommonCmConstants.CM_TX_REMOTE_SITE_ID_INDEX);
    XField alias = CmSubSiteTable.getSubSiteField(row,
        CommonCmConstants.CM_ALIAS_INDEX);
    XField linkDelay = CmSubSiteTable.getSubSiteField(row,
        CommonCmConstants.CM_LINK_DELAY_INDEX);

    // A row missing any of the three columns is left as it is and only logged.
    if (null != remSiteId && null != alias && null != linkDelay)
    {
      // The constant is compared with the value, so a null value counts as not disabled and
      // enables the row.
      if (CommonCmConstants.CM_TX_REMOTE_SITE_ID_DISABLED_STRING.equals(remSiteId
          .get_current_value()))
      {
        // Alias and link delay are always disabled or enabled together.
        CSSUtilities.disableField(alias);
        CSSUtilities.disableField(linkDelay);
      }
      else
      {
        CSSUtilities.enableField(alias);
        CSSUtilities.enableField(linkDelay);
      }
    }
    else
    {
      LOG.warn("validateRow - got null fields, will not compute them.");
    }

    LOG.exit("validateRow");
  }
}
