/*
 * Loads aircraft records from a semicolon-separated file into the shared Letadla. Each line
 * becomes a Letadlo grouped by its time column. After the whole file is read, the earliest time
 * seen and the grouped map are passed in a single setZaznamy call. A line that fails to parse is
 * printed to standard error and skipped.
 */
package cz.draretia.fei.mlada.displej.pomocne;

import cz.draretia.fei.mlada.displej.data.Letadla;
import cz.draretia.fei.mlada.displej.data.Letadlo;
import cz.draretia.fei.mlada.displej.rozhrani.ILetadlo;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Asociace
 */
public class ReaderCSV {
    private final Letadla letadla;

    public ReaderCSV(Letadla letadla){
        this.letadla = letadla;
    }

    public void readCSV(String file){
        Map<Long, ArrayList<ILetadlo>> zaznamy = new HashMap<>();
        long minTime = Long.MAX_VALUE;
        try (BufferedReader br = new BufferedReader(new FileReader(file))){
            String s;
            while ((s = br.readLine()) != null){
                String[] columns = s.split(";");
                try {
                    long cas = Long.parseLong(columns[1]);

                    double lat = Double.parseDouble(columns[21]);
                    double lon = Double.parseDouble(columns[22]);
                    int id = Integer.parseInt(columns[35]);
                    int vyska = Integer.parseInt(columns[32]);
                    String ident = columns[57];

                    // Coordinates are stored as integers scaled by ten million, so a column value
                    // of 500123456 becomes 50.0123456.
                    double koef = 10000000d;
                    lat /= koef;
                    lon /= koef;

                    Letadlo nove = new Letadlo(lat, lon, id);
                    nove.setVyska(vyska);
                    nove.setIdent(ident);

                    // Cas a seznam se zapisi az po celem radku, takze vadny radek nic nezmeni.
                    if (cas < minTime)
                        minTime = cas;

                    if (!zaznamy.containsKey(cas)){
                        zaznamy.put(cas, new ArrayList<>());
                    }
                    ArrayList<ILetadlo> list = zaznamy.get(cas);
                    list.add(nove);
                }catch (Exception e){
                    System.err.println(e);
                }
            }
            // If no line parsed, minTime is still Long.MAX_VALUE and the map passed in is empty.
            // If reading fails partway, this call is skipped and the lines read so far are
            // dropped.
            letadla.setZaznamy(minTime, zaznamy);

        }catch (IOException e){
            System.err.println("Chyba při čtení ze souboru.\n" + e);
        }catch (UnsupportedOperationException e){
            System.err.println("Nepodporovaná operace:\n" + e);
        }catch (Exception e){
            System.err.println("Chyba:\n" + e);
        }
    }
}
