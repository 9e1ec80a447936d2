/*
 * Reads a border file and fills the Mapa with Hranice objects. A HraniceFactory collects
 * coordinates line by line, and each finished border goes to addMapa before a fresh one is
 * started. Read errors are printed rather than thrown.
 */
package cz.draretia.fei.mlada.displej.pomocne;

import cz.draretia.fei.mlada.displej.data.Hranice;
import cz.draretia.fei.mlada.displej.data.Mapa;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Asociace
 */
public class ReaderFile {
    private final Mapa refMapa;


    public ReaderFile(Mapa mapa){
        refMapa = mapa;
    }

    // Each line holds one coordinate; a line "END" closes the current border.
    public void readFile(String path){
        HraniceFactory hrf = new HraniceFactory();
        hrf.newHranice();

        try (BufferedReader br = new BufferedReader(new FileReader(path))){
            String s;
            while ((s = br.readLine()) != null){
                // Matching ignores case, so "end" also closes a border. A border reaches the map
                // only when such a line follows it.
                if (s.compareToIgnoreCase("END") == 0){
                    Hranice hran = hrf.doneHranice();
                    refMapa.addMapa(hran);
                    hrf.newHranice();
                }else
                    hrf.addSouradnice(s);
            }
        }catch (IOException e){
            System.err.println("Chyba při čtení ze souboru.\n" + e);
        }catch (UnsupportedOperationException e){
            System.err.println("Chyba:\n" + e);
        }
    }

}
