package cz.draretia.fei.mlada.displej.data;

import cz.draretia.fei.mlada.displej.pomocne.PainterAdapter;
import cz.draretia.fei.mlada.displej.rozhrani.IPaintable;

import java.util.ArrayList;

/**
 * Trida Mapa obsahuje seznam vrstev z mapovymi podklady. Tyto podklady lze
 * postupne pridavat do listu a lze ji vratit do puvodniho (prazdneho) stavu.
 */
public class Mapa implements IPaintable {

    /**
     * Layers are painted in insertion order, so a later layer is drawn over earlier ones.
     */
    private final ArrayList<IPaintable> mapovePodklady = new ArrayList<>();

    /**
     * Metoda addMapa prida vrstvu s mapovnym podkladem do listu
     * mapovychPodkladu.
     *
     * @param data - trida ktera implementuje IPaintable a tedy zobrazuje data
     */
    public void addMapa(IPaintable data) {
        this.mapovePodklady.add(data);
    }

    /**
     * Metoda smazMapu vraci popisovanou tridu do puvodniho stavu. List
     * mapovych podkladu je vymazan.
     */
    public void smazMapu() {
        // After clearing, paint draws nothing until layers are added again.
        this.mapovePodklady.clear();
    }

    @Override
    public void paint(PainterAdapter painter) {
        this.mapovePodklady.stream().forEach((p) -> {
            p.paint(painter);
        });
    }

}
