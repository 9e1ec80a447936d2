/*
 * Drives the animated B tree. Each insert, search and remove goes to a BTreeImpl that reports its
 * steps as BTreeEvents into the queue registered as its listener. processEvent takes one queued
 * event at a time and passes it to the matching BTreeGraphics animation. Queries such as contains
 * and size read the tree itself rather than the drawing. reset replaces both the drawing and the
 * tree and registers the queue on the new tree.
 */
package cz.draretia.fei.sara.dp.bTree.core;

import cz.draretia.fei.sara.dp.bTree.AnimatableBTree;
import cz.draretia.fei.sara.dp.bTree.BTreeImpl;
import cz.draretia.fei.sara.dp.bTree.events.BTreeEvent;
import cz.draretia.fei.sara.dp.bTree.events.BTreeEventQueue;
import cz.draretia.fei.sara.dp.bTree.graphics.BTreeGraphics;
import cz.draretia.fei.sara.dp.common.core.Controller;
import cz.draretia.fei.sara.dp.common.core.UIControl;
import cz.draretia.fei.sara.dp.common.utils.dialogs.ProgressDialog;

import javafx.scene.control.ScrollPane;
import javafx.scene.layout.Pane;

/**
 * Ovládá animování B strmou
 *
 */
public class BTreeController extends Controller<BTreeGraphics, BTreeEventQueue> {
    /* ATRIBUTY */
    private AnimatableBTree<Integer, Integer> bTree;

    private final static boolean DEBUG = false;

    /* KONSTRUKTOR */
    public BTreeController(Pane pane, ScrollPane scrollPane, UIControl uiControls, int t) {
        // The queue must exist before the tree is created, because it is registered as the tree's
        // listener below.
        this.queue = new BTreeEventQueue(this);
        this.graphics = new BTreeGraphics(pane, scrollPane, this, t);
        this.uiControls = uiControls;
        this.bTree = new BTreeImpl<>(t);
        bTree.addEventListener(queue);
    }

    /* METODY */
    /**
     * Vloží klíč
     *
     * @param key Vkládaný klíč
     */
    public void insert(int key) {
        // The key also serves as the stored value.
        bTree.insert(key, key);
    }

    /**
     * Vyhledá klíč
     *
     * @param key Hledaný klíč
     */
    public void search(int key) {
        bTree.search(key);
    }

    /**
     * Určuje zda je strom prázdný
     */
    public boolean isEmpty() {
        return this.bTree.isEmpty();
    }

    /**
     * Určuje zda strom obsahuje klíč
     */
    public boolean contains(int key) {
        return this.bTree.contains(key);
    }

    /**
     * Určuje velikost stromu
     */
    public int size() {
        return this.bTree.size();
    }

    /**
     * Odstraní klíč
     *
     * @param key Odstraňovaný klíč
     */
    public void remove(int key) {
        this.bTree.remove(key);
    }

    /**
     * Zpracuje aktuální event v eventQueue
     */
    @Override
    protected void processEvent() {
        // Removes one event, so each call advances the animation by exactly one step. The switch
        // calls getType on the result without a check, so callers must invoke this only when the
        // queue holds an event.
        BTreeEvent e = queue.poll();
        switch (e.getType()) {
            // Events that carry a special payload pass only that object, such as the split event
            // or the parent-child-sibling triple. The others pass the whole event.
            case CREATE_KEY:
                graphics.createKey(e);
                break;
            case INSERT_TO_LEAF:
                graphics.animInsertToLeaf(e);
                break;
            case SPLIT_ROOT:
                graphics.animSplitRoot(e);
                break;
            case SPLIT:
                graphics.animSplit(e.getSplitEvent());
                break;
            // Appended by loadPreset after all inserted keys, so reaching it means every preset
            // event has played. It restores the normal duration and closes the dialog that a fast
            // load opened.
            case LOADING_PRESET_FINISHED:
                this.uiControls.disableControls(false);
                this.uiControls.disableStepping(true);
                graphics.resetDuration();
                if (progressDialog != null) progressDialog.close();
                progressDialog = null;
                break;
            case MOVE_KEY_TO_NODE:
                graphics.animMoveKeyToNode(e);
                break;
            // The search that starts a removal uses the same start animation as a plain search.
            // The two differ only in the flag given to finishSearch.
            case REMOVE_SEARCH_START:
            case SEARCH_START:
                graphics.startSearch(e);
                break;
            case SEARCH_MOVE_TO_BLOCK:
                graphics.animSearchMoveToBlock(e);
                break;
            case SEARCH_FINISHED:
                graphics.finishSearch(e, false);
                break;
            case REMOVE_SEARCH_FINISHED:
                graphics.finishSearch(e, true);
                break;
            case REMOVE_FINISHED:
                graphics.resetKeyToBeRemoved();
                graphics.doLayout();
                break;
            case REMOVE_FROM_LEAF:
                graphics.animRemoveFromLeaf(e);
                break;
            case REMOVE_FROM_INTERNAL:
                graphics.animRemoveFromInternal(e.getRemoveEvent());
                break;
            // A marker with no animation of its own: it records the key and immediately steps on
            // to the next event.
            case REMOVE_START:
                graphics.setKeyToBeRemoved(e.getKey());
                step();
                break;
            case REMOVE_MOVE_KEY_FROM_LEFT_SIBLING:
                graphics.animMoveKeyFromLeftSibling(e.getParentChildSibling());
                break;
            case REMOVE_MOVE_KEY_FROM_RIGHT_SIBLING:
                graphics.animMoveKeyFromRightSibling(e.getParentChildSibling());
                break;
            case MERGE:
                graphics.animMerge(e.getParentChildSibling());
                break;
            case CREATE_EMPTY_ROOT:
                graphics.createEmptyRoot(e);
                break;
            case REMOVE_ROOT:
                graphics.animRemoveRoot(e);
                break;
            default:
                break;
        }
    }

    /**
     * Načte preset
     *
     * @param nums    Pole hodnot, které se mají vkládat
     * @param animate Příznak zda se hodnoty mají vkládat rovnou do stromu
     */
    public void loadPreset(Integer[] nums, boolean animate) {
        // Set only while the keys are being inserted. The test subclass's step ignores calls while
        // this flag is set.
        loadingPreset = true;
        // A load is fast only when no animation is requested and steps advance automatically. Fast
        // means minimal duration plus a progress dialog.
        if (!animate && autoNextStep) {
            graphics.setMinDuration();
            progressDialog = new ProgressDialog();
            progressDialog.show();
        }
        for (Integer num : nums) {
            insert(num);
        }
        loadingPreset = false;
        // Added after every insert event, so it is the last event of this load.
        queue.add(new BTreeEvent(BTreeEvent.EventType.LOADING_PRESET_FINISHED, 0, null, 0));
        // This is the same condition that created the dialog. The total includes the finishing
        // marker itself, so 40 insert events give a total of 41.
        if (!animate && autoNextStep) progressDialog.setTotalEvents(queue.size());
        step();
    }

    /**
     * Resetuje animaci i strukturu stromu
     *
     * @param t Stupeň stromu
     */
    public void reset(int t) {
        // Emptied first so events from the old tree cannot animate onto the new drawing.
        queue.clear();
        // A preset load stopped by the reset leaves no shortened durations or progress dialog.
        loadingPreset = false;
        graphics.resetDuration();
        if (progressDialog != null) progressDialog.close();
        progressDialog = null;
        graphics.reset(t);
        // A new tree with the new degree needs the queue registered again as its listener.
        this.bTree = new BTreeImpl<>(t);
        bTree.addEventListener(queue);
    }

    /**
     * Vytiskne strom
     */
    public void printTree() {
        System.out.println(bTree);
    }
}
