// Stand-in for the configuration tool's core utilities that these plug-ins use: its constants,
// none used here.
package css.core.util;

public interface CssConstants {
}
