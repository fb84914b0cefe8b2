// Stand-in for the configuration tool's core utilities that these plug-ins use: its error codes,
// none used here.
package css.core.util;

public interface CssErrorCodes {
}
