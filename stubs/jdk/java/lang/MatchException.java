package java.lang;

/**
 * JDK 21's MatchException for the test JVM (JDK 17): Places' classes name it (Android's runtime
 * has it), and the verifier needs it to load them. Put into java.base with --patch-module.
 */
public final class MatchException extends RuntimeException {

    public MatchException(String message, Throwable cause) {
        super(message, cause);
    }
}
