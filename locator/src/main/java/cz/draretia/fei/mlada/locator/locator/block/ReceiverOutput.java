/*
 * Result type produced by ReceiverFunction. It declares no fields or methods.
 */
package cz.draretia.fei.mlada.locator.locator.block;

public class ReceiverOutput {

}
