// Stand-in for the configuration tool that loads these plug-ins: the action of a window's button.
package pnm.config.misc;

/**
 * The tool calls configButtonPressed when the user presses the button.
 */
public abstract class AbstractConfigButtonAppln {

    public abstract void configButtonPressed(Object _object);

    public abstract void run();
}
