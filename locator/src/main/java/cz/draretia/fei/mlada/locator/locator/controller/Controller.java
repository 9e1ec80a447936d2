/*
 * Declares a controller contract: starting, stopping and pausing, where start, stop and stopReader
 * may throw ReaderException, plus consumers of Cartesian target data and of output data that can
 * be cleared per kind or all together.
 */
package cz.draretia.fei.mlada.locator.locator.controller;

import cz.draretia.fei.mlada.locator.locator.data.OutputData;
import cz.draretia.fei.mlada.locator.locator.data.TargetCartesianData;
import cz.draretia.fei.mlada.locator.locator.reader.ReaderException;

import java.util.function.Consumer;

public interface Controller {

    void start() throws ReaderException;

    void stop() throws ReaderException;

    void pause();

    void addListenerMessageCartesian(Consumer<TargetCartesianData> consumer);

    void addListenerOutput(Consumer<OutputData> consumer);

    void clearAllListeners();

    void clearListenerMessageCartesian();

    void clearListenerOutput();

    void stopReader() throws ReaderException;

    void waitStop();

}
