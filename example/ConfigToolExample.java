/*
 * Builds four windows with sample fields and tables, then drives the plug-ins one after another
 * and prints what each one changed. The windows are network_services, convcm_site, cm_channel and
 * cm_configuration. open registers each window with CSSUtilities, where the plug-ins look windows
 * up by name, and also keeps it in WINDOWS for step's before-and-after scan. The windows are never
 * reset, so each step starts from the values the earlier steps left. The read steps come first:
 * the network services read fills the DNS row status snapshot that the later row status change
 * relies on.
 */
import css.core.util.CSSUtilities;
import css.metadata.common.validation.DNSServiceWizard;
import css.metadata.common.validation.DnsRowStatusValidation;
import css.metadata.common.validation.HostnameComputation;
import css.metadata.common.validation.NetworkServicesReadValidator;
import css.metadata.common.validation.NetworkServicesWriteValidator;
import css.metadata.common.validation.RadiusComputator;
import css.metadata.convcm.validation.AutocalculateLaunchTimeOffset;
import css.metadata.convcm.validation.ConvCmLinkDelayValidation;
import css.metadata.convcm.validation.ConvCmValidateSubSiteType;
import css.metadata.convcm.validation.ReadValidator;
import css.metadata.convcm.validation.WriteValidator;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.SwingUtilities;

import pnm.config.configwindow.XField;
import pnm.config.configwindow.XWindow;

/**
 * Plays the configuration tool's part with the stand-ins in stubs/: opens the windows the
 * plug-ins read, calls each plug-in as the tool would and prints the fields each one changed.
 * The device is the system property css.device, CONVCM when unset.
 */
public class ConfigToolExample {

    /**
     * Windows opened through open, in opening order; step scans only these, so a window registered
     * with CSSUtilities directly is never reported.
     */
    private static final Vector<XWindow> WINDOWS = new Vector<XWindow>();

    public static void main(String[] _args) throws Exception {
        // MetadataAcquisitionService reads the device from this property, and getDeviceId turns it
        // into a Devices constant with spaces removed, so a name with no matching constant makes
        // Devices.valueOf throw IllegalArgumentException.
        if (null == System.getProperty("css.device")) {
            System.setProperty("css.device", "CONVCM");
        }
        System.out.println("Device: " + System.getProperty("css.device"));

        XWindow services = open("network_services");
        services.addTable("dns", new String[] {"nmaDnsServiceIndex",
                    "nmaRequestedDnsServiceIpAddress", "nmaDnsServiceIpRowStatus"},
                new String[] {"1", "192.0.2.1", "1"}, new String[] {"2", "192.0.2.2", "1"},
                new String[] {"3", "192.0.2.3", "1"});
        services.addField("nmaRequestedDnsDomainName", "example.net");
        services.addField("nmaRequestedDnsHostName", "");
        services.addField("sysName", "node1.old.net");
        // Row 1 has an FQDN and key and rows 2 and 3 are empty. For this layout
        // NetworkServicesTest expects the read to open row 2's FQDN for entry, to set and disable
        // row 2's key and status, and to disable row 3's FQDN.
        services.addTable("radius", new String[] {"nmaRadiusServiceFqdnIndex",
                    RadiusComputator.FQDN_NAME, "nmaRadiusServiceFqdnSpecificKey",
                    "nmaRadiusServiceFqdnRowStatus"},
                new String[] {"1", "radius1.example.net", "secret", "1"},
                new String[] {"2", "", "", "1"}, new String[] {"3", "", "", "1"});
        XWindow site = open("convcm_site");
        site.addField("convCMSiteID", "4");
        site.addField("convCMSubsiteLinkFDMAMinimumJitterBuffer", "20");
        site.addField("convCMInfrastructureLink", "0");
        site.addField("convCMSubSystemConfig", "1");
        // The conv CM read can only reach ConvCmValidateSubSiteType through a computation
        // registered on this field. CSSUtilities.refireDependencies calls each registered
        // computation with [field name, value] and the window.
        site.addComputation("convCMSubSystemConfig", new ConvCmValidateSubSiteType());
        XWindow channel = open("cm_channel");
        channel.addField("cmChannelNumber", "2");
        // The Calculate step writes its offset here; ConvCmTest gets "82" from the same jitter
        // buffer 20 and link delays 3, 15 and 7.
        channel.addField("convCMSimChlLaunchTimeDelay", "0");
        XWindow configuration = open("cm_configuration");
        // Row 2 has link 255, and every remote site id starts at 0. From these values ConvCmTest
        // expects the sub site computation to set the ids to 1, 255 and 3 and to disable row 2's
        // alias and link delay.
        configuration.addTable("subsite", new String[] {"convCMSubSiteNum", "convCMSubSiteLink",
                    "convCMTxRemoteSiteID", "convCMSSAlias", "convCMDigitalInputDelay"},
                new String[] {"1", "1", "0", "north", "3"}, new String[] {"2", "255", "0", "east", "15"},
                new String[] {"3", "1", "0", "south", "7"});
        configuration.addField("convCMVoiceRepeat", "0");

        step("conv CM read (ReadValidator)", () -> new ReadValidator().validate(new Object[] {"read"}));
        step("network services read (NetworkServicesReadValidator)",
            () -> new NetworkServicesReadValidator().validate(new Object[] {"read"}));
        // The cell is written before validate is called, as the tool would already hold the edit;
        // "1" and "2" are the value the cell held and the value it now holds.
        step("DNS row 2 status set to 2 (DnsRowStatusValidation)", () -> {
            setCell("network_services", "nmaDnsServiceIpRowStatus", 2, "2");
            new DnsRowStatusValidation().validate("1", "2", "nmaDnsServiceIpRowStatus");
        });
        // The change is a two-entry [name, value] vector, as refireDependencies builds it.
        // NetworkServicesTest expects {TRUE, host, 0} while a domain is set.
        step("domain change (HostnameComputation)", () -> System.out.println("  result: "
                + Arrays.toString(new HostnameComputation().compute(
                        changed("nmaRequestedDnsDomainName", "example.net"), services))));
        step("radius row 2 FQDN set (RadiusComputator)", () -> {
            setCell("network_services", RadiusComputator.FQDN_NAME, 2, "radius2.example.net");
            // RadiusComputator takes name/value pairs: the FQDN and its new value, then the index
            // column and the row number "2".
            Vector<String> change = changed(RadiusComputator.FQDN_NAME, "radius2.example.net");
            change.add("nmaRadiusServiceFqdnIndex");
            change.add("2");
            new RadiusComputator().compute(change, services);
        });
        step("sub site 3 link set to 255 (ConvCmValidateSubSiteType)", () -> {
            setCell("cm_configuration", "convCMSubSiteLink", 3, "255");
            new ConvCmValidateSubSiteType().compute(changed("convCMSubSiteLink", "255"),
                    configuration);
        });
        // The arguments are the previous delay, the new delay and the window name; the popup text
        // naming both the window and the new value shows up in this step's output.
        step("sub site 1 link delay set to 5 (ConvCmLinkDelayValidation)", () -> {
            setCell("cm_configuration", "convCMDigitalInputDelay", 1, "5");
            new ConvCmLinkDelayValidation().validate("3", "5", "cm_configuration");
        });
        // The argument is null, as in the tests.
        step("Calculate button (AutocalculateLaunchTimeOffset)",
            () -> new AutocalculateLaunchTimeOffset().configButtonPressed(null));
        step("DNS wizard button (DNSServiceWizard)", () -> {
            new DNSServiceWizard().configButtonPressed(null);
            try {
                // An empty task run with invokeAndWait returns only after the event dispatch
                // thread has handled everything queued before it, so edits the wizard queued there
                // land before step compares the fields.
                SwingUtilities.invokeAndWait(() -> { });
            } catch (Exception e) {
                // Runnable cannot throw checked exceptions, so InterruptedException and
                // InvocationTargetException are wrapped.
                throw new IllegalStateException(e);
            }
        });
        // NetworkServicesTest expects the network services write to be refused while the domain is
        // empty and DNS row 1 is enabled.
        step("write to the device (NetworkServicesWriteValidator, WriteValidator)", () -> {
            Object[] write = new Object[] {"write"};
            System.out.println("  network services write allowed: "
                    + new NetworkServicesWriteValidator().validate(write));
            System.out.println("  conv CM write allowed: " + new WriteValidator().validate(write));
        });
    }

    /**
     * A later window of the same name replaces this one in CSSUtilities but would be listed twice
     * in WINDOWS.
     */
    private static XWindow open(String _windowName) {
        XWindow window = new XWindow(_windowName);
        CSSUtilities.addWindow(window);
        WINDOWS.add(window);
        return window;
    }

    /**
     * _row is 1-based and the column's cells come back in row order, so row 3 is element 2. If the
     * window is not open, the lookup returns null and the call throws NullPointerException; a row
     * past the end makes Vector.get throw ArrayIndexOutOfBoundsException.
     */
    private static void setCell(String _windowName, String _fieldName, int _row, String _value) {
        ((XField) CSSUtilities.getFieldInTable(_windowName, _fieldName).get(_row - 1))
            .set_current_value(_value);
    }

    private static Vector<String> changed(String _fieldName, String _value) {
        Vector<String> depFields = new Vector<String>();
        depFields.add(_fieldName);
        depFields.add(_value);
        return depFields;
    }

    /**
     * The state is folded into the text so a change of state alone counts as a change, for example
     * "5" becoming "5 (disabled)"; any state other than 0 shows the plain value.
     */
    private static String shown(XField _field) {
        return _field.get_current_value() + (0 == _field.get_field_state() ? " (disabled)" : "");
    }

    /**
     * Calls a plug-in as the tool would and prints each field whose value or state it changed.
     */
    private static void step(String _title, Runnable _plugin) {
        System.out.println("== " + _title);
        // The snapshot covers every field of every listed window, table cells included.
        Hashtable<XField, String> before = new Hashtable<XField, String>();
        for (XWindow window : WINDOWS) {
            for (XField field : window.getFields()) {
                before.put(field, shown(field));
            }
        }
        _plugin.run();
        for (XWindow window : WINDOWS) {
            for (XField field : window.getFields()) {
                // A field added during the call has no snapshot, so before.get gives null, the
                // comparison fails and the field prints as "null -> value"; fields removed during
                // the call are not reported.
                if (!shown(field).equals(before.get(field))) {
                    System.out.println("  " + field.get_field_id() + ": " + before.get(field)
                            + " -> " + shown(field));
                }
            }
        }
    }
}
