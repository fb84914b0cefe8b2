/*
 * Tests the conv CM plug-ins against convcm_site, cm_channel and cm_configuration windows rebuilt
 * before each test. The site has jitter buffer 20, infrastructure link 0 and simulcast operation
 * 1, and the channel's launch time delay starts at 0. The sub site table has links 1, 255 and 1,
 * remote site ids 0 and link delays 3, 15 and 7. Each window replaces the last one of its name in
 * CSSUtilities. remoteSiteIds and state read the table back through CSSUtilities to check what the
 * plug-ins changed.
 */
package css.metadata.convcm.validation;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import css.core.util.CSSUtilities;
import css.metadata.Printed;
import css.metadata.common_cm.validation.CmSubSiteTable;
import css.metadata.common_cm.validation.CommonCmConstants;

import java.util.Vector;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import pnm.config.configwindow.XField;
import pnm.config.configwindow.XWindow;

class ConvCmTest {

    private static final String[] SUB_SITE_COLUMNS = {ConvCmConstants.CM_SUB_SITE_NUM,
        ConvCmConstants.CM_SUB_SITE_LINK, ConvCmConstants.CM_TX_REMOTE_SITE_ID,
        ConvCmConstants.CM_ALIAS, ConvCmConstants.CM_LINK_DELAY};

    private XWindow site;
    private XWindow configuration;

    @BeforeEach
    void openWindows() {
        System.setProperty("css.device", "CONVCM");
        site = new XWindow(ConvCmConstants.CM_SITE_WINDOW);
        site.addField(ConvCmConstants.CM_SUBSITE_JITTER_BUFFER, "20");
        site.addField(ConvCmConstants.CM_INFRASTRUCTURE_LINK, "0");
        site.addField(ConvCmConstants.CM_SIMULCAST_OPERATION, "1");
        CSSUtilities.addWindow(site);
        XWindow channel = new XWindow(CommonCmConstants.CM_CHANNEL_WINDOW);
        channel.addField(ConvCmConstants.CM_LAUNCH_TIME_DELAY, "0");
        CSSUtilities.addWindow(channel);
        configuration = new XWindow(CommonCmConstants.CM_CONFIG_WINDOW);
        configuration.addTable("subsite", SUB_SITE_COLUMNS,
                new String[] {"1", "1", "0", "a1", "3"}, new String[] {"2", "255", "0", "a2", "15"},
                new String[] {"3", "1", "0", "a3", "7"});
        configuration.addField(ConvCmConstants.CM_VOICE_REPEAT, "0");
        CSSUtilities.addWindow(configuration);
    }

    /**
     * Reads exactly three rows, in table order, so it suits only the three-row table set up before
     * each test.
     */
    private String[] remoteSiteIds() {
        String[] ids = new String[3];
        for (int row = 0; row < 3; row++) {
            ids[row] = ((XField) CSSUtilities.getFieldInTable(CommonCmConstants.CM_CONFIG_WINDOW,
                    ConvCmConstants.CM_TX_REMOTE_SITE_ID).get(row)).get_current_value();
        }
        return ids;
    }

    /**
     * _row is 1-based; a state of 0 is disabled and 1 enabled.
     */
    private int state(String _column, int _row) {
        return ((XField) CSSUtilities.getFieldInTable(CommonCmConstants.CM_CONFIG_WINDOW, _column)
            .get(_row - 1)).get_field_state();
    }

    @Test
    void remoteSiteIdFollowsTheSubSiteLink() {
        // While the window is populating, the computation is expected to change nothing, so every
        // id stays "0".
        configuration.set_populating_window(1);
        new ConvCmValidateSubSiteType().compute(new Vector<String>(), configuration);
        assertArrayEquals(new String[] {"0", "0", "0"}, remoteSiteIds());

        configuration.set_populating_window(0);
        // Once populating ends, the computation returns {FALSE, null, 0} and sets the ids to 1,
        // 255 and 3. Only row 2, with link 255, has its alias and link delay disabled.
        assertArrayEquals(new Object[] {Boolean.FALSE, null, 0},
                new ConvCmValidateSubSiteType().compute(new Vector<String>(), configuration));
        assertArrayEquals(new String[] {"1", "255", "3"}, remoteSiteIds());
        for (String column : new String[] {ConvCmConstants.CM_ALIAS, ConvCmConstants.CM_LINK_DELAY}) {
            assertEquals(1, state(column, 1));
            assertEquals(0, state(column, 2));
            assertEquals(1, state(column, 3));
        }
    }

    @Test
    void readRefiresTheSimulcastOperation() {
        // The computation is registered on the simulcast operation field so that the read's refire
        // reaches it; it then gives the same ids as a direct call.
        site.addComputation(ConvCmConstants.CM_SIMULCAST_OPERATION, new ConvCmValidateSubSiteType());
        assertTrue(new ReadValidator().validate(new Object[] {"read"}));
        assertArrayEquals(new String[] {"1", "255", "3"}, remoteSiteIds());
    }

    @Test
    void linkDelayChangeIsAcceptedWithANote() {
        // The validator returns {TRUE, null}. The note names the window and the new value, as
        // displayPopup builds its text from both.
        String shown = Printed.by(() -> assertArrayEquals(new Object[] {Boolean.TRUE, null},
                new ConvCmLinkDelayValidation().validate("3", "12", "cm_configuration")));
        assertTrue(shown.contains("12") && shown.contains("cm_configuration"));
    }

    @Test
    void calculateSetsTheLaunchTimeOffset() {
        // With jitter buffer 20 and link delays 3, 15 and 7 the offset is "82".
        new AutocalculateLaunchTimeOffset().configButtonPressed(null);
        assertEquals("82", CSSUtilities.getField(CommonCmConstants.CM_CHANNEL_WINDOW,
                ConvCmConstants.CM_LAUNCH_TIME_DELAY).get_current_value());

        // Replacing cm_configuration with an empty window removes the sub site table, and the
        // offset drops to "70". The 12 between the two results equals the spread 15 − 3 of the
        // link delays.
        CSSUtilities.addWindow(new XWindow(CommonCmConstants.CM_CONFIG_WINDOW));
        new AutocalculateLaunchTimeOffset().configButtonPressed(null);
        assertEquals("70", CSSUtilities.getField(CommonCmConstants.CM_CHANNEL_WINDOW,
                ConvCmConstants.CM_LAUNCH_TIME_DELAY).get_current_value());
    }

    @Test
    void writeWithNoOutboundTransmissionIsAllowedWithANote() {
        // A write is allowed even when no outbound transmission is set up, but a note is printed.
        String shown = Printed.by(
            () -> assertTrue(new WriteValidator().validate(new Object[] {"write"})));
        assertTrue(shown.contains("no outbound transmission"));
    }

    @Test
    void subSiteRowsAreFoundByElementIndex() {
        // This rebuilds cm_configuration with element numbers 1 and 3 only; the next test's setup
        // rebuilds it again.
        configuration = new XWindow(CommonCmConstants.CM_CONFIG_WINDOW);
        configuration.addTable("subsite", SUB_SITE_COLUMNS,
                new String[] {"1", "1", "1", "a1", "3"}, new String[] {"3", "1", "3", "a3", "7"});
        CSSUtilities.addWindow(configuration);
        CmSubSiteTable.initialize(new ConvCmConstants());

        // The size counts rows, 2 here, while lookups go by element number: element 3 is found,
        // and elements 2 and 4 give null.
        assertEquals(2, CmSubSiteTable.getSubSiteTableSize());
        assertEquals("a3", CmSubSiteTable.getSubSiteField(3, CommonCmConstants.CM_ALIAS_INDEX)
            .get_current_value());
        assertNull(CmSubSiteTable.getSubSiteElement(2));
        assertNull(CmSubSiteTable.getSubSiteElement(4));
        XField first = CmSubSiteTable.getSubSiteField(1, CommonCmConstants.CM_SUB_SITE_NUM_INDEX);
        // The row id of element 1's number field leads back to the same row, so its alias is "a1".
        assertEquals("a1", CmSubSiteTable.getSubSiteField(first.get_row_id(),
                CommonCmConstants.CM_ALIAS_INDEX).get_current_value());
    }
}
