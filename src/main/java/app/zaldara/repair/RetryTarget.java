package app.zaldara.repair;

/**
 * A screen or tab that can load its data again, as RetryClickListener's try-again button asks it to.
 */
public interface RetryTarget {
    /** Loads the data again. */
    void reload();
}
