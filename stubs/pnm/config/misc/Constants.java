// Stand-in for the configuration tool that loads these plug-ins: its constants, none used here.
package pnm.config.misc;

public interface Constants {
}
