// Stand-in for the configuration tool that loads these plug-ins: its engine. The stand-in has no
// main window.
package pnm.util;

import java.awt.Frame;

public class EngineUtilities {

    public static Frame getMainApplicationWindow() {
        return null;
    }
}
