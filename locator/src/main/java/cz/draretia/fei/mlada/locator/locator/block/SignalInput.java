package cz.draretia.fei.mlada.locator.locator.block;

/**
 *
 * <p>
 * Contains informations about radio wave from emitters.
 *
 */
public class SignalInput {

}
