package cz.draretia.fei.sara.dp.common.graphics;

import cz.draretia.fei.sara.dp.common.core.Controller;

import javafx.animation.Animation;
import javafx.animation.ParallelTransition;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.Node;
import javafx.scene.control.ScrollPane;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;
import javafx.util.Duration;

/**
 * Grafika animace: komponenty na plátně a jedna aktuální přechodová animace. Dokončená animace
 * pokračuje dalším krokem kontroleru, pokud jí nebyl nastaven jiný handler.
 * <p>
 * Rychlost se uplatňuje jednou, jako rychlost (rate) aktuální animace; délky z
 * {@link #getDuration(int)} ji neobsahují.
 *
 * @param <C> Typ řídicího kontroleru.
 */
public abstract class Graphics<C extends Controller<?, ?>> {
    /** Měřítko prvků na platformě. */
    public static double PLATFORM_SCALE = 1.0;
    /** Barva podkladu prvků. */
    public static Paint BACKGROUND_COLOR = Color.WHITE;

    private final Pane pane;
    /** Řídicí kontroler. */
    protected final C controller;

    private double speed = 1;
    private boolean minDuration;
    private ParallelTransition transition;
    private boolean paused;
    /** Animace spuštěná během pauzy; spustí se po jejím skončení. */
    private boolean pending;

    private final EventHandler<ActionEvent> nextStepHandler = e -> controlNextStep();
    private final EventHandler<ActionEvent> stepHandler = e -> controlStep();

    /**
     * @param pane Plátno animace.
     * @param scrollPane Posuvný panel s plátnem.
     * @param controller Řídicí kontroler.
     */
    protected Graphics(Pane pane, ScrollPane scrollPane, C controller) {
        this.pane = pane;
        this.controller = controller;
    }

    public Pane getPane() {
        return pane;
    }

    public void addComponent(Node node) {
        pane.getChildren().add(node);
    }

    /**
     * Odebere komponentu z plátna; null nevadí.
     */
    public void removeComponent(Node node) {
        if (node != null) {
            pane.getChildren().remove(node);
        }
    }

    public void clearComponents() {
        pane.getChildren().clear();
    }

    /**
     * @param ms Délka v milisekundách.
     * @return Délka animace, při nejkratších délkách {@link Duration#ONE}.
     */
    public Duration getDuration(int ms) {
        return minDuration ? Duration.ONE : Duration.millis(ms);
    }

    /**
     * @param distance Vzdálenost v pixelech.
     * @param velocity Rychlost pohybu v pixelech za sekundu.
     * @return Délka pohybu o danou vzdálenost.
     */
    public Duration getDurationByDistance(double distance, double velocity) {
        return getDuration((int) Math.round(Math.abs(distance) / velocity * 1000));
    }

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    /**
     * Nastaví nejkratší délky animací (načítání vzoru bez animace).
     */
    public void setMinDuration() {
        minDuration = true;
    }

    /**
     * Vrátí běžné délky animací.
     */
    public void resetDuration() {
        minDuration = false;
    }

    /**
     * Vytvoří novou aktuální animaci z paralelně běžících animací.
     */
    public void transitionCreate(Animation... animations) {
        transitionSet(new ParallelTransition(animations));
    }

    /**
     * Nastaví aktuální animaci; po jejím dokončení následuje další krok.
     */
    public void transitionSet(ParallelTransition pt) {
        transition = pt;
        transition.setOnFinished(nextStepHandler);
    }

    public void transitionAdd(Animation animation) {
        transition.getChildren().add(animation);
    }

    public void transitionAddAll(Animation... animations) {
        transition.getChildren().addAll(animations);
    }

    public void transitionSetOnFinished(EventHandler<ActionEvent> handler) {
        transition.setOnFinished(handler);
    }

    /**
     * Spustí aktuální animaci rychlostí {@link #getSpeed()}; během pauzy až po jejím skončení.
     */
    public void transitionPlay() {
        transition.setRate(speed);
        if (paused) {
            pending = true;
        } else {
            transition.play();
        }
    }

    /**
     * Zastaví aktuální animaci (bez dalšího kroku) a zruší pauzu.
     */
    public void transitionStop() {
        paused = false;
        pending = false;
        if (transition != null) {
            transition.stop();
        }
    }

    /**
     * Pozastaví, resp. znovu spustí aktuální animaci.
     */
    public void setPaused(boolean paused) {
        this.paused = paused;
        if (transition == null) {
            return;
        }
        if (paused) {
            transition.pause();
        } else if (pending || transition.getStatus() == Animation.Status.PAUSED) {
            pending = false;
            transition.play();
        }
    }

    public void controlNextStep() {
        controller.nextStep();
    }

    public void controlStep() {
        controller.step();
    }

    public boolean controlIsAutoNextStep() {
        return controller.isAutoNextStep();
    }

    /**
     * @return Handler, který po dokončení animace provede krok bez ohledu na krokování.
     */
    public EventHandler<ActionEvent> getStepHandler() {
        return stepHandler;
    }
}
