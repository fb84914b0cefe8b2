package css.metadata;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * What an action prints to System.out, where the stand-ins of the tool's popups and widgets show
 * themselves.
 */
public final class Printed {

    private Printed() {
    }

    public static String by(Runnable _action) {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            _action.run();
        } finally {
            // System.out is restored even when the action throws, such as a failed assertion
            // inside it.
            System.setOut(out);
        }
        // Decoded with the platform's default charset.
        return buffer.toString();
    }
}
