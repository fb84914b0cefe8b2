package css.metadata.common_cm.validation;

import css.core.util.CssLogger;
import css.core.util.popup.InfoPopup;

import pnm.config.configwindow.FieldValidatorIfc;

/**
 * Base of the link delay validators: tells the user of a changed link delay.
 */
public abstract class LinkDelayValidation implements FieldValidatorIfc
{
  /** Data ========================================================*/

  private static final CssLogger LOG = CssLogger.getCssLogger(LinkDelayValidation.class);

  /** Ctor ========================================================*/

  public LinkDelayValidation()
  {
    super();
  }

  /** Support Methods =============================================*/

  /**
   * Tells the user that the link delay changed, and that the Launch Time Offset, derived from
   * the spread of the link delays, should be calculated again.
   *
   * @param xmlFileName the window holding the link delay
   * @param newValue the new link delay
   */
  protected void displayPopup(String xmlFileName, Object newValue)
  {
    LOG.enter("displayPopup", new Object[]{xmlFileName, newValue});

    // This only informs; no value is changed or refused here, so the Launch Time Offset stays out
    // of date until Calculate is pressed.
    new InfoPopup().display("The link delay in " + xmlFileName + " is now " + newValue
        + ".\nPress Calculate to update the Launch Time Offset, which is derived from the"
        + " spread of the link delays.");

    LOG.exit("displayPopup");
  }
}
