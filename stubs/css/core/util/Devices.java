// Stand-in for the configuration tool's core utilities that these plug-ins use: the devices it
// configures.
package css.core.util;

public enum Devices {
    CM, CONVBR, CONVCM, HPDBR, HPDSC, LSS, SSC, RDM, ISC, ISR, SMARTX, VPM, GCPBR, GCPCSC, GCPCM,
    GCPTS
}
