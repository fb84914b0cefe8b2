package css.metadata.convcm.validation;

import css.core.util.CSSUtilities;
import css.core.util.CssConstants;
import css.core.util.CssLogger;
import css.core.util.popup.ErrorPopup;
import css.core.util.popup.InfoPopup;

import pnm.config.configwindow.XField;
import pnm.config.deviceIfc.ObjectValidatorIfc;

/**
 * This is the class for validating the conv cm writes
 */
public class WriteValidator implements ObjectValidatorIfc, CssConstants
{
    private static final CssLogger LOG = CssLogger.getCssLogger(WriteValidator.class);
    ErrorPopup errPopup = new ErrorPopup();
    InfoPopup infoPopup = new InfoPopup();

    /**
     * Validate the cm values before allowing the write
     */
    public boolean validate(Object[] params)
    {
        LOG.enter("validate", new Object[]{params});
           
        boolean result = true;
               
        XField infrastructureLinkField = null;
        XField voiceRepeatField = null;
        
        try
        {
            // Get the Infrastructure Link and Voice Repeat Operation fields
            infrastructureLinkField = CSSUtilities.getField(ConvCmConstants.CM_SITE_WINDOW, ConvCmConstants.CM_INFRASTRUCTURE_LINK);
            voiceRepeatField = CSSUtilities.getField("cm_configuration", ConvCmConstants.CM_VOICE_REPEAT);
            // If not a file save operation and both Infrastructure Link and Voice Repeat Operation are non-null
            if (!"save".equals(params[0]) && !"save as".equals(params[0]) && null != infrastructureLinkField && null != voiceRepeatField)
            {
                String strInfrastructureLink = infrastructureLinkField.get_current_value();
                // If both Infra Link and Voice Repeat Op are disabled, display an informational message to user
                if (ConvCmConstants.DISABLED.equals(voiceRepeatField.get_current_value()) &&
                    ConvCmConstants.DISABLED.equals(strInfrastructureLink))
                {
                    // The popup is only informational, so the write is still allowed.
                    infoPopup.display("Note: Both Infrastructure Link and Voice Repeat Operation are set to Disabled.\nBe advised that there will be no outbound transmission from Comparator.");
                }//end if both Infra Link and Voice Repeat Op are disabled
            }//end if not a file save operation and both Infrastructure Link and Voice Repeat Operation are non-null
        }
        catch (Exception e)
        {
            // Set general error status
            LOG.error("validate - Write validation failed.");
            // Any exception, including one from a missing parameter, makes the write fail instead
            // of going through.
            result = false;
        }
      
        LOG.exit("validate", Boolean.valueOf(result));
        
        return (result);
    }
}
