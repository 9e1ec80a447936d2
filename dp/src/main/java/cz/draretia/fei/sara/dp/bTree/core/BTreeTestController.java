/*
 * Extends the controller for testing: when the event queue runs dry, it issues one more tree
 * operation instead of waiting for the user. The operation is either random or read from a file,
 * and the test type is fixed to RANDOM. Each step either plays one queued event or, when the queue
 * is empty, starts the next operation, whose events later step calls play.
 */
package cz.draretia.fei.sara.dp.bTree.core;

import cz.draretia.fei.sara.dp.common.core.UIControl;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.LinkedList;
import java.util.Random;

import javafx.scene.control.ScrollPane;
import javafx.scene.layout.Pane;

/**
 * Podtřída BTreeController která umožňuje testování vkládání a odebírání klíčů ze stromu
 */
public class BTreeTestController extends BTreeController {
    private final Test testType = Test.RANDOM;

    // Random test
    private static final int TOTAL_OPERATIONS = 5000;
    /**
     * Insert chances in percent that changeLimit alternates between.
     */
    private static final int DELETE_LIMIT = 33; // %
    private static final int INSERT_LIMIT = 60; // %
    private static final int CHANGE_LIMIT_PERIOD = 200;
    private final Random random = new Random();
    private int operation = 0;
    /**
     * Percent chance that a random operation inserts: 80 until the first toggle.
     */
    private int limit = 80;

    private LinkedList<Operation> operationsFromFile;

    private enum Test{
        RANDOM,
        FROM_FILE,
        NONE;
    }

    public BTreeTestController(Pane pane, ScrollPane scrollPane, UIControl uiControls, int t) {
        super(pane, scrollPane, uiControls, t);
    }

    /**
     * Přidá další event do eventQueue
     */
    @Override
    public void step() {
        // Preset inserts run without interruption, and their events are played only after the load
        // ends.
        if (loadingPreset) return;

        if (queue.isEmpty()) {
            uiControls.disableControls(false);
            uiControls.disableStepping(true);

            // Starting an operation fills the queue but plays nothing here. The next step call
            // processes its first event.
            if (testType.equals(Test.RANDOM)) {
                randomTest();
            }
            else if (testType.equals(Test.FROM_FILE)) {
                testFromFile();
            }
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

    /* RANDOM TEST */
    private void randomTest() {
        if (operation >= TOTAL_OPERATIONS) {
            return;
        }

        // The size cap keeps the key space from filling. Insert runs only while the size is below
        // 150, and keys range from 0 to 998, so ins always finds a free key and del always finds a
        // present one.
        if (this.size() <= 0) {
            ins();
        } else if (this.size() >= 150) {
            del();
        } else {
            // Skipped at the size bounds, so a multiple of 200 reached in those branches misses
            // its toggle. For example, at 200 with limit 80 the limit becomes 33, and at 400 it
            // becomes 60.
            if (operation % CHANGE_LIMIT_PERIOD == 0 && operation != 0) changeLimit();
            if (operation % 100 == 0 && operation != 0) System.out.println("OPERACÍ: " + operation + "");

            if (random.nextInt(100) < limit) {
                ins();
            } else {
                del();
            }
        }
    }

    private void ins() {
        int num;
        do {
            // nextInt(999) yields 0 to 998. The loop redraws until it finds a key not yet in the
            // tree.
            num = this.random.nextInt(999);
        } while (contains(num));

        insert(num);
        this.operation++;
    }

    private void del() {
        int num;
        do {
            num = this.random.nextInt(999);
        } while (!contains(num));

        remove(num);
        this.operation++;
    }

    /**
     * Percent chance of inserting until the next toggle. 100 or more always inserts, and 0 or less
     * always deletes.
     */
    public void setLimit(int lim) {
        this.limit = lim;
    }

    /**
     * Přepne šanci na insert mezi vkládací a odebírací hodnotou
     */
    private void changeLimit() {
        // Any limit of 50 or more drops to the delete-heavy value. Anything lower rises to the
        // insert-heavy value.
        if(limit>=50) limit=DELETE_LIMIT;
        else limit=INSERT_LIMIT;
        System.out.println("\nLIMIT: " + limit);
    }

/* TEST FROM FILE */
    private void testFromFile(){
        if(operationsFromFile==null){
            // Read relative to the working directory.
            operationsFromFile = importFromFile("import.txt");
        }
        if(operationsFromFile.isEmpty()){
            // Resetting to null makes the next empty-queue step read the file again, so the
            // operations replay from the start.
            operationsFromFile=null;
            return;
        }

        Operation o = operationsFromFile.removeFirst();
        if(o.type == Operation.Type.INSERT) insert(o.num);
        else remove(o.num);
    }

    private LinkedList<Operation> importFromFile(String filename){
        LinkedList<Operation> list = new LinkedList<>();
        try (BufferedReader br = new BufferedReader(new FileReader(filename))) {
            String line;
            while ((line = br.readLine()) != null) {
                line = line.trim();
                // Lines are trimmed first, so "  remove: 42 " becomes a removal of 42. Lines
                // without either prefix are ignored.
                if(line.startsWith("insert: ")) {
                    int num = parseNum(line.replaceAll("insert: ",""));
                    list.add(new Operation(Operation.Type.INSERT, num));
                }
                else if(line.startsWith("remove: ")) {
                    int num = parseNum(line.replaceAll("remove: ",""));
                    list.add(new Operation(Operation.Type.REMOVE, num));
                }
            }
        } catch (IOException e) {
            // On a read error, only the operations parsed so far are returned.
            System.err.println(e);
        }
        return list;
    }

    private int parseNum(String str){
        // A non-numeric value throws NumberFormatException, which the surrounding IOException
        // handler does not catch.
        return Integer.parseInt(str);
    }

    private static class Operation{
        public enum Type {INSERT, REMOVE}
        public Type type;
        public int num;

        public Operation(Type type, int num){
            this.type = type;
            this.num = num;
        }
    }
}
