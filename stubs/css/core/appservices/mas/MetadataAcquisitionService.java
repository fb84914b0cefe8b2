// Stand-in for the configuration tool's core utilities that these plug-ins use: the selected
// device, taken from the system property css.device as the tool names it ("CONVCM", "GCP CSC").
package css.core.appservices.mas;

import css.core.util.Devices;

public class MetadataAcquisitionService {

    /**
     * @return the selected device's name, null when none is selected
     */
    public static String getDeviceName() {
        return System.getProperty("css.device");
    }

    /**
     * @return the selected device, null when none is selected
     */
    public static Devices getDeviceId() {
        String name = getDeviceName();
        return (null == name) ? null : Devices.valueOf(name.replace(" ", ""));
    }
}
