// Stand-in for the configuration tool that loads these plug-ins: a check of a whole configuration.
package pnm.config.deviceIfc;

/**
 * Called by the tool around a read or a write; params[0] is the command ("save", "save as", or a
 * write to the device such as "write").
 */
public interface ObjectValidatorIfc {

    boolean validate(Object[] _params);
}
