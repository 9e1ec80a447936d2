package cz.draretia.fei.mlada.locator.locator.block;

/**
 *
 * <p>
 * Marker interface of a functional calculating block.
 *
 */
public interface Block {

}
