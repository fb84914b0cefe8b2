package css.metadata.common_cm.validation;

public abstract class CommonCmConstants {

	//Window string identifiers
	public static final String CM_CONFIG_WINDOW = "cm_configuration";
	public static final String CM_SITE_WINDOW = "cm_site"; //Site Configuration
	public static final String CM_CHANNEL_WINDOW = "cm_channel"; //Channel Configuration
	
	/**
	 * Subclasses supply the field names for each column, so one table builder serves different
	 * windows.
	 */
	public abstract String getCM_SUB_SITE_NUM();
	public abstract String getCM_SUB_SITE_TYPE();
	public abstract String getCM_TX_REMOTE_SITE_ID();
	public abstract String getCM_ALIAS();
	public abstract String getCM_LINK_DELAY();
	//XFields table indexes
	public final static int CM_SUB_SITE_NUM_INDEX = 0; //Subsite element number
	public final static int CM_SUB_SITE_TYPE_INDEX = 1; //Subsite type
	public final static int CM_TX_REMOTE_SITE_ID_INDEX = 2;
	public final static int CM_ALIAS_INDEX = 3;
	public final static int CM_LINK_DELAY_INDEX = 4;
	/**
	 * Must be one more than the largest column index; raising a column index without raising this
	 * breaks row filling.
	 */
	public final static int SUB_SITE_MAX_COLUMN = 5; //Columns number
    
    public static final int    CM_SUBSYSTEM_CONFIG_SIMULCAST_VALUE = 1;  
	public static final int    CM_SUB_SITE_TYPE_TX_RX_VALUE = 1;          // Transmitter and receiver of remote site identifier
    public static final int    CM_SUB_SITE_TYPE_RX_ONLY_VALUE = 2;        // Receiver only of remote site identifier
    /**
     * Type values 1 and 2 select TX and RX or RX only, and 255 marks a disabled site.
     */
    public static final int    CM_SUB_SITE_TYPE_DISABLED_VALUE = 255;     // Remote site identifier disabled
    /**
     * String form of the disabled value, kept equal to 255 for comparing against field text.
     */
    public static final String CM_TX_REMOTE_SITE_ID_DISABLED_STRING = "255"; //Remote site identifier disabled as String

}
