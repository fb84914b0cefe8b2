package css.metadata.convcm.validation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import css.core.util.CSSUtilities;
import css.metadata.Printed;
import css.metadata.common_cm.validation.CmSubSiteTable;
import css.metadata.common_cm.validation.CommonCmConstants;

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

    @Test
    void calculateSetsTheLaunchTimeOffset() {
        new AutocalculateLaunchTimeOffset().configButtonPressed(null);
        assertEquals("82", CSSUtilities.getField(CommonCmConstants.CM_CHANNEL_WINDOW,
                ConvCmConstants.CM_LAUNCH_TIME_DELAY).get_current_value());
    }

    @Test
    void writeWithNoOutboundTransmissionIsAllowedWithANote() {
        String shown = Printed.by(
            () -> assertTrue(new WriteValidator().validate(new Object[] {"write"})));
        assertTrue(shown.contains("no outbound transmission"));
    }

    @Test
    void subSiteRowsAreFoundByElementIndex() {
        configuration = new XWindow(CommonCmConstants.CM_CONFIG_WINDOW);
        configuration.addTable("subsite", SUB_SITE_COLUMNS,
                new String[] {"1", "1", "1", "a1", "3"}, new String[] {"3", "1", "3", "a3", "7"});
        CSSUtilities.addWindow(configuration);
        CmSubSiteTable.initialize(new ConvCmConstants());

        assertEquals(2, CmSubSiteTable.getSubSiteTableSize());
        assertEquals("a3", CmSubSiteTable.getSubSiteField(3, CommonCmConstants.CM_ALIAS_INDEX)
            .get_current_value());
        assertNull(CmSubSiteTable.getSubSiteElement(2));
        assertNull(CmSubSiteTable.getSubSiteElement(4));
        XField first = CmSubSiteTable.getSubSiteField(1, CommonCmConstants.CM_SUB_SITE_NUM_INDEX);
        assertEquals("a1", CmSubSiteTable.getSubSiteField(first.get_row_id(),
                CommonCmConstants.CM_ALIAS_INDEX).get_current_value());
    }
}
