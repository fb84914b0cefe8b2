/*
 * After a read, prepares the sub-site table with conventional CM constants and waits until the
 * site, configuration and channel windows are ready. It then refires the dependencies of the
 * simulcast operation field on the site window and always reports success.
 */
package css.metadata.convcm.validation;

import css.core.util.CSSUtilities;
import css.core.util.CssConstants;
import css.core.util.CssLogger;
import css.metadata.common_cm.validation.CmSubSiteTable;
import css.metadata.common_cm.validation.CommonCmConstants;

import pnm.config.deviceIfc.ObjectValidatorIfc;

public class ReadValidator implements ObjectValidatorIfc, CssConstants
{
  private static final CssLogger LOG = CssLogger.getCssLogger(ReadValidator.class);
  
  /**
   * Held per instance, unlike the static instance in ConvCmLinkDelayValidation.
   */
  CommonCmConstants m_oConstants = new ConvCmConstants();


  public boolean validate (Object[] args)
  {
    LOG.enter("validate", args);
    boolean result = true;
    
    // Initialized before the windows are awaited and the dependencies refired.
    CmSubSiteTable.initialize(m_oConstants);

    /**
     * Wait for the windows to get created
     * before refiring the dependencies of the
     * simulcast operation field on the site window
     */
    CSSUtilities.waitForWindowReady(ConvCmConstants.CM_SITE_WINDOW);
    CSSUtilities.waitForWindowReady("cm_configuration");
    CSSUtilities.waitForWindowReady("cm_channel");
    
    // Refired only after all three waits return.
    CSSUtilities.refireDependencies(ConvCmConstants.
        CM_SITE_WINDOW,
          ConvCmConstants.CM_SIMULCAST_OPERATION);
    
    LOG.exit("validate", Boolean.valueOf(result));
    
    // Never set to false, so a read is never rejected here.
    return( result );
  }
}
