package backend;

/** An HTTP error answer (401 for a missing, unknown or expired token; 400 for an unreadable body). */
final class Refusal extends Exception {
    private static final long serialVersionUID = 1L;

    final int code;

    Refusal(int code, String message) {
        super(message);
        this.code = code;
    }
}
