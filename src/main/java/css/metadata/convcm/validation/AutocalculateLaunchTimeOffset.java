package css.metadata.convcm.validation;

import css.core.util.CSSUtilities;
import css.core.util.CssLogger;

import java.util.Iterator;
import java.util.TreeSet;
import java.util.Vector;

import pnm.config.configwindow.XField;
import pnm.config.misc.AbstractConfigButtonAppln;

/**
 * This class is used to support auto-calculation of the Launch Time Offset field for
 * CM's (anything with the sim rcvr launch field on it).
 * 
 * Requirement here is that the user initiates this action by clicking the "calculate" button
 * next to the launch time offset field.
 * 
 */
public class AutocalculateLaunchTimeOffset extends AbstractConfigButtonAppln
{
  /** Constants ===================================================*/
  
  private static final int MSBR_MIN_LAUNCH_TIME = 40;

  /**
   * Both constants are added unchanged to every launch time offset this class calculates.
   */
  private static final int CM_FIXED_FACTOR = 10;



  /** Data ========================================================*/
  
  private static final CssLogger LOG = CssLogger.getCssLogger(AutocalculateLaunchTimeOffset.class);

  
  /** Ctor ========================================================*/

  public AutocalculateLaunchTimeOffset()
  {
    super();
  }

  /** Support Methods =============================================*/
  
  /**
   * This api invoked as a result from the button press. The launch time offset is
   * the subsite jitter buffer plus the minimum launch time, a fixed CM factor and
   * the spread of the link delays.
   * 
   * @param o A widget for some windowing system.  Not used by this class.
   */
  public void configButtonPressed(Object o)
  {
    LOG.enter("configButtonPressed", new Object[] {o});

    XField launchTimeField = CSSUtilities.getField("cm_channel",
                                                   ConvCmConstants.CM_LAUNCH_TIME_DELAY);
    XField jitterBufferField = CSSUtilities.getField(ConvCmConstants.CM_SITE_WINDOW,
                                                     ConvCmConstants.CM_SUBSITE_JITTER_BUFFER);
    
    // Only the jitter buffer field is null-checked before use.
    if( null != jitterBufferField )
    {
      // Launch time is the jitter buffer plus 40 plus 10 plus the link delay spread; e.g. a buffer
      // of 20 and delays 3..15 give 20 + 40 + 10 + 12 = 82. A jitter buffer value that is not an
      // integer throws NumberFormatException out of this method.
      CSSUtilities.setFieldCurrentValue(launchTimeField,
                                        Integer.toString(Integer.valueOf(jitterBufferField.get_current_value()).intValue() +
                                                         MSBR_MIN_LAUNCH_TIME +
                                                         CM_FIXED_FACTOR + linkDelayDelta()));
    }
    else
    {
      LOG.error("configButtonPressed - unable to find Subsite Jitter Buffer field (it's nulL).");
    }
    
    LOG.exit("configButtonPressed");
  }

  /**
   * Compute the difference between the maximum and minimum values in the link delay table.
   * 
   * @return difference between high and low values of link delay column in the cm_configuration xml file.
   */
  private int linkDelayDelta()
  {
    LOG.enter("linkDelayDelta");

    // Every link delay cell is parsed as an Integer, so a blank or non-numeric cell throws
    // NumberFormatException.
    Vector linkDelayFields = CSSUtilities.getFieldInTable("cm_configuration",
                                                          ConvCmConstants.CM_LINK_DELAY);
    Iterator i = linkDelayFields.iterator();
    // A sorted set drops duplicates and keeps the smallest value first and the largest last, so
    // the spread is last minus first. With one row, or all rows equal, the result is 0.
    TreeSet delays = new TreeSet();
    XField linkDelayField = null;
    
    while( i.hasNext() )
    {
      linkDelayField = (XField)i.next();
      delays.add(Integer.valueOf(linkDelayField.get_current_value()));
    }
    
    LOG.exit("linkDelayDelta");
    
    // An empty table has no spread, so the result is 0.
    return( delays.isEmpty() ? 0 : ((Integer)delays.last()).intValue() - ((Integer)delays.first()).intValue() );
  }


  /**
   * No-op run entry point.
   */
  public void run()
  {
    LOG.enter("run");
    LOG.exit("run");
  }

}
