/*
 * Function from SignalInput to AntennaOutput. Its result type is ReceiverFunction's input, so
 * andThen can chain the two.
 */
package cz.draretia.fei.mlada.locator.locator.block;

import java.util.function.Function;

public class AntennaFunction implements Function<SignalInput, AntennaOutput> {

    @Override
    public AntennaOutput apply(SignalInput t) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
