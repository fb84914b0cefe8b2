/*
 * Shared string keys for the metadata validators: the row-status values for enabled and disabled,
 * plus window and field names looked up through CSSUtilities. Implementing classes use them
 * unqualified, others as Constants.NAME.
 */
package css.metadata.common.validation;

/**
 * Constants for the metadata validation.
 * 
 *
 */
public interface Constants {

    /**
     * Row-status values are compared as strings against a field's current value, so "1" and " 1"
     * do not match.
     */
    public static final String STRING_ENABLED_VALUE = "1";
    public static final String STRING_DISABLED_VALUE = "2";

    /**
     * The window name associated with radius attributes.
     */
    public static final String RADIUS_WINDOW_NAME = "network_services";
    /**
     * Same window name as RADIUS_WINDOW_NAME, so both constants address one window.
     */
    public static final String NETWORK_SERVICES_WINDOW_NAME = "network_services";
    public static final String PASSWORD_COMPLEXITY_WINDOW_NAME =
        "password_complexity";
    public static final String PASSWORD_MIN_LENGTH_FIELD =
        "nmaPasswordMinLength";
    public static final String PASSWORD_MIN_SPECIAL_FIELD =
        "nmaPasswordMinSpecial";
    public static final String PASSWORD_MIN_NUMERIC_FIELD =
        "nmaPasswordMinNumeric";
    public static final String PASSWORD_MIN_UPPERCASE_FIELD =
        "nmaPasswordMinUppercase";
    public static final String PASSWORD_MIN_LOWERCASE_FIELD =
        "nmaPasswordMinLowercase";
    public static final String PASSWORD_MAX_CONSECUTIVE_FIELD =
        "nmaPasswordMaxConsecutive";
    public static final String NMA_DNS_ROW_ID =
        "nmaDnsServiceIndex";
    /**
     * Read per table row; a "2" in a row disables the rows below it and resets their IP to
     * 0.0.0.0.
     */
    public static final String NMA_DNS_ROW_STATUS =
        "nmaDnsServiceIpRowStatus";
    public static final String NMA_REQ_IP_ADDRESS =
        "nmaRequestedDnsServiceIpAddress";
    public static final String NMA_REQ_DOMAIN_NAME_FIELD =
        "nmaRequestedDnsDomainName";
    public static final String NMA_REQ_HOST_NAME_FIELD =
        "nmaRequestedDnsHostName";
    public static final String SYS_NAME_FIELD =
        "sysName";
}
