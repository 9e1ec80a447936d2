/*
 * Result of AntennaFunction and input of ReceiverFunction. It declares no fields or methods.
 */
package cz.draretia.fei.mlada.locator.locator.block;

public class AntennaOutput {

}
