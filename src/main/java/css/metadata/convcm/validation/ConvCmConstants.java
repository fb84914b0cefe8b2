/*
 * Supplies the field identifiers and flag values that the conventional CM validators use to find
 * fields in the configuration, channel, general and site windows. Instances are handed to
 * CmSubSiteTable.initialize, and the getters expose some of the identifiers through that instance.
 */
package css.metadata.convcm.validation;

import css.metadata.common_cm.validation.CommonCmConstants;

public class ConvCmConstants extends CommonCmConstants
{
  /** Constants ===================================================*/
  public static final String CHANNEL_NUMBER = "cmChannelNumber";
  /** Configuration xml fields **/
  public static final String CM_SUB_SITE_NUM = "convCMSubSiteNum";
  public static final String CM_SUB_SITE_LINK = "convCMSubSiteLink";
  public static final String CM_TX_REMOTE_SITE_ID = "convCMTxRemoteSiteID";
  public static final String CM_ALIAS = "convCMSSAlias";
  /**
   * The link delay column of the cm_configuration table, whose spread (largest minus smallest)
   * feeds the launch time calculation.
   */
  public static final String CM_LINK_DELAY = "convCMDigitalInputDelay";
  
  public static final String CM_SIMULCAST_OPERATION = "convCMSubSystemConfig";
  public static final String CM_VOTE_SCAN = "convCMVoteScan";
  
  /** Channel xml fields **/
  public static final String CM_LAUNCH_TIME_DELAY = "convCMSimChlLaunchTimeDelay";

  /** General xml fields **/
  public static final String CM_INFRASTRUCTURE_LINK = "convCMInfrastructureLink";
  public static final String CM_VOICE_REPEAT        = "convCMVoiceRepeat";
 
  /** Site.xml xml fields **/
  public static final String CM_SITE_WINDOW = "convcm_site";
  /**
   * Read from the site window; its integer value is the base of the computed launch time offset.
   */
  public static final String CM_SUBSITE_JITTER_BUFFER = "convCMSubsiteLinkFDMAMinimumJitterBuffer";

  /** Misc **/
  public static final int CM_SUB_SITE_LINK_ENABLED_VALUE = 1;
  /**
   * Link type values tested in ConvCmValidateSubSiteType.setRemoteSiteId; any other value leaves
   * the remote site id cell unchanged.
   */
  public static final int CM_SUB_SITE_LINK_DISABLED_VALUE = 255;

  /**
   * Compared as strings against field current values, as in WriteValidator.
   */
  public static final String ENABLED  = "1";

  public static final String DISABLED = "0";
  
  public String getCM_SUB_SITE_NUM()
  {
    return CM_SUB_SITE_NUM;
  }

  /**
   * The sub-site type is held in the sub-site link field, so this getter returns CM_SUB_SITE_LINK.
   */
  public String getCM_SUB_SITE_TYPE()
  {
    return CM_SUB_SITE_LINK;
  }
  
  public String getCM_TX_REMOTE_SITE_ID()
  {
    return CM_TX_REMOTE_SITE_ID;
  }

  public String getCM_ALIAS()
  {
    return CM_ALIAS;
  }

  public String getCM_LINK_DELAY()
  {
    return CM_LINK_DELAY;
  }

}
