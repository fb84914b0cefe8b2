/*
 * Tests the network services plug-ins against a network_services window rebuilt before each test.
 * The window has three enabled DNS rows, a domain, an empty host name, a sysName and three radius
 * rows with empty FQDNs. Registering the window replaces the previous test's window of that name.
 * CSSUtilities keeps its windows in a static table, so windows another test registers, such as
 * convcm_site and cm_channel, stay there for later tests. The field and cell helpers go through
 * CSSUtilities, so they see the same objects the plug-ins change.
 */
package css.metadata.common.validation;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import css.core.util.CSSUtilities;
import css.metadata.Printed;

import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import pnm.config.configwindow.XField;
import pnm.config.configwindow.XWindow;

class NetworkServicesTest implements Constants {

    private static final String RADIUS_INDEX = "nmaRadiusServiceFqdnIndex";
    private static final String RADIUS_KEY = "nmaRadiusServiceFqdnSpecificKey";
    private static final String RADIUS_STATUS = "nmaRadiusServiceFqdnRowStatus";

    private XWindow window;

    @BeforeEach
    void openNetworkServices() {
        // This is reset before each test because sysNameIsLeftAloneOnGcpCsc changes it, and system
        // properties last for the whole JVM.
        System.setProperty("css.device", "CONVCM");
        window = new XWindow(NETWORK_SERVICES_WINDOW_NAME);
        window.addTable("dns", new String[] {NMA_DNS_ROW_ID, NMA_REQ_IP_ADDRESS, NMA_DNS_ROW_STATUS},
                new String[] {"1", "192.0.2.1", "1"}, new String[] {"2", "192.0.2.2", "1"},
                new String[] {"3", "192.0.2.3", "1"});
        window.addField(NMA_REQ_DOMAIN_NAME_FIELD, "example.net");
        window.addField(NMA_REQ_HOST_NAME_FIELD, "");
        window.addField(SYS_NAME_FIELD, "node1.old.net");
        window.addTable("radius", new String[] {RADIUS_INDEX, RadiusComputator.FQDN_NAME, RADIUS_KEY,
                    RADIUS_STATUS},
                new String[] {"1", "", "k1", "1"}, new String[] {"2", "", "k2", "1"},
                new String[] {"3", "", "k3", "1"});
        CSSUtilities.addWindow(window);
    }

    /**
     * Only fields outside tables match, since getField skips any field with a row id; the result
     * is null when nothing matches.
     */
    private static XField field(String _name) {
        return CSSUtilities.getField(NETWORK_SERVICES_WINDOW_NAME, _name);
    }

    /**
     * Rows are 1-based; cell(name, 1) is the column's first cell.
     */
    private static XField cell(String _name, int _row) {
        return (XField) CSSUtilities.getFieldInTable(NETWORK_SERVICES_WINDOW_NAME, _name)
            .get(_row - 1);
    }

    @Test
    void loadSetsUpTheRadiusRows() {
        // Row 1 gets an FQDN before the read, so row 1 is the only filled radius row. The read is
        // expected to leave row 1 enabled and open row 2's FQDN for entry. It sets row 2's key to
        // "AAAAA" and its status to "2", disables both, and disables row 3's FQDN.
        cell(RadiusComputator.FQDN_NAME, 1).set_current_value("radius1.example.net");
        assertTrue(new NetworkServicesReadValidator().validate(new Object[] {"read"}));

        assertEquals(1, cell(RADIUS_KEY, 1).get_field_state());
        assertEquals(1, cell(RADIUS_STATUS, 1).get_field_state());
        assertEquals(1, cell(RadiusComputator.FQDN_NAME, 2).get_field_state());
        assertEquals("AAAAA", cell(RADIUS_KEY, 2).get_current_value());
        assertEquals("2", cell(RADIUS_STATUS, 2).get_current_value());
        assertEquals(0, cell(RADIUS_KEY, 2).get_field_state());
        assertEquals(0, cell(RADIUS_STATUS, 2).get_field_state());
        assertEquals(0, cell(RadiusComputator.FQDN_NAME, 3).get_field_state());
    }

    @Test
    void dnsRowStatusDisablesTheRowsBelow() {
        // The read runs first to fill the DNS row status snapshot before any row status change.
        new NetworkServicesReadValidator().validate(new Object[] {"read"});
        DnsRowStatusValidation validator = new DnsRowStatusValidation();

        cell(NMA_DNS_ROW_STATUS, 1).set_current_value("2");
        assertArrayEquals(new Object[] {Boolean.TRUE, ""}, validator.validate("1", "2", "status"));
        for (int row = 2; row <= 3; row++) {
            assertEquals(0, cell(NMA_REQ_IP_ADDRESS, row).get_field_state());
            assertEquals("0.0.0.0", cell(NMA_REQ_IP_ADDRESS, row).get_current_value());
            assertEquals("2", cell(NMA_DNS_ROW_STATUS, row).get_current_value());
        }
        assertEquals("", field(NMA_REQ_DOMAIN_NAME_FIELD).get_current_value());
        assertEquals(0, field(NMA_REQ_DOMAIN_NAME_FIELD).get_field_state());
        assertEquals(0, field(NMA_REQ_HOST_NAME_FIELD).get_field_state());

        cell(NMA_DNS_ROW_STATUS, 1).set_current_value("1");
        // The domain is refilled by hand because the disable step above cleared it.
        field(NMA_REQ_DOMAIN_NAME_FIELD).set_current_value("example.net");
        // Re-enabling row 1 opens only row 2, its address and status, while row 3 stays disabled;
        // the host name is enabled again.
        assertArrayEquals(new Object[] {Boolean.TRUE, ""}, validator.validate("2", "1", "status"));
        assertEquals(1, cell(NMA_REQ_IP_ADDRESS, 2).get_field_state());
        assertEquals(1, cell(NMA_DNS_ROW_STATUS, 2).get_field_state());
        assertEquals(0, cell(NMA_REQ_IP_ADDRESS, 3).get_field_state());
        assertEquals(1, field(NMA_REQ_HOST_NAME_FIELD).get_field_state());
    }

    @Test
    void dnsWizardWritesBackWhatThePlanGives() throws Exception {
        // The wizard needs the convcm_site and cm_channel windows as well, so both are registered
        // here.
        XWindow site = new XWindow("convcm_site");
        site.addField("convCMSiteID", "4");
        CSSUtilities.addWindow(site);
        XWindow channel = new XWindow("cm_channel");
        channel.addField("cmChannelNumber", "2");
        CSSUtilities.addWindow(channel);

        new DNSServiceWizard().configButtonPressed(null);
        SwingUtilities.invokeAndWait(() -> { });

        // The expected host name is the first label of sysName "node1.old.net", and the domain and
        // sysName keep their values.
        assertEquals("node1", field(NMA_REQ_HOST_NAME_FIELD).get_current_value());
        assertEquals("example.net", field(NMA_REQ_DOMAIN_NAME_FIELD).get_current_value());
        assertEquals("node1.old.net", field(SYS_NAME_FIELD).get_current_value());
    }

    @Test
    void hostnameFollowsTheDomain() {
        field(NMA_REQ_HOST_NAME_FIELD).set_current_value("node1");
        // The computation gets an empty change vector, so these results rest on the window's
        // fields. With host "node1" and a domain the result is {TRUE, "node1", 0}.
        assertArrayEquals(new Object[] {Boolean.TRUE, "node1", 0},
                new HostnameComputation().compute(new Vector<String>(), window));

        field(NMA_REQ_DOMAIN_NAME_FIELD).set_current_value("");
        field(SYS_NAME_FIELD).set_current_value("old.example.net");
        // With an empty domain the result is {FALSE, "", 0}, and sysName "old.example.net" becomes
        // ".example.net".
        assertArrayEquals(new Object[] {Boolean.FALSE, "", 0},
                new HostnameComputation().compute(new Vector<String>(), window));
        assertEquals(".example.net", field(SYS_NAME_FIELD).get_current_value());
    }

    @Test
    void sysNameIsLeftAloneOnGcpCsc() {
        // With device "GCP CSC" the sysName update is expected to change nothing.
        System.setProperty("css.device", "GCP CSC");
        SysNameValidator.triggerSysNameUpdate("srv");
        assertEquals("node1.old.net", field(SYS_NAME_FIELD).get_current_value());
    }

    @Test
    void writeNeedsADomainWhileDnsRowOneIsEnabled() {
        field(NMA_REQ_DOMAIN_NAME_FIELD).set_current_value("");
        NetworkServicesWriteValidator validator = new NetworkServicesWriteValidator();

        // Printed.by captures System.out, where the popup text appears, and restores it even if
        // the assertion fails.
        String shown = Printed.by(() -> assertFalse(validator.validate(new Object[] {"write"})));
        assertTrue(shown.contains("css018.domain_name_required"));
        // A get_is_valid of 0 marks the empty domain as invalid after the refused write.
        assertEquals(0, field(NMA_REQ_DOMAIN_NAME_FIELD).get_is_valid());

        // A "save" call is accepted with the same empty domain.
        assertTrue(validator.validate(new Object[] {"save"}));
    }

    @Test
    void radiusRowFollowsItsFqdn() {
        RadiusComputator computator = new RadiusComputator();
        cell(RadiusComputator.FQDN_NAME, 2).set_current_value("radius2.example.net");
        // The vector holds name/value pairs: the FQDN column with "", then the index column with
        // row "1".
        Vector<String> change = new Vector<String>();
        change.add(RadiusComputator.FQDN_NAME);
        change.add("");
        change.add(RADIUS_INDEX);
        change.add("1");
        // Clearing row 1's FQDN is expected to set row 1's key to "AAAAA" and its status to "2"
        // and disable both. It also clears and disables row 2's FQDN, though that cell was just
        // filled.
        computator.compute(change, window);

        assertEquals("AAAAA", cell(RADIUS_KEY, 1).get_current_value());
        assertEquals("2", cell(RADIUS_STATUS, 1).get_current_value());
        assertEquals(0, cell(RADIUS_KEY, 1).get_field_state());
        assertEquals(0, cell(RADIUS_STATUS, 1).get_field_state());
        assertEquals("", cell(RadiusComputator.FQDN_NAME, 2).get_current_value());
        assertEquals(0, cell(RadiusComputator.FQDN_NAME, 2).get_field_state());

        // Only the value entry of the reused vector changes; row 1's FQDN cell is never written in
        // this test.
        change.set(1, "radius1.example.net");
        computator.compute(change, window);
        assertEquals(1, cell(RADIUS_KEY, 1).get_field_state());
        assertEquals(1, cell(RADIUS_STATUS, 1).get_field_state());
        assertEquals(1, cell(RadiusComputator.FQDN_NAME, 2).get_field_state());
    }
}
