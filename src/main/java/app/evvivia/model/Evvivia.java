package app.evvivia.model;

/**
 * Holds no fields; EvviviaResponse is the type of the list replies.
 */
public class Evvivia {

    public class EvviviaResponse {
    }
}
