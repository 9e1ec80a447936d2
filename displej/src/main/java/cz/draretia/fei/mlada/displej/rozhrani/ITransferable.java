/*
 * Maps real-world x and y values to integer pixel positions for drawing.
 */
package cz.draretia.fei.mlada.displej.rozhrani;

public interface ITransferable {
    int realToPixX(double real);

    int realToPixY(double real);
}
