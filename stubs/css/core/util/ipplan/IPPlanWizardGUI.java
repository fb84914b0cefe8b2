// Stand-in for the configuration tool's core utilities that these plug-ins use: the IP plan
// wizard. It has no dialog to show and answers as a user pressing OK on the plan's proposal.
package css.core.util.ipplan;

import css.core.util.Devices;

import java.awt.Frame;

public class IPPlanWizardGUI {

    private final IPPlanBean m_ipPlanBean = new IPPlanBean();

    public IPPlanWizardGUI(Devices _device) {
    }

    public IPPlanBean getIpPlanBean() {
        return m_ipPlanBean;
    }

    /**
     * Nothing to refresh: the stand-in has no dialog.
     */
    public void update() {
    }

    /**
     * @return 0, as OK pressed
     */
    public static int showDialog(Frame _parent, IPPlanWizardGUI _gui) {
        return 0;
    }
}
