package cz.draretia.fei.sara.dp.bTree;

import cz.draretia.fei.sara.dp.bTree.core.BTreeController;
import cz.draretia.fei.sara.dp.bTree.graphics.BTreeBlock;
import cz.draretia.fei.sara.dp.bTree.graphics.SearchBox;
import cz.draretia.fei.sara.dp.common.core.UIControl;
import cz.draretia.fei.sara.dp.common.graphics.LineElement;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import javafx.application.Platform;
import javafx.scene.control.ScrollPane;
import javafx.scene.layout.Pane;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The B-tree controller as BTreeGUI joins it, played on the JavaFX thread (under Xvfb in CI).
 */
@Timeout(120)
class BTreeAnimationTest {

    /** Records what the controller enables, as the toolbar would. */
    static class Ui implements UIControl {
        volatile boolean controlsDisabled;
        volatile boolean steppingDisabled = true;

        @Override
        public void disableControls(boolean disabled) {
            controlsDisabled = disabled;
        }

        @Override
        public void disableStepping(boolean disable) {
            steppingDisabled = disable;
        }

        @Override
        public void info(String info) {
        }
    }

    private final Ui ui = new Ui();
    private Pane canvas;
    private BTreeController control;

    @BeforeAll
    static void toolkit() {
        try {
            Platform.startup(() -> { });
        } catch (IllegalStateException alreadyStarted) {
            // started by an earlier test class
        }
        Platform.setImplicitExit(false);
    }

    static <T> T fx(Callable<T> call) throws Exception {
        CompletableFuture<T> result = new CompletableFuture<>();
        Platform.runLater(() -> {
            try {
                result.complete(call.call());
            } catch (Throwable ex) {
                result.completeExceptionally(ex);
            }
        });
        return result.get(30, TimeUnit.SECONDS);
    }

    static void fx(Runnable run) throws Exception {
        fx(() -> {
            run.run();
            return null;
        });
    }

    static void waitFor(BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            assertTrue(System.currentTimeMillis() < end, "timed out");
            Thread.sleep(20);
        }
    }

    /** Starts t=2 with the canvas of BTreeGUI, auto-stepping at five times the speed. */
    @BeforeEach
    void controller() throws Exception {
        fx(() -> {
            canvas = new Pane();
            canvas.setPrefWidth(8400);
            canvas.setPrefHeight(450);
            control = new BTreeController(canvas, new ScrollPane(canvas), ui, 2);
            control.setAutoStep(true);
            control.setSpeed(5);
        });
    }

    /** Runs one operation and waits until the controls are enabled again. */
    private void play(Runnable operation) throws Exception {
        fx(operation);
        waitFor(() -> !ui.controlsDisabled);
    }

    private void insert(int... keys) throws Exception {
        for (int key : keys) {
            play(() -> control.insert(key));
        }
    }

    private void remove(int key) throws Exception {
        play(() -> control.remove(key));
    }

    /** The blocks on the canvas, a row a tree level, each row left to right. */
    private List<String> rows() throws Exception {
        return fx(() -> {
            TreeMap<Double, List<BTreeBlock>> levels = new TreeMap<>();
            canvas.getChildren().stream().filter(n -> n instanceof BTreeBlock).map(n -> (BTreeBlock) n)
                    .forEach(b -> levels.computeIfAbsent(b.getTranslateY(), y -> new ArrayList<>()).add(b));
            List<String> rows = new ArrayList<>();
            levels.values().forEach(level -> rows.add(level.stream()
                    .sorted((a, b) -> Double.compare(a.getTranslateX(), b.getTranslateX()))
                    // slots past the key count keep stale references, marked x
                    .map(b -> b.toString().replaceAll(" \\S+x", "")).collect(Collectors.joining(" "))));
            return rows;
        });
    }

    private long count(Class<?> type) throws Exception {
        return fx(() -> canvas.getChildren().stream().filter(type::isInstance).count());
    }

    @Test
    void insertsSplitTheRootAndInnerNodes() throws Exception {
        insert(10, 20, 30);
        assertEquals(List.of("[ 10 20 30 ]"), rows());
        insert(40);
        assertEquals(List.of("[ 20 ]", "[ 10 ] [ 30 40 ]"), rows());
        insert(50, 60, 70, 80, 90, 100, 5);
        assertEquals(List.of("[ 40 ]", "[ 20 ] [ 60 80 ]", "[ 5 10 ] [ 30 ] [ 50 ] [ 70 ] [ 90 100 ]"), rows());
        // a line to every block but the root
        assertEquals(7, count(LineElement.class));
        assertTrue(fx(() -> control.contains(70)));
    }

    @Test
    void searchWalksDownAndLeavesTheTree() throws Exception {
        insert(10, 20, 30, 40, 50);
        List<String> before = rows();
        fx(() -> control.search(50));
        // the search box walks over the canvas while the controls are off
        waitFor(() -> {
            try {
                return count(SearchBox.class) == 1;
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        });
        assertTrue(ui.controlsDisabled);
        waitFor(() -> !ui.controlsDisabled);
        play(() -> control.search(35));
        assertEquals(0, count(SearchBox.class));
        assertEquals(before, rows());
    }

    @Test
    void removalsMergeBorrowAndShrinkTheRoot() throws Exception {
        insert(10, 20, 30, 40, 50, 60, 70, 80, 90, 100, 5);
        // borrowing from the right sibling through the parent
        remove(70);
        assertEquals(List.of("[ 40 ]", "[ 20 ] [ 60 90 ]", "[ 5 10 ] [ 30 ] [ 50 ] [ 80 ] [ 100 ]"), rows());
        // from the root: the successor takes its place, its leaf merged on the way down
        remove(40);
        assertEquals(List.of("[ 50 ]", "[ 20 ] [ 90 ]", "[ 5 10 ] [ 30 ] [ 60 80 ] [ 100 ]"), rows());
        // the root's two children merge and the tree loses a level
        remove(5);
        assertEquals(List.of("[ 20 50 90 ]", "[ 10 ] [ 30 ] [ 60 80 ] [ 100 ]"), rows());
        // from a leaf with keys to spare
        remove(10);
        remove(30);
        assertEquals(List.of("[ 50 90 ]", "[ 20 ] [ 60 80 ] [ 100 ]"), rows());
        // borrowing from the left sibling
        remove(100);
        assertEquals(List.of("[ 50 80 ]", "[ 20 ] [ 60 ] [ 90 ]"), rows());
        assertEquals(3, count(LineElement.class));
    }

    @Test
    void removingTheLastKeyLeavesAnEmptyRoot() throws Exception {
        insert(10);
        remove(10);
        assertEquals(List.of("[ ]"), rows());
        assertTrue(fx(() -> control.isEmpty()));
    }

    @Test
    void steppingWaitsForEachStepAndResumesWhenTurnedOff() throws Exception {
        insert(10, 20, 30);
        fx(() -> control.setAutoStep(false));
        fx(() -> control.insert(40));
        int steps = 0;
        while (ui.controlsDisabled && steps < 3) {
            waitFor(() -> !ui.steppingDisabled);
            // nothing goes on until Krok
            Thread.sleep(300);
            assertFalse(ui.steppingDisabled);
            fx(() -> control.step());
            steps++;
        }
        assertTrue(ui.controlsDisabled, "the split is still to come");
        waitFor(() -> !ui.steppingDisabled);
        fx(() -> control.setAutoStep(true));
        waitFor(() -> !ui.controlsDisabled);
        assertEquals(List.of("[ 20 ]", "[ 10 ] [ 30 40 ]"), rows());
    }

    @Test
    void pauseHoldsTheAnimationUntilPlay() throws Exception {
        fx(() -> control.setSpeed(1));
        fx(() -> control.insert(10));
        fx(() -> control.pauseAnimation());
        Thread.sleep(2500);
        assertTrue(ui.controlsDisabled);
        fx(() -> control.playAnimation());
        waitFor(() -> !ui.controlsDisabled);
        assertEquals(List.of("[ 10 ]"), rows());
    }

    @Test
    void presetLoadsAtOnceAndResetRestoresTheAnimation() throws Exception {
        Integer[] keys = new BTreePresets().getAll().get(2).getItems();
        fx(() -> control.reset(3));
        play(() -> control.loadPreset(keys, false));
        assertEquals(keys.length, (int) fx(() -> control.size()));
        assertEquals(List.of("[ 501 ]", "[ 147 222 345 ] [ 624 812 ]",
                "[ 7 29 64 66 97 ] [ 155 164 ] [ 249 250 328 344 ] [ 347 418 432 450 500 ] [ 512 533 600 ] [ 717 755 801 ] [ 888 920 980 ]"),
                rows());

        // a reset in the middle of a load
        fx(() -> control.reset(3));
        fx(() -> control.loadPreset(keys, false));
        fx(() -> control.reset(3));
        fx(() -> control.setSpeed(1));
        long start = System.nanoTime();
        insert(7);
        long ms = (System.nanoTime() - start) / 1_000_000;
        assertEquals(List.of("[ 7 ]"), rows());
        // the key flies and the tree is laid out at the normal durations (about 0.9 s)
        assertTrue(ms > 500, "took " + ms + " ms");
    }
}
