/*
 * Function from AntennaOutput to ReceiverOutput. It is the step that follows AntennaFunction when
 * the two are chained with andThen.
 */
package cz.draretia.fei.mlada.locator.locator.block;

import java.util.function.Function;

public class ReceiverFunction implements Function<AntennaOutput, ReceiverOutput> {

    @Override
    public ReceiverOutput apply(AntennaOutput t) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
