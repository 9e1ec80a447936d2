package cz.draretia.fei.sara.dp.common.core;

import cz.draretia.fei.sara.dp.common.events.EventQueue;
import cz.draretia.fei.sara.dp.common.graphics.Graphics;
import cz.draretia.fei.sara.dp.common.utils.dialogs.ProgressDialog;

/**
 * Řídicí kontroler animace. Přehrává události z fronty {@link #queue} po jedné (metoda
 * {@link #step()}) prostřednictvím grafiky {@link #graphics}.
 *
 * @param <G> Typ grafiky.
 * @param <Q> Typ fronty událostí.
 */
public abstract class Controller<G extends Graphics<?>, Q extends EventQueue<?, ?>> {
    /** Grafika animace. */
    protected G graphics;
    /** Fronta událostí. */
    protected Q queue;
    /** Ovládací prvky GUI. */
    protected UIControl uiControls;
    /** Dialog průběhu načítání vzoru (null, pokud není zobrazen). */
    protected ProgressDialog progressDialog;
    /** Načítá se vzor: kroky se odkládají, dokud není celý ve frontě. */
    protected boolean loadingPreset;
    /** True = další krok se provede hned, false = čeká se na tlačítko Krok. */
    protected boolean autoNextStep = true;
    /** Čeká se na tlačítko Krok. */
    private boolean waitingForStep;

    /**
     * Zpracuje (přehraje) aktuální událost ve frontě.
     */
    protected abstract void processEvent();

    /**
     * Provede další krok animace: přehraje další událost z fronty. Je-li fronta prázdná, povolí
     * ovládací prvky.
     */
    public void step() {
        waitingForStep = false;
        if (loadingPreset) return;

        if (queue.isEmpty()) {
            uiControls.disableControls(false);
            uiControls.disableStepping(true);
            return;
        }

        // Zobraz aktuální progress načtení presetu do dialogu
        if (progressDialog != null && progressDialog.getTotalEvents() > 0) {
            progressDialog.setProgress(queue.size());
        }

        uiControls.disableControls(true);
        uiControls.disableStepping(true);
        processEvent();
    }

    /**
     * Další krok: při automatickém krokování se provede hned, jinak se povolí tlačítko Krok.
     */
    public void nextStep() {
        if (autoNextStep) {
            step();
        } else {
            waitingForStep = true;
            uiControls.disableStepping(false);
        }
    }

    public boolean isAutoNextStep() {
        return autoNextStep;
    }

    /**
     * Zapne, resp. vypne automatické krokování. Čeká-li animace na krok, zapnutím pokračuje.
     *
     * @param autoStep True = automaticky, false = po krocích.
     */
    public void setAutoStep(boolean autoStep) {
        this.autoNextStep = autoStep;
        if (autoStep && waitingForStep) {
            step();
        }
    }

    /**
     * @param speed Rychlost animace (1 = normální).
     */
    public void setSpeed(double speed) {
        graphics.setSpeed(speed);
    }

    /**
     * Pozastaví běžící animaci.
     */
    public void pauseAnimation() {
        graphics.setPaused(true);
    }

    /**
     * Spustí pozastavenou animaci.
     */
    public void playAnimation() {
        graphics.setPaused(false);
    }
}
