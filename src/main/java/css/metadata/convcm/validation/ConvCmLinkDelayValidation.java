/*
 * Handles an edit to a conventional CM link delay by preparing the shared sub-site table with
 * conventional CM constants and showing the inherited popup for the new value. The edit is always
 * accepted.
 */
package css.metadata.convcm.validation;

import css.core.util.CssLogger;
import css.metadata.common_cm.validation.CmSubSiteTable;
import css.metadata.common_cm.validation.CommonCmConstants;
import css.metadata.common_cm.validation.LinkDelayValidation;

public class ConvCmLinkDelayValidation extends LinkDelayValidation
{
  /** Constants ===================================================*/
  /** Data ========================================================*/

  private static final CssLogger LOG = CssLogger.getCssLogger(ConvCmLinkDelayValidation.class);
  
  /**
   * One static instance, shared by every validator object and passed on each validate call.
   */
  private static CommonCmConstants m_oConstants = new ConvCmConstants();

  /** Ctor ========================================================*/

  public ConvCmLinkDelayValidation()
  {
    super();
  }
  
  /** Support Methods =============================================*/

  public Object[] validate(Object oldValue, Object newValue, String xmlFileName)
  {
    LOG.enter("validate", new Object[]{oldValue, newValue, xmlFileName});
    
    // The pair is {accepted, extra} and is never changed, so every edit passes.
    Object[] result = new Object[]{Boolean.TRUE, null};
    
    // Runs on every call, ahead of displayPopup.
    CmSubSiteTable.initialize(m_oConstants);

    displayPopup(xmlFileName, newValue);

    return result;
  }
}
