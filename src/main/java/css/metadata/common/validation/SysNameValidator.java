/*
 * Replaces the host part of the network_services sysName field with the new server name, keeping
 * the domain suffix from the first dot onward.
 */
package css.metadata.common.validation;

import css.core.appservices.mas.MetadataAcquisitionService;
import css.core.util.CSSUtilities;
import css.core.util.CssLogger;

import pnm.config.configwindow.XField;

public class SysNameValidator {

	private static final CssLogger LOG = CssLogger.getCssLogger(SysNameValidator.class);

	public static void triggerSysNameUpdate(String newServerName) {

		LOG.enter("triggerSysNameUpdate");

		String deviceName = MetadataAcquisitionService.getDeviceName();
		// Nothing happens when the device name is null or matches the excluded device name.
		if (null != deviceName && false == "GCP CSC".equals(deviceName)) {
			XField sysNameField = CSSUtilities.getField("network_services", "sysName");
			if (null != sysNameField) {
				String sysName = sysNameField.get_current_value();
				if ((null != sysName) && (sysName.length() > 0)) {
					int domainNameIndex = sysName.indexOf(".");
					//Only if there is domain name
					if (-1 < domainNameIndex) {
						// The substring keeps the leading dot, so sysName host.example.org and
						// newServerName srv give srv.example.org.
						String domainName = sysName.substring(domainNameIndex);
						// A null name leaves only the domain, such as .example.org.
						if (null == newServerName) {
							newServerName = "";
						}

						CSSUtilities.setFieldCurrentValue(sysNameField, newServerName + domainName);

					}
				}
			} else {
				LOG.warn("System Name field cannot be found.");
			}
		}
		LOG.exit("triggerSysNameUpdate");
	}
}
