/*
 * Reads a capture file in 4096-byte chunks and pushes each chunk to Service in the chosen mode,
 * qmdl unless a second argument is given. Every decoded message is printed by the start handler,
 * and the total count is printed once the file ends.
 */
import io.telvelia.Service;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes a DIAG capture and prints every message:
 * java -cp target/classes -Djava.library.path=target examples/DiagDump.java FILE [qmdl|dlf]
 */
public class DiagDump {
    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: DiagDump FILE [qmdl|dlf]");
            System.exit(2);
        }
        String mode = args.length > 1 ? args[1] : "qmdl";
        if (Service.open(mode) != 0) {
            System.err.println("unknown mode: " + mode);
            System.exit(2);
        }
        Service.start(message -> System.out.println(message));
        int count = 0;
        byte[] chunk = new byte[4096];
        try (InputStream in = new FileInputStream(args[0])) {
            // read returns how many bytes it filled, so only n bytes are pushed. The loop ends at
            // end of file (-1). pushData's return, the number of messages completed by this chunk,
            // adds to the total.
            for (int n; (n = in.read(chunk)) > 0; ) {
                count += Service.pushData(chunk, n);
            }
        }
        Service.stop();
        System.out.println(count + " messages");
    }
}
