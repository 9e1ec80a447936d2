package cz.draretia.fei.mlada.locator.locator.writer;

/**
 * Enum used to specify a format that is used on export with senders.
 */
public enum OutputFormat {
    /**
     * Constant names are used as written, so renaming them changes valueOf results.
     */
    XML,
    BINARY;
}
